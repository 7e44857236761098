/*
 * Displays one week's activities in three sections: course, mini-course and other. Each section
 * has its own adapter backed by a list the view owns. notifyData refills each owned list only when
 * the dto supplies it. It then switches between an empty-state reminder and the content, shows
 * each section only if it has items, and shows a section's expand button only when it holds more
 * than two. Taps in any section post a shared, tagged event carrying the tapped item on the
 * default EventBus. initView inflates mBinding and reads the account role, both of which initData
 * relies on, so initView must run first.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewMyFragmentListGroupBinding;
import cn.ralrobex.mooc.fragment.my.adapter.MyFragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.activity.model.ActivityDTOListBean;
import services.activity.model.ActivityWeekDto;
import services.core.Session;

import uilib.utils.DipPxUtils;
import uilib.utils.ViewUtils;

public class MyFragmentListGroupView extends BaseView<ActivityWeekDto> {
    public static final String MY_FRAGMENT_LIST_ITEM_CLICK = "MY_FRAGMENT_LIST_ITEM_CLICK";

    private TextView titleTextBook;
    private TextView titleWeike;
    private TextView activitySize;
    private TextView titleActivity;
    private Button closeBtnTextBook;
    private Button closeBtnWeike;

    private ListView listviewTextBook;
    private ListView listviewWeike;
    private ListView listviewActivity;
    private ProgressBar progressBar;

    private LinearLayout textbookLin;
    private LinearLayout weikeLin;
    private LinearLayout activityLin;

    private MyFragmentListAdapter myTextBookAdaper;
    private MyFragmentListAdapter weikeAdapter;
    private MyFragmentListAdapter myActivityAdaper;

    private RemindView remindView;

    private LinearLayout allLin;

    /**
     * Read once from the session account in initView; it chooses the reminder text and type in
     * initData.
     */
    private boolean isStu;

    /**
     * These lists are handed to the adapters as the same objects, so click positions index
     * straight into them.
     */
    private final List<ActivityDTOListBean> miniCourseActivityDTOList = new ArrayList<>();
    private final List<ActivityDTOListBean> courseActivityDTOList = new ArrayList<>();
    private final List<ActivityDTOListBean> otherActivityDTOList = new ArrayList<>();

    /**
     * Shared by all three lists' click handlers; its tag and data are overwritten before each
     * post.
     */
    private final MyFragmentListViewEvent event = new MyFragmentListViewEvent();

    public static class MyFragmentListViewEvent extends BaseEvent {

        private ActivityDTOListBean data;

        public ActivityDTOListBean getData() {
            return data;
        }

        public void setData(ActivityDTOListBean data) {
            this.data = data;
        }

    }

    public MyFragmentListGroupView(Context context) {
        super(context);
    }

    public MyFragmentListGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewMyFragmentListGroupBinding mBinding;

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_list_group, this, true);
        isStu = Session.session().getAccount().isStu();
    }

    @Override
    public void initData() {
        super.initData();
        remindView = mBinding.remindView;
        remindView.setRemindImage(R.drawable.es_02);
        // Fixes the reminder height at 330dp, converted to pixels for this screen.
        remindView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DipPxUtils.dip2px(getContext(), 330)));
        // Only the student branch sets the reminder type. Students and teachers get different
        // empty-state texts.
        if (isStu) {
            remindView.setType(0);
            remindView.setRemindText(R.string.activity_week_empty_stu_remind);
        } else {
            remindView.setRemindText(R.string.activity_week_empty_tea_remind);
        }

        progressBar = mBinding.progressBar;

        allLin = mBinding.allLin;

        textbookLin = mBinding.textbookLin;
        titleTextBook = mBinding.titleTextBook;
        titleTextBook.getPaint().setFakeBoldText(true);
        closeBtnTextBook = mBinding.closeBtnTextBook;
        closeBtnTextBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // showSecondOrAll toggles the adapter and reports the new state. When it returns
                // true the button offers to collapse; otherwise it offers "check all".
                boolean toAll = myTextBookAdaper.showSecondOrAll();
                closeBtnTextBook.setText(toAll ? getResources().getString(R.string.operation_check_all_close) : getResources().getString(R.string.operation_check_all));
            }
        });

        listviewTextBook = mBinding.listviewTextBook;
        myTextBookAdaper = new MyFragmentListAdapter(getContext());
        listviewTextBook.setAdapter(myTextBookAdaper);
        listviewTextBook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                event.setTag(MY_FRAGMENT_LIST_ITEM_CLICK);
                // The course list view is backed by courseActivityDTOList, so the same position
                // picks the tapped bean.
                event.setData(courseActivityDTOList.get(position));
                EventBus.getDefault().post(event);
            }
        });

        weikeLin = mBinding.weikeLin;
        titleWeike = mBinding.titleWeike;
        titleWeike.getPaint().setFakeBoldText(true);
        closeBtnWeike = mBinding.closeBtnWeike;
        closeBtnWeike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toAll = weikeAdapter.showSecondOrAll();
                closeBtnWeike.setText(toAll ? getResources().getString(R.string.operation_check_all_close) : getResources().getString(R.string.operation_check_all));
            }
        });

        listviewWeike = mBinding.listviewWeike;
        weikeAdapter = new MyFragmentListAdapter(getContext());
        listviewWeike.setAdapter(weikeAdapter);
        listviewWeike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                event.setTag(MY_FRAGMENT_LIST_ITEM_CLICK);
                // The mini-course list view is backed by miniCourseActivityDTOList, so the same
                // position picks the tapped bean.
                event.setData(miniCourseActivityDTOList.get(position));
                EventBus.getDefault().post(event);
            }
        });

        activityLin = mBinding.activityLin;
        titleActivity = mBinding.titleActivity;
        titleActivity.getPaint().setFakeBoldText(true);
        activitySize = mBinding.activitySize;
        activitySize.getPaint().setFakeBoldText(true);

        listviewActivity = mBinding.listviewActivity;
        myActivityAdaper = new MyFragmentListAdapter(getContext());
        // Toggled once before the adapter is attached, so the other-activity section starts in the
        // opposite mode from the other two. It has no button to switch it back.
        myActivityAdaper.showSecondOrAll();
        listviewActivity.setAdapter(myActivityAdaper);
        listviewActivity.setOnItemClickListener((parent, view, position, id) -> {
            event.setTag(MY_FRAGMENT_LIST_ITEM_CLICK);
            event.setData(otherActivityDTOList.get(position));
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void notifyData(ActivityWeekDto data) {
        super.notifyData(data);
        // The progress bar is hidden on every update, including a null one, since loading has
        // finished either way.
        progressBar.setVisibility(GONE);
        if (data != null) {
            String activitySiteString;
            activitySiteString = String.format(getResources().getString(R.string.course_my_activity_count_title), data.getAllCount());
            activitySize.setText(activitySiteString);

            // A null sub-list leaves that section's previous items in place rather than clearing
            // them.
            if (data.getCourseActivityDTOList() != null) {
                courseActivityDTOList.clear();
                courseActivityDTOList.addAll(data.getCourseActivityDTOList());
                myTextBookAdaper.setData(courseActivityDTOList);
            }

            if (data.getOtherActivityDTOList() != null) {
                otherActivityDTOList.clear();
                otherActivityDTOList.addAll(data.getOtherActivityDTOList());
                myActivityAdaper.setData(otherActivityDTOList);
            }

            if (data.getMiniCourseActivityDTOList() != null) {
                miniCourseActivityDTOList.clear();
                miniCourseActivityDTOList.addAll(data.getMiniCourseActivityDTOList());
                weikeAdapter.setData(miniCourseActivityDTOList);
            }

        } else {
            // Null data only resets the count title to 0. The three owned lists keep their earlier
            // contents, so the empty check below may still find items.
            String activitySiteString = String.format(getResources().getString(R.string.course_my_activity_count_title), 0);
            activitySize.setText(activitySiteString);
        }

        // The reminder appears only when all three sections are empty; a single item in any
        // section shows the content instead.
        boolean isEmpty = otherActivityDTOList.size() == 0 && courseActivityDTOList.size() == 0 && miniCourseActivityDTOList.size() == 0;
        if (isEmpty) {
            remindView.setVisibility(VISIBLE);
            allLin.setVisibility(GONE);
        } else {
            remindView.setVisibility(GONE);
            allLin.setVisibility(VISIBLE);
        }

        weikeLin.setVisibility(miniCourseActivityDTOList.size() == 0 ? GONE : VISIBLE);
        // The expand button appears only above two items, e.g. 3 items show it and 2 hide it. This
        // matches the adapter showing two rows while collapsed.
        closeBtnWeike.setVisibility(miniCourseActivityDTOList.size() <= 2 ? GONE : VISIBLE);
        textbookLin.setVisibility(courseActivityDTOList.size() == 0 ? GONE : VISIBLE);
        closeBtnTextBook.setVisibility(courseActivityDTOList.size() <= 2 ? GONE : VISIBLE);
        // The other-activity section has no expand button, only a visibility toggle.
        activityLin.setVisibility(otherActivityDTOList.size() == 0 ? GONE : VISIBLE);

    }

}
