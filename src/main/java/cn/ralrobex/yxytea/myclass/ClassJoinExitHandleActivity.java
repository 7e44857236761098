/*
 * Shows the pending join and quit applications of one class in a course, and lets the teacher
 * agree to or refuse them one at a time or all at once. launch passes the course id and,
 * optionally, an applicant list that was already fetched; without that list the screen fetches one
 * itself. applyUserDtoList is one list instance shared with the adapter, so each server reply is
 * copied into it through notifyData and then pushed to the adapter. Item and list views report
 * taps as EventBus events, which the two receiveEventBus methods route to the request methods.
 * Each success callback of a change request posts "join_exit_class_change" on the default
 * EventBus.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityClassJoinExitHandleBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.yxytea.view.ClassApplyListItemView;
import cn.ralrobex.yxytea.view.ClassApplyListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.ResponseResult;
import services.base.PagingRequestModel;
import services.course.dto.ApplyUserDto;
import services.course.service.JoinClassCourseService;

public class ClassJoinExitHandleActivity extends BaseActivity {
    /**
     * Intent extra key for the serialized applicant list; the list must be non-empty, because its
     * first entry supplies the class id and the title.
     */
    public static final String APPLY_CLASS_DTO_LIST = "APPLY_CLASS_DTO_LIST";
    private ActivityClassJoinExitHandleBinding mBinding;
    private ClassApplyListAdapter adapter;
    private int courseId;
    private int classId;
    private List<ApplyUserDto> applyUserDtoList;

    /**
     * The list is cast to ArrayList so it can go into the intent as a Serializable extra, so
     * callers must pass an ArrayList or the cast throws ClassCastException.
     */
    public static void launch(Context ctx, int courseId, List<ApplyUserDto> applyUserDtoList) {
        Intent intent = new Intent(ctx, ClassJoinExitHandleActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra(APPLY_CLASS_DTO_LIST, (ArrayList) applyUserDtoList);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered at the start of onCreate, before any request or view event can arrive;
        // onDestroy unregisters it.
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_class_join_exit_handle);
        // Falls back to -1 when the extra is absent; it must be read before initData, because
        // loadData puts it in every request.
        courseId = getIntent().getIntExtra("courseid", -1);
        initView();
        initData();
    }

    private void initView() {
        mBinding.titleView.setTitle(R.string.text_join_quit_class_apply);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // allOkBt sends 0 and allNoBt sends 1 as the request type for dealAllApply.
        mBinding.allOkBt.setOnClickListener(v -> dealAllApply(0));
        mBinding.allNoBt.setOnClickListener(v -> dealAllApply(1));
    }

    private void initData() {
        // With a passed list, its first entry sets classId and replaces the title set in initView,
        // and no request is made until a refresh. Without a list, an empty list is bound and then
        // loaded from the server.
        if (getIntent().getSerializableExtra(APPLY_CLASS_DTO_LIST) != null) {
            applyUserDtoList = (ArrayList<ApplyUserDto>) getIntent().getSerializableExtra(APPLY_CLASS_DTO_LIST);
            classId = applyUserDtoList.get(0).getClassId();
            mBinding.titleView.setTitle(applyUserDtoList.get(0).getClassName());
            adapter = new ClassApplyListAdapter(applyUserDtoList);
            mBinding.listView.setAdapter(adapter);
            mBinding.newApplyCount.setText(String.format(ResourceUtils.getString(R.string.text_apply_count_format), applyUserDtoList.size()));
        } else {
            applyUserDtoList = new ArrayList<>();
            adapter = new ClassApplyListAdapter(applyUserDtoList);
            mBinding.listView.setAdapter(adapter);
            loadData();
        }
    }

    /**
     * Refills applyUserDtoList in place rather than replacing the field, because the adapter was
     * built on that same instance. A null list clears it but leaves the count text as it was; a
     * list of 3 entries sets the count text from the format string with 3.
     */
    private void notifyData(List<ApplyUserDto> list) {
        mBinding.refreshLayout.finishRefresh();
        if (list != null) {
            applyUserDtoList.clear();
            applyUserDtoList.addAll(list);
            mBinding.newApplyCount.setText(String.format(ResourceUtils.getString(R.string.text_apply_count_format), applyUserDtoList.size()));
        } else {
            applyUserDtoList.clear();
        }
        adapter.setNotify(applyUserDtoList);
    }

    /**
     * Fetches the applicants with request type 3 for courseId and classId. classId is set only
     * from a passed list, so a screen opened without one sends the field's default value. An empty
     * reply leaves the list as it is, and a failure only stops the refresh spinner.
     */
    private void loadData() {
        PagingRequestModel pagingRequestModel = new PagingRequestModel();
        pagingRequestModel.setOcId(courseId);
        pagingRequestModel.setClassId(classId);
        pagingRequestModel.setType(3);
        JoinClassCourseService.getJoinCount(pagingRequestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                mBinding.refreshLayout.finishRefresh();
                if (!TextUtils.isEmpty(data)) {
                    List<ApplyUserDto> list = JSONArray.parseArray(data, ApplyUserDto.class);
                    notifyData(list);
                }
            }

            @Override
            public void fail(String errmsg) {
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Handles every application of the class at once, with status as the request type. A success
     * reply reloads the list and posts the change event whatever its code; only code 1 shows the
     * success toast. A failure shows the error and changes nothing.
     */
    private void dealAllApply(int status) {
        showProgressDialog();
        PagingRequestModel pagingRequestModel = new PagingRequestModel();
        pagingRequestModel.setOcId(courseId);
        pagingRequestModel.setClassId(classId);
        pagingRequestModel.setType(status);
        JoinClassCourseService.dealAllApply(pagingRequestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                if (code == 1) {
                    showToastSuccess(msg);
                } else {
                    showErrorToast(msg);
                }
                loadData();
                EventBus.getDefault().post("join_exit_class_change");
            }

            @Override
            public void fail(String errmsg) {
                hideProgressDialog();
                showErrorToast(errmsg);
            }
        });
    }

    /**
     * 同意申请
     */
    public void agreeOneApply(ApplyUserDto applyUserDto) {
        showProgressDialog();
        // Sends the applicant's own class id and user id together with this screen's courseId.
        JoinClassCourseService.agreeOneApply(applyUserDto.getClassId(), applyUserDto.getUserID(), courseId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                if (code == 1) {
                    showToastSuccess(msg);
                    // The reply data is a ResponseResult whose result string holds the updated
                    // applicant array, and an empty result gives an empty list. Empty data leaves
                    // the list unchanged, while any parse exception clears it through
                    // notifyData(null). A code other than 1 reloads from the server instead.
                    try {
                        if (!TextUtils.isEmpty(data)) {
                            ResponseResult responseResult = JSONObject.parseObject(data,ResponseResult.class);
                            List<ApplyUserDto> list = new ArrayList<>();
                            if(!TextUtils.isEmpty(responseResult.getResult())) {
                                list.addAll(JSONArray.parseArray(responseResult.getResult(), ApplyUserDto.class));
                            }
                            notifyData(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyData(null);
                    }
                } else {
                    showErrorToast(msg);
                    loadData();
                }
                // Posted for every success reply, including those with a code other than 1.
                EventBus.getDefault().post("join_exit_class_change");
            }

            @Override
            public void fail(String errmsg) {
                hideProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                showErrorToast(errmsg);
            }
        });
    }

    /**
     * 拒绝申请
     */
    private void refuseOneApply(ApplyUserDto applyUserDto) {
        showProgressDialog();
        JoinClassCourseService.refuseOneApply(applyUserDto.getClassId(), applyUserDto.getUserID(), courseId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                if (code == 1) {
                    showToastSuccess(msg);
                    // Same parsing as in agreeOneApply, except that empty data here clears the
                    // list through notifyData(null) instead of leaving it unchanged.
                    if(!TextUtils.isEmpty(data)){
                        ResponseResult responseResult = JSONObject.parseObject(data,ResponseResult.class);
                        List<ApplyUserDto> list = new ArrayList<>();
                        if(!TextUtils.isEmpty(responseResult.getResult())){
                            list.addAll(JSONArray.parseArray(responseResult.getResult(),ApplyUserDto.class)) ;
                        }
                        notifyData(list);
                    } else {
                        notifyData(null);
                    }
                } else {
                    showErrorToast(msg);
                    loadData();
                }
                EventBus.getDefault().post("join_exit_class_change");
                // A refusal also notifies CourseEvent observers with APPLY_CHANGE, which
                // agreeOneApply does not do.
                CourseEvent.getInstance().notifyObserverData(CourseEvent.NotifyType.APPLY_CHANGE);
            }

            @Override
            public void fail(String errmsg) {
                hideProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                showErrorToast(errmsg);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassApplyListView.ClassApplyListViewEvent event) {
        // List view events: a refresh tag reloads, the all-deal tag forwards the event's type to
        // dealAllApply, and other tags are ignored.
        switch (event.getTag()) {
            case "CLASS_APPLY_LIST_VIEW_ON_REFRESH":
                loadData();
                break;
            case "CLASS_APPLY_LIST_VIEW_ALL_DEAl":
                dealAllApply(event.getType());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassApplyListItemView.ClassApplyListItemViewEvent event) {
        ApplyUserDto applyUserDto = event.getApplyUserDto();
        // The action flips when the applicant's status is not 0. With status 0, REFUSE refuses and
        // AGREE agrees; with any other status, REFUSE calls agreeOneApply and AGREE calls
        // refuseOneApply. For example, status 1 with AGREE sends a refuse request.
        switch (event.getTag()) {
            case "CLASS_APPLY_LIST_ITEM_VIEW_REFUSE":
                if (applyUserDto.getStatus() == 0) {
                    refuseOneApply(applyUserDto);
                } else {
                    agreeOneApply(applyUserDto);
                }
                break;
            case "CLASS_APPLY_LIST_ITEM_VIEW_AGREE":
                if (applyUserDto.getStatus() == 0) {
                    agreeOneApply(applyUserDto);
                } else {
                    refuseOneApply(applyUserDto);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onCreate, so events stop reaching this activity once it
        // is destroyed.
        unregisterEventBus();
    }
}
