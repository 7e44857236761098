/*
 * Binds one row of view_activity_class_list_item: a single TextView plus two bindable variables, a
 * BaseClassDto and a Boolean checked state. The subclass implements the abstract setters: each
 * stores the value, marks it dirty and schedules a rebind. The getters here just return the stored
 * fields, which stay null until set. Instances come from the inflate overloads or from bind on an
 * existing row view.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

import services.classes.BaseClassDto;

public abstract class ViewActivityClassListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView classNameTextview;

    /**
     * Row data that is read when the text is bound. Listeners on the binding are told when
     * setClasses replaces it, but changes made inside the object do not trigger a rebind.
     */
    @Bindable
    protected BaseClassDto mClasses;

    /**
     * Boxed, so it can be null. The subclass treats null the same as false when it chooses the
     * text color.
     */
    @Bindable
    protected Boolean mChecked;

    protected ViewActivityClassListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView classNameTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classNameTextview = classNameTextview;
    }

    public abstract void setClasses(@Nullable BaseClassDto Classes);

    @Nullable
    public BaseClassDto getClasses() {
        return mClasses;
    }

    public abstract void setChecked(@Nullable Boolean Checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. Both variables start null until the caller sets them.
        return ViewDataBinding.<ViewActivityClassListItemBinding>inflateInternal(inflater, R.layout.view_activity_class_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewActivityClassListItemBinding>inflateInternal(inflater, R.layout.view_activity_class_list_item, null, false, component);
    }

    public static ViewActivityClassListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewActivityClassListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewActivityClassListItemBinding)bind(component, view, R.layout.view_activity_class_list_item);
    }
}
