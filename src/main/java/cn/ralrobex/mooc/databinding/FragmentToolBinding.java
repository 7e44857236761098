package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;

/**
 * Data binding for the fragment_tool layout.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    /**
     * The progress bar.
     */
    public final ProgressBar progressBar;

    /**
     * The recycler view.
     */
    public final RecyclerViewEmptySupport recyclerView;

    /**
     * The pull-to-refresh layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * The remind view.
     */
    public final RemindView remindView;

    /**
     * The title view.
     */
    public final TitleView titleView;

    /**
     * Constructor of {@link FragmentToolBinding}
     *
     * @param bindingComponent   : The data binding component
     * @param root               : Root view
     * @param localFieldCount    : Local field count
     * @param progressBar        : The progress bar
     * @param recyclerView       : The recycler view
     * @param refreshLayout      : The pull-to-refresh layout
     * @param remindView         : The remind view
     * @param titleView          : The title view
     */
    protected FragmentToolBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar, RecyclerViewEmptySupport recyclerView, SmartRefreshLayout refreshLayout
            , RemindView remindView, TitleView titleView) {
        // The Impl subclass passes 0 for localFieldCount because this layout observes no fields.
        // The five view fields are final and are set only here.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
        this.titleView = titleView;
    }

    //region ---inflate method---

    /**
     * Inflates the layout without a parent, using the default data binding component.
     *
     * @param inflater : The LayoutInflater we need to inflate.
     * @return the binding we want to bind.
     */
    public static FragmentToolBinding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component. With no parent, layout
        // params declared on the XML root are not applied until the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the given data binding component.
     *
     * @param inflater         : The LayoutInflater we need to inflate.
     * @param bindingComponent :The data binding component.
     * @return The binding we want to bind.
     */
    @Deprecated
    public static FragmentToolBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast assumes R.layout.fragment_tool is mapped to a FragmentToolBinding subclass. A
        // null parent with attachToRoot false returns an unattached root view.
        return (FragmentToolBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.fragment_tool, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the default data binding component.
     *
     * @param inflater    : The LayoutInflater we need to inflate.
     * @param root        : Root View.
     * @param attachToRoot : Attach to the root View or not.
     * @return The binding we want to bind.
     */
    public static FragmentToolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent, using the given data binding component.
     *
     * @param inflater         : The LayoutInflater we need to inflate.
     * @param root             : Root View.
     * @param attachToRoot     : Attach to the root View or not.
     * @param bindingComponent : The data binding component.
     * @return The binding we want to bind.
     */
    @Deprecated
    public static FragmentToolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object bindingComponent) {
        // Uses the same layout id as the other overloads, so all four inflate paths yield the same
        // binding type.
        return (FragmentToolBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.fragment_tool, root, attachToRoot, bindingComponent);
    }
    //endregion

    //region ---bind method---

    /**
     * Bind method but use the defaultComponent.
     *
     * @param view : The View we want to use bind.
     * @return The binding we want to bind.
     */
    public static FragmentToolBinding bind(View view) {
        // The view should be the root of an inflated fragment_tool hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind method but support for Data Binding components system.
     *
     * @param view             : The View we want to use bind.
     * @param bindingComponent : The Data Binding components system.
     * @return The binding we want to bind.
     */
    @Deprecated
    public static FragmentToolBinding bind(View view, Object bindingComponent) {
        // The layout id handed to ViewDataBinding.bind must match the layout the view came from,
        // or the cast's assumption breaks.
        return (FragmentToolBinding) bind(bindingComponent, view, R.layout.fragment_tool);
    }
    //endregion
}
