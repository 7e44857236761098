/*
 * Abstract binding for R.layout.activity_my_text_book, exposing the layout's five views as public
 * final fields set once in the protected constructor; among them are a SmartRefreshLayout and a
 * RemindView. Instances come either from the static inflate overloads, which inflate the layout,
 * or from bind, which wraps a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does
 * the inflating or binding with this layout's id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMyTextBookBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ListView coursesListView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final uilib.smartrefresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final cn.ralrobex.mooc.view.RemindView remindView;
    @NonNull
    public final cn.ralrobex.mooc.widget.TitleView titleView;

    /**
     * Takes the views in the same order the fields are declared, so a subclass must pass them in
     * that order.
     */
    protected ActivityMyTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView coursesListView
        , android.widget.ProgressBar progressBar
        , uilib.smartrefresh.SmartRefreshLayout refreshLayout
        , cn.ralrobex.mooc.view.RemindView remindView
        , cn.ralrobex.mooc.widget.TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coursesListView = coursesListView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityMyTextBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyTextBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true; with false, root just
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityMyTextBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_text_book, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyTextBookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyTextBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add getRoot() to its window or container.
        return androidx.databinding.ViewDataBinding.<ActivityMyTextBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_text_book, null, false, component);
    }

    @NonNull
    public static ActivityMyTextBookBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyTextBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view, so the view must come from activity_my_text_book.
        return (ActivityMyTextBookBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_my_text_book);
    }
}
