/*
 * Gives typed access to the views of the activity_lessons_clear layout: a custom LessonsClearView,
 * a reminder row with its text, and the title bar. Every static factory goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_lessons_clear and
 * casts the result. The undeprecated overloads use DataBindingUtil's default component. The four
 * final fields are set once by the subclass constructor, and the root view is not one of them.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.LessonsClearView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityLessonsClearBinding extends ViewDataBinding {
    @NonNull
    public final LessonsClearView lessonsClearView;
    @NonNull
    public final LinearLayout remindLin;
    @NonNull
    public final TextView textRemind;
    @NonNull
    public final TitleView titleView;

    /**
     * Views arrive by position from the subclass: slot 4 for lessonsClearView, slot 2 for
     * remindLin, slot 3 for textRemind and slot 1 for titleView. The int is the observed-field
     * count, which the subclass passes as 0.
     */
    protected ActivityLessonsClearBinding(Object object, View view, int i, LessonsClearView lessonsClearView,
                                          LinearLayout remindLin, TextView textRemind, TitleView titleView) {
        super(object, view, i);
        this.lessonsClearView = lessonsClearView;
        this.remindLin = remindLin;
        this.textRemind = textRemind;
        this.titleView = titleView;
    }

    /**
     * Delegates with the default component, passing the parent and the boolean through.
     */
    @NonNull
    public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                      boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object is given to the library as the binding component instead of the default.
     */
    @NonNull
    @Deprecated
    public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                      boolean z, @Nullable Object obj) {
        return (ActivityLessonsClearBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_lessons_clear, viewGroup, z, obj);
    }

    /**
     * Inflates detached, because the overload it delegates to passes a null parent and false.
     */
    @NonNull
    public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLessonsClearBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityLessonsClearBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_lessons_clear, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_lessons_clear, using the default component.
     */
    @NonNull
    public static ActivityLessonsClearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLessonsClearBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityLessonsClearBinding) bind(obj, view, R.layout.activity_lessons_clear);
    }

}
