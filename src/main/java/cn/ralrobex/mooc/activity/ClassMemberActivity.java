/*
 * Shows a class header and its member list, with ClassMemberClassRecyclerViewModel driving the
 * list. The static intent() stores the Classes object in a static field and also puts a
 * ClassItemInfoDTO copy into the intent; onCreate reads both, builds the view model and registers
 * for EventBus. Sort events reorder the list, and member events either delete a member or open the
 * student growth page. update() rebuilds the DTO from the static classes. A RESULT_OK from the
 * class detail page closes this page too.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.interfaces.IActivityInit;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityClassmemeberBinding;
import cn.ralrobex.mooc.dto.ClassItemInfoDTO;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.view.ClassMembeSortView;
import cn.ralrobex.mooc.view.ClassMemberRecyclerView;
import cn.ralrobex.mooc.viewmodel.ClassMemberClassRecyclerViewModel;
import cn.ralrobex.table.Classes;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassMemberActivity extends BaseActivity implements IActivityInit, Observer {

    private ActivityClassmemeberBinding baseBinding;
    /**
     * Request code for the class detail page; onActivityResult matches it and finishes this page.
     */
    private final int CLASS_DEITAL = 0;
    private ClassMemberClassRecyclerViewModel mRecyclerViewModel;
    private ClassItemInfoDTO classItemInfoDTO;
    /**
     * Shared by all instances and set only by intent(), so the latest launch decides what
     * currentClasses and update() read.
     */
    public static Classes classes;
    private Classes currentClasses;

    public static Intent intent(Context context, Classes mClasses) {
        classes = mClasses;
        ClassItemInfoDTO classItemInfoDTO = new ClassItemInfoDTO();
        classItemInfoDTO.setClassCode(mClasses.getCode());
        classItemInfoDTO.setClassName(mClasses.getClassName());
        classItemInfoDTO.setStudentNumber(mClasses.getStudents());
        classItemInfoDTO.setClassId(mClasses.getClassID());
        return new Intent(context, ClassMemberActivity.class).putExtra("class", classItemInfoDTO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because initVariables sets up the title bar and view model
        // through baseBinding.
        initViews(savedInstanceState);
        initVariables(savedInstanceState);
        loadData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_classmemeber);
    }


    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The header and view model use the intent's DTO copy, not the static field.
        classItemInfoDTO = (ClassItemInfoDTO) getIntent().getSerializableExtra("class");
        // Captured once at creation, so a later intent() for another class does not change which
        // class the detail button opens.
        currentClasses = classes;
        baseBinding.titleView.setTitle(R.string.text_class_member);
        baseBinding.titleView.setRightButtonText(R.string.text_detail, R.color.text_main, -1, -1);
        baseBinding.titleView.showBackButton();
        baseBinding.titleView.setRightButtonClickListener(view -> classDetail());
        mRecyclerViewModel = new ClassMemberClassRecyclerViewModel(this, baseBinding, classItemInfoDTO);
        // Registration comes after mRecyclerViewModel is created, since both event handlers
        // dereference it.
        registerEventBus();
        baseBinding.classMemberClassView.setData(classItemInfoDTO);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassMembeSortView.ClassMembeSortViewEvent classMembeSortViewEvent) {
        // Sort events with any other tag are ignored.
        if ("CLASS_MEMBER_SORT_VIEW_SORT".equals(classMembeSortViewEvent.getTag())) {
            mRecyclerViewModel.sortData(classMembeSortViewEvent.getSort());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRecyclerEventBus(ClassMemberRecyclerView.ClassMemberRecyclerViewEvent classMemberRecyclerViewEvent) {
        // A non-empty tag means delete; otherwise the event's user, class, role, sex and self
        // values open the student growth page.
        if (!StringUtil.isEmpty(classMemberRecyclerViewEvent.getTag())) {
            mRecyclerViewModel.deleteMember(classMemberRecyclerViewEvent.getUserId());
        } else {
            H5Router.growthStudentDetail(this, classMemberRecyclerViewEvent.getUserId(),
                    classMemberRecyclerViewEvent.getClassId(), classMemberRecyclerViewEvent.getRole(),
                    classMemberRecyclerViewEvent.getSex(), classMemberRecyclerViewEvent.getSelf());
        }
    }

    @Override
    public void loadData() {
        mRecyclerViewModel.loadData();
    }

    @Override
    public void cancelLoad() {
        mRecyclerViewModel.cancelLoad();
    }

    @Override
    public void update(Observable o, Object arg) {
        // This reads the static classes, not currentClasses, and pushes the rebuilt DTO to both
        // the header view and the view model.
        classItemInfoDTO = new ClassItemInfoDTO();
        classItemInfoDTO.setClassCode(classes.getCode());
        classItemInfoDTO.setClassName(classes.getClassName());
        classItemInfoDTO.setStudentNumber(classes.getStudents());
        classItemInfoDTO.setClassId(classes.getClassID());
        baseBinding.classMemberClassView.setData(classItemInfoDTO);
        mRecyclerViewModel.setData(classItemInfoDTO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        cancelLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CLASS_DEITAL) {
            finish();
        }
    }

    private void classDetail() {
        // With no Classes object the detail button does nothing.
        if (currentClasses == null) {
            return;
        }
        // Students and teachers get different detail pages; both are started with CLASS_DEITAL, so
        // a RESULT_OK from either closes this page.
        if (mAccount.isStu()) {
            ActivityRouter.classMemberToClassDetailStu(this, currentClasses, CLASS_DEITAL);
        } else {
            ActivityRouter.classMemberToClassDetailTea(this, currentClasses, CLASS_DEITAL);
        }
    }
}
