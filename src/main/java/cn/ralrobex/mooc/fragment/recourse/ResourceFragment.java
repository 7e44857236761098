/*
 * Inflates the course-resource page layout through data binding and reports page start and end to
 * the Umeng analytics agent as the fragment resumes and pauses. The lazy-load hooks inherited from
 * LazyLoadFragment have empty bodies here, so everything this fragment does comes from
 * onCreateView and the two lifecycle callbacks.
 */
package cn.ralrobex.mooc.fragment.recourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.FragmentRecourseBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;

import com.umeng.analytics.MobclickAgent;

/**
 * 课程资源页面
 */

public class ResourceFragment extends LazyLoadFragment {

    /**
     * 列表资源项高度改变action
     */
    public static final String HEIGH_CHANGE = "resource_itemFragment_activtyitemview_heigh_change";
    private FragmentRecourseBinding mDataBinding;
    private final String remindKey = "resource_fragment_pop_remind";

    /**
     * 列表刷新
     */
    private final String RESOURCE_CHANGE = "UNotificationNameCourseResourceChange";
    private int parentId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_recourse, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must be the same string passed to onPageEnd so the analytics agent can
        // pair the two calls into one page visit.
        MobclickAgent.onPageStart("ResourceFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ResourceFragment");
    }
}
