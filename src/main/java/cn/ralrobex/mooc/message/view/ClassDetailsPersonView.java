/*
 * Shows a class's members in two grids, one for teachers and one for students, each with a count
 * line. The host calls setData with the signed-in account and notifyData with the member list.
 * addUsers splits that list by role, and then the adapters redraw. Tapping any member other than
 * the signed-in user posts a ClassDetailsPersonEvent carrying that UserInfo on the default
 * EventBus.
 */
package cn.ralrobex.mooc.message.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.classes.manager.ClassManager;
import cn.ralrobex.mooc.databinding.ViewClassDetailPersonLayoutBinding;
import cn.ralrobex.mooc.message.adapter.StuListAdapter;
import cn.ralrobex.mooc.message.adapter.TeaListAdapter;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.UserInfo;

public class ClassDetailsPersonView extends LinearLayout implements View.OnClickListener {
    public static final String CLASS_DETAILS_PERSON_CLICK = "CLASS_DETAILS_PERSON_CLICK";
    private ViewClassDetailPersonLayoutBinding mBinding;
    private GridView mTeaGridView;
    private GridView mStuGridView;

    private Activity mActivity;
    private ClassManager mClassManager;
    private TextView mTeaCount;
    private TextView mStuCount;

    private Account mAccount;

    private List<UserInfo> mStusList;
    private List<UserInfo> mTeasList;

    private StuListAdapter mStuListAdapter;
    private TeaListAdapter mTeaListAdapter;

    /**
     * One event object is reused for every tap, so a subscriber that keeps it will see the user
     * from a later tap.
     */
    private ClassDetailsPersonEvent event = new ClassDetailsPersonEvent();

    public ClassDetailsPersonView(Context context) {
        this(context, null);
    }

    public ClassDetailsPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast needs an Activity context; any other context throws ClassCastException here.
        mActivity = (Activity) context;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_class_detail_person_layout, this, true);

        initView();
    }

    private void initView() {
        if (mClassManager == null) {
            mClassManager = new ClassManager(mActivity);
        }
        mTeaCount = mBinding.teaTextview;
        mStuCount = mBinding.stuTextview;
        mTeaGridView = mBinding.teaGridview;
        mStuGridView = mBinding.stuGridview;

        mTeaListAdapter = new TeaListAdapter(mActivity);
        mTeaGridView.setAdapter(mTeaListAdapter);
        //set click listener
        mTeaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mTeasList directly, the same list handed to the teacher
                // adapter in notifyData.
                UserInfo userInfo = mTeasList.get(position);

                // setData must have run first. Tapping one's own entry posts nothing.
                if (mAccount.getUserID() != userInfo.getUserID()) {
                    event.setTag(CLASS_DETAILS_PERSON_CLICK);
                    event.setInfo(userInfo);
                    EventBus.getDefault().post(event);
                }
            }
        });

        mStuListAdapter = new StuListAdapter(mActivity);
        mStuGridView.setAdapter(mStuListAdapter);

        mStuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfo userInfo = mStusList.get(position);

                if (mAccount.getUserID() != userInfo.getUserID()) {
                    event.setTag(CLASS_DETAILS_PERSON_CLICK);
                    event.setInfo(userInfo);
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public void setData(Account account) {
        mAccount = account;
    }

    /**
     * The lists are rebuilt before the adapters receive them. A null argument leaves the previous
     * lists in place, and on a first call those are still null.
     */
    public void notifyData(List<UserInfo> userInfos) {
        addUsers(userInfos);
        mTeaListAdapter.setDataAndNotify(mTeasList);
        mStuListAdapter.setDataAndNotify(mStusList);

    }

    private void addUsers(List<UserInfo> userInfoList) {
        if (userInfoList != null) {
            if (mStusList == null) {
                mStusList = new ArrayList<>();
            }
            if (mTeasList == null) {
                mTeasList = new ArrayList<>();
            }
            // The same list objects are cleared and refilled on every call instead of being
            // replaced, so the references handed to the adapters stay the ones in use.
            mTeasList.clear();
            mStusList.clear();
            for (UserInfo info : userInfoList) {
                // ROLE_STU goes to students, ROLE_TEA and ROLE_CTF both go to teachers, and any
                // other role is dropped. For members with roles stu, tea, ctf and one other, the
                // counts read 2 teachers and 1 student.
                if (info.getRole() == UserInfo.ROLE_STU) {
                    mStusList.add(info);
                } else if (info.getRole() == UserInfo.ROLE_TEA) {
                    mTeasList.add(info);
                } else if (info.getRole() == UserInfo.ROLE_CTF) {
                    mTeasList.add(info);
                }
            }

            // Each count line fills its format string's placeholder with the size of the list.
            mTeaCount.setText(String.format(mActivity.getString(R.string.text_teacher_size_format), mTeasList.size()));
            mStuCount.setText(String.format(mActivity.getString(R.string.text_student_size_format), mStusList.size()));
        }
    }

    /**
     * An inner class, so each event also holds a reference to this view.
     */
    public class ClassDetailsPersonEvent {
        private String tag;
        private UserInfo info;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public UserInfo getInfo() {
            return info;
        }

        public void setInfo(UserInfo info) {
            this.info = info;
        }
    }
}
