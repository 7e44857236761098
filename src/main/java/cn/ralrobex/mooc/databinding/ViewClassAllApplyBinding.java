/*
 * Binding for the view_class_all_apply layout that exposes three views: a ListView, a LoadingPage
 * and a SmartRefreshLayout. Callers get it through the static inflate or bind factories. The
 * overloads without a component supply DataBindingUtil's default and forward to deprecated
 * overloads, which pass the layout id to ViewDataBinding. The concrete subclass passes the mapped
 * views to the protected constructor, which stores them in the public final fields.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.LoadingPage;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ViewClassAllApplyBinding extends ViewDataBinding {
    @NonNull
    public final ListView allapplylistview;
    @NonNull
    public final LoadingPage loadingPager;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameters follow field order, not the layout's slot order (refresh 1, list 2, loading 3),
     * so the subclass must place each cast slot in the right position.
     */
    protected ViewClassAllApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView allapplylistview, LoadingPage loadingPager,
                                       SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allapplylistview = allapplylistview;
        this.loadingPager = loadingPager;
        this.refreshLayout = refreshLayout;
    }
    /**
     * attachToRoot true adds the result to root; false only borrows root's layout params.
     */
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassAllApplyBinding>inflateInternal(inflater, R.layout.view_class_all_apply, root, attachToRoot, component);
    }
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassAllApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add getRoot() to a container.
        return ViewDataBinding.<ViewClassAllApplyBinding>inflateInternal(inflater, R.layout.view_class_all_apply, null, false, component);
    }
    public static ViewClassAllApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassAllApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of view_class_all_apply for the cast to succeed.
        return (ViewClassAllApplyBinding)bind(component, view, R.layout.view_class_all_apply);
    }
}
