/*
 * Pager adapter that serves a prebuilt list of ActivityItemFragment pages, with titles taken from
 * a parallel channel list read by the same position index.
 */
package cn.ralrobex.mooc.fragment.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.ralrobex.mooc.fragment.activity.ActivityItemFragment;
import cn.ralrobex.mooc.fragment.recourse.adapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityPagerAdapter extends FragmentStatePagerAdapter {
    private List<ActivityItemFragment> mFragments;
    private List<String> mChannels;
    public ActivityPagerAdapter(List<ActivityItemFragment> datas, List<String> channels, FragmentManager fm) {
        super(fm);
        // Null lists become empty ones here, so getCount starts at zero; the setters below store
        // their argument as given, null included.
        if (datas != null) {
            this.mFragments = datas;
        } else {
            this.mFragments = new ArrayList<>();
        }

        if (channels != null) {
            this.mChannels = channels;
        } else {
            this.mChannels = new ArrayList<>();
        }

    }

    public void setmFragments(List<ActivityItemFragment> datas) {
        this.mFragments = datas;
    }

    public void setmChannels(List<String> datas) {
        this.mChannels = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Channels are indexed like fragments, so the channel list must hold at least getCount entries
     * or this throws.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
