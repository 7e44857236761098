/*
 * Declares the binding for view_mark_activity, exposing a ListView, a RemindView, a TitleView and
 * a plain View named view1. The static inflate overloads build an instance from
 * R.layout.view_mark_activity, and the bind overloads attach to an existing view, all through
 * ViewDataBinding with the default or a given component.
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
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ViewMarkActivityBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;
    @NonNull
    public final RemindView markRemindLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final View view1;

    /**
     * Takes the four views already found and cast by the implementing class and stores them as
     * public final fields.
     */
    protected ViewMarkActivityBinding(Object _bindingComponent, View _root, int _localizeFields, ListView listView, RemindView markRemindLayout, TitleView titleView, View view1) {
        super(_bindingComponent, _root, _localizeFields);
        this.listView = listView;
        this.markRemindLayout = markRemindLayout;
        this.titleView = titleView;
        this.view1 = view1;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMarkActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_mark_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent: root is null and attachToRoot is false.
     */
    @NonNull
    @Deprecated
    public static ViewMarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMarkActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_mark_activity, null, false, component);
    }
    /**
     * Binds an already inflated view_mark_activity view instead of inflating one.
     */
    public static ViewMarkActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMarkActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMarkActivityBinding)bind(component, view, R.layout.view_mark_activity);
    }
}
