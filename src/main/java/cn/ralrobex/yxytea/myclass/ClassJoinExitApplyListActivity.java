/*
 * Lists the join and exit applications for one course, whose id comes from the "courseid" extra
 * and defaults to -1. The list reloads on every onResume, on a refresh event from
 * ClassAllApplyView, and when CourseEvent reports APPLY_CHANGE. The activity registers as a
 * CourseEvent observer and an EventBus subscriber in onCreate and removes both in onDestroy.
 * Tapping an item opens the handling screen with that item's data.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityClassJoinExitApplyListBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.yxytea.view.ClassAllApplyView;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.base.PagingRequestModel;
import services.course.dto.ApplyUserDto;
import services.course.service.JoinClassCourseService;

/**
 * 成员变动申请
 */
public class ClassJoinExitApplyListActivity extends BaseActivity implements Observer {

    private ActivityClassJoinExitApplyListBinding binding;
    private int courseId;
    /**
     * Holds the last loaded list, replaced whole on each successful load.
     */
    private ArrayList<ApplyUserDto> applyUserDtoList;

    /**
     * The course id travels under "courseid", which is the key onCreate reads back.
     */
    public static void launch(Context from, int courseId) {
        Intent I = new Intent(from, ClassJoinExitApplyListActivity.class);
        I.putExtra("courseid", courseId);
        from.startActivity(I);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseEvent.getInstance().addObserver(this);
        registerEventBus();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_join_exit_apply_list);
        binding.titleView.setTitle(R.string.text_join_quit_class_apply);
        courseId = getIntent().getIntExtra("courseid", -1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in onCreate, also refreshes the list when returning from the handling
        // screen.
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        PagingRequestModel model = new PagingRequestModel();
        model.setOcId(courseId);
        // The request is a paging model that asks for type 3 records of this course.
        model.setType(3);
        JoinClassCourseService.getJoinCount(model, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                // Only code 1 with non-empty data updates the view. Any other code just closes the
                // dialog and leaves the old list showing.
                if (code == 1 && !TextUtils.isEmpty(data)) {
                    List<ApplyUserDto> loadedData = JSONArray.parseArray(data, ApplyUserDto.class);
                    applyUserDtoList = (ArrayList<ApplyUserDto>) loadedData;
                    binding.classAllApplyView.notifyData(applyUserDtoList);
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                // On a network failure, the view's failure state is shown with a null argument.
                binding.classAllApplyView.onFailed(null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassAllApplyView.ClassAllApplyViewEvent messageEvent) {
        switch (messageEvent.getTag()) {
            case "CLASS_ALL_APPLY_VIEW_ON_REFRESH":
                //刷新
                loadData();
                break;
            case "CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK":
                //查看申请
                ClassJoinExitHandleActivity.launch(this, courseId, messageEvent.getDataList());
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other CourseEvent notifications are ignored. The identity check works because
        // APPLY_CHANGE is a single enum constant.
        if (o instanceof CourseEvent && arg == CourseEvent.NotifyType.APPLY_CHANGE) {
            loadData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops the singleton event from keeping a reference to this
        // finished activity.
        CourseEvent.getInstance().deleteObserver(this);
        unregisterEventBus();
    }

}
