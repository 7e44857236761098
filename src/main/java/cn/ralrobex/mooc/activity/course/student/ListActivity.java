/*
 * Base for paged list screens built on data binding. onCreate inflates the subclass's layout and
 * calls create, where the subclass must register its empty-state view through setEmptyView. Each
 * loaded page goes through loadDataSuccess, which may turn off loading more pages and then appends
 * the rows to mData. adapterListView lets the subclass bind or refresh its adapter, and the empty
 * view is shown or hidden to match.
 */
package cn.ralrobex.mooc.activity.course.student;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.view.BaseListAdapter;
import cn.ralrobex.mooc.view.RemindView;

import java.util.List;

public abstract class ListActivity<T> extends BaseActivity {

    public ViewDataBinding mDataBinding;

    public BaseListAdapter<T> mListAdapter;

    public List<T> mData;

    public final int pageSize = 20;

    /* 空数据提示 */
    private RemindView mRemindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, layoutId());
        create(savedInstanceState);
    }

    public void setEmptyView(RemindView emptyView) {
        mRemindView = emptyView;
    }

    public abstract void noMoreData();

    /**
     * Empties the list in place, so an adapter holding the same list shows it empty after the
     * refresh.
     */
    public void clearData() {
        if (mData != null)
            mData.clear();
        if (mListAdapter != null)
            mListAdapter.notifyDataSetChanged();
    }

    /**
     * Example: a page of 7 rows with a total of 7 calls noMoreData; a page of 20 with a total of
     * 45 leaves paging on.
     */
    public void loadDataSuccess(List<T> list, int total) {
        if (list != null && list.size() == total) {
            noMoreData();
        }
        setViewData(list);
    }

    public abstract int layoutId();

    public abstract void create(Bundle savedInstanceState);


    public abstract void adapterListView();


    /**
     * 初始化数据
     */
    private void setViewData(List<T> list) {
        // A null list shows the empty hint only when nothing is on screen yet, so a failed later
        // page keeps the rows already loaded.
        if (list == null) {
            if (mData == null || mData.isEmpty()) {
                dataEmpty();
            }
            return;
        }
        if (mData == null) {
            // The first list is used as mData itself, so later pages are appended to that same
            // list, which an adapter built from mData also holds.
            mData = list;
        } else {
            mData.addAll(list);
        }
        adapterListView();
        if (mData.isEmpty()) {//初始化没数据
            dataEmpty();
        } else {
            dataFull();
        }
    }


    /**
     * 数据为空
     */
    private void dataEmpty() {
        // Requires setEmptyView to have been called before the first load reaches this point.
        mRemindView.setVisibility(View.VISIBLE);
        mRemindView.setRemindText(R.string.activity_all_empty_stu);
    }

    /**
     * 数据不为空
     */
    private void dataFull() {
        mRemindView.setVisibility(View.GONE);
    }
}
