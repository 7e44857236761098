/*
 * Shows a grid of class item types, one MyFragmentClassItemView per cell, and passes each tap to
 * the registered callback as the tapped cell view paired with its type. The grid adapter and the
 * click listener both read the shared list field, so a tapped position is looked up in whatever
 * list setViewData stored last. initView creates mBinding, so it has to have run before
 * setViewData installs an adapter on the grid.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewMyFragmentAppBinding;
import cn.ralrobex.mooc.view.pop.MyFragmentClassItemView;
import cn.ralrobex.mooc.view.pop.MyFragmentClassItemView.ClassItemType;

import java.util.ArrayList;
import java.util.List;

import uilib.utils.ViewUtils;

public class MyFragmentAppView extends BaseView {

    /**
     * Carries one tap to the callback: the cell view that was touched together with the item type
     * at that position.
     */
    public static class MyFragmentAppItem {
        private View view;
        private ClassItemType classItemType;

        public MyFragmentAppItem(View view, ClassItemType classItemType) {
            this.view = view;
            this.classItemType = classItemType;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public ClassItemType getClassItemType() {
            return classItemType;
        }

        public void setClassItemType(ClassItemType classItemType) {
            this.classItemType = classItemType;
        }
    }

    private ViewMyFragmentAppBinding mBinding;
    private List<ClassItemType> list;

    private boolean haveAddLive;

    private MyFragmentAppCallBack callBack;

    public void setCallBack(MyFragmentAppCallBack callBack) {
        this.callBack = callBack;
    }

    public MyFragmentAppView(Context context) {
        super(context);
    }

    public MyFragmentAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_app, this, true);
        // The position is read from list when the tap happens, so it matches the list the current
        // adapter was built over.
        mBinding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // With no callback registered, taps are ignored.
            if (null != callBack) {
                callBack.onItemClick(new MyFragmentAppItem(view, list.get(position)));
            }
        });
    }

    public void setViewData(List<ClassItemType> data) {
        this.list = data;
        // A new adapter is installed on every call rather than notifying an existing one. That
        // makes the grid rebuild from the new list reference.
        mBinding.gridView.setAdapter(new MyAdapter());
    }

    @Override
    public void initData() {
        super.initData();
        list = new ArrayList<>();
    }

    public interface MyFragmentAppCallBack {
        void onItemClick(MyFragmentAppItem view);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields zero cells, so the grid can be shown before any data arrives.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, since the items carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell view is built on every call; convertView is not reused.
            MyFragmentClassItemView myFragmentClassItemView = new MyFragmentClassItemView(getContext());
            myFragmentClassItemView.setType(list.get(position));
            return myFragmentClassItemView;
        }
    }

}
