/*
 * Lets the user edit either a class name or a class code and sends the change to the server.
 * `launch` starts the screen for a result and passes the current values as extras. The embedded
 * `modifyInfoView` is confirmed from the title bar's right button and reports back through
 * EventBus; `receiveEventBus` routes each event by its tag to the matching update or to
 * `finish()`. Each update goes through `MyClassManager` with a callback, and on success returns
 * the new value to the caller under "input", with result code 1 for a name or 3 for a code.
 */
package cn.ralrobex.yxytea.myclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityModifyInfoBinding;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.ModifyInfoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改班级信息
 */
public class ModifyInfoActivity extends BaseActivity {

    private String classId;

    /**
     * The context must be an Activity, because it is cast before `startActivityForResult`; any
     * other context throws `ClassCastException`. The caller receives the outcome in
     * `onActivityResult` with request code 2. Callers normally pass only one of `classCode` or
     * `className`, and the one left null decides which field this screen edits.
     */
    public static void launch(Context context, String classCode, String classId, String className) {
        Intent intent = new Intent(context,ModifyInfoActivity.class);
        intent.putExtra("classcode",classCode);
        intent.putExtra("classid",classId);
        intent.putExtra("classname",className);
        ((Activity)context).startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        ActivityModifyInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_info);

        String className = getIntent().getStringExtra("classname");
        String classCode = getIntent().getStringExtra("classcode");
        classId = getIntent().getStringExtra("classid");

        // A non-null name wins when both extras are present. If neither is present, the title is
        // left unset.
        if (className != null) {
            binding.titleView.setTitle(R.string.title_class_name);

        }else if (classCode != null) {
            binding.titleView.setTitle(R.string.title_class_code);
        }

        binding.titleView.setLeftButtonText(com.lannonia.R.string.cancel,-1,-1,-1);
        binding.titleView.setRightButtonText(R.string.operation_save, R.color.main_color,-1,-1);
        // The left button discards the edit by finishing, and the middle button does nothing. The
        // right button delegates validation and submission to the view, which answers through the
        // EventBus events handled below.
        binding.titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }

            @Override
            public void onMiddleButtonClick(View v) {

            }

            @Override
            public void onRightButtonClick(View v) {
                binding.modifyInfoView.onConfirm();
            }
        });

        // Both extras are handed over as they are, so the view receives null for whichever one the
        // launcher did not supply.
        binding.modifyInfoView.initData(className,classCode);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ModifyInfoView.ModifyInfoViewEvent modifyInfoViewEvent){
        String tag = modifyInfoViewEvent.getTag();
        switch (tag){
            case "MODIFY_INFO_VIEW_UPDATE_CLASS_NAME":
                updateClassName(modifyInfoViewEvent.getIntput());
                break;

            case "MODIFY_INFO_VIEW_UPDATE_CLASS_CODE":
                updateClassCode(modifyInfoViewEvent.getIntput());
                break;

            case "MODIFY_INFO_VIEW_FINISH_ACTIVIT":
                finish();
                break;
        }
    }

    private void updateClassName(final String className){
        showProgressDialog(getResources().getString(R.string.updating));
        MyClassManager mManager = ManagerFactory.managerFactory().myClassManager();
        // `mAccount.getUserID() + ""` turns the id into a String for the manager. Only the name
        // callbacks act on this request; the code callbacks are left empty. Each handler hides the
        // progress dialog first, so the dialog does not stay up after either outcome.
        mManager.updateClassName(mAccount.getUserID()+"", classId, className, new MyClassManager.MyClassUpdateNameCodeCallBack() {
            @Override
            public void onUpdateClassNameSuccessed() {
                hideProgressDialog();
                showToastSuccess(R.string.hint_classname_modify_success);
                onUpdateClassNameSuccess(className);
            }

            @Override
            public void onUpdateClassNameFailed(String resultMsg) {
                hideProgressDialog();
                showErrorToast(resultMsg);
            }

            @Override
            public void onUpdateClassCodeSuccessed() {

            }

            @Override
            public void onUpdateClassCodeFailed(String resultMsg) {

            }
        });
    }

    private void updateClassCode(final String code) {
        showProgressDialog(getResources().getString(R.string.updating));
        MyClassManager mManager = ManagerFactory.managerFactory().myClassManager();
        mManager.updateClassCode(mAccount.getUserID() + "", classId, code, new MyClassManager.MyClassUpdateNameCodeCallBack() {
            @Override
            public void onUpdateClassNameSuccessed() {
            }

            @Override
            public void onUpdateClassNameFailed(String resultMsg) {

            }

            @Override
            public void onUpdateClassCodeSuccessed() {
                hideProgressDialog();
                showToastSuccess(R.string.hint_classcode_modify_success);
                onUpdateClassCodeSuccess(code);
            }

            @Override
            public void onUpdateClassCodeFailed(String resultMsg) {
                hideProgressDialog();
                showErrorToast(resultMsg);
            }
        });
    }

    /**
     * Result code 1 tells the launching screen the name changed, as opposed to 3 for the code.
     * Setting the result before `finish()` ensures it is delivered.
     */
    private void onUpdateClassNameSuccess(String name) {
        Intent intent = new Intent();
        intent.putExtra("input",name);
        setResult(1,intent);
        finish();
    }

    private void onUpdateClassCodeSuccess(String code){
        Intent intent = new Intent();
        intent.putExtra("input",code);
        setResult(3,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with `registerEventBus()` in `onCreate`, so a destroyed instance stops
        // receiving `ModifyInfoViewEvent`s.
        unregisterEventBus();
    }
}
