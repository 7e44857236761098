/*
 * A filter bar with three dropdowns (teacher, activity type and class), each opening its own popup
 * anchored below the divider view `lin`. Each dropdown pairs a content view, which reports picks
 * through a callback, with a popup that hosts it. Picks update the matching label and arrow icon
 * and are kept in the select* fields. Type and class picks then call sendEvent, which folds the
 * three selections into an ActivityRequestModel for the outer callback. A teacher pick does not
 * send a request itself; it resets and refills the class list, so teacher and class data must be
 * loaded through the two view models.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewFragmentActivitySelectViewBinding;
import cn.ralrobex.mooc.fragment.activity.viewmodel.ActivityClassContentViewModel;
import cn.ralrobex.mooc.fragment.activity.viewmodel.ActivityTeaContentViewModel;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;

import services.activity.model.ActivityRequestModel;
import services.activity.model.TeachingTeamTeaDto;
import services.classes.BaseClassDto;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

public class ActivityListTopItemView extends LinearLayout {

    private ViewFragmentActivitySelectViewBinding mBinding;
    private TextView teaTv;
    private ImageView teaImg;
    private TextView activityTv;
    private ImageView activityImg;
    private TextView classTv;
    private ImageView classImg;
    private LinearLayout teaLin;
    private LinearLayout activityLin;
    private LinearLayout classesLin;
    private ActivityTypeChoosePopView typeChoosePopView;
    private ActivityClassChoosePopView classChoosePopView;
    private ActivityTypeContentView activityTypeContentView;
    private ActivityClassContentView activityClassContentView;
    private View lin;
    private View lin1;
    private View lin2;
    private boolean isFirstVisible = false;
    /**
     * Stays true until the class popup has been opened once; until then each open first refills
     * the class list from the selected teacher.
     */
    private boolean isFirstShowClassView = true;
    /**
     * The three selections start as null, and sendEvent sends a null selection as -1.
     */
    private ActivityTypeContentView.ActivityType selectType;
    private BaseClassDto selectClassDto;
    /**
     * Decides which filters setTypeList shows; setType rebuilds them.
     */
    private int type;
    private ActivityTeaContentViewModel mTeaModel;
    private Context mContext;
    /**
     * Package-private, unlike the other fields; setFirstVisible and showOrHideClass call its
     * loadData to fetch classes.
     */
    ActivityClassContentViewModel mClassModel;
    private ActivityTeaContentView activityTeaContentView;
    private ActivityTeaChoosePopView teaChoosePopView;
    private TeachingTeamTeaDto selectTeaDto;
    private ActivityListSelectCallBack callBack;

    /**
     * If the class popup already exists, teacher and class data load at once; otherwise the flag
     * is kept for initView to act on.
     */
    public void setFirstVisible(boolean isVisible) {
        if (classChoosePopView == null) {
            isFirstVisible = isVisible;
        } else {
            loadTea();
            mClassModel.loadData();
        }
    }

    public ActivityListSelectCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ActivityListSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public ActivityListTopItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ActivityListTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Builds the bar, its three content views and popups, and the two view models, then applies
     * the current type filter; popups and models must exist before any click handler can run.
     */
    private void initView() {
        CourseModel courseModel = MainApplication.getInstance().baseCourse;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext)
                , R.layout.view_fragment_activity_select_view, this, true);
        teaTv = mBinding.teaTv;
        teaTv.getPaint().setFakeBoldText(true);
        teaImg = mBinding.teaImg;
        teaLin = mBinding.teaLin;
        lin1 = mBinding.lin1;
        lin = mBinding.line;
        lin2 = mBinding.lin2;
        activityLin = mBinding.activityLin;
        classesLin = mBinding.classesLin;
        // Every popup drops down from `lin`, so its visibility and position decide where the lists
        // appear; only non-student accounts switch it on here.
        if (!Session.session().getAccount().isStu()) {
            lin.setVisibility(VISIBLE);
        }
        // The teacher filter appears only for an admin of a teacher course model, though
        // setTypeList with type 2 later shows it in every case.
        if (courseModel instanceof CourseModelTea && ((CourseModelTea) courseModel).isAdmin()) {
            teaLin.setVisibility(VISIBLE);
            lin1.setVisibility(VISIBLE);
        } else {
            teaLin.setVisibility(GONE);
            lin1.setVisibility(GONE);
        }
        teaLin.setOnClickListener(view -> {
            showOrHideTea();
        });
        activityTeaContentView = new ActivityTeaContentView(mContext);
        activityTeaContentView.setCallBack(new ActivityTeaContentView.ActivityTeaContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideTea();
            }

            @Override
            public void teaClick(TeachingTeamTeaDto teaID, boolean change) {
                classTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                classTv.setText(mContext.getResources().getString(R.string.item_all_class));
                selectTeaDto = teaID;
                activityClassContentView.resetDefault();
                // A userId of -1 is the "all teachers" entry, so the class list becomes whatever
                // activityTeaContentView.getAllClass returns rather than one teacher's classes.
                if (selectTeaDto.getUserId() == -1) {
                    ArrayList<BaseClassDto> baseClassDtos = activityTeaContentView.getAllClass();
                    activityClassContentView.setData(baseClassDtos);
                    teaTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    teaTv.setText(mContext.getResources().getString(R.string.active_tab_all_tea));

                } else {
                    activityClassContentView.setData(teaID.getClasses());
                    teaTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    teaTv.setText(teaID.getName());
                }
                if (change) {
                    showOrHideTea();
                }
            }
        });
        // Width and height of -1 are MATCH_PARENT; show later overwrites the height to reach the
        // bottom of the screen.
        teaChoosePopView = new ActivityTeaChoosePopView((Activity) mContext,
                activityTeaContentView.getRootView(), -1, -1, lin) {
            @Override
            public void onDisMiss() {
                teaImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.startRecord("course_activity_teacher_select");
            }
        };
        activityTv = mBinding.activityTv;
        activityTv.getPaint().setFakeBoldText(true);
        activityImg = mBinding.activityImg;
        activityTypeContentView = new ActivityTypeContentView(mContext);
        activityTypeContentView.setCallBack(new ActivityTypeContentView.ActivityTypeContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideType();
            }

            @Override
            public void typeClick(ActivityTypeContentView.ActivityType activityType) {
                // Type -1 is the "all" entry that setTypeList always puts first, so the label
                // falls back to the plain "type" text.
                if (activityType.getType() == -1) {
                    activityTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    activityTv.setText(mContext.getResources().getString(R.string.type));
                } else {
                    activityTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    activityTv.setText(activityType.getName());
                }
                selectType = activityType;
                showOrHideType();
                sendEvent();
            }
        });
        activityLin.setOnClickListener(view -> {
            showOrHideType();
        });
        typeChoosePopView = new ActivityTypeChoosePopView((Activity) mContext,
                activityTypeContentView.getRootView(), -1, -1, lin) {
            @Override
            public void onDisMiss() {
                activityImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.startRecord("course_activity_type_select");
            }
        };
        classTv = mBinding.classTv;
        classTv.getPaint().setFakeBoldText(true);
        classImg = mBinding.classImg;
        activityClassContentView = new ActivityClassContentView(mContext);
        activityClassContentView.setCallBack(new ActivityClassContentView.ActivityClassContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideClass();
            }

            @Override
            public void classClick(BaseClassDto classId) {
                selectClassDto = classId;
                if (classId.getClassId() == -1) {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    classTv.setText(mContext.getResources().getString(R.string.item_all_class));
                } else {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    classTv.setText(classId.getClassName());
                }
                showOrHideClass();
                sendEvent();
            }

            @Override
            public void classDefault(BaseClassDto classId) {
                selectClassDto = classId;
                if (classId.getClassId() == -1) {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    classTv.setText(mContext.getResources().getString(R.string.item_all_class));
                } else {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    classTv.setText(classId.getClassName());
                }
                sendEvent();
            }
        });
        classesLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideClass();
            }
        });
        classChoosePopView = new ActivityClassChoosePopView((Activity) mContext,
                activityClassContentView.getRootView(), -1, -1, lin) {
            @Override
            public void onDisMiss() {
                classImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.startRecord("course_activity_class_select");
            }
        };
        mClassModel = new ActivityClassContentViewModel(activityClassContentView, mContext);
        // The teacher model gets the class view too, so loading teachers can also fill the class
        // list.
        mTeaModel = new ActivityTeaContentViewModel(activityClassContentView, activityTeaContentView, mContext);
        setTypeList();
        if (isFirstVisible) {
            loadTea();
            isFirstVisible = false;
        }
    }

    public void loadTea() {
        mTeaModel.loadData();
    }

    /**
     * Always asks for page 1 with 20 items, using -1 for any filter not chosen; e.g. teacher 42
     * and type 8 with no class gives classId -1, type 8, userId 42. Nothing happens if no callback
     * is set.
     */
    private void sendEvent() {
        ActivityRequestModel req = new ActivityRequestModel();
        req.setPageNum(1);
        req.setPageSize(20);
        req.setClassId(selectClassDto == null ? -1 : selectClassDto.getClassId());
        req.setType(selectType == null ? -1 : selectType.getType());
        req.setUserId(selectTeaDto == null ? -1 : selectTeaDto.getUserId());
        if (callBack != null) {
            callBack.result(req);
        }
    }

    /**
     * Stores the mode, then rebuilds the type list and the filter visibility for it.
     */
    public void setType(int type) {
        this.type = type;
        setTypeList();
    }

    /**
     * The list always starts with the "all" entry (-1). Types 0, 3 and 4 only hide the type
     * filter; type 1 adds work (8) and test (3) and leaves visibility as it is; type 2 adds five
     * entries but still hides the type filter while forcing the teacher and class filters visible.
     * Any other value keeps just "all" and changes no visibility.
     */
    public void setTypeList() {
        ArrayList<ActivityTypeContentView.ActivityType> list = new ArrayList<>();
        list.add(new ActivityTypeContentView.ActivityType(-1, R.string.active_tab_all, true));
        switch (type) {
            case 0:
                activityLin.setVisibility(GONE);
                lin2.setVisibility(GONE);
                break;
            case 1:
                ActivityTypeContentView.ActivityType work = new ActivityTypeContentView.ActivityType(8, R.string.active_tab_work);
                ActivityTypeContentView.ActivityType test = new ActivityTypeContentView.ActivityType(3, R.string.activity_home_work_test);
                list.add(work);
                list.add(test);
                break;
            case 2:
                ActivityTypeContentView.ActivityType atd = new ActivityTypeContentView.ActivityType(1, R.string.active_tab_attendance);
                ActivityTypeContentView.ActivityType vote = new ActivityTypeContentView.ActivityType(2, R.string.active_tab_vote);
                ActivityTypeContentView.ActivityType quest = new ActivityTypeContentView.ActivityType(3, R.string.active_tab_interlocution);
                ActivityTypeContentView.ActivityType course = new ActivityTypeContentView.ActivityType(4, R.string.active_tab_choose);
                ActivityTypeContentView.ActivityType grade = new ActivityTypeContentView.ActivityType(5, R.string.active_tab_grade);
                list.add(atd);
                list.add(vote);
                list.add(quest);
                list.add(course);
                list.add(grade);
                activityLin.setVisibility(GONE);
                teaLin.setVisibility(VISIBLE);
                classesLin.setVisibility(VISIBLE);
                lin2.setVisibility(GONE);
                break;
            case 3:
                activityLin.setVisibility(GONE);
                lin2.setVisibility(GONE);
                break;
            case 4:
                activityLin.setVisibility(GONE);
                lin2.setVisibility(GONE);
                break;
        }
        activityTypeContentView.notifyData(list);
    }

    /**
     * Toggles the type popup and flips the arrow icon; icon changes here and in onDisMiss both set
     * drop_down, so the order of the two does not matter.
     */
    private void showOrHideType() {
        if (typeChoosePopView.isShowing()) {
            typeChoosePopView.dismiss();
            activityImg.setImageResource(R.drawable.drop_down);
        } else {
            activityImg.setImageResource(R.drawable.drop_down_click);
            typeChoosePopView.show();
        }
    }

    /**
     * Teacher data is reloaded on every open, not only the first, so the list reflects the latest
     * response.
     */
    private void showOrHideTea() {
        if (teaChoosePopView.isShowing()) {
            teaChoosePopView.dismiss();
            teaImg.setImageResource(R.drawable.drop_down);
        } else {
            teaImg.setImageResource(R.drawable.drop_down_click);
            mTeaModel.loadData();
            teaChoosePopView.show();
        }
    }

    /**
     * Before the first open, the class list is refilled from the selected teacher in the same way
     * as teaClick, covering a teacher chosen before the class popup was ever shown. Every open
     * also calls mClassModel.loadData.
     */
    private void showOrHideClass() {
        if (isFirstShowClassView) {
            if (activityTeaContentView != null && selectTeaDto != null) {
                if (selectTeaDto.getUserId() == -1) {
                    ArrayList<BaseClassDto> baseClassDtos = activityTeaContentView.getAllClass();
                    activityClassContentView.setData(baseClassDtos);
                } else {
                    activityClassContentView.setData(selectTeaDto.getClasses());
                }
            }
        }
        if (classChoosePopView.isShowing()) {
            classChoosePopView.dismiss();
            classImg.setImageResource(R.drawable.drop_down);
        } else {
            classImg.setImageResource(R.drawable.drop_down_click);
            mClassModel.loadData();
            classChoosePopView.show();
            isFirstShowClassView = false;
        }
    }

    /**
     * Receives the request built by sendEvent each time a type or class selection changes.
     */
    public interface ActivityListSelectCallBack {
        void result(ActivityRequestModel req);
    }
}
