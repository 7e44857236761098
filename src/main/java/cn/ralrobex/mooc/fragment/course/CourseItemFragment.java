/*
 * Loads pages of courses for one channel type, taken from its arguments, and passes the results to
 * the CourseViewPagerItemView in its layout. The paging request in model is reset to page 1 with
 * size 20 by initData and refresh, or replaced by the model carried in a refresh event from that
 * view. Requests go out on first visibility, on a CourseEvent REFRESH, and on a network change
 * while the list is empty. Observers and the event bus are registered in onCreateView and removed
 * in onDestroy.
 */
package cn.ralrobex.mooc.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentCourseItemBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.view.CourseViewPagerItemView;
import cn.ralrobex.mooc.widget.MyToast;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.base.PagingRequestModel;
import services.course.dto.CourseModelDto;
import services.course.service.CourseMyService;

public class CourseItemFragment extends LazyLoadFragment implements Observer {

    /**
     * An int must be stored under this key with setArguments before the view is created; a missing
     * value fails when onCreateView unboxes it to int.
     */
    public static final String CHANNEL_CODE = "CHANNEL_CODE";
    private FragmentCourseItemBinding mBinding;
    /**
     * Last parsed result. It starts as an empty dto and is handed to onFailed, so a failure passes
     * the view the previous data.
     */
    private CourseModelDto courseModel = new CourseModelDto();

    /**
     * The current request, always replaced as a whole rather than edited in place.
     */
    private PagingRequestModel model;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerEventBus();
        type = (int) getArguments().get(CHANNEL_CODE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_item, container, false);

        CourseEvent.getInstance().addObserver(this);
        NetworkEvent.networkEvent().addObserver(this);

        mBinding.courseItemView.setCourseType(type);

        initData();


        return mBinding.getRoot();
    }

    /**
     * Only builds the first-page request; nothing loads until onFragmentFirstVisible.
     */
    public void initData() {
        model = new PagingRequestModel();
        model.setPageSize(20);
        model.setPageNum(1);
        model.setType(type);
    }

    public void refresh() {

        model = new PagingRequestModel();
        model.setPageSize(20);
        model.setPageNum(1);
        model.setType(type);
        loadData();
    }

    /**
     * The event's model replaces the current one, so its page number and size decide the next
     * request.
     */
    public void loadData(PagingRequestModel model) {
        this.model = model;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseViewPagerItemView.CourseViewPagerItemViewEvent event) {
        if (StringUtil.isEmpty(event.getTag()))
            return;

        // Events from item views of other types are skipped, so only the fragment whose type
        // matches reloads.
        if (event.getType() != type) {
            return;
        }
        switch (event.getTag()) {
            case "COURSE_LIST_ON_REFRESH":
                loadData(event.getModel());
                break;
        }
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle bundle) {

    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CourseEvent) {
            // CourseEvent REFRESH resets to page 1 and reloads, but only when isFragmentEnter() is
            // false.
            if (!isFragmentEnter() && arg == CourseEvent.NotifyType.REFRESH)
                refresh();
        } else if (o instanceof NetworkEvent) {

            // A network change reloads only when the connection is up and the list is empty, so
            // items already shown are kept.
            if (!isFragmentEnter() && NetWorkUtil.isNetWorkConnected(getActivity()) && mBinding.courseItemView.getCourseModelList().size() == 0) {
                refresh();
            }
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadData();
    }

    @Override
    public void loadData() {

        // On success the parsed data replaces courseModel and is pushed to the view. On failure
        // the view gets the old courseModel and a network error toast is shown.
        CourseMyService.getCourseFromNet(model, new ApiUtils.ApiCallback() {
            @Override
            public void success(int errCode, String msg, String data) {
                courseModel = CourseMyService.parseData(data);
                mBinding.courseItemView.notifyData(courseModel);
            }

            @Override
            public void fail(String msg) {
                mBinding.courseItemView.onFailed(courseModel);
                MyToast.show(getActivity(),R.string.networkerror);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Removes both observers and the event bus registration made in onCreateView.
        super.onDestroy();
        CourseEvent.getInstance().deleteObserver(this);
        NetworkEvent.networkEvent().deleteObserver(this);
        unregisterEventBus();
    }
}
