/*
 * Holds the views of view_activity_fragment_item: a ProgressBar, a RecyclerViewEmptySupport, a
 * SmartRefreshLayout and a RemindView. This class declares no bindable variables, so code that
 * uses it inflates the layout or binds an existing root and then works with these fields directly.
 * All inflate overloads reach inflateInternal with the same layout id. The bind overloads cast the
 * library's result to this type.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;

public abstract class ViewActivityFragmentItemBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final RecyclerViewEmptySupport recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final RemindView remindView;

    /**
     * Stores the views exactly as delivered by the subclass. The public fields are final and are
     * set only here.
     */
    protected ViewActivityFragmentItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressBar progressBar,
            RecyclerViewEmptySupport recyclerView, SmartRefreshLayout refreshLayout,
            RemindView remindView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }

    @NonNull
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path. attachToRoot true adds the inflated views to root, while false
        // only takes layout params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewActivityFragmentItemBinding>inflateInternal(inflater, R.layout.view_activity_fragment_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the root comes back detached, and the caller must add
        // it to a container.
        return ViewDataBinding.<ViewActivityFragmentItemBinding>inflateInternal(inflater, R.layout.view_activity_fragment_item, null, false, component);
    }

    public static ViewActivityFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewActivityFragmentItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The returned binding is cast to this type, so view should be the root of a
        // view_activity_fragment_item layout.
        return (ViewActivityFragmentItemBinding)bind(component, view, R.layout.view_activity_fragment_item);
    }
}
