/*
 * Binding for the view_class_apply_list layout, exposing seven views as public final fields: two
 * buttons, a LinearLayout, the ListView, a count TextView, a SmartRefreshLayout and a RemindView.
 * Static inflate and bind factories create it. The overloads without a component use
 * DataBindingUtil's default and forward to deprecated overloads that give ViewDataBinding the
 * layout id. The concrete subclass maps the views and passes them through the protected
 * constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ViewClassApplyListBinding extends ViewDataBinding {
    @NonNull
    public final Button allNoBt;
    @NonNull
    public final Button allOkBt;
    @NonNull
    public final LinearLayout applyCunRel;
    @NonNull
    public final ListView applyList;
    @NonNull
    public final TextView newApplycount;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RemindView remindView;

    /**
     * Parameters follow field order rather than slot order; the subclass supplies slots 3, 4, 1,
     * 6, 2, 5 and 7 in this sequence.
     */
    protected ViewClassApplyListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button allNoBt, Button allOkBt, LinearLayout applyCunRel, ListView applyList,
                                        TextView newApplycount, SmartRefreshLayout refreshLayout,
                                        RemindView remindView) {
        // The parent constructor runs first with the root; the view fields are assigned only after
        // it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.allNoBt = allNoBt;
        this.allOkBt = allOkBt;
        this.applyCunRel = applyCunRel;
        this.applyList = applyList;
        this.newApplycount = newApplycount;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }
    /**
     * Delegates to the four-argument overload with the default component.
     */
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassApplyListBinding>inflateInternal(inflater, R.layout.view_class_apply_list, root, attachToRoot, component);
    }
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, container layout params are not applied to the root, and the caller must
        // add getRoot() itself.
        return ViewDataBinding.<ViewClassApplyListBinding>inflateInternal(inflater, R.layout.view_class_apply_list, null, false, component);
    }
    public static ViewClassApplyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassApplyListBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for the root view of view_class_apply_list; the library picks the binding
        // from that layout id.
        return (ViewClassApplyListBinding)bind(component, view, R.layout.view_class_apply_list);
    }
}
