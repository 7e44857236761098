/*
 * Drives a course setup guide with three steps (textbook, teachers, classes), each shown as a hint
 * line, a button and a shadowed card. Clicks and pull-to-refresh do no work here; they post a
 * CompleteCourseViewEvent carrying a string tag on the default EventBus, and results come back
 * through notifyData or the add methods. The fields textbook, teacher and myClass hold the current
 * slash-joined names. firstIn, courseRoleDto and isTeamTeach decide which hint shows while a step
 * is empty, and checkBottomBtn swaps the skip link for the finish button. Every setter
 * dereferences mBinding, so initView must have inflated the layout first.
 */
package cn.ralrobex.yxytea.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewCompleteCourseViewBinding;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.BaseView;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseRoleDto;
import services.course.dto.GuidePageDto;

import uilib.RemindAlertDialog;
import uilib.smartrefresh.api.RefreshLayout;
import uilib.smartrefresh.listener.OnRefreshListener;
import uilib.utils.ViewUtil;
import uilib.view.ShadowAngleLayout;

public class CompleteCourseView extends BaseView<GuidePageDto> {
    /**
     * Tag values copied into each posted event; subscribers tell the actions apart only by these
     * strings.
     */
    public static final String COMPLETE_COURSE_VIEW_ON_SKIP = "COMPLETE_COURSE_VIEW_ON_SKIP";
    public static final String COMPLETE_COURSE_VIEW_ON_ADD_COURSE = "COMPLETE_COURSE_VIEW_ON_ADD_COURSE";
    public static final String COMPLETE_COURSE_VIEW_ON_ADD_TEACHER = "COMPLETE_COURSE_VIEW_ON_ADD_TEACHER";
    public static final String COMPLETE_COURSE_VIEW_ON_ADD_CLASS = "COMPLETE_COURSE_VIEW_ON_ADD_CLASS";
    public static final String COMPLETE_COURSE_VIEW_ON_REFRESH = "COMPLETE_COURSE_VIEW_ON_REFRESH";
    /**
     * Read once when the view is built; notifyData compares teacher ids against this account to
     * decide whether the course is taught by a group.
     */
    private Account mAccount = Session.session().getAccount();
    /**
     * sign group
     */
    private boolean isGroup = false;
    /**
     * 是否是团队教学
     */
    private boolean isTeamTeach = true;
    /**
     * Assigned in initView; all setters and add methods use it without a null check.
     */
    private ViewCompleteCourseViewBinding mBinding;
    private ShadowAngleLayout mShadowLayoutTextbook;
    private ShadowAngleLayout mShadowLayoutTea;
    private ShadowAngleLayout mShadowLayoutClass;
    /**
     * An empty string means the step is not done. checkBottomBtn and the add methods test
     * emptiness, so these start as "" rather than null.
     */
    private String textbook = "";
    private String teacher = "";
    private String otherClass;
    private String myClass = "";
    /**
     * Stays null until setCourseRoleDto runs. While null in first-entry mode, empty steps keep
     * their old hint text and the bottom area shows the skip link.
     */
    private CourseRoleDto courseRoleDto;
    /**
     * Picks between the first-entry panel and the completed panel, and switches hint selection
     * from role-based to team/personal-based.
     */
    private boolean firstIn;

    public CompleteCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteCourseView(Context context) {
        super(context);
    }

    /**
     * Labels the role and hides the add-teacher and select-course buttons for teachers and
     * assistants; admins keep them. It then re-renders all three steps, because hints and the
     * bottom button depend on the role.
     */
    public void setCourseRoleDto(CourseRoleDto courseRoleDto) {
        this.courseRoleDto = courseRoleDto;
        if (this.courseRoleDto != null) {
            if (this.courseRoleDto.isAdmin()) {
                mBinding.roleTv.setText(R.string.manager);
            } else if (this.courseRoleDto.isTeacher()) {
                mBinding.roleTv.setText(R.string.yxy_teacher);
                mBinding.addTeacherBtn.setVisibility(GONE);
                mBinding.selectCourseBtn.setVisibility(GONE);
            } else if (this.courseRoleDto.isAssistant()) {
                mBinding.roleTv.setText(com.lannonia.R.string.assistant);
                mBinding.addTeacherBtn.setVisibility(GONE);
                mBinding.selectCourseBtn.setVisibility(GONE);
                mBinding.addTeacherBtn.setVisibility(GONE);
            }
        }
        // Passes the stored values back in so only the role-dependent parts change. Tracing
        // addTeacher with teacher "": the field is first set to the user's name, then overwritten
        // with "", so it stays empty.
        addTextBook(textbook);
        addTeacher(teacher, false);
        addClass(myClass, false);
    }

    /**
     * Pull-to-refresh is enabled only on first entry. The three re-render calls make the hints
     * match the new mode.
     */
    public void setFirstIn(boolean firstIn) {
        this.firstIn = firstIn;
        mBinding.refreshLayout.setEnableRefresh(firstIn);
        if (firstIn) {
            mBinding.firstLin.setVisibility(VISIBLE);
            mBinding.completeLin.setVisibility(GONE);
        } else {
            mBinding.firstLin.setVisibility(GONE);
            mBinding.completeLin.setVisibility(VISIBLE);
        }
        addTextBook(textbook);
        addTeacher(teacher, false);
        addClass(myClass, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Attaches the inflated layout to this view, so the binding's children become this view's
        // content.
        mBinding =
                DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_complete_course_view, this, true);
        mShadowLayoutTextbook = mBinding.shadowLayoutTextbook;
        mShadowLayoutTea = mBinding.shadowLayoutTea;
        mShadowLayoutClass = mBinding.shadowLayoutClass;
        // Finishes the refresh right after posting the tag, so the spinner never waits for the
        // subscriber's reload.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendEvent(COMPLETE_COURSE_VIEW_ON_REFRESH);
                refreshLayout.finishRefresh();
            }
        });
        // Switching to team mode re-renders only the class step. The textbook and teacher hints
        // keep whatever mode text they had until their own add method runs again.
        mBinding.teamLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengRecordUtil.startRecord("course_guide_team");
                teamClick(true);
                addClass(myClass, false);
            }
        });

        mBinding.personLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isGroup is true, switching to personal mode is refused: a dialog with a
                // single confirm button appears and only dismisses itself, leaving the mode
                // unchanged.
                if (isGroup) {
                    new RemindAlertDialog(getContext(), 3).setTitleText(getResources().getString(R.string.hint))
                            .setContentText(getResources().getString(R.string.course_teach_group_finish))
                            .setConfirmText(getResources().getString(R.string.comfirm))
                            .setConfirmTextColor(getResources().getColor(R.color.text1))
                            .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                @Override
                                public void onClick(RemindAlertDialog remindAlertDialog) {
                                    remindAlertDialog.dismiss();
                                }
                            }).show();
                } else {
                    UmengRecordUtil.startRecord("course_guide_personal");
                    teamClick(false);
                    addClass(myClass, false);
                }
            }
        });

        // This button and the two below only record an analytics key and post their tag; the
        // subscriber is expected to call addTextBook, addTeacher or addClass with the outcome.
        mBinding.selectCourseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengRecordUtil.startRecord("course_guide_import_book");
                sendEvent(COMPLETE_COURSE_VIEW_ON_ADD_COURSE);
            }
        });
        mBinding.addTeacherBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengRecordUtil.startRecord("course_guide_add_teacher");
                sendEvent(COMPLETE_COURSE_VIEW_ON_ADD_TEACHER);
            }
        });

        mBinding.setClassBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengRecordUtil.startRecord("course_guide_setclass");
                sendEvent(COMPLETE_COURSE_VIEW_ON_ADD_CLASS);
            }
        });

        // skipSetup and skipBtn post the same tag. checkBottomBtn keeps exactly one of them
        // visible, so the subscriber cannot tell a skip from a finish by the tag.
        mBinding.skipSetup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳过
                sendEvent(COMPLETE_COURSE_VIEW_ON_SKIP);
            }
        });

        mBinding.skipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(COMPLETE_COURSE_VIEW_ON_SKIP);
            }
        });
    }

    /**
     * Builds a fresh event per post. Because CompleteCourseViewEvent is an inner class, each event
     * also holds a reference to this view.
     */
    private void sendEvent(String tag) {
        CompleteCourseViewEvent event = new CompleteCourseViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    /**
     * Sets isTeamTeach and mirrors the choice across both option cards: the selected one gets full
     * alpha, the indicator and the clicked image, the other gets 0.7 alpha. The add-teacher row
     * and its divider exist only in team mode.
     */
    private void teamClick(boolean isteam) {
        isTeamTeach = isteam;
        mBinding.teamUp.setVisibility(isteam ? VISIBLE : GONE);
        mBinding.personUp.setVisibility(isteam ? GONE : VISIBLE);
        mBinding.teamLin.setAlpha(isteam ? 1 : 0.7f);
        mBinding.personLin.setAlpha(isteam ? 0.7f : 1);
        mBinding.teamPic.setImageResource(isteam ? R.drawable.solo_click : R.drawable.solo_unclicked);
        mBinding.personPic.setImageResource(isteam ? R.drawable.solo_unclicked : R.drawable.solo_click);
        mBinding.addTeacherLin.setVisibility(isteam ? VISIBLE : GONE);
        mBinding.line.setVisibility(isteam ? VISIBLE : GONE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(GuidePageDto guidePageDto) {
        super.notifyData(guidePageDto);
        StringBuilder tbook = new StringBuilder();
        StringBuilder tTea = new StringBuilder();
        StringBuilder tClass = new StringBuilder();
        StringBuilder oClass = new StringBuilder();
        if (guidePageDto != null) {
            // textBook
            if (guidePageDto.getTextbooks() != null) {
                // The separator is added only once the builder is non-empty, so leading empty
                // names vanish. Names "", "B", "C" give "B/C", not "/B/C".
                for (GuidePageDto.TextbooksBean dto : guidePageDto.getTextbooks()) {
                    if (TextUtils.isEmpty(tbook)) {
                        tbook.append(TextUtils.isEmpty(dto.getName()) ? "" : dto.getName());
                    } else {
                        tbook.append("/")
                                .append(TextUtils.isEmpty(dto.getName()) ? "" : dto.getName());
                    }
                }
            }

            // 老师
            if (guidePageDto.getTeachers() != null) {
                // Names are collected only for a group course: more than one teacher, or one
                // teacher whose id differs from the current account. A list holding just the
                // current user leaves tTea empty, so the teacher step shows its prompt.
                if (guidePageDto.getTeachers().size() > 1 || (guidePageDto.getTeachers().size() == 1 && guidePageDto.getTeachers().get(0).getUserId() != mAccount.getUserID())) {
                    isGroup = true;
                    for (GuidePageDto.TeachersBean dto : guidePageDto.getTeachers()) {
                        if (TextUtils.isEmpty(tTea)) {
                            tTea.append(TextUtils.isEmpty(dto.getName()) ? "" : dto.getName());
                        } else {
                            tTea.append("/")
                                    .append(TextUtils.isEmpty(dto.getName()) ? "" : dto.getName());
                        }
                    }
                } else {
                    isGroup = false;
                }
            }

            if (guidePageDto.getMyClassees() != null) {
                for (GuidePageDto.MyClasseesBean dto : guidePageDto.getMyClassees()) {
                    if (TextUtils.isEmpty(tClass)) {
                        tClass.append(TextUtils.isEmpty(dto.getClassName()) ? "" : dto.getClassName());
                    } else {
                        tClass.append("/")
                                .append(TextUtils.isEmpty(dto.getClassName()) ? "" : dto.getClassName());
                    }
                }
            }

            if (guidePageDto.getOtherClasses() != null) {
                for (GuidePageDto.OtherClassesBean dto : guidePageDto.getOtherClasses()) {
                    if (TextUtils.isEmpty(oClass)) {
                        oClass.append(TextUtils.isEmpty(dto.getClassName()) ? "" : dto.getClassName());
                    } else {
                        oClass.append("/")
                                .append(TextUtils.isEmpty(dto.getClassName()) ? "" : dto.getClassName());
                    }
                }
            }
        }

        addTextBook(tbook.toString());
        // addTeacher recomputes isGroup from the slash count, replacing the value set above. A
        // lone other teacher "Li" gives one segment, so isGroup ends false.
        addTeacher(tTea.toString(), false);
        addClass(tClass.toString(), false);

        // Other classes get no step of their own; they appear only as a formatted line, hidden
        // when none exist.
        if (!TextUtils.isEmpty(oClass)) {
            mBinding.otherClassTv.setVisibility(VISIBLE);
            mBinding.otherClassTv.setText(String.format(getResources().getString(R.string.course_complete_other_tea), oClass));
        } else {
            mBinding.otherClassTv.setVisibility(GONE);
        }
    }

    /**
     * checkBottomBtn runs after the field is stored, so it judges the new value. On first entry
     * with a null role, an empty value leaves the hint text as it was but still resets the button
     * to its red prompt style.
     */
    public void addTextBook(String textbook) {
        this.textbook = textbook;
        checkBottomBtn();
        if (!TextUtils.isEmpty(textbook)) {
            changeText(mBinding.textBookRemind, textbook, R.color.right1);
            mBinding.selectCourseBtn.setText(R.string.modify);
            mBinding.selectCourseBtn.setTextColor(getResources().getColor(R.color.main_color));
            mBinding.selectCourseBtn.setBackgroundResource(R.drawable.btn_oval_gray_13);
            mShadowLayoutTextbook.setIsShadowed(false);
        } else {
            if (firstIn) {
                if (courseRoleDto != null) {
                    if (courseRoleDto.isAdmin()) {
                        changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info_is_admin), R.color.text2);
                    } else {
                        changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info_no_admin), R.color.text2);
                    }
                }
            } else {
                if (isTeamTeach) {
                    changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info), R.color.text2);
                } else {
                    changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info_per), R.color.text2);
                }
            }
            mBinding.selectCourseBtn.setText(R.string.remind_select_course);
            mBinding.selectCourseBtn.setTextColor(getResources().getColor(com.lannonia.R.color.white));
            mBinding.selectCourseBtn.setBackgroundResource(R.drawable.btn_oval_red_13);
            mShadowLayoutTextbook.setIsShadowed(true);
        }
    }

    /**
     * A null argument is ignored entirely. With won true, the name is appended: a field of "Wang"
     * plus "Zhang" becomes "Wang/Zhang". With won false, the whole string is replaced.
     */
    public void addTeacher(String teacher, boolean won) {
        if (teacher == null) {
            return;
        }
        // An empty field is first filled with the signed-in user's name. So appending "Zhang" to
        // an empty field gives "<user>/Zhang" and a group, while a replace discards this name.
        if (TextUtils.isEmpty(this.teacher)) {
            this.teacher = Session.session().getAccount().getUser().getName();
        }
        if (won) {
            this.teacher += "/" + teacher;
        } else {
            this.teacher = teacher;
        }
        // Group status is derived from the text: "Wang/Zhang" splits into 2 parts, so isGroup is
        // true, while "" or "Wang" split into 1 part, so it is false.
        String[] tt = this.teacher.split("/");
        if (tt.length >= 2) {
            isGroup = true;
        } else {
            isGroup = false;
        }
        checkBottomBtn();
        if (!TextUtils.isEmpty(this.teacher)) {
            changeText(mBinding.addTeacherRemind, this.teacher, R.color.right1);
            mBinding.addTeacherBtn.setText(R.string.modify);
            mBinding.addTeacherBtn.setTextColor(getResources().getColor(R.color.main_color));
            mBinding.addTeacherBtn.setBackgroundResource(R.drawable.btn_oval_gray_13);
            mShadowLayoutTea.setIsShadowed(false);
        } else {
            if (firstIn) {
                if (courseRoleDto != null) {
                    // On first entry, teachers get their own hint; admins, assistants and other
                    // roles share the general one.
                    if (courseRoleDto.isTeacher()) {
                        changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info_tea), R.color.text2);
                    } else {
                        changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info), R.color.text2);
                    }
                }
            } else {
                if (isTeamTeach) {
                    changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info), R.color.text2);
                } else {
                    changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info_per), R.color.text2);
                }
            }
            mBinding.addTeacherBtn.setText(R.string.remind_add_teacher);
            mBinding.addTeacherBtn.setTextColor(getResources().getColor(com.lannonia.R.color.white));
            mBinding.addTeacherBtn.setBackgroundResource(R.drawable.btn_oval_red_13);
            mShadowLayoutTea.setIsShadowed(true);
        }
    }

    /**
     * Null is ignored. When the field is empty, the value is always stored whatever won says;
     * otherwise won true appends with "/" and false replaces.
     */
    public void addClass(String myClass, boolean won) {
        if (myClass == null) {
            return;
        }
        if (TextUtils.isEmpty(this.myClass)) {
            this.myClass = myClass;
        } else {
            if (won) {
                this.myClass += "/" + myClass;
            } else {
                this.myClass = myClass;
            }
        }
        checkBottomBtn();
        if (!TextUtils.isEmpty(this.myClass)) {
            changeText(mBinding.setClassRemind, this.myClass, R.color.right1);
            mBinding.setClassBtn.setText(R.string.modify);
            mBinding.setClassBtn.setTextColor(getResources().getColor(R.color.main_color));
            mBinding.setClassBtn.setBackgroundResource(R.drawable.btn_oval_gray_13);
            mShadowLayoutClass.setIsShadowed(false);
        } else {
            if (firstIn) {
                if (courseRoleDto != null) {
                    // No hint is set for a role that is neither admin, teacher nor assistant, so
                    // the previous text stays.
                    if (courseRoleDto.isAdmin()) {
                        changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info), R.color.text2);
                    } else if (courseRoleDto.isTeacher()) {
                        changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info_tea), R.color.text2);
                    } else if (courseRoleDto.isAssistant()) {
                        changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info_ass), R.color.text2);
                    }
                }
            } else {
                if (isTeamTeach) {
                    changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info), R.color.text2);
                } else {
                    changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info_person), R.color.text2);
                }
            }
            mBinding.setClassBtn.setText(R.string.remind_set_class);
            mBinding.setClassBtn.setTextColor(getResources().getColor(com.lannonia.R.color.white));
            mBinding.setClassBtn.setBackgroundResource(R.drawable.btn_oval_red_13);
            mShadowLayoutClass.setIsShadowed(true);
        }
    }

    /**
     * On first entry, admins need all three steps filled, teachers need only a class, and any
     * other non-null role always gets the finish button. A null role gives the skip link. On later
     * entries all three steps are required.
     */
    private void checkBottomBtn() {
        boolean isShow = false;
        if (firstIn) {
            if (courseRoleDto != null) {
                if (courseRoleDto.isAdmin()) {
                    if (!TextUtils.isEmpty(myClass) && !TextUtils.isEmpty(textbook) && !TextUtils.isEmpty(teacher)) {
                        isShow = true;
                    }
                } else if (!courseRoleDto.isTeacher() || !TextUtils.isEmpty(myClass)) {
                    isShow = true;
                }
            }
        } else {
            if (!TextUtils.isEmpty(myClass) && !TextUtils.isEmpty(textbook) && !TextUtils.isEmpty(teacher)) {
                isShow = true;
            }
        }

        if (isShow) {   // 完成教学
            mBinding.skipSetup.setVisibility(GONE);
            mBinding.skipBtn.setVisibility(VISIBLE);
        } else {        // 跳过设置
            mBinding.skipSetup.setVisibility(VISIBLE);
            mBinding.skipBtn.setVisibility(GONE);
        }
    }

    /**
     * The color argument is a resource id, resolved here before it is applied.
     */
    private void changeText(TextView view, CharSequence content, int color) {
        view.setTextColor(getResources().getColor(color));
        view.setText(content);
    }


    @Override
    public void onFailed(Object tag) {
        super.onFailed(tag);
    }

    /**
     * Carries only the tag set through BaseEvent's setter; it has no fields of its own.
     */
    public class CompleteCourseViewEvent extends BaseEvent {

    }
}
