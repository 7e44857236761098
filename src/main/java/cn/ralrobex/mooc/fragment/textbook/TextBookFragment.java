/*
 * Textbook tab of the current course. It builds two view models over one binding: one for the
 * textbook list and one for the selected textbook's course data and study records. It observes
 * TextBookEvent and NetworkEvent through java.util.Observable, and subscribes on EventBus to
 * events posted by the child views. It turns each event into navigation through ActivityRouter,
 * H5Router or an activity launch. It reloads the list when asked to refresh, or when the network
 * comes back while the list is empty. It asks for study records when shown or resumed. onDestroy
 * unregisters from all three sources and calls cancelLoad on both view models.
 */
package cn.ralrobex.mooc.fragment.textbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.ActiveCoursewareActivity;
import cn.ralrobex.mooc.activity.course.MyCourseDetailActivity;
import cn.ralrobex.mooc.activity.course.TextBookChapterCacheActivity;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentTextBookBinding;
import cn.ralrobex.mooc.event.TextBookEvent;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookActiveItem;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookChapterItemView;
import cn.ralrobex.mooc.fragment.textbook.view.TextBookInfoItem;
import cn.ralrobex.mooc.fragment.viewmodel.TextBookCourseViewModel;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.TextBookFragmentView;

import com.umeng.analytics.MobclickAgent;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.TextBookStuDto;

/**
 * 教材tab
 */
public class TextBookFragment extends LazyLoadFragment implements Observer {

    private FragmentTextBookBinding mDataBinding;
    private TextBookFragmentViewModel mViewModel;
    private Activity activity;
    private Account mAccount;
    /**
     * Receives requestStudyRecord and loadCourseData calls. The fragment clears its mCourseDTO
     * when the selected textbook changes.
     */
    private TextBookCourseViewModel mCourseViewModel;
    /**
     * Taken from the application's baseCourse when the view is created. Most handlers read
     * courseModel.id without a null check. Only receiveProgressClick checks it first.
     */
    private CourseModel courseModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Observers are added before the view models are built, so a refresh or network
        // notification can reach update. onDestroy removes them.
        TextBookEvent.getInstance().addObserver(this);
        NetworkEvent.networkEvent().addObserver(this);
        courseModel = MainApplication.getInstance().baseCourse;
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_book, container, false);
        // The TextBookFragmentViewModel constructor calls loadData itself, so the list request
        // starts here. It also casts getActivity() to BaseActivity.
        mViewModel = new TextBookFragmentViewModel(mDataBinding, getActivity());
        mCourseViewModel = new TextBookCourseViewModel(getActivity(), mDataBinding);
        // initViews registers with EventBus and reads the account. initVariables caches the
        // activity. The event handlers below need both.
        initViews(savedInstanceState);
        initVariables();
        return mDataBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisibleHint 用户是否看见了这个页面。只有显示在前台才去刷新界面
        if (isVisibleToUser && !isFragmentEnter()) {
            mCourseViewModel.requestStudyRecord();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only REFRESH_COURSE_TEXTBOOK is acted on. Any other argument from TextBookEvent is
        // ignored.
        if (o instanceof TextBookEvent) {
            if (arg == TextBookEvent.NotifyType.REFRESH_COURSE_TEXTBOOK) {
                mViewModel.loadData();
            }
        } else if (o instanceof NetworkEvent) {
            // 网络恢复且列表为空时重新加载
            if (!isFragmentEnter() && NetWorkUtil.isNetWorkConnected(getActivity()) && mDataBinding.textBookFragmentView.getTextBookDtoList().size() == 0) {
                // Reconnecting does not reload a list that already has items. On success, loadData
                // replaces the list and selects its first entry.
                mViewModel.loadData();
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so it registers only when
        // not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cached once. Later isStu checks in the handlers use this account, while
        // receiveProgressClick reads the session again.
        mAccount = Session.session().getAccount();
    }

    @Override
    public void initVariables() {
        activity = getActivity();
        mFragmentManager = getFragmentManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(TextBookFragmentView.TextBookFragmentViewEvent event) {
        // An empty or null tag is dropped here. A switch on a null string would throw.
        if (StringUtil.isEmpty(event.getTag())) {
            return;
        }
        switch (event.getTag()) {
            case "COURSE_LIST_ON_REFRESH":
                // 目录上面的浮动框刷新
                mCourseViewModel.loadCourseData(true, event.getTextBookDto());
                break;
            case "TEXT_BOOK_ITEM_SELECT":
                // viewPage上面的回调
                mCourseViewModel.mCourseDTO = null; // 更换教材的时候清空一下，避免加载了之前的页面数据
                // Refreshing passes true to loadCourseData and switching textbooks passes false,
                // each with the event's textbook.
                mCourseViewModel.loadCourseData(false, event.getTextBookDto());
                break;
            case "COURSE_FRAGMENT_SELECT_COURSE":
                // 目录中的选择教材
                ActivityRouter.selectTeachCourse(activity, courseModel.id, -1);
                break;
            // Students go to courseware activation with no textbook. Other accounts go to textbook
            // selection for the course.
            case "REMIND_BUTTON_CLICK":
                // 确认提醒
                if (mAccount.isStu()) {
                    ActivityRouter.activateCourseware(activity, null);
                } else {
                    ActivityRouter.selectTeachCourse(activity, courseModel.id, -1);
                }
                break;
            case "TEXT_BOOK_FRAGMENT_ACTIVE":
                // 激活教材
                if (event.getTextBookDto() != null) {
                    ActivityRouter.activateCourseware(activity, event.getTextBookDto());
                }
                break;
            // Expects the event to carry a textbook and requests the online address for its course
            // id.
            case "TEXT_BOOK_ICOURSE_PREVIEW":
                // 触发在线进入
                getICourseUrl(event.getTextBookDto().getCourseId());
                break;
        }
    }

    /**
     * 获取在线课程的地址
     */
    private void getICourseUrl(int courseId) {
        // The dialog shown here is hidden in both callbacks, whatever the result.
        getBaseActivity().showProgressDialog();
        CourseApi.getICourseUrl(courseId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String cbMsg, String result) {
                getBaseActivity().hideProgressDialog();
                // Only status 1 opens a page. Other statuses just close the dialog and show no
                // message.
                if (code == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The body is parsed as a JSON object whose "result" field is passed to
                        // WebActivity as the address. A parse error is printed and nothing opens.
                        String url = jsonObject.optString("result");
                        startActivity(WebActivity.intentWeb(getContext(), url));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String errMsg) {
                getBaseActivity().hideProgressDialog();
                getBaseActivity().showErrorToast(errMsg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(TextBookActiveItem.TextBookActiveItemEvent event) {
        // Records the analytics event before the activation screen starts.
        UmengRecordUtil.startRecord("ACTIVATE_COURSE");
        // 教材激活
        ActiveCoursewareActivity.launch(activity, event.getTextBookDto(), 13);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here. The call only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(BaseEvent event) {
        // Calling equals on the literal keeps a null tag from throwing.
        if ("text_book_top_view_modify".equals(event.getTag())) {
            ActivityRouter.selectTeachCourse(activity, courseModel.id, -1);
        }
    }

    /**
     * 章节item相关的点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(final TextBookChapterItemView.TextBookChapterItemViewEvent event) {
        switch (event.getTag()) {
            case "lesson_list_item_view_download":
                TextBookChapterCacheActivity.launch(getActivity(), event.getChapter().getChapterid());
                break;
            case "lesson_list_item_view_click":
                // A student tapping a textbook with status -1 gets no action. TextBookListItemView
                // shows the out-of-date label for that status.
                if (mAccount.isStu() && event.getTextBookDto() instanceof TextBookStuDto && ((TextBookStuDto) event.getTextBookDto()).getStatus() == -1) {
                    return;
                }
                if (event.getTextBookDto().isICourseClass()) {
                    return; // 在线统一的跳转
                }
                // Stays -1 unless the course model is a student course with its own class id.
                int classId = -1;
                if (courseModel instanceof CourseModelStu) {
                    classId = ((CourseModelStu) courseModel).getClassId();
                }
                ActivityRouter.chapterToCourseLearn(getActivity(), event.getChapter().getChapterid(), -1, classId, event.getTextBookDto().getCourseId());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveProgressClick(TextBookInfoItem.TextBookInfoItemEvent event) {
        // With no course model the tap is ignored. Online-course textbooks do not open the
        // progress page.
        if (courseModel != null) {
            if (event.getTextBookDto().isICourseClass()) {
                return;
            }
            // Passes the user id, the textbook's course id and the current course id.
            H5Router.progress(getActivity(), Session.session().getAccount().getUserID(), event.getTextBookDto().getCourseId(), courseModel.id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(final TextBookListItemView.TextBookListItemViewEvent event) {
        if (StringUtil.isEmpty(event.getTag())) {
            return;
        }
        switch (event.getTag()) {
            // Only the item-click tag is handled here. The progress tag posted by the teacher's
            // progress button falls to default and is ignored.
            case TextBookListItemView.TEXT_BOOK_LIST_ON_ITEM_CLICK:
                if (courseModel instanceof CourseModelStu) {
                    if (event.getTextBookDto() instanceof TextBookStuDto
                            && (((TextBookStuDto) event.getTextBookDto()).getStatus() == 0)) {
                        ActivityRouter.activateCourseware(getActivity(), event.getTextBookDto());
                        return;
                    }
                    MyCourseDetailActivity.launch(activity, event.getTextBookDto(), courseModel.id, ((CourseModelStu) courseModel).getClassId());
                } else {
                    // Accounts without a student course model open details with -1 as the class
                    // id.
                    MyCourseDetailActivity.launch(activity, event.getTextBookDto(), courseModel.id, -1);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void loadData() {
        // Lazy-load hook. It reloads the list through the list view model.
        mViewModel.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TextBookFragment");
        if (!isFragmentEnter()) {
            mCourseViewModel.requestStudyRecord();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TextBookFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the fragment from both observables and EventBus, matching the registrations made
        // in onCreateView and initViews.
        TextBookEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        NetworkEvent.networkEvent().deleteObserver(this);
        if (mViewModel != null) {
            mViewModel.cancelLoad();
        }
        if (mCourseViewModel != null) {
            mCourseViewModel.cancelLoad();
        }
    }
}
