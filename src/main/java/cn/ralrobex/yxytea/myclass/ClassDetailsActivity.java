/*
 * Shows one class's details and turns edit events from the embedded detail view into actions.
 * onCreate reads the Classes object from the "classes" extra and registers for EventBus, and
 * onDestroy unregisters. Each ClassDetailViewEvent tag either opens an edit screen, runs a server
 * update, or deletes the class. After a successful update, the change is written back into mClass
 * and the view is refreshed. Results from the edit screens come back through onActivityResult and
 * are applied by their result code.
 */
package cn.ralrobex.yxytea.myclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityClassDetailsBinding;
import cn.ralrobex.mooc.event.ClassManagerEvent;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.table.Classes;
import cn.ralrobex.yxytea.view.ClassDetailView;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassDetailsActivity extends BaseActivity {

    private ActivityClassDetailsBinding mBinding;

    /**
     * Both the event handlers and the callbacks change this object, so it must be non-null before
     * any edit event arrives.
     */
    private Classes mClass;


    /**
     * The returned intent carries no "classes" extra, so callers need to add one for the detail
     * view to be filled.
     */
    public static Intent intent(Context from) {
        return new Intent(from, ClassDetailsActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_class_details);
        mBinding.titleView.setTitle(R.string.class_info);
        mClass = (Classes) getIntent().getSerializableExtra("classes");
        if (mClass != null) {
            mBinding.classDetailView.setData(mClass);
        }

    }

    /**
     * 修改班级信息
     *
     * @param userId
     * @param status
     * @param opt
     */
    private void updateClassInfo(String userId, String status, String opt) {
        MyClassManager manager = new MyClassManager(this);
        // The class id is turned into a string for the request. On success, opt is parsed as an
        // int, so it must be a numeric string.
        manager.updateClassInfo(userId, "" + mClass.getClassID(), status, opt,
                new MyClassManager.MyClassUpdateInfoCallBack() {

            @Override
            public void onUpdateClassInfoSuccessed() {
                // mClass is updated first, and the view is then given the same opt and status so
                // its buttons match the stored values.
                setChooseInfo(Integer.parseInt(opt), status);
                mBinding.classDetailView.setChooseInfo(Integer.parseInt(opt), status, mClass);
                showToastSuccess(R.string.toast_set_success);
            }

            @Override
            public void onUpdateClassInfoFailed(String failedMsg) {
                showErrorToast(failedMsg);
            }
        });
    }

    /**
     * 修改班级所选年份
     * @param newYear
     */
    private void updateYear(String newYear) {
        // Without a network connection, the method shows a toast and returns before any progress
        // dialog is opened.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            showErrorToast(R.string.package_download_none_network_message);
            return;
        }

        showProgressDialog(ResourceUtils.getString(R.string.updating));
        ManagerFactory.managerFactory().myClassManager().updateYear("" + mAccount.getUserID(), "" + mClass.getClassID(), newYear, new MyClassManager.MyClassUpdateDateYearCallBack() {
            @Override
            public void onUpdateClassYearSuccessed() {
                // The new year is kept locally only after the server confirms it. Both outcomes
                // close the dialog opened above.
                mClass.setYear(newYear);
                hideProgressDialog();
                showToastSuccess(R.string.hint_classyear_modify_success);
            }

            @Override
            public void onUpdateClassYearFailed(String failedMsg) {
                hideProgressDialog();
                showErrorToast(failedMsg);
            }

            // Only year outcomes are handled here, so the date callbacks do nothing.
            @Override
            public void onUpdateClassDateSuccessed() {

            }

            @Override
            public void onUpdateClassDateFailed(String failedMsg) {

            }
        });
    }

    /**
     * 删除班级
     */
    private void deleteClass() {
        new MyClassManager(this).deleteClass("" + mAccount.getUserID(), "" + mClass.getClassID(), new MyClassManager.MyClassManagerCallBack() {
            @Override
            public void onDeleteClassSuccessed() {
                // Other screens are told through a broadcast and ClassManagerEvent before this
                // screen closes.
                sendBroadcast(new Intent("class_changed_action"));
                ClassManagerEvent.getInstance().notifyClassApplyUpdate();
                showToastSuccess(R.string.toast_delete_success);
                // The qualified name calls the activity's private method instead of this
                // callback's method of the same name.
                ClassDetailsActivity.this.onDeleteClassSuccessed();
            }

            @Override
            public void onDeleteClassFailed(String failedMsg) {
                showErrorToast(failedMsg);
            }
        });

    }

    /**
     * 处理 {@link ModifyInfoActivity} 和{@link ClassCourseListActivity} 的返回结果
     */
    public static final int SULT_UPDATE_CLASSNAME=1;
    /**
     * Codes that activityResult matches against the result code set by the edit screens.
     */
    public static final int QUEST_UPDATE_CLASSCODE=2;
    public static final int SULT_UPDATE_CLASSCODE=3;
    public static final int QUEST_UPDATE_COURSE=6;
    public static final int SULT_UPDATE_COURSE=7;
    public static final int SULT_UPDATE_CLASSYEAR =5;
    /**
     * quest receives the child activity's result code, not the request code. For example, result 3
     * with input "ab12" sets the class code to "ab12", and result 7 stores the "course" extra as
     * the course ids. Any other code changes nothing, but the view is still redrawn.
     */
    private void activityResult(int quest, String input,String result) {
       if (quest==SULT_UPDATE_CLASSNAME){
           mClass.setClassName(input);
       }else  if (quest==SULT_UPDATE_CLASSCODE){
           mClass.setCode(input);
       }else if (quest==SULT_UPDATE_CLASSYEAR){
           mClass.setYear(input);
       }else if (quest==SULT_UPDATE_COURSE){
           mClass.setCoursesID(result);
       }
        mBinding.classDetailView.setData(mClass);
    }

    /**
     * 设置所选选项信息
     *
     * @param opt
     * @param status
     */
    private void setChooseInfo(int opt, String status) {
        // Maps each option number to a class field. For example, opt 4 with status "1" calls
        // setInzht("1"). Opt 2 is the only case that parses status as an int, and numbers outside
        // 1 to 6 leave mClass unchanged.
        switch (opt) {
            case 4:
                mClass.setInzht(status);
                break;
            case 6:
                mClass.setRePractice(status);
                break;
            case 2:
               mClass.setExitClassApproval( Integer.parseInt(status));
                break;
            case 1:
                mClass.setJoinClassApproval(status);
                break;
            case 5:
                mClass.setShowAnswer(status);
                break;
            case 3:
                mClass.setZzhxl(status);
                break;
        }
    }

    private void onDeleteClassSuccessed() {
        sendBroadcast(new Intent("class_changed_action"));
        // RESULT_OK is returned so the caller can refresh after the class is gone.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Runs on the main thread, so each case can start activities and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(final ClassDetailView.ClassDetailViewEvent messageEvent) {
        switch (messageEvent.getTag()) {
            case "CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME":
                //修改班级名称
                ModifyInfoActivity.launch(this, null, "" + messageEvent.getmClass().getClassID(), messageEvent.getClassName());
                break;
            case "CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE":
                //修改秘钥码
                ModifyInfoActivity.launch(this, messageEvent.getClassCode(), "" + messageEvent.getmClass().getClassID(),null );
                break;
            case "CLASS_DETAIL_VIEW_UPDATE_YEAR":
                //修改开放年份
                updateYear(messageEvent.getNewYear());
                break;
            case "CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO":
                //修改按钮信息
                String classId="" + mAccount.getUserID();
                updateClassInfo(classId, messageEvent.getStatus(), messageEvent.getOpt());
                break;
            case "CLASS_DETAIL_VIEW_DELETE_CLASS":
                //删除班级
                deleteClass();
                break;
            case "CLASS_DETAIL_VIEW_SELECT_COURSE":
                //选课程
                ClassCourseListActivity.launch(this,messageEvent.getmClass());
                break;
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理 {@link ModifyInfoActivity} 和{@link ClassCourseListActivity} 的返回结果
        if (data==null)return;
        String input = data.getStringExtra("input");
        String result = data.getStringExtra("course");
        // The result is applied only when at least one extra is non-empty. The request code is
        // never checked, so the result code alone decides which field changes.
        if (!StringUtil.isEmpty(input) || !StringUtil.isEmpty(result)){
            activityResult(resultCode, input,result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
