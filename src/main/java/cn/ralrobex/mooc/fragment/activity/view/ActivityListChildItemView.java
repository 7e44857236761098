/*
 * Renders one child row of an expandable activity list and reports taps on it. onBindViews looks
 * up the row's views once and wires the clicks. Each onUpdateViews resets the recycled views and
 * then hands the model to one renderer by its runtime type: isClassRoom, isHomeWork, isDiscuss or
 * isLive. An ActivityAllItemDto is first converted by transformModel into the matching model type,
 * chosen by its relation type and by whether the account is a student. A row tap posts an
 * ActivityListChildItemViewEvent with itemData on the default EventBus. A pin tap goes to
 * topClickCallback with mDiscussItem, and the renderers share the anim flag and context between
 * steps.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.R;

import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityModelItemDto;
import services.activity.model.ClassRoomItemModelDto;
import services.activity.model.ClassRoomItemModelStuDto;
import services.activity.model.ClassRoomItemModelTeaDto;
import services.activity.model.DiscussBean;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.HomeWorkModel;
import services.activity.model.HomeWorkModelStu;
import services.activity.model.LiveItemModelDto;
import services.core.Account;
import services.core.Session;
import services.utils.DateUtil;

import uilib.expandable.viewholder.AbstractExpandableAdapterItem;
import uilib.utils.DipPxUtils;
import uilib.utils.ViewUtils;

public class ActivityListChildItemView extends AbstractExpandableAdapterItem {
    private TextView title;
    private GifImageView animImg;
    private TextView duration;
    private GifImageView animImgTea;
    private ImageView typeImg;
    private TextView typeName;
    private TextView startTime;
    private ImageView onTop;
    private TextView tag1;
    private TextView tag2;
    private LinearLayout tagLin;
    private TextView classOrStatus;
    private Context context;
    private TextView publisher;
    /**
     * Scratch flag that each renderer resets to false and then decides on; it controls whether the
     * reminder GIF is shown and started for the current row.
     */
    private boolean anim;
    /**
     * The account is read once, when this view object is created, and every student-or-not branch
     * below uses this same object.
     */
    private Account mAccount = Session.session().getAccount();
    /**
     * The model sent with the row-click event; when an ActivityAllItemDto arrives, transformModel
     * replaces it with the converted model.
     */
    private ActivityModelItemDto itemData;
    /**
     * The callback is read at click time, not at bind time, so it can be set before or after
     * onBindViews.
     */
    public void setmOnTopClicked(topClickCallback onTopClicked) {
        mOnTopClicked = onTopClicked;
    }

    private topClickCallback mOnTopClicked;

    @Override
    public void onBindViews(View root) {
        // Kept so the renderers can resolve strings, colors and dp sizes later, during
        // onUpdateViews.
        context = root.getContext();

        title = root.findViewById(R.id.resource_title);
        title.getPaint().setFakeBoldText(true);
        animImg = root.findViewById(R.id.anim_img);
        duration = root.findViewById(R.id.duration);
        animImgTea = root.findViewById(R.id.anim_img_tea);
        typeImg = root.findViewById(R.id.type_img);
        typeName = root.findViewById(R.id.type_name);
        startTime = root.findViewById(R.id.start_time);
        onTop = root.findViewById(R.id.is_top);
        // The pin icon is shown only by isDiscuss, so in practice this sends the discussion most
        // recently passed to isDiscuss.
        onTop.setOnClickListener(mView -> {
            if (mOnTopClicked != null){
                mOnTopClicked.onTopClicked(mDiscussItem);
            }
        });
        // Widens the pin's tappable area by 40 px on every side through its parent's
        // TouchDelegate.
        setTouchDelegate(onTop,40);
        tag1 = root.findViewById(R.id.tag1);
        tag2 = root.findViewById(R.id.tag2);
        tagLin = root.findViewById(R.id.tag_lin);
        publisher = root.findViewById(R.id.publisher);
        classOrStatus = root.findViewById(R.id.class_or_status);

        // The event is built at click time, so it carries whatever itemData the last onUpdateViews
        // left, including a converted model.
        root.setOnClickListener(view -> {
            ActivityListChildItemViewEvent event = new ActivityListChildItemViewEvent();
            event.setItemData(itemData);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Needs the view to already have a View parent, because getParent is cast straight to View.
     * The delegate replaces any TouchDelegate the parent already had, so only the last call per
     * parent takes effect. Units are pixels in parent coordinates. For example, a hit rect of
     * (100,20,148,68) grown by 40 becomes (60,-20,188,108).
     */
    public static void setTouchDelegate(final View view, final int expandTouchWidth) {
        final View parentView = (View) view.getParent();
        // Posting to the parent delays the work until after layout, when getHitRect returns the
        // child's real position instead of an empty rect.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                // 创建一个矩形 相当于我们想要扩大View的可触摸范围
                Rect rect = new Rect();
                view.getHitRect(rect);
                //在原有的基础上进行扩充
                rect.top -= expandTouchWidth;
                rect.bottom += expandTouchWidth;
                rect.left -= expandTouchWidth;
                rect.right += expandTouchWidth;
                //把我们扩充后的矩形 设置给 TouchDelegate(被代理)
                //view 如果我们触摸到了扩充区域的话 判定当前触摸的是view  即被代理的view
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                //设置给他们的父容器
                parentView.setTouchDelegate(touchDelegate);
            }
        });

    }

    @Override
    public void onSetViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_activity_fragment_list_child_item;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);

        // Views are recycled, so every optional element is hidden first and each renderer turns on
        // only what applies to its model.
        animImg.setVisibility(View.GONE);
        duration.setVisibility(View.GONE);
        animImgTea.setVisibility(View.GONE);

        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);

        onTop.setVisibility(View.GONE);

        // calcTitle and calcAnim may have fixed these widths on an earlier bind; going back to
        // WRAP_CONTENT lets the new text measure freely.
        ViewGroup.LayoutParams lp = title.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        title.setLayoutParams(lp);

        lp = tagLin.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);

        // The cast happens before the null check: a null model passes through, but a model that is
        // not an ActivityModelItemDto throws ClassCastException here.
        itemData = (ActivityModelItemDto) model;

        if (model != null){
            // Only the first type that matches is rendered; a model of any other type leaves the
            // row in its reset state.
            if (model instanceof ClassRoomItemModelDto){
                isClassRoom((ClassRoomItemModelDto) model);
                // The publish status is copied onto itemData after rendering, so the click event
                // carries it as well.
                itemData._publishStatus = ((ClassRoomItemModelDto) model).getPublishStatus();
            } else if (model instanceof HomeWorkModel){
                isHomeWork((HomeWorkModel) model);
            } else if (model instanceof DiscussItemModelDto){
                isDiscuss((DiscussItemModelDto) model);
            } else if (model instanceof LiveItemModelDto){
                isLive((LiveItemModelDto) model);
            }else if (model instanceof ActivityAllItemDto){
                transformModel((ActivityAllItemDto)model);
            }
        }
    }

    private void transformModel(ActivityAllItemDto model) {
        // Relation types 1, 2, 3, 10 and 11 become classroom rows, 4 to 6 homework, 7 live, and 9
        // discussion. Any other value renders nothing, so the texts keep what the previous bind
        // set while the reset views stay hidden.
        switch (model.getRelationType()){
            case 1:
            case 2:
            case 3:
            case 10:
            case 11:
                ClassRoomItemModelDto crm;
                // isClassRoom casts to ClassRoomItemModelStuDto for students, so a student must
                // get the Stu subclass here; teachers also get the class list.
                if (mAccount.isStu()) {
                    crm = new ClassRoomItemModelStuDto();
                    crm.setPublisher(model.getPublisher());
                    crm.setRelationId(model.getRelationId());
                    crm.setRelationType(model.getRelationType());
                    crm.setTitle(model.getTitle());
                    ((ClassRoomItemModelStuDto) crm).setTimeStatus(model.getStatus());
                    ((ClassRoomItemModelStuDto) crm).setStartTime(model.getStartDate());
                    ((ClassRoomItemModelStuDto) crm).setStatus(model.getPublishStatus());
                    ((ClassRoomItemModelStuDto) crm).setScoreType(model.getScoreType());
                } else {
                    crm = new ClassRoomItemModelTeaDto();
                    crm.setPublisher(model.getPublisher());
                    crm.setRelationId(model.getRelationId());
                    crm.setRelationType(model.getRelationType());
                    crm.setTitle(model.getTitle());
                    ((ClassRoomItemModelTeaDto) crm).setTimeStatus(model.getStatus());
                    ((ClassRoomItemModelTeaDto) crm).setStartTime(model.getStartDate());
                    ((ClassRoomItemModelTeaDto) crm).setPublishStatus(model.getPublishStatus());
                    ((ClassRoomItemModelTeaDto) crm).setClasses(model.getClasses());
                    ((ClassRoomItemModelTeaDto) crm).setScoreType(model.getScoreType());
                }

                // Remaps 10 to 4 and 11 to 5 so that isClassRoom's switch picks the badges for
                // cases 4 and 5. Types 1 to 3 pass through unchanged.
                if (model.getRelationType() == 10){
                    crm.setRelationType(4);
                }
                if (model.getRelationType() == 11){
                    crm.setRelationType(5);
                }

                // Replaced so the click event carries the converted classroom model rather than
                // the raw list item.
                itemData = crm;
                itemData._publishStatus = crm.getPublishStatus();
                isClassRoom(crm);

                break;
            case 4:
            case 5:
            case 6:
                HomeWorkModel homeWork ;
                // isHomeWork casts to HomeWorkModelStu for students and reads its public status
                // field, which here holds the timing status, while the publish status goes into
                // state.
                if (mAccount.isStu()){
                    homeWork = new HomeWorkModelStu();
                    ((HomeWorkModelStu)homeWork).status = model.getStatus();
                    homeWork.setHomeworkTitle(model.getTitle());
                    ((HomeWorkModelStu) homeWork).setState(model.getPublishStatus());
                    ((HomeWorkModelStu) homeWork).setStartTime(model.getStartDate());
                    ((HomeWorkModelStu) homeWork).setEndTime(model.getEndDate());
                    ((HomeWorkModelStu) homeWork).setId(model.getRelationId());
                    ((HomeWorkModelStu) homeWork).setPublisher(model.getPublisher());
                    ((HomeWorkModelStu) homeWork).setType(model.getRelationType());
                    ((HomeWorkModelStu) homeWork).setFlag(model.getFlag());
                }else {
                    homeWork = new HomeWorkModel();
                    homeWork.setHomeworkTitle(model.getTitle());
                    homeWork.setStartTime(model.getStartDate());
                    homeWork.setEndTime(model.getEndDate());
                    homeWork.setId(model.getRelationId());
                    homeWork.setPublisher(model.getPublisher());
                    homeWork.setType(model.getRelationType());
                    homeWork.setClasses(model.getClasses());
                    homeWork.setFlag(model.getFlag());
                }

                // Overwrites the type set above: 4 becomes 9, 5 becomes 8 and 6 becomes 3, which
                // are the cases isHomeWork's badge switch handles.
                switch (model.getRelationType()){
                    case 4:
                        homeWork.setType(9);
                        break;
                    case 5:
                        //小组作业
                        homeWork.setType(8);
                        break;
                    case 6:
                        homeWork.setType(3);
                        break;
                }
                itemData = homeWork;
                isHomeWork(homeWork);
                break;
            case 7:
                //直播
                LiveItemModelDto lm = new LiveItemModelDto();
                lm.setId(model.getRelationId());
                // Statuses below 3 are shifted down by one and the rest kept. For example, 1
                // becomes 0 (shown as not started), 2 becomes 1 (in progress and animated), 3
                // stays 3 (ended), 4 stays 4 (rewatch), and 0 becomes -1, which falls to isLive's
                // default text.
                if (model.getStatus() < 3){
                    lm.setStatus(model.getStatus() -1);
                }else {
                    lm.setStatus(model.getStatus());
                }
                lm.setClassName(model.getTitle());
                lm.setAnchorName(model.getPublisher());
                lm.setBeginDate(model.getStartDate());
                lm.setRoomid(model.getRoomId());
                // A null class list becomes an empty list, which makes isLive's non-student branch
                // show the open-live text instead of a class count.
                List<LiveItemModelDto.ClassListBean> clbs = new ArrayList<>();
                if (model.getClasses() != null){
                    for (String className : model.getClasses()){
                        LiveItemModelDto.ClassListBean clb = new LiveItemModelDto.ClassListBean();
                        clb.setClassName(className);
                        clbs.add(clb);
                    }

                }
                lm.setClassList(clbs);
                itemData = lm;
                isLive(lm);
                break;
            case 9:
                //讨论
                DiscussBean d;
                // Only the student branch copies the status into state; the other branch fills
                // classNames, which isDiscuss shows for non-students.
                if (mAccount.isStu()){
                    d = new DiscussBean();
                    d.setUserName(model.getPublisher());
                    d.setDiscussionId(model.getRelationId());
                    d.setTitle(model.getTitle());
                    d.setEndTime(model.getEndDate());
                    d.setStartTime(model.getStartDate());
                    d.setCreateDate(model.getCreateDate());

                    d.setState(model.getStatus());
                }else {
                    d = new DiscussBean();
                    // A null class list counts as no classes.
                    // Two or more classes show a formatted count, exactly one shows that class
                    // name, and none shows an empty string.
                    int cnt = model.getClasses() == null ? 0 : model.getClasses().size();
                    d.setClassNames(cnt >= 2 ? String.format(
                            context.getResources().getString(R.string.activity_more_count), cnt)
                            : cnt == 1 ? StringUtils.join(model.getClasses().toArray(new String[model.getClasses().size()]), ",") : "");
                    d.setTitle(model.getTitle());
                    d.setCreateDate(model.getCreateDate());
                    d.setStartTime(model.getStartDate());
                    d.setUserName(model.getPublisher());
                    d.setDiscussionId(model.getRelationId());
                    d.setEndTime(model.getEndDate());
                }
                // Replaced so the click event carries the DiscussBean; isDiscuss also stores it as
                // mDiscussItem for the pin callback.
                itemData = d;
                isDiscuss(d);
                break;
            default:
                break;
        }
    }

    /**
     * Fills title, start time as MM-dd HH:mm, publisher and the type badge. It then branches on
     * the account: students get a timing status with an optional GIF, and others get draft tags,
     * the GIF, and a class count.
     */
    private void isClassRoom(ClassRoomItemModelDto classroom) {
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);

        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));

        title.setText(TextUtils.isEmpty(classroom.getTitle()) ? "" : classroom.getTitle());
        startTime.setText(DateUtil.parseDateLong(classroom.getStartTime(),"MM-dd HH:mm"));
        String publisherString = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(classroom.getPublisher()) ? "" : classroom.getPublisher());
        publisher.setText(publisherString);

        // Badge cases 1 to 5 set anim to true as a candidate; the status switches below may clear
        // it again.
        anim = false;

        // The default badge has an empty label but reuses the question-and-answer icon and color.
        switch (classroom.getRelationType()){
            //点名
            case 1:
                anim = true;
                typeName.setText(R.string.active_tab_attendance);
                typeName.setTextColor(Color.parseColor("#29e5ce"));
                typeImg.setImageResource(R.drawable.page_sign);
                break;
            //投票
            case 2:
                anim = true;
                typeName.setText(R.string.active_tab_vote);
                typeName.setTextColor(Color.parseColor("#fbc758"));
                typeImg.setImageResource(R.drawable.page_vote);
                break;
            //问答
            case 3:
                anim = true;
                typeName.setText(R.string.active_tab_interlocution);
                typeName.setTextColor(Color.parseColor("#f9615e"));
                typeImg.setImageResource(R.drawable.page_askandanswer);
                break;
            case 4:
                anim = true;
                typeName.setText(R.string.active_tab_choose);
                typeName.setTextColor(Color.parseColor("#FF7E28"));
                typeImg.setImageResource(R.drawable.pick);
                break;
            case 5:
                anim = true;
                typeName.setText(R.string.active_tab_grade);
                typeName.setTextColor(Color.parseColor("#50A6FF"));
                typeImg.setImageResource(R.drawable.grade);
                break;
            default:
                typeName.setText("");
                typeName.setTextColor(Color.parseColor("#f9615e"));
                typeImg.setImageResource(R.drawable.page_askandanswer);
                break;
        }

        // Students keep anim only for timing status 2. For example, relation 1 with timing status
        // 1 shows the not-started text and no GIF.
        if (mAccount.isStu()){
            //在班显示处开启关闭状态
            ClassRoomItemModelStuDto crsm = (ClassRoomItemModelStuDto) classroom;

            switch (crsm.getTimeStatus()) {
                case 2:
                    classOrStatus.setText(R.string.goon);
                    break;
                case 1:
                    anim = false;
                    classOrStatus.setText(R.string.unstart);
                    break;
                case 3:
                    anim = false;
                    classOrStatus.setText(R.string.ended);
                    break;
                default:
                    anim = false;
                    classOrStatus.setText("");
                    break;
            }

            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                // The cast relies on GifImageView loading act_reminder as a GifDrawable; start()
                // is needed for the animation to play after the resource is reset.
                GifDrawable g = (GifDrawable) animImg.getDrawable();
                g.start();
            } else {
                animImg.setVisibility(View.GONE);
            }


        }else {
            //教师显示未开启，草稿，待开启
            ClassRoomItemModelDto crtm = classroom;

            // Publish status 1 shows a draft tag and no GIF. Status 2 animates only while the
            // timing status is 2. Any other value shows neither.
            switch (crtm.getPublishStatus()){
                //草稿
                case 1:
                    anim = false;
                    tagLin.setVisibility(View.VISIBLE);
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(R.string.draft);
                    tag1.setTextColor(context.getResources().getColor(R.color.tips));
                    tag1.setBackgroundResource(R.drawable.status_oval_pale_tips_4);
                    break;
                //发布
                case 2:
                    tagLin.setVisibility(View.GONE);
                    anim = crtm.getTimeStatus() == 2;
                    break;
                default:
                    tagLin.setVisibility(View.GONE);
                    anim = false;
                    break;
            }

            if (anim) {

                animImgTea.setVisibility(View.VISIBLE);
                animImgTea.setImageResource(R.drawable.act_reminder);
                GifDrawable g = (GifDrawable) animImgTea.getDrawable();
                g.start();
            } else {
                animImgTea.setVisibility(View.GONE);
            }


            // Only one width adjustment runs. The tag case is checked first, and a draft never
            // animates, so the two cases do not overlap here.
            if (tagLin.getVisibility() == View.VISIBLE){
                calcTitle();
            }else if (animImgTea.getVisibility() == View.VISIBLE){
                calcAnim();
            }

            // An empty or null class list shows nothing, one class shows its name in the class
            // format, and two or more show the count. For example, three classes show the
            // activity_classes string formatted with 3.
            if (crtm.getClasses() == null || crtm.getClasses().size() == 0) {
                classOrStatus.setText("");
            } else {
                String school;
                if (crtm.getClasses().size() == 1) {
                    school = String.format(context.getString(R.string.activity_class), !TextUtils.isEmpty(crtm.getClasses().get(0)) ? crtm.getClasses().get(0) : "");
                } else {
                    school = String.format(context.getString(R.string.activity_classes), crtm.getClasses().size());
                }

                classOrStatus.setText(school);
            }


        }
    }

    private void freeGif(GifDrawable g){
        if (g != null){
            g.isRecycled();
        }
    }



    /**
     * Shares the row width between title and tag strip. The available width is the screen width
     * minus 64 dp. For example, on a 1080 px screen where 64 dp is 192 px, the space is 888. A 700
     * px title leaves 188 px. If the tags measure 200, 188 ≤ 200, so the tags get 200 and the
     * title is capped at 688. Otherwise the tags get all 188 px.
     */
    private void calcTitle(){
        ViewUtils.calcViewSize(title);
        ViewUtils.calcViewSize(tagLin);

        // Uses the screen width rather than the parent's measured width, so the result depends on
        // the 64 dp matching the row's actual horizontal padding.
        int parentWidth = ScreenUtil.getScreenWidth(context) - DipPxUtils.dip2px(context,64);
        int an = parentWidth - title.getMeasuredWidth();
        if (tagLin.getVisibility() == View.VISIBLE && an <= tagLin.getMeasuredWidth()){
            an = tagLin.getMeasuredWidth();
            ViewGroup.LayoutParams lp = title.getLayoutParams();
            lp.width = (parentWidth - an);
            title.setLayoutParams(lp);
        }
        // Runs in both cases, so the tag strip's width is fixed until onUpdateViews or a renderer
        // sets it back to WRAP_CONTENT.
        ViewGroup.LayoutParams ppp = tagLin.getLayoutParams();
        ppp.width = an;
        tagLin.setLayoutParams(ppp);
    }

    /**
     * Caps the title so the teacher GIF fits, and changes only the title's width. For example,
     * with 888 px available and an 860 px title, 28 px remain. A 60 px GIF does not fit, so the
     * title becomes 888 − (60 + 10 dp) = 798 px when 10 dp is 30 px.
     */
    private void calcAnim(){

        ViewUtils.calcViewSize(title);
        ViewUtils.calcViewSize(animImgTea);

        int parentWidth = ScreenUtil.getScreenWidth(context) - DipPxUtils.dip2px(context,64);
        int an = parentWidth - title.getMeasuredWidth();
        if (animImgTea.getVisibility() == View.VISIBLE && an <= animImgTea.getMeasuredWidth()){
            int a = animImgTea.getMeasuredWidth() + DipPxUtils.dip2px(context,10);
            ViewGroup.LayoutParams lp = title.getLayoutParams();
            lp.width = (parentWidth - a);
            title.setLayoutParams(lp);
        }
    }

    /**
     * Set only by isDiscuss and never cleared, so it stays the last discussion this view rendered.
     */
    private DiscussItemModelDto mDiscussItem;
    /**
     * Both branches cast to DiscussBean, so a DiscussItemModelDto passed in directly must be a
     * DiscussBean; transformModel always builds one.
     */
    private void isDiscuss(DiscussItemModelDto discuss) {
        mDiscussItem = discuss;
        Log.d("zb2", "这里是讨论列表1");
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        // Only discussions show the pin. Its icon is the active one when isTop is above zero, and
        // onUpdateViews hides it again on the next bind.
        onTop.setVisibility(View.VISIBLE);

        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));

        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);

        title.setText(TextUtils.isEmpty(discuss.getTitle()) ? "" : discuss.getTitle());

        String sTime;

        // A start time of zero or less counts as unset, and the creation date is shown instead.
        if (discuss.getStartTime() > 0) {
            sTime = DateUtil.parseDateLong(discuss.getStartTime(), "MM-dd HH:mm");
        } else {
            sTime = DateUtil.parseDateLong(discuss.getCreateDate(), "MM-dd HH:mm");
        }

        startTime.setText(sTime);

        String publisherString = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(discuss.getUserName()) ? "" : discuss.getUserName());
        publisher.setText(publisherString);
        typeImg.setImageResource(R.drawable.page_diss);
        onTop.setImageResource(discuss.getIsTop() > 0 ? R.drawable.act_top : R.drawable.act_top_normal);
        typeName.setText(R.string.active_tab_discuss);
        typeName.setTextColor(Color.parseColor("#7fbf50"));

        anim = false;

        if (mAccount.isStu()) {
            duration.setVisibility(View.GONE);
            DiscussBean db = (DiscussBean) discuss;

            anim = false;

            // Only state 2 animates. An unknown state also shows the in-progress text, but without
            // the GIF.
            switch (db.getState()) {
                case 2:
                    anim = true;
                    classOrStatus.setText(R.string.goon);
                    break;
                case 1:
                    classOrStatus.setText(R.string.unstart);
                    break;
                case 3:
                    classOrStatus.setText(R.string.ended);
                    break;
                default:
                    classOrStatus.setText(R.string.goon);
                    break;
            }

            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                GifDrawable g = (GifDrawable) animImg.getDrawable();
                g.start();
            } else {
                animImg.setVisibility(View.GONE);
            }
        } else {
            duration.setVisibility(View.VISIBLE);
            DiscussBean db = (DiscussBean) discuss;

            // Shows a start–end date range only when both ends are set (above zero); otherwise the
            // discussion is labeled as always open.
            if (discuss.getStartTime() > 0 && discuss.getEndTime() > 0) {
                String du = context.getString(R.string.activity_duration);
                String start = DateUtil.toDateString(new Date(discuss.getStartTime()));
                String end = DateUtil.toDateString(new Date(discuss.getEndTime()));
                duration.setText(String.format(du, start, end));
            } else {
                duration.setText(context.getString(R.string.activity_always_open));
            }

            // classNames is the string transformModel built: an empty string for no classes, the
            // name for one class, or the formatted count for several.
            if (db.getClassNames() == null || db.getClassNames().length() == 0) {
                classOrStatus.setText("");
            } else {
                classOrStatus.setText(String.format(context.getString(R.string.activity_class), db.getClassNames()));
            }
        }
    }

    private void isLive(LiveItemModelDto live) {
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);

        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));

        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);

        title.setText(TextUtils.isEmpty(live.getClassName()) ? "" : live.getClassName());
        startTime.setText(DateUtil.parseDateLong(live.getBeginDate(),"MM-dd HH:mm"));
        String publisherString = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(live.getAnchorName()) ? "" : live.getAnchorName());
        publisher.setText(publisherString);

        // Type 8 gets the dedicated live badge; every other type value gets the normal live badge.
        if (live.getType() == 8) {
            typeImg.setImageResource(R.drawable.page_tencent_live);
            typeName.setText(R.string.active_item_tencent_live);
            typeName.setTextColor(Color.parseColor("#326CFB"));
        } else {
            typeImg.setImageResource(R.drawable.page_live);
            typeName.setText(R.string.active_item_normal_live);
            typeName.setTextColor(Color.parseColor("#FF779D"));
        }

        anim = false;

        if (mAccount.isStu()) {
            // Statuses follow transformModel's shifted values: 1 is in progress and animated, 0 is
            // not started, 3 is ended, and 4 is rewatch. Any other value shows the in-progress
            // text without animation.
            switch (live.getStatus()) {
                case 1:
                    anim = true;
                    classOrStatus.setText(R.string.goon);
                    break;
                case 0:
                    classOrStatus.setText(R.string.unstart);
                    break;
                case 3:
                    classOrStatus.setText(R.string.ended);
                    break;
                case 4:
                    classOrStatus.setText(R.string.rewatch);
                    break;
                default:
                    classOrStatus.setText(R.string.goon);
                    break;
            }

            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                GifDrawable g = (GifDrawable) animImg.getDrawable();
                g.start();
            } else {
                animImg.setVisibility(View.GONE);
            }

        } else {
            // Unlike the other renderers, an empty class list here shows the open-live text
            // instead of an empty string.
            if (live.getClassList() == null || live.getClassList().size() == 0) {
                classOrStatus.setText(context.getString(R.string.active_tab_open_live));
            } else {
                String school;
                if (live.getClassList().size() == 1) {
                    String className = live.getClassList().get(0).getClassName();
                    school = String.format(context.getString(R.string.activity_class), !TextUtils.isEmpty(className) ? className : "");
                } else {
                    school = String.format(context.getString(R.string.activity_classes), live.getClassList().size());
                }

                classOrStatus.setText(school);
            }


        }
    }



    /**
     * Fills the common fields, picks the badge by the remapped type, and shows flag tags sized by
     * calcTitle. It then shows a timing status for students or a class line for others.
     */
    private void isHomeWork(HomeWorkModel home) {
        tagLin.setVisibility(View.GONE);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);

        classOrStatus.setTextColor(context.getResources().getColor(R.color.text2));

        ViewGroup.LayoutParams lp = tagLin.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tagLin.setLayoutParams(lp);

        title.setText(TextUtils.isEmpty(home.getHomeworkTitle()) ? "" : home.getHomeworkTitle());
        startTime.setText(DateUtil.parseDateLong(home.getStartTime(),"MM-dd HH:mm"));
        String publisherString = String.format(context.getString(R.string.activity_publisher_name),
                TextUtils.isEmpty(home.getPublisher()) ? "" : home.getPublisher());
        publisher.setText(publisherString);

        switch (home.getType()) {
            case 3:
                typeName.setText(R.string.activity_home_work_test);
                typeName.setTextColor(Color.parseColor("#4fc9fb"));
                typeImg.setImageResource(R.drawable.page_quize);
                break;
            case 8:
                typeName.setText(R.string.activity_home_work_group);
                typeName.setTextColor(Color.parseColor("#7691ee"));
                typeImg.setImageResource(R.drawable.page_work_group);

                break;
            case 9:
                typeName.setText(R.string.activity_home_work_person);
                typeName.setTextColor(Color.parseColor("#8e85fb"));
                typeImg.setImageResource(R.drawable.page_work);
                break;
            default:
                typeName.setText("");
                typeImg.setImageResource(R.drawable.page_quize);
                break;
        }

        // Flags 4 and 1 both show the draft tag in tag2. Flags 3 and 2 show tag1 in the main color
        // on a red oval with different texts. Any other flag hides the tag strip.
        switch (home.getFlag()) {
            //草稿
            case 4:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(R.string.draft);
                tag2.setTextColor(context.getResources().getColor(R.color.tips));
                tag2.setBackgroundResource(R.drawable.status_oval_pale_tips_4);
                break;
            //退回
            case 3:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(R.string.need_rewrite);
                tag1.setTextColor(context.getResources().getColor(R.color.main_color));
                tag1.setBackgroundResource(R.drawable.status_oval_pale_red_4);
                break;
            case 2:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(R.string.response);
                tag1.setTextColor(context.getResources().getColor(R.color.main_color));
                tag1.setBackgroundResource(R.drawable.status_oval_pale_red_4);
                tag2.setVisibility(View.GONE);
                break;
            case 1:
                tagLin.setVisibility(View.VISIBLE);
                tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(R.string.draft);
                tag2.setTextColor(context.getResources().getColor(R.color.tips));
                tag2.setBackgroundResource(R.drawable.status_oval_pale_tips_4);
                break;
            default:
                tagLin.setVisibility(View.GONE);
                break;
        }

        // Runs only when a tag is showing; the title and tag widths were reset to WRAP_CONTENT
        // just before.
        if (tagLin.getVisibility() == View.VISIBLE){
            calcTitle();
        }

        anim = false;

        if (mAccount.isStu()) {


            // The status is the value transformModel copied from the list item. Status 1 shows the
            // formatted start date in the main color, and the next render resets that color to
            // text2 at its start.
            switch (((HomeWorkModelStu) home).status) {
                case 2:
                    anim = true;
                    classOrStatus.setText(R.string.goon);
                    break;
                case 1:
                    // 即将开始
                    String start = DateUtil.parseDateLong(home.getStartTime(), "MM-dd HH:mm");
                    String str = context.getResources().getString(R.string.text_course_start_date);
                    classOrStatus.setText(String.format(str, start));
                    classOrStatus.setTextColor(context.getResources().getColor(R.color.main_color));
                    break;
                case 3:
                    classOrStatus.setText(R.string.ended);
                    break;
                default:
                    classOrStatus.setText("");
                    break;
            }

            if (anim) {
                animImg.setVisibility(View.VISIBLE);
                animImg.setImageResource(R.drawable.act_reminder);
                GifDrawable g = (GifDrawable) animImg.getDrawable();
                g.start();
            } else {
                animImg.setVisibility(View.GONE);
            }
        } else {
            // An empty or null class list shows nothing, one class shows its name, and several
            // show the count, as in isClassRoom.
            if (home.getClasses() == null || home.getClasses().size() == 0) {
                classOrStatus.setText("");
            } else {
                String school;
                if (home.getClasses().size() == 1) {
                    school = String.format(context.getString(R.string.activity_class), !TextUtils.isEmpty(home.getClasses().get(0)) ? home.getClasses().get(0) : "");
                } else {
                    school = String.format(context.getString(R.string.activity_classes), home.getClasses().size());
                }

                classOrStatus.setText(school);
            }
        }

    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    /**
     * Implemented by the list's owner and set through setmOnTopClicked; it receives the discussion
     * whose pin was tapped.
     */
    public interface topClickCallback{
        void onTopClicked(DiscussItemModelDto itemData);
    }

    /**
     * Posted on the default EventBus for each row tap; subscribers read the tapped row's model
     * from getItemData.
     */
    public static class ActivityListChildItemViewEvent extends BaseEvent {
        public ActivityModelItemDto getItemData() {
            return itemData;
        }

        public void setItemData(ActivityModelItemDto itemData) {
            this.itemData = itemData;
        }

        private ActivityModelItemDto itemData;
    }
}
