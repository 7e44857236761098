/*
 * Shows one class's details (name, code, course, year and four on/off switches) and turns taps
 * into EventBus posts for other code to handle. The constructor reads the session account and the
 * host Activity's window, then binds the layout. Uncertified accounts get the course, answer and
 * practice rows hidden, and the code and year rows get no listeners. setData should run before any
 * tap, since the switch and year paths call methods on mClass. One ClassDetailViewEvent instance
 * is reused for every post, so fields set by an earlier post stay set when a later tag is posted.
 * While the year picker is shown, the activity window is faded, and it is restored when the picker
 * closes.
 */
package cn.ralrobex.yxytea.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassDetailsBinding;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.table.Classes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

import uilib.common.PickerView;

public class ClassDetailView extends LinearLayout implements View.OnClickListener {

    /**
     * Tags put on the shared event so subscribers can tell which action was posted; each value is
     * the same as its constant's name.
     */
    public static final String CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME = "CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME";
    public static final String CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE = "CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE";
    public static final String CLASS_DETAIL_VIEW_SELECT_COURSE = "CLASS_DETAIL_VIEW_SELECT_COURSE";
    public static final String CLASS_DETAIL_VIEW_DELETE_CLASS = "CLASS_DETAIL_VIEW_DELETE_CLASS";
    public static final String CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO = "CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO";
    public static final String CLASS_DETAIL_VIEW_UPDATE_YEAR = "CLASS_DETAIL_VIEW_UPDATE_YEAR";


    private Context mContext;
    /**
     * Read from the session in initData; its certification decides which rows are shown and
     * clickable.
     */
    public Account mAccount;

    private ImageView classcodeImg,yearImg, join, exit, answer, reexe;
    private TextView classname, classcode, year, classcourse;
    private RelativeLayout classnameRel, classcodeRel, courseRel, yearRel, answerRel, practiceRel;
    private Button deleteBtn;
    private ViewClassDetailsBinding mBinding;
    /**
     * The host Activity's window and its attributes, kept so the year picker can change the window
     * alpha and later restore it.
     */
    private Window window;
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;
    private Classes mClass;
    /**
     * Reused for every post instead of being created per tap, so values such as className or
     * mClass carry over into later events.
     */
    private ClassDetailViewEvent event = new ClassDetailViewEvent();
    /**
     * Last year picked in the picker; empty until a selection is made, and it keeps its value
     * across later openings of the picker.
     */
    private String newYear = "";

    /**
     * The two-argument constructor stores the context, reads the account and inflates the
     * layout. This one delegates to it.
     */
    public ClassDetailView(Context context) {
        this(context, null);
    }


    /**
     * initData runs before initView because initView reads mAccount.
     */
    public ClassDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        initView();
    }

    private void initData() {
        mAccount = Session.session().getAccount();
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        window = ((Activity) mContext).getWindow();
        params = window.getAttributes();
    }

    private void initView() {

        LayoutInflater layoutInflater = ViewUtil.getInflater(getContext());
        // Inflated with attachToParent true, so the layout becomes a child of this LinearLayout.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_class_details, ClassDetailView.this, true);

        classnameRel = mBinding.detailClassnameRel;
        classcodeRel = mBinding.detailClasscodeRel;
        yearRel = mBinding.detailYearRel;
        courseRel = mBinding.detailCourseRel;
        answerRel = mBinding.showRightAnswerRela;
        practiceRel = mBinding.repracticeRela;
        classname = mBinding.detailClassname;
        classcode = mBinding.detailClasscode;
        classcourse = mBinding.detailClasscourse;
        year = mBinding.detailYear;
        join = mBinding.detailJoin;
        exit = mBinding.detailEixt;
        answer = mBinding.detailAnswer;
        reexe = mBinding.detailReexe;
        deleteBtn = mBinding.detailClassdelete;
        classcodeImg = mBinding.classcodeImg;
        yearImg = mBinding.yearImg;

        classnameRel.setOnClickListener(this);
        courseRel.setOnClickListener(this);
        join.setOnClickListener(this);
        exit.setOnClickListener(this);
        answer.setOnClickListener(this);
        reexe.setOnClickListener(this);

        // For uncertified accounts, the code and year arrows keep their space (INVISIBLE) but
        // their rows get no listener, so tapping them does nothing; the name row, the four
        // switches and delete stay active.
        if (!mAccount.isCertified()) {
            classcodeImg.setVisibility(INVISIBLE);
            yearImg.setVisibility(INVISIBLE);
            courseRel.setVisibility(GONE);
            practiceRel.setVisibility(GONE);
            answerRel.setVisibility(GONE);

        } else {
            yearRel.setOnClickListener(this);
            classcodeRel.setOnClickListener(this);
        }

        deleteBtn.setOnClickListener(this);


    }

    public void setData(Classes mClass) {
        this.mClass = mClass;
        classname.setText(mClass.getClassName());
        classcode.setText(mClass.getCode());

        // The course ids are stored as one comma-separated string, for example "3,7" becomes
        // {"3","7"}; a null value throws NullPointerException here.
        String[] classCourses = mClass.getCoursesID().split(",");
        String courseName = StringUtil.getCourse(classCourses);
        classcourse.setText(courseName);
        year.setText(mClass.getYear());

        setImageOpen(mClass.getJoinClassApproval(), join);
        // Appending "" turns the exit approval into text so it can be compared with "1" like the
        // other three switch values.
        setImageOpen(mClass.getExitClassApproval() + "", exit);
        setImageOpen(mClass.getShowAnswer(), answer);
        setImageOpen(mClass.getRePractice(), reexe);

    }

    // "1" shows the switch as on, anything else as off
    private void setImageOpen(String s, ImageView imageView) {
        // Calling equals on s means a null value throws NullPointerException rather than showing
        // the switch as off.
        if (s.equals("1")) {
            imageView.setImageResource(R.drawable.choose_yes);
        } else {
            imageView.setImageResource(R.drawable.choose_no);
        }
    }


    @Override
    public void onClick(View v) {
        // Tapping a switch doesn't change its image here; the posted status is the requested new
        // state, and setChooseInfo with the same code redraws the image.
        switch (v.getId()) {
            case R.id.detail_classname_rel:
                event.setTag(CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME);
                event.setClassName(classname.getText().toString().trim());
                event.setmClass(mClass);
                EventBus.getDefault().post(event);
                break;

            case R.id.detail_course_rel:
                event.setTag(CLASS_DETAIL_VIEW_SELECT_COURSE);
                event.setmClass(mClass);
                EventBus.getDefault().post(event);
                break;

            case R.id.detail_join:
                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                // Status is the flipped current value: a class whose join approval is "1" posts
                // "0".
                event.setStatus(setStatus(mClass.getJoinClassApproval()));
                // Opt codes 1, 2, 5 and 6 name the switch and match the codes setChooseInfo
                // accepts.
                event.setOpt("1");
                EventBus.getDefault().post(event);
                break;

            case R.id.detail_eixt:
                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                event.setStatus(setStatus(mClass.getExitClassApproval() + ""));
                event.setOpt("2");
                EventBus.getDefault().post(event);
                break;

            case R.id.detail_answer:
                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                event.setStatus(setStatus(mClass.getShowAnswer()));
                event.setOpt("5");
                EventBus.getDefault().post(event);
                break;
            case R.id.detail_reexe:
                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                event.setStatus(setStatus(mClass.getRePractice()));
                event.setOpt("6");
                EventBus.getDefault().post(event);
                break;

            // Only reachable for certified accounts, the only case where this row gets a listener.
            case R.id.detail_classcode_rel:
                event.setTag(CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE);
                event.setClassCode(classcode.getText().toString().trim());
                event.setmClass(mClass);
                EventBus.getDefault().post(event);
                break;

            case R.id.detail_classdelete:
                deleteClass();
                break;

            // Also certified-only; the chosen year is posted from the picker's submit button, not
            // here.
            case R.id.detail_year_rel:
                showPopupWindow();
                break;
        }
    }

    /**
     * Replaces the stored class and redraws one switch: code 5 with status "1" shows the answer
     * switch as on. Any code other than 1, 2, 5 or 6 leaves every image as it was.
     */
    public void setChooseInfo(int code, String status, Classes mClass) {
        this.mClass = mClass;
        ImageView imageView = null;
        switch (code) {
            case 1:
                imageView = join;
                break;
            case 2:
                imageView = exit;
                break;
            case 5:
                imageView = answer;
                break;
            case 6:
                imageView = reexe;
                break;
        }
        if (imageView != null) {
            setImageOpen(status, imageView);
        }

    }

    // Flips a "0"/"1" flag; other values are returned unchanged
    private String setStatus(String s) {
        if (s.equals("0")) {
            s = "1";
        } else if (s.equals("1")) {
            s = "0";
        }
        return s;
    }

    /**
     * Builds a new popup on each call, so listeners and picker state from an earlier opening are
     * not reused.
     */
    public void showPopupWindow() {
        params.dimAmount = 0.5f;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.class_detail_year_pickerview, null);
        final Button btnSubmit = inflate.findViewById(R.id.btnSubmit);
        final Button btnCancel = inflate.findViewById(R.id.btnCancel);
        popupWindow = new PopupWindow(inflate, android.R.attr.width, -2);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // picker. These replace the sizes given to the constructor.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-2);
        // With a background set and outside touches allowed, a tap outside the popup closes it,
        // which runs the dismiss listener and restores the window alpha.
        BitmapDrawable drawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.bottom_pop_style);
        // Fades the activity window to half opacity behind the popup; the dismiss listener sets it
        // back to 1.
        params.alpha = 0.5f;
        window.setAttributes(params);
        // The anchor view only provides the window token; the popup sits at the bottom,
        // horizontally centered.
        popupWindow.showAtLocation((View) (mBinding.getRoot()).getParent(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        PickerView yearPickerView = inflate.findViewById(R.id.year_pv);
        List<String> years = new ArrayList<>();
        // 101 entries from 2000 to 2100 inclusive, so a year's list index is the year minus 2000.
        for (int i = 2000; i <= 2100; i++) {
            years.add(i + "");
        }
        yearPickerView.setData(years);
        yearPickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                newYear = text;
            }
        });
        if (!StringUtil.isEmpty(mClass.getYear())) {
            // For example, "2016" selects index 16. A non-numeric year throws
            // NumberFormatException, and a year outside 2000–2100 gives an index outside the list.
            int begin = Integer.parseInt(mClass.getYear()) - 2000;
            yearPickerView.setSelected(begin);
        }else{
            // With no stored year, index 16 selects "2016".
            yearPickerView.setSelected(16);
        }


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only when a year was picked and it differs from the class's year. mClass
                // itself is not updated, so later comparisons still use the old year while the
                // label shows the new one.
                if (!StringUtil.isEmpty(newYear) && (!newYear.equals(mClass.getYear()))) {
                    year.setText(newYear);
                    event.setTag(CLASS_DETAIL_VIEW_UPDATE_YEAR);
                    event.setNewYear(newYear);
                    EventBus.getDefault().post(event);
                }
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Deletion is posted only after the user confirms in the dialog; cancel just closes it without
     * posting.
     */
    private void deleteClass() {
        final Dialog dialog = CommonUtils.getDialog(mContext, R.layout.dialog_xml);
        TextView title = dialog.findViewById(R.id.dialog_title);
        TextView confirm = dialog.findViewById(R.id.dialog_confirm);
        TextView cancel = dialog.findViewById(R.id.dialog_cancel);

        // 18 dp converted to pixels for the screen's density, used as top and bottom padding of
        // the centered title.
        int dp18 = CommonUtils.dip2px(mContext, 18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp18, 0, dp18);
        title.setText(R.string.hint_delete_class);
        confirm.setText(R.string.comfirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tag changes, so the event still holds the mClass and other values from
                // any earlier post.
                event.setTag(CLASS_DETAIL_VIEW_DELETE_CLASS);
                EventBus.getDefault().post(event);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * An inner class, so each event belongs to a ClassDetailView. Its private setters can still be
     * called by the enclosing view, while subscribers only read values through the getters.
     */
    public class ClassDetailViewEvent {


        /**
         * Set only on year updates; status and opt are set only on switch posts, and classCode
         * only on code-change posts.
         */
        private String newYear;
        private String classCode;
        private String className;
        private String tag;
        private Classes mClass;
        private String status;
        private String opt;

        public String getNewYear() {
            return newYear;
        }

        private void setNewYear(String newYear) {
            this.newYear = newYear;
        }

        public String getClassCode() {
            return classCode;
        }

        private void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public Classes getmClass() {
            return mClass;
        }

        private void setmClass(Classes mClass) {
            this.mClass = mClass;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOpt() {
            return opt;
        }

        private void setOpt(String opt) {
            this.opt = opt;
        }
    }
}
