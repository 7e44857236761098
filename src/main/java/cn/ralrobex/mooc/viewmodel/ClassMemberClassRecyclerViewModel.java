/*
 * Loads the members of one class, keeps only students, sorts them and hands them to the member
 * recycler view. It can also remove a member and lower the shared student count. loadData fetches
 * the members, and its success path calls sortData(0). sortData reuses the single member list each
 * time, pinning the current student at the top for the type-0 sort. The context must be a
 * BaseActivity, and deleteMember further requires a ClassMemberActivity.
 */
package cn.ralrobex.mooc.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrobex.core.GrowthSortUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.ClassMemberActivity;
import cn.ralrobex.mooc.api.ClassApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityClassmemeberBinding;
import cn.ralrobex.mooc.dto.ClassItemInfoDTO;
import cn.ralrobex.mooc.dto.ClassMemberDTO;
import cn.ralrobex.mooc.model.ClassMemberPO;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.view.ClassMemberRecyclerView;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import services.core.UserInfo;

public class ClassMemberClassRecyclerViewModel extends BaseViewModel {
    private final BaseActivity mActivity;
    private final ActivityClassmemeberBinding mBinding;
    private ClassMemberRecyclerView classMemberRecycleView;
    private ClassItemInfoDTO classItemInfoDTO;
    /**
     * This one list is reused by every load and sort. After a type-0 sort it can hold the current
     * student twice: once at index 0 and once at the sorted position.
     */
    private final List<ClassMemberDTO> classMemberDTOList = new ArrayList<>();
    private RelativeLayout loadingView;


    public ClassMemberClassRecyclerViewModel(Context context, ActivityClassmemeberBinding mBinding,
                                             ClassItemInfoDTO classItemInfoDTO) {
        // The cast fails for any context that is not a BaseActivity. The loading view is looked up
        // through this activity in initView.
        this.mActivity = (BaseActivity) context;
        this.mBinding = mBinding;
        this.classItemInfoDTO = classItemInfoDTO;
        initView();
    }

    @Override
    public void initView() {
        classMemberRecycleView = mBinding.classMemberRecycleView;
        loadingView = mActivity.findViewById(R.id.loading_anim);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        ClassApi.classMember(classItemInfoDTO.getClassId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String description, String resultData) {
                List<ClassMemberPO> classMemberPOS = JSON.parseArray(resultData, ClassMemberPO.class);
                List<ClassMemberPO> arrayList = new ArrayList<>();
                for (ClassMemberPO classMemberPO : classMemberPOS) {
                    // Only entries with the student role are kept, so teachers and other roles
                    // never reach the list.
                    if (classMemberPO.getRole() == UserInfo.ROLE_STU) {
                        arrayList.add(classMemberPO);
                    }
                }
                // The final list is refilled in place, which replaces any members and any pinned
                // entry left from an earlier load.
                classMemberDTOList.clear();
                classMemberDTOList.addAll(arrayList);
                sortData(0);
            }

            @Override
            public void fail(String error) {
                // On failure, the empty text shows a timeout message and the spinner is hidden.
                // The success path does not hide the spinner here.
                classMemberRecycleView.setEmptyText(R.string.network_timeout);
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    public void deleteMember(int userId) {
        ClassApi.deleteClassMember(userId, classItemInfoDTO.getClassId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String description, String resultData) {
                // An empty result counts as a failed removal even though the request succeeded.
                if (!StringUtil.isEmpty(resultData)) {
                    // The student count on ClassMemberActivity's static record drops by one, then
                    // the activity refreshes with null arguments.
                    int students = ClassMemberActivity.classes.getStudents();
                    ClassMemberActivity.classes.setStudents(students - 1);
                    ((ClassMemberActivity) mActivity).update(null, null);
                } else {
                    MyToast.show(mActivity, mActivity.getResources().getString(R.string.text_class_member_remove_fail));
                }
            }

            @Override
            public void fail(String error) {
                MyToast.show(mActivity, mActivity.getResources().getString(R.string.text_class_member_remove_fail));
            }
        });
    }

    @Override
    public void cancelLoad() {
        // Only hides the loading indicator. An ongoing request still delivers its callback.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Type 1 sorts by student id, and any other value sorts by growth. Only type 0 pins the
     * current student.
     */
    public void sortData(int type) {
        // Drop the copy pinned at the top by an earlier call before sorting again
        if (!classMemberDTOList.isEmpty() && classMemberDTOList.lastIndexOf(classMemberDTOList.get(0)) > 0) {
            classMemberDTOList.remove(0);
        }
        if (type == 1) {
            GrowthSortUtils.sortByStudentId(classMemberDTOList);
        } else {
            GrowthSortUtils.sortByGrowth(classMemberDTOList);
        }
        if (mAccount.isStu() && type == 0) {
            // The current student is also pinned at the top of the list
            for (ClassMemberDTO classMemberDTO : classMemberDTOList) {
                // The cast holds because loadData only adds ClassMemberPO objects.
                if (((ClassMemberPO) classMemberDTO).getUserID() == mAccount.getUserID()) {
                    // This renames the shared object, so the entry at its sorted position shows
                    // the new name too, and it keeps that name in later sorts.
                    classMemberDTO.setName(mActivity.getResources().getString(R.string.text_me));
                    // Inserting while iterating is only possible because the loop breaks right
                    // away. Iterating again after the insert would throw a
                    // ConcurrentModificationException.
                    classMemberDTOList.add(0, classMemberDTO);
                    break;
                }
            }
        }
        // The view receives the list with the pinned duplicate included.
        classMemberRecycleView.updateData(classMemberDTOList, type, mAccount);
        classMemberRecycleView.setClassItemInfoDTO(classItemInfoDTO);

    }

    /**
     * Only replaces the class info. The member list is not reloaded.
     */
    public void setData(ClassItemInfoDTO classItemInfoDTO) {
        this.classItemInfoDTO = classItemInfoDTO;
        classMemberRecycleView.setClassItemInfoDTO(classItemInfoDTO);
    }
}
