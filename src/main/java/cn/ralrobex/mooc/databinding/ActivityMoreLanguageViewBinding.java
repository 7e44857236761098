/*
 * Abstract binding for R.layout.activity_more_language_view, holding the layout's ListView and
 * TitleView as public final fields set once in the protected constructor. The static inflate and
 * bind methods are the entry points. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMoreLanguageViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final cn.ralrobex.mooc.widget.TitleView titleView;

    protected ActivityMoreLanguageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
        , cn.ralrobex.mooc.widget.TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityMoreLanguageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreLanguageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // stays unattached; when true, the view is added to root.
        return androidx.databinding.ViewDataBinding.<ActivityMoreLanguageViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_more_language_view, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreLanguageViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreLanguageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must place the
        // binding's root view in a container itself.
        return androidx.databinding.ViewDataBinding.<ActivityMoreLanguageViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_more_language_view, null, false, component);
    }

    @NonNull
    public static ActivityMoreLanguageViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreLanguageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_more_language_view layout, since the
        // result is cast to this type.
        return (ActivityMoreLanguageViewBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_more_language_view);
    }
}
