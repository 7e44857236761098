/*
 * Gives typed access to the three views of the activity_join_class_course_next layout: the root
 * LinearLayout, a custom JoinClassCourseNextView and the title bar. Each static factory resolves
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_join_class_course_next, and the result is cast to this type. The overloads
 * without a component argument supply DataBindingUtil's default one, and the deprecated overloads
 * let the caller pass one.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.classes.view.JoinClassCourseNextView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityJoinClassCourseNextBinding extends ViewDataBinding {
    /**
     * Filled from bindings[0] by the subclass, so this field is the root view.
     */
    @NonNull
    public final LinearLayout aboutMainLayout;
    @NonNull
    public final JoinClassCourseNextView joinClassCourseView;
    @NonNull
    public final TitleView titleView;

    /**
     * The subclass passes 0 for the int and supplies the views by position: slot 0, then slot 2,
     * then slot 1.
     */
    protected ActivityJoinClassCourseNextBinding(Object object, View view, int i, LinearLayout aboutMainLayout,
                                                 JoinClassCourseNextView joinClassCourseView, TitleView titleView) {
        super(object, view, i);
        this.aboutMainLayout = aboutMainLayout;
        this.joinClassCourseView = joinClassCourseView;
        this.titleView = titleView;
    }

    /**
     * Delegates with the default component and forwards the parent and the boolean flag as given.
     */
    @NonNull
    public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                             boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout id, parent, boolean and component to the library in one call.
     */
    @NonNull
    @Deprecated
    public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                             boolean z, @Nullable Object obj) {
        return (ActivityJoinClassCourseNextBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_join_class_course_next, viewGroup, z, obj);
    }

    /**
     * Inflates detached, since the overload it delegates to uses a null parent and false.
     */
    @NonNull
    public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityJoinClassCourseNextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityJoinClassCourseNextBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_join_class_course_next, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_join_class_course_next, using the default
     * component.
     */
    @NonNull
    public static ActivityJoinClassCourseNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJoinClassCourseNextBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityJoinClassCourseNextBinding) bind(obj, view, R.layout.activity_join_class_course_next);
    }


}
