package cn.ralrobex.mooc.fragment.recourse.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The app's pager adapter over fragments whose state is saved when they leave the pager. Pages are
 * told of their visibility through setUserVisibleHint, which the lazy fragments rely on.
 */
public abstract class FragmentStatePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    @SuppressWarnings("deprecation")
    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }
}
