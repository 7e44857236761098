/*
 * Shows a textbook's chapters in a pull-to-refresh list, hides chapters whose plan says so, and
 * reports each user action by posting a tagged MyCourseDetailViewEvent on the default EventBus.
 * initData stores the course and filters the chapters through checkLesson when a textbook is
 * given. It then installs the item-click checks, locks the list for an expired student textbook in
 * my courses, and posts the load-plan tag. notifyData takes the plan and progress maps keyed by
 * chapter id, stores them and reruns checkLesson, which refills canLearnLessons and passes it and
 * both maps to the adapter. Item positions index canLearnLessons, so a click refers to the
 * filtered list, not the full chapter list.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.adapter.MyCourseDetailAdapter;
import cn.ralrobex.mooc.databinding.ViewMyCourseDetailBinding;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.mooc.widget.TitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Session;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.PlanStateBean;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.dto.TextBookStuDto;
import services.utils.DateUtil;

/**
 * 四级菜单二级页面
 */
public class MyCourseDetailView extends RelativeLayout {

    public static final String MY_COURSE_DETAIL_VIEW_ONREFRESH = "MY_COURSE_DETAIL_VIEW_ONREFRESH";
    public static final String MY_COURSE_DETAIL_VIEW_LEFT_CLICK = "MY_COURSE_DETAIL_VIEW_LEFT_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_RIGHT_CLICK = "MY_COURSE_DETAIL_VIEW_RIGHT_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK = "MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_ITEM_CLICK = "MY_COURSE_DETAIL_VIEW_ITEM_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK = "MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK";
    public static final String MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA = "MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA";

    /**
     * One event instance is reused for every post. setTag overwrites only the tag, so lesson and
     * position keep the values of the last item click when other tags are posted.
     */
    private final MyCourseDetailViewEvent event = new MyCourseDetailViewEvent();
    private ViewMyCourseDetailBinding mBinding;
    private Context mContext;
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;//已编排的课程集合
    private HashMap<Integer, LearnProgress> mLessonProgress;//课程学习进度集合
    private MyCourseDetailAdapter mAdapter;
    /**
     * Created on first use and filled by checkLesson. The click handler reads it by list position,
     * so it must match the rows the adapter shows.
     */
    private ArrayList<ChapterDTO> canLearnLessons;// 可学的课程

    /**
     * Delegates to the two-argument constructor, which sets mContext and inflates the layout.
     */
    public MyCourseDetailView(Context context) {
        this(context, null);
    }

    public MyCourseDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView();
    }

    public TitleView getTitleView() {
        return mBinding.titleView;
    }

    /**
     * Acts only for a student account holding a TextBookStuDto whose limit has passed, and then
     * only shows the banner and drops item clicks. Nothing here hides the banner again, and a
     * later initData installs a fresh click listener.
     */
    public void setmStoreCourse(TextBookDto course) {
        if (Session.session().getAccount().isStu() && course instanceof TextBookStuDto){
            if (DateUtil.isExpire(new Date(((TextBookStuDto) course).getLimit()))) {
                mBinding.topRemindView.setVisibility(View.VISIBLE);
                mBinding.listView.setFocusable(false);
                mBinding.listView.setOnItemClickListener(null);
            }
        }
    }



    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_my_course_detail, this, true);

        // The right button always gets the more icon and the middle one gets an image only when
        // URLConstants.isCn, but a middle click posts its tag either way.
        mBinding.titleView.setRightButtonImage(R.drawable.icon_more_normarl);
        if (URLConstants.isCn){
            mBinding.titleView.setMiddleButtonImage(R.drawable.ic_kefu);
        }
        mBinding.titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                event.setTag(MY_COURSE_DETAIL_VIEW_LEFT_CLICK);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onRightButtonClick(View view) {
                event.setTag(MY_COURSE_DETAIL_VIEW_RIGHT_CLICK);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onMiddleButtonClick(View view) {
                event.setTag(MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK);
                EventBus.getDefault().post(event);
            }
        });

        // Load-more is off, so pull-to-refresh is the only gesture the refresh layout reports. It
        // posts the refresh tag, and initData later ends the spinner.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            event.setTag(MY_COURSE_DETAIL_VIEW_ONREFRESH);
            EventBus.getDefault().post(event);
        });

        setTopRemind();
    }

    private void setTopRemind(){
        // The link runs from character index 15 to the end of the warning text, so the string
        // needs at least 15 characters or setSpan throws IndexOutOfBoundsException.
        SpannableString text = new SpannableString(getResources().getString(R.string.warning_textbook_out_of_date));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                event.setTag(MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK);
                EventBus.getDefault().post(event);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tips));
                ds.setUnderlineText(true);
            }
        }, 15, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, and
        // the activate-textbook event is never posted.
        mBinding.topRemindView.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.topRemindView.setText(text);
    }


    public void setTitle(String title) {
        // A null or empty title is ignored, and the current title stays.
        if (!StringUtil.isEmpty(title)) mBinding.titleView.setTitle(title);
    }

    private CourseDTO mCourseDTO;

    /**
     * @param courseDTO    用于获取课程信息（包括课程名称、章节、单元等）
     * @param course       教材信息，为空时列表不响应点击
     * @param isMyCource   true代表该课程存在于“我的课程”中。false代表该课程不存在于“我的课程”中。
     */
    public void initData(final CourseDTO courseDTO, final TextBookDto course, final boolean isMyCource) {
        this.mCourseDTO = courseDTO;

        // With a null textbook no filtering happens here and canLearnLessons may stay null. The
        // click handler returns before reading it.
        if (course !=null)
            checkLesson(mCourseDTO.getWholepageChapterDTOList());

        mBinding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (course == null) {
                return;
            }


            if (isMyCource) { //只有在我的课程下点击列表跳转才验证是否不可用了
                if (course instanceof TextBookStuDto && DateUtil.isExpire(new Date(((TextBookStuDto) course).getLimit()))) {
                    MyToast.show(getContext(), R.string.textbook_is_out_of_date);
                    return;
                }
            }

            // Position i indexes the filtered list, so each hidden chapter shifts the positions of
            // the chapters after it down by one.
            final ChapterDTO chapterDTO = canLearnLessons.get(i);

            TextBookPlanItemDto unitPlan = null;
            if (mPlanned != null && mPlanned.containsKey(chapterDTO.getChapterid())) {
                unitPlan = mPlanned.get(chapterDTO.getChapterid());
            }
            if (unitPlan != null) {
                PlanStateBean plan = unitPlan.getPlanState();
                // Only a plan whose state is "planned" and that has a plan state can block a
                // click. Study state 2 or 3 shows its own toast and returns without posting, and
                // any other state falls through to the item-click event. The casts need the view's
                // context to be an Activity.
                if ("planned".equals(unitPlan.getState()) && plan != null) {
                    switch (plan.getStudyState()) {
                        case 2:
                            MyToast.show((Activity) getContext(), R.string.textbook_plan_chapter_out_of_date);
                            return;
                        case 3:
                            MyToast.show((Activity) getContext(), R.string.textbook_plan_chapter_not_start);
                            return;
                        default:
                            break;
                    }
                }
            }
            UmengRecordUtil.startRecord("INTO_SECTION_LIST");
            event.setTag(MY_COURSE_DETAIL_VIEW_ITEM_CLICK);
            event.setLesson(chapterDTO);
            event.setPosition(i);
            EventBus.getDefault().post(event);
        });

        // Uses the same expiry test as setmStoreCourse. It replaces the listener installed just
        // above with null, so an expired textbook in my courses shows the banner and ignores taps.
        if (isMyCource) {
            if (course instanceof TextBookStuDto && DateUtil.isExpire(new Date(((TextBookStuDto) course).getLimit()))) {
                mBinding.topRemindView.setVisibility(View.VISIBLE);
                mBinding.listView.setFocusable(false);
                mBinding.listView.setOnItemClickListener(null);
            }
        }

        // Ends a pull-to-refresh started by the refresh tag, because fresh course data has just
        // arrived through initData.
        mBinding.smartRefreshLayout.finishRefresh();

        event.setTag(MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA);// 请求个人的学课程进度，并显示到界面
        EventBus.getDefault().post(event);
    }

    /**
     * Stores both maps and filters again. If initData has not run yet, mCourseDTO is null, so the
     * maps are only kept and are used by the next checkLesson.
     */
    public void notifyData(HashMap<Integer, TextBookPlanItemDto> mPlanned, HashMap<Integer, LearnProgress> lessonProgress){
        this.mPlanned = mPlanned;
        this.mLessonProgress = lessonProgress;

        if (mCourseDTO != null)
            checkLesson(mCourseDTO.getWholepageChapterDTOList());
    }

    /**
     * 检查课程是否可学 页面显示
     */
    private void checkLesson(List<ChapterDTO> chapters) {
        // The same list instance is cleared and refilled on each call rather than replaced.
        if (canLearnLessons == null) canLearnLessons = new ArrayList<>();
        canLearnLessons.clear();
        if (chapters != null) {
            for (ChapterDTO dto : chapters) {
                // The rules per chapter are: no plan entry shows it, a planned entry shows it
                // unless its plan state needHide(), and a normal entry shows it. A null entry, or
                // one that is neither planned nor normal, hides it. Example: A with no entry, B
                // planned with needHide true and C normal give [A, C].
                if (mPlanned != null && mPlanned.containsKey(dto.getChapterid())) {
                    boolean needHide = false;

                    TextBookPlanItemDto unitPlan = mPlanned.get(dto.getChapterid());
                    if(unitPlan != null){
                        if(unitPlan.isPlanned()){
                            if(unitPlan.getPlanState()!= null && unitPlan.getPlanState().needHide()){
                                needHide = true;
                            }
                            if(!needHide){
                                canLearnLessons.add(dto);
                            }
                        }else if(unitPlan.isNormal()){
                            canLearnLessons.add(dto);
                        }
                    }
                }else{
                    canLearnLessons.add(dto);
                }
            }
        }

        // The adapter is built only on the first call. Later calls pass it the refilled list and
        // the current maps, and notifyDataSetChanged redraws the rows.
        if (mAdapter == null) {
            mAdapter = new MyCourseDetailAdapter(mContext, canLearnLessons);
            mAdapter.mPlanned = this.mPlanned;
            mAdapter.mLessonProgress = this.mLessonProgress;
            mBinding.listView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(canLearnLessons);
            mAdapter.mPlanned = this.mPlanned;
            mAdapter.mLessonProgress = this.mLessonProgress;
            mAdapter.notifyDataSetChanged();
        }

        // An empty result, including one from a null chapter list, shows the remind view with its
        // text and icon. Any remaining chapter hides it again.
        if (canLearnLessons.isEmpty()) {
            mBinding.remindView.setRemindText(R.string.active_text_book_only_pc_remind);
            mBinding.remindView.setRemindImage(R.drawable.es_03);
            mBinding.remindView.setVisibility(View.VISIBLE);
        } else {
            mBinding.remindView.setVisibility(View.GONE);
        }
    }

    /**
     * Payload of every post from MyCourseDetailView. The tag names the action, and lesson and
     * position are set only for item clicks.
     */
    public static class MyCourseDetailViewEvent {

        private ChapterDTO lesson;
        private int position;
        private TextBookPlanItemDto unitPlan;
        private String tag;

        public ChapterDTO getLesson() {
            return lesson;
        }

        public void setLesson(ChapterDTO lesson) {
            this.lesson = lesson;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public TextBookPlanItemDto getUnitPlan() {
            return unitPlan;
        }

        private void setUnitPlan(TextBookPlanItemDto unitPlan) {
            this.unitPlan = unitPlan;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }
}
