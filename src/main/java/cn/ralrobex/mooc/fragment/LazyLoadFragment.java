package cn.ralrobex.mooc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import cn.ralrobex.mooc.activity.BaseActivity;

/**
 * Base of the app's fragments. Subclasses build their views in onCreateView and call initViews /
 * initVariables there; {@link #onFragmentFirstVisible()} runs once, the first time the fragment is
 * both created and visible to the user (a pager's off-screen page waits until it is shown).
 */
public abstract class LazyLoadFragment extends Fragment {

    protected FragmentManager mFragmentManager;

    /**
     * True until the fragment has been visible for the first time.
     */
    private boolean isFirstVisible = true;
    private boolean isViewCreated;

    public abstract void initVariables();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void loadData();

    /**
     * Whether the fragment is still at its entry, not yet shown to the user once.
     */
    public boolean isFragmentEnter() {
        return isFirstVisible;
    }

    /**
     * Runs once, when the fragment first becomes visible with its views in place.
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * Runs when the fragment's visibility to the user changes after its views exist.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            dispatchFirstVisible();
        }
        onFragmentVisibleChange(isVisibleToUser);
    }

    private void dispatchFirstVisible() {
        if (isFirstVisible) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
