/*
 * Declares the binding for view_main_bottom_tab, which exposes four TabButton fields for the home,
 * course, app and mine tabs. The static inflate and bind methods get an instance for
 * R.layout.view_main_bottom_tab from ViewDataBinding, using either the default or a given binding
 * component.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.TabButton;

public abstract class ViewMainBottomTabBinding extends ViewDataBinding {

    @NonNull
    public final TabButton tabApp;
    @NonNull
    public final TabButton tabCourse;
    @NonNull
    public final TabButton tabHome;
    @NonNull
    public final TabButton tabMine;

    /**
     * Receives the four tab views already found and cast by the subclass and keeps them in public
     * final fields.
     */
    protected ViewMainBottomTabBinding(Object _bindingComponent, View _root, int _localizeFields, TabButton tabApp, TabButton tabCourse, TabButton tabHome, TabButton tabMine) {
        super(_bindingComponent, _root, _localizeFields);
        this.tabApp = tabApp;
        this.tabCourse = tabCourse;
        this.tabHome = tabHome;
        this.tabMine = tabMine;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot controls whether the inflated view is
     * added to root.
     */
    @NonNull
    public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMainBottomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_main_bottom_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMainBottomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_main_bottom_tab, null, false, component);
    }
    /**
     * Wraps an existing view_main_bottom_tab view rather than inflating a new one.
     */
    public static ViewMainBottomTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMainBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMainBottomTabBinding)bind(component, view, R.layout.view_main_bottom_tab);
    }
}
