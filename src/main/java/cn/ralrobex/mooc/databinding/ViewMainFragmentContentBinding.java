/*
 * Declares the binding for view_main_fragment_content, whose only exposed view is the FrameLayout
 * fragmentContent. The static inflate and bind methods create or attach an instance for
 * R.layout.view_main_fragment_content through ViewDataBinding.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class ViewMainFragmentContentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContent;

    /**
     * Keeps the FrameLayout the subclass found; _localizeFields goes to ViewDataBinding unchanged.
     */
    protected ViewMainFragmentContentBinding(Object _bindingComponent, View _root, int _localizeFields, FrameLayout fragmentContent) {
        super(_bindingComponent, _root, _localizeFields);
        this.fragmentContent = fragmentContent;
    }

    /**
     * Inflates with the default component; attachToRoot says whether the view is added to root.
     */
    @NonNull
    public static ViewMainFragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMainFragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMainFragmentContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_main_fragment_content, root, attachToRoot, component);
    }
    /**
     * No parent is given, so inflation uses a null root and attachToRoot false.
     */
    @NonNull
    public static ViewMainFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMainFragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMainFragmentContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_main_fragment_content, null, false, component);
    }
    /**
     * Attaches to a view already inflated from this layout.
     */
    public static ViewMainFragmentContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMainFragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMainFragmentContentBinding)bind(component, view, R.layout.view_main_fragment_content);
    }
}
