/*
 * Feeds the activity filter view and gates live creation. The constructor reads the session
 * account and at once requests the show list, passing the parsed ShowListModel, or null on
 * failure, to the binding's filterView. getLiveAccess decides whether to call the callback's
 * liveCreate: it uses a held AccessModel when one exists, and otherwise shows a loading dialog and
 * asks the server with access type 6. setCallBack must run before getLiveAccess can reach
 * liveCreate.
 */
package cn.ralrobex.mooc.fragment.activity;

import android.content.Context;
import android.util.Log;

import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentActivityBinding;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.widget.MyToast;

import com.google.gson.Gson;

import services.activity.AccessModel;
import services.activity.ActivityApi;
import services.activity.ShowListModel;
import services.core.Account;
import services.core.Session;

public class ActivityFragmentViewModel {

    private FragmentActivityBinding mDataBinding;
    private BaseActivity mActivity;
    private Account mAccount;
    private ActivityApi activityServices;
    private AccessModel accessModel;
    private LoadDialog dialog;
    private ActivityFragmentViewModelCallBack callBack;

    /**
     * The context is cast to BaseActivity, so any other Context throws ClassCastException; getLive
     * runs during construction but never touches callBack.
     */
    public ActivityFragmentViewModel(FragmentActivityBinding mDataBinding, Context context) {
        this.mDataBinding = mDataBinding;
        this.mActivity = (BaseActivity)context;
        this.mAccount = Session.session().getAccount();
        getLive();
    }

    public void setCallBack(ActivityFragmentViewModelCallBack callBack) {
        this.callBack = callBack;
    }

    private void getLive(){
        ActivityApi.showList(mAccount.getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int i, String s, String s1) {
                Log.d("zzy2","getLive source:"+s1);
                // Only the third argument, the JSON body, is parsed; the other two are ignored.
                ShowListModel model = new Gson().fromJson(s1,ShowListModel.class);
                mDataBinding.filterView.setShowListModel(model);
            }

            @Override
            public void fail(String s) {
                mActivity.showErrorToast(s);
                mDataBinding.filterView.setShowListModel(null);
            }
        });
    }

    public void getLiveAccess(){
        // With a held model, a denial shows its reason and an approval calls liveCreate directly;
        // both close the popup and skip the network call.
        if(accessModel!=null){
            if(!accessModel.isCanAccess()){
                MyToast.show(mActivity,""+accessModel.getReason());
                mDataBinding.filterView.hideMorePopView();
                return;
            }
        }

        if(accessModel!=null){
            callBack.liveCreate();
            mDataBinding.filterView.hideMorePopView();
            return;
        }
        dialog = DialogUtil.getLoadDialog(mActivity);
        dialog.startLoading("");
        if(activityServices ==null){
            activityServices = new ActivityApi();
        }
        // 6: 直播类型
        ActivityApi.access(mAccount.getUserID(), 6, new ApiUtils.ApiCallback() {
            @Override
            public void success(int i, String s, String s1) {
                dialog.stopLoading("");
                AccessModel model = new Gson().fromJson(s1,AccessModel.class);
                // A denied reply only shows the reason; unlike the held-model branches, this path
                // leaves the popup open.
                if(model.isCanAccess()){
                    callBack.liveCreate();
                }else{
                    MyToast.show(mActivity,""+model.getReason());
                }
            }

            @Override
            public void fail(String s) {
                // Failure just closes the dialog, with no message and no liveCreate.
                dialog.stopLoading("");
            }
        });

    }

    public interface ActivityFragmentViewModelCallBack{
        void liveCreate();
        void liveCreateFinish();
    }
}
