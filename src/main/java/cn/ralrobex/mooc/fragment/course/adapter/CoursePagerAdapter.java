/*
 * Supplies course fragments and tab titles to a pager from two parallel lists, matched by
 * position. Null lists become empty ones, and non-null lists are kept as passed, so the caller's
 * later changes show up here. The titles list must be at least as long as the fragments list.
 */
package cn.ralrobex.mooc.fragment.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.ralrobex.mooc.fragment.course.CourseItemFragment;
import cn.ralrobex.mooc.fragment.recourse.adapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 课程页面的PageAdapter
 * */

public class CoursePagerAdapter extends FragmentStatePagerAdapter {

    private final List<CourseItemFragment> mFragments;
    private final List<String> mChannels;

    public CoursePagerAdapter(List<CourseItemFragment> mFragments, List<String> mChannels, FragmentManager fragmentManager) {
        super(fragmentManager);
        if (mFragments != null) {
            this.mFragments = mFragments;
        } else {
            this.mFragments = new ArrayList<>();
        }
        if (mChannels != null) {
            this.mChannels = mChannels;
        } else {
            this.mChannels = new ArrayList<>();
        }
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position);
    }




    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no page keeps its position, so after
        // notifyDataSetChanged every page is dropped and requested again through getItem.
        return POSITION_NONE;
    }


}
