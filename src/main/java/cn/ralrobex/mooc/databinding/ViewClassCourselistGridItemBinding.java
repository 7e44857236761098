/*
 * Binding for the view_class_courselist_grid_item layout, exposing a plain View, an ImageView and
 * a TextView as public final fields. Static inflate and bind factories create it. The overloads
 * without a component fill in DataBindingUtil's default component and forward to deprecated
 * overloads that hand ViewDataBinding the layout id. A concrete subclass casts the mapped views
 * and passes them through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class ViewClassCourselistGridItemBinding extends ViewDataBinding {
    @NonNull
    public final View clickSpace;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView text;

    /**
     * Stores the three views after the parent constructor registers the root; the fields are final
     * and never reassigned.
     */
    protected ViewClassCourselistGridItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , View clickSpace, ImageView delete, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickSpace = clickSpace;
        this.delete = delete;
        this.text = text;
    }
    /**
     * attachToRoot true adds the inflated item to root; false only uses root for layout params.
     */
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassCourselistGridItemBinding>inflateInternal(inflater, R.layout.view_class_courselist_grid_item, root, attachToRoot, component);
    }
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, so container layout params are not applied and
        // the caller must add getRoot() itself.
        return ViewDataBinding.<ViewClassCourselistGridItemBinding>inflateInternal(inflater, R.layout.view_class_courselist_grid_item, null, false, component);
    }
    public static ViewClassCourselistGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_class_courselist_grid_item.
        return (ViewClassCourselistGridItemBinding)bind(component, view, R.layout.view_class_courselist_grid_item);
    }
}
