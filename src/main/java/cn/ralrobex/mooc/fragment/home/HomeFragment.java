/*
 * Hosts the home page: on view creation it registers with EventBus and the network observable,
 * builds a view model bound to the inflated layout, sets up the portal chooser popup and starts a
 * load. The view model hands the portal list back through loadSuccess, which picks the portal to
 * show and posts it as a HomeFragmentEvent. Popup content events close the popup, load the chosen
 * portal's URL and, for non-student accounts, store its id under a per-user cache key that
 * loadSuccess reads on the next load. Registrations made in onCreateView are undone in onDestroy.
 */
package cn.ralrobex.mooc.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.databinding.FragmentHomeBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.home.view.HomeChoosePopView;
import cn.ralrobex.mooc.fragment.home.view.HomeFragmentPopContentView;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.widget.MianTitleView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.afinal.simplecache.ACache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Session;
import services.portal.model.PortalDto;

public class HomeFragment extends LazyLoadFragment implements Observer {

    public static final String HOME_FRAGMENT_VIEW_CHOOSE_ITEM = "HOME_FRAGMENT_VIEW_CHOOSE_ITEM";
    /**
     * Tag set by the popup's dismiss callback, and the case in receiveEventBus that closes the
     * popup.
     */
    public static final String HOME_FRAGMENT_VIEW_POP_DISMISS = "HOME_FRAGMENT_POP_DISMISS";
    /**
     * A single event instance is mutated and reposted for every post, so a subscriber that keeps
     * it sees whatever tag and portal were set last.
     */
    private final HomeFragmentEvent event = new HomeFragmentEvent();
    /**
     * Cache key pattern filled with the account's user ID, giving one stored portal id per user,
     * e.g. user ID 42 gives "Teacher_PortalDto_42".
     */
    private final String format = "Teacher_PortalDto_%s";
    private HomeFragmentViewModel mViewModel;
    private HomeChoosePopView choosePopView;
    private HomeFragmentPopContentView popContentView;
    private int defaultCode = 0;

    @Override
    public void update(Observable o, Object arg) {
        // Only NetworkEvent notifications matter; a reload through onRefresh happens only when
        // isFragmentEnter() is false, the device reports a connection and the offline remind view
        // is showing.
        if (o instanceof NetworkEvent) {
            if (!isFragmentEnter() && NetWorkUtil.isNetWorkConnected(getActivity())) {
                if (mViewModel.isRemindShow()) {
                    mViewModel.onRefresh();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        FragmentHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The callback routes the view model's portal list into loadSuccess; the view model must
        // exist before loadData and the network observer, which both dereference it.
        mViewModel = new HomeFragmentViewModel(getActivity(), binding, list -> loadSuccess(list));
        initViews(savedInstanceState);
        loadData();
        NetworkEvent.networkEvent().addObserver(this);
        return binding.getRoot();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The host activity is cast to MainActivity, so attaching this fragment to any other
        // activity throws ClassCastException.
        MianTitleView titleView = ((MainActivity) getActivity()).getTitleView();
        popContentView = new HomeFragmentPopContentView(getActivity());
        // The popup fills its parent; its dismiss override reuses the shared event with the
        // dismiss tag instead of allocating a new one.
        choosePopView = new HomeChoosePopView(getActivity(), popContentView.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, titleView.getTitleText()) {
            @Override
            public void onDisMiss() {
                HomeFragment.this.event.setTag(HOME_FRAGMENT_VIEW_POP_DISMISS);
                EventBus.getDefault().post(HomeFragment.this.event);
            }
        };
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(HomeFragmentPopContentView.HomeFragmentPopContentViewEvent event) {
        // Switching on a String throws NullPointerException if the event's tag is null.
        switch (event.getTag()) {
            case HOME_FRAGMENT_VIEW_POP_DISMISS:
                showPopWindow(false, 0);
                break;
            case "HOME_FRAGMENT_ITEM_CLICK":
                PortalDto dto = event.getPortalDto();
                // An item click closes the popup before loading the chosen portal's URL.
                showPopWindow(false, 0);
                mViewModel.loadUrl(dto.getUrl());
                //记录被点击项
                if (!Session.session().getAccount().isStu()) {
                    // The id is stored as text via "" + id so loadSuccess can compare it with
                    // equals; student accounts never record a choice.
                    ACache.get(getActivity()).put(String.format(format, Session.session().getAccount().getUserID()), "" + dto.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        mViewModel.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    private void loadSuccess(List<PortalDto> dtoList) {
        // A null or empty list posts nothing, so subscribers keep their previous portal.
        if (dtoList == null || dtoList.isEmpty()) return;
        PortalDto targetDto = null;
        // A remembered choice is looked up only for a logged-in, non-student account.
        if (Session.session().isLoginSuccess() && !Session.session().getAccount().isStu()) {
            String cacheId = ACache.get(getActivity()).getAsString(String.format(format, Session.session().getAccount().getUserID()));
            if (!StringUtil.isEmpty(cacheId)) {
                for (PortalDto dto : dtoList) {
                    // Ids are compared as strings, e.g. cached "7" matches a portal whose id is 7;
                    // if no portal matches, the first one is used.
                    if (cacheId.equals("" + dto.getId())) {
                        targetDto = dto;
                        break;
                    }
                }
            }
        }
        if (targetDto == null) {
            targetDto = dtoList.get(0);
        }
        event.setTag(HOME_FRAGMENT_VIEW_CHOOSE_ITEM);
        // The picture flag is true only with two or more portals, e.g. a one-item list gives
        // false.
        event.setShowPic(dtoList.size() > 1);
        event.setPortalDto(targetDto);
        EventBus.getDefault().post(event);
    }

    /**
     * Showing stores defaultCode, reloads and opens the popup; hiding only dismisses it and leaves
     * defaultCode unchanged.
     */
    public void showPopWindow(boolean isShow, int defaultCode) {
        if (isShow) {
            this.defaultCode = defaultCode;
            loadData();
            choosePopView.show();
        } else {
            choosePopView.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes this fragment from the network observable so update stops reaching a destroyed
        // fragment.
        NetworkEvent.networkEvent().deleteObserver(this);
    }

    /**
     * Mutable payload this fragment posts over EventBus, holding a tag, the selected portal and
     * whether a picture is shown.
     */
    public static class HomeFragmentEvent {
        private String tag;
        private PortalDto portalDto;
        private boolean isShowPic;

        public boolean isShowPic() {
            return isShowPic;
        }

        public void setShowPic(boolean showPic) {
            isShowPic = showPic;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public PortalDto getPortalDto() {
            return portalDto;
        }

        public void setPortalDto(PortalDto portalDto) {
            this.portalDto = portalDto;
        }
    }
}
