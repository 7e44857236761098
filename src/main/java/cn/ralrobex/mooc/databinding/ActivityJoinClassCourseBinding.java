/*
 * Gives typed access to the views of the activity_join_class_course layout: the root LinearLayout,
 * a code input with its label, an error text, the join button and the title bar. The static
 * inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_join_class_course and cast the result. The undeprecated overloads pass
 * DataBindingUtil's default component, and the deprecated ones accept an explicit component. The
 * six final fields are assigned once, by the subclass constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityJoinClassCourseBinding extends ViewDataBinding {
    /**
     * This is also the root view, because the subclass passes bindings[0] for it.
     */
    @NonNull
    public final LinearLayout aboutMainLayout;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView codeTv;
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final Button joinBtn;
    @NonNull
    public final TitleView titleView;

    /**
     * The int is the number of observed fields given to ViewDataBinding, and the subclass passes
     * 0. The views arrive by position, so codeTv and errorTv, both TextView, must stay in this
     * order to match the slots the subclass supplies.
     */
    protected ActivityJoinClassCourseBinding(Object object, View view, int i, LinearLayout aboutMainLayout, EditText codeEdit,
                                             TextView codeTv, TextView errorTv, Button joinBtn, TitleView titleView) {
        super(object, view, i);
        this.aboutMainLayout = aboutMainLayout;
        this.codeEdit = codeEdit;
        this.codeTv = codeTv;
        this.errorTv = errorTv;
        this.joinBtn = joinBtn;
        this.titleView = titleView;
    }

    /**
     * Delegates with the default component, forwarding the parent and the boolean unchanged.
     */
    @NonNull
    public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                         boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the inflation through the library with the layout id, parent, boolean and
     * component.
     */
    @NonNull
    @Deprecated
    public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                         boolean z, @Nullable Object obj) {
        return (ActivityJoinClassCourseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_join_class_course, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent and unattached, via the overload that passes null and false.
     */
    @NonNull
    public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityJoinClassCourseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityJoinClassCourseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_join_class_course, null, false, obj);
    }

    /**
     * Wraps an existing view inflated from activity_join_class_course, using the default
     * component.
     */
    @NonNull
    public static ActivityJoinClassCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJoinClassCourseBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityJoinClassCourseBinding) bind(obj, view, R.layout.activity_join_class_course);
    }

}
