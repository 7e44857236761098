/*
 * Declares the binding for the view_chat_message_list layout, holding a reference to its ListView
 * and offering static factories that inflate the layout or wrap an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * hand the layout id to ViewDataBinding, which builds the concrete binding.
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

public abstract class ViewChatMessageListBinding extends ViewDataBinding {
    @NonNull
    public final ListView list;

    protected ViewChatMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * attachToRoot true adds the inflated view to root; false only uses root for layout params.
     */
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChatMessageListBinding>inflateInternal(inflater, R.layout.view_chat_message_list, root, attachToRoot, component);
    }
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<ViewChatMessageListBinding>inflateInternal(inflater, R.layout.view_chat_message_list, null, false, component);
    }
    public static ViewChatMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChatMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create; the cast holds only when view
        // is the root of view_chat_message_list.
        return (ViewChatMessageListBinding)bind(component, view, R.layout.view_chat_message_list);
    }
}
