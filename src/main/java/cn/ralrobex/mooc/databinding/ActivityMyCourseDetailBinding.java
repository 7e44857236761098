/*
 * Abstract binding for R.layout.activity_my_course_detail whose single public field is the
 * MyCourseDetailView, set once by the protected constructor. Instances come either from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view already inflated
 * from it. The overloads that take no component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMyCourseDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final cn.ralrobex.mooc.activity.course.views.MyCourseDetailView myCourseDetailView;

    protected ActivityMyCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.ralrobex.mooc.activity.course.views.MyCourseDetailView myCourseDetailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myCourseDetailView = myCourseDetailView;
    }

    @NonNull
    public static ActivityMyCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and returns its binding; with attachToRoot false, the new
        // view is not added to root.
        return androidx.databinding.ViewDataBinding.<ActivityMyCourseDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_course_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller attaches the returned binding's root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ActivityMyCourseDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_course_detail, null, false, component);
    }

    @NonNull
    public static ActivityMyCourseDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_my_course_detail, because the result
        // is cast to this type.
        return (ActivityMyCourseDetailBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_my_course_detail);
    }
}
