/*
 * Hosts a course's activity list: it inflates a data-bound layout and shows a tab strip over a
 * ViewPager to students and an ActivityListTopItemView selector to teachers. It fills the pager
 * with one ActivityItemFragment per tab title, and each fragment learns its list kind through a
 * CHANNEL_CODE argument. Call order matters: setViewPager creates the pager adapter over the
 * shared mChannelFragments list, setItemFragmentType stores the type teacher fragments receive,
 * and setShowListModel then rebuilds tabs and fragments through initData, which needs that
 * adapter. The pop image either opens a detail page or a GridPopDialog whose item clicks are
 * posted on the default EventBus as ActivityListFilterModel tags.
 */
package cn.ralrobex.mooc.fragment.activity.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.TeacherCourseAppDetailActivity;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityListfilterBinding;
import cn.ralrobex.mooc.fragment.activity.ActivityItemFragment;
import cn.ralrobex.mooc.fragment.activity.adapter.ActivityPagerAdapter;
import cn.ralrobex.mooc.fragment.activity.view.ActivityListTopItemView;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.pop.GridPopDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import services.activity.ShowListModel;
import services.core.Session;
import services.course.dto.CourseModelTea;

/**
 *@description 此view主要用于显示作业活动的列表过滤的view
 *
 */
public class ActivityListFilterView extends RelativeLayout implements View.OnClickListener, GridPopDialog.OnMorePopClickListener {
    /**
     * Tag values put into the ActivityListFilterModel events posted from onItemClick; each handled
     * dialog item id maps to one of them.
     */
    public static final String ACTIVITY_FILETER_POP_GRADE_CLICK = "ACTIVITY_FILETER_POP_GRADE_CLICK";
    public static final String ACTIVITY_FILETER_POP_CHOOSE_CLICK = "ACTIVITY_FILETER_POP_CHOOSE_CLICK";
    public static final String ACTIVITY_FILETER_POP_FIRST_CLICK = "ACTIVITY_FILETER_POP_FIRST_CLICK";
    public static final String ACTIVITY_FILETER_POP_THIRD_CLICK = "ACTIVITY_FILETER_POP_THIRD_CLICK";
    public static final String ACTIVITY_FILETER_POP_GROUP_WORK_CLICK = "ACTIVITY_FILETER_POP_GROUP_WORK_CLICK";
    public static final String ACTIVITY_FILETER_POP_FOURTH_CLICK = "ACTIVITY_FILETER_POP_FOURTH_CLICK";
    public static final String ACTIVITY_FILETER_POP_FIFTH_CLICK = "ACTIVITY_FILETER_POP_FIFTH_CLICK";
    public static final String ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK = "ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK";
    public static final String ACTIVITY_FILETER_POP_LIVE_CLICK = "ACTIVITY_FILETER_POP_LIVE_CLICK";

    /**
     * Default EventBus instance, fetched in setup, through which dialog choices leave this view.
     */
    private EventBus eventBus;
    private ViewFragmentActivityListfilterBinding mBinding;
    /**
     * Points at the last fragment built by initData; the teacher selector callback in setup
     * forwards its chosen model only to this one, and does nothing while it is null.
     */
    private ActivityItemFragment mResourceItemFragment;
    /**
     * Built lazily on the first showMoreWindow and then reused, so the homework and assistant
     * flags set at creation keep their first values.
     */
    private GridPopDialog gridPopDialog;
    /**
     * Kept so showMoreWindow can re-check isShow(6) each time the dialog opens.
     */
    private ShowListModel showListModel;
    /**
     * Read from the global course only when it is a CourseModelTea; otherwise stays false.
     */
    private boolean isAssistant;
    /**
     * Whether the last initData chose live tabs; scrollTo uses it to pick indexes that match that
     * tab layout.
     */
    private boolean showLive;

    /**
     * Both constructors save the context for onClick and build everything in setup; only the pager
     * still needs setViewPager.
     */
    public ActivityListFilterView(Context context) {
        super(context, null);
        mContext = context;
        setup();
    }

    public ActivityListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setup();
    }

    public void setShowListModel(ShowListModel showListModel) {
        this.showListModel = showListModel;
        // A null model counts as no live section; either way tabs and fragments are rebuilt, so
        // setViewPager must have run first.
        initData(showListModel != null && showListModel.isShow(6));
    }

    //如果是3则为教师活动详情
    public void setItemFragmentType(int i) {
        // The stored type becomes every teacher fragment's channel code in the next initData, and
        // onClick and showMoreWindow use it to choose between the detail page and the dialog.
        this.type = i;
        // Only non-students have the image's visibility set here: types 1, 2 and 3 show it, others
        // hide it; students keep what setup left.
        if (!Session.session().getAccount().isStu()) {
            if (i == 2) {
                mBinding.popImg.setVisibility(VISIBLE);
            } else if (i == 1) {
                mBinding.popImg.setVisibility(VISIBLE);
            } else if (i == 3) {
                mBinding.popImg.setVisibility(VISIBLE);
            } else {
                mBinding.popImg.setVisibility(GONE);
            }

        }
        // Permission 1 with type 2 hides the image and attaches no listener; every other case,
        // students included, gets the click listener.
        if (Session.session().getAccount().getUser().permission == 1 && i == 2) {
            mBinding.popImg.setVisibility(GONE);
        } else {
            mBinding.popImg.setOnClickListener(this);
        }

    }

    private void setup() {
        eventBus = EventBus.getDefault();
        // Inflates with attachToParent true, so the binding's views become children of this
        // RelativeLayout.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_fragment_activity_listfilter, this, true);
        HorizontalScrollView stuActivityTypeView = mBinding.stuActivityTypeView;
        ActivityListTopItemView teaSelectedTypeView = mBinding.teaSelectedTypeView;
        teaSelectedTypeView.setFirstVisible(true);
        // Teacher filter changes go straight to mResourceItemFragment as its new request model.
        teaSelectedTypeView.setCallBack(topItemModel -> {
            if (mResourceItemFragment != null) {
                mResourceItemFragment.setRequestModel(topItemModel);
            }
        });
        //教师和学生看到的页面不同
        if (Session.session().getAccount().isStu()) {
            stuActivityTypeView.setVisibility(VISIBLE);
            mBinding.magicIndicator.setVisibility(VISIBLE);
            teaSelectedTypeView.setVisibility(GONE);
        } else {
            mBinding.magicIndicator.setVisibility(GONE);
            stuActivityTypeView.setVisibility(GONE);
            teaSelectedTypeView.setVisibility(VISIBLE);
            teaSelectedTypeView.setType(2);
        }
        // A teacher-type global course forces the pop image visible and records the assistant flag
        // used when the dialog is built.
        if (MainApplication.getInstance().baseCourse instanceof CourseModelTea) {
            mBinding.popImg.setVisibility(VISIBLE);
            CourseModelTea courseModelTea = (CourseModelTea) MainApplication.getInstance().baseCourse;
            isAssistant = courseModelTea.isAssistant();
        }
    }

    public void setViewPager(FragmentManager fragmentManager) {
        // mChannelFragments is passed here and later cleared and refilled in place by initData,
        // which then calls notifyDataSetChanged on this adapter.
        adapter = new ActivityPagerAdapter(mChannelFragments, mDataList, fragmentManager);
        mBinding.viewPager.setAdapter(adapter);
        // Replaced by the tab count once initData runs.
        mBinding.viewPager.setOffscreenPageLimit(5);
        CommonNavigator headerNavigator = new CommonNavigator(getContext());
        headerNavigator.setAdjustMode(false);
        // Titles for the navigator adapter, which reads the mDataList field each time it counts;
        // initData replaces them when tabs are rebuilt.
        mDataList = Arrays.asList(getResources().getStringArray(R.array.activty_tab_1));

        headerNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(headerNavigator);
        // Forwards every pager callback to the indicator so the highlighted title and line follow
        // swipes.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * 跳转到指定位置
     *
     * @param notice
     */
    public void scrollTo(String notice) {
        int index = 0;
        // Maps a notification name to a tab index in the layout initData built: with live tabs the
        // live page is 3 and activities 4; without them activities sit at 3 and a live notice
        // falls back to 0.
        switch (notice) {
            case "UNotificationNameCourseHomeworkChange":
                index = 1;
                break;
            case "UNotificationNameCourseLiveChange":
                if (showLive) {
                    index = 3;
                } else {
                    index = 0;
                }
                break;
            case "UNotificationNameCourseActivitiesChange":
                if (showLive) {
                    index = 4;
                } else {
                    index = 3;
                }
                break;
            case "UNotificationNameCourseDiscussionChange":
                index = 2;
                break;
            default:
                index = 0;
                break;

        }
        // Keeps the index within the built fragments: without live and with three fragments, an
        // activities notice gives 3, and 3 + 1 > 3 sends the pager to page 0.
        if (index + 1 <= mChannelFragments.size()) {
            mBinding.viewPager.setCurrentItem(index);
        } else {
            mBinding.viewPager.setCurrentItem(0);
        }

    }

    public ImageView getPopImg() {
        return mBinding.popImg;
    }

    /**
     * 显示title的数据
     */
    private List<String> mDataList = new ArrayList<>();
    private ActivityPagerAdapter adapter;
    /**
     * Defaults to 2, the same type setup gives the teacher selector, until setItemFragmentType
     * changes it.
     */
    private int type = 2;

    private void initData(boolean showLive) {
        this.showLive = showLive;
        // Clears the list the pager adapter was given, so fragments are replaced rather than
        // appended.
        mChannelFragments.clear();
        String[] strings;
        if (showLive) {
            strings = getResources().getStringArray(R.array.activty_tab_2);
        } else {
            strings = getResources().getStringArray(R.array.activty_tab_1);
        }
        // Teachers always get the tab_0 titles, whatever showLive says.
        if (!Session.session().getAccount().isStu()) {
            strings = getResources().getStringArray(R.array.activty_tab_0);
        }
        mDataList = Arrays.asList(strings);
        // Tab index becomes channel code as 0 to 0, 1 to 1, 2 to 3, 4 to 2, and 3 to 4 with live
        // or 3 to 2 without, so the activities page keeps code 2 whether it sits at index 4 or 3.
        for (int i = 0; i < strings.length; i++) {
            int code = 0;
            switch (i) {
                case 1:
                    code = 1;
                    break;
                case 2:
                    code = 3;
                    break;
                case 3:
                    code = 4;
                    if (!showLive) {
                        code = 2;
                    }
                    break;
                case 4:
                    code = 2;
                    break;

            }
            // Teacher fragments all share the stored type as their code, ignoring the index
            // mapping.
            if (!Session.session().getAccount().isStu()) {
                code = type;
            }
            ActivityItemFragment activityItemFragment = new ActivityItemFragment();
            // Overwritten on each pass, leaving the last fragment as the target of the teacher
            // selector.
            mResourceItemFragment = activityItemFragment;
            Bundle bundle = new Bundle();
            bundle.putInt("CHANNEL_CODE", code);
            activityItemFragment.setArguments(bundle);
            mChannelFragments.add(activityItemFragment);
        }
        int defaultItem = 0;
        // The start page comes from a static field of TeacherCourseAppDetailActivity with the same
        // mapping as scrollTo but without its bounds check; a live notice without live tabs stays
        // at 0.
        if (!TextUtils.isEmpty(TeacherCourseAppDetailActivity.actionDefaultSec)) {
            switch (TeacherCourseAppDetailActivity.actionDefaultSec) {
                case "UNotificationNameCourseHomeworkChange":
                    defaultItem = 1;
                    break;
                case "UNotificationNameCourseLiveChange":
                    if (showLive) {
                        defaultItem = 3;
                    }
                    break;
                case "UNotificationNameCourseActivitiesChange":
                    if (showLive) {
                        defaultItem = 4;
                    } else {
                        defaultItem = 3;
                    }
                    break;
                case "UNotificationNameCourseDiscussionChange":
                    defaultItem = 2;
                    break;
            }
        }
        setDefaultItem(defaultItem);
        // Tells the indicator directly, since setCurrentItem fires no page-selected callback when
        // the pager is already on that index.
        mBinding.magicIndicator.onPageSelected(defaultItem);
        // Keeps every page alive, one per tab.
        mBinding.viewPager.setOffscreenPageLimit(strings.length);
        // Rebuilds the title strip from the new mDataList.
        commonNavigatorAdapter.notifyDataSetChanged();
    }


    private void setDefaultItem(int i) {
        // Needs the adapter from setViewPager; the refresh comes before setCurrentItem so the
        // pager knows the new page count.
        adapter.notifyDataSetChanged();
        mBinding.viewPager.setCurrentItem(i);
    }

    private List<ActivityItemFragment> mChannelFragments = new ArrayList<>();
    /**
     * Builds the student tab strip from mDataList: bold 15sp titles that change color with
     * selection, and a wrap-content line indicator in the main color.
     */
    private final CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // A null list shows no tabs.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mDataList.get(index));
            simplePagerTitleView.setTextSize(15);
            TextPaint paint = simplePagerTitleView.getPaint();
            paint.setFakeBoldText(true);
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text1));
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
            // Tapping a title moves the pager to that index, and the page-change listener then
            // reports it back to the indicator.
            simplePagerTitleView.setOnClickListener(view -> mBinding.viewPager.setCurrentItem(index));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(getResources().getColor(R.color.main_color));
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            return indicator;
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_img:
                // Type 3 opens the publish detail page for the global course id instead of the
                // filter dialog.
                if (type == 3) {
                    H5Router.publishDetail(mContext, MainApplication.getInstance().baseCourse.id);

                } else {
                    showMoreWindow();
                }

                break;

        }

    }

    private void showMoreWindow() {
        if (gridPopDialog == null) {
            gridPopDialog = new GridPopDialog(getContext());
            if (type == 1) {
                gridPopDialog.setShowHomework(true);
            }
            gridPopDialog.setShowAll(false);
            gridPopDialog.setAssistant(isAssistant);
            gridPopDialog.setOnMorePopClickListener(this);
        }
        //显示直播
        if (showListModel != null && showListModel.isShow(6)) {
            // Checked on each opening, so a model set after the dialog was built still enables the
            // live entry.
            gridPopDialog.showLive();
        }
        gridPopDialog.show();
    }

    /**
     * 隐藏弹框
     */
    public void hideMorePopView() {
        // Does nothing if the dialog was never opened.
        if (gridPopDialog != null) {
            gridPopDialog.dismiss();
        }
    }

    /**
     * Each choice posts a new ActivityListFilterModel carrying one tag constant, so receivers tell
     * choices apart by getTag rather than by the dialog id.
     */
    @Override
    public void onItemClick(View view, int position, int id) {
        // Dialog ids map to tags as 1 fifth, 2 fourth, 3 interlocution, 4 first, 5 group work, 6
        // third, 7 live, 8 choose, 9 grade; any other id posts nothing.
        switch (id) {
            case 1:
                ActivityListFilterModel fifthModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_FIFTH_CLICK);
                eventBus.post(fifthModel);
                break;
            case 2:
                ActivityListFilterModel fourthModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_FOURTH_CLICK);
                eventBus.post(fourthModel);
                break;
            case 3:
                ActivityListFilterModel interlocution = new ActivityListFilterModel(ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK);
                eventBus.post(interlocution);
                break;
            case 4:
                ActivityListFilterModel first = new ActivityListFilterModel(ACTIVITY_FILETER_POP_FIRST_CLICK);
                eventBus.post(first);
                break;
            case 5:
                ActivityListFilterModel groupWork = new ActivityListFilterModel(ACTIVITY_FILETER_POP_GROUP_WORK_CLICK);
                eventBus.post(groupWork);
                break;
            case 6:
                ActivityListFilterModel third = new ActivityListFilterModel(ACTIVITY_FILETER_POP_THIRD_CLICK);
                eventBus.post(third);
                break;
            case 7:
                ActivityListFilterModel live = new ActivityListFilterModel(ACTIVITY_FILETER_POP_LIVE_CLICK);
                eventBus.post(live);
                break;
            case 8:
                ActivityListFilterModel choose = new ActivityListFilterModel(ACTIVITY_FILETER_POP_CHOOSE_CLICK);
                eventBus.post(choose);
                break;
            case 9:
                ActivityListFilterModel grade = new ActivityListFilterModel(ACTIVITY_FILETER_POP_GRADE_CLICK);
                eventBus.post(grade);
                break;
            default:
                break;
        }
    }

    /**
     * Event payload for dialog choices; when posted from onItemClick its tag is one of the
     * ACTIVITY_FILETER_POP constants.
     */
    public static class ActivityListFilterModel extends BaseObservable {
        private String tag;

        public ActivityListFilterModel(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Set in both constructors before setup and used by onClick to open the detail page.
     */
    private Context mContext;
}
