/*
 * Abstract binding for R.layout.activity_my_course_detail_item. It exposes fourteen views of the
 * item layout as public final fields, among them text views, image views, an AnimationProgressView
 * and the LinearLayout named downloadBtn. The protected constructor assigns every field once, so
 * the references stay fixed for the binding's lifetime. Callers get an instance either by
 * inflating the layout through the static inflate overloads or by wrapping an already inflated
 * item view with bind. The component-free overloads use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which name the layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMyCourseDetailItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout downloadBtn;
    @NonNull
    public final android.widget.ImageView downloadImg;
    @NonNull
    public final android.widget.TextView downloadTv;
    @NonNull
    public final android.widget.TextView lessonTitle;
    @NonNull
    public final android.widget.LinearLayout linearOne;
    @NonNull
    public final android.widget.LinearLayout linearTwo;
    @NonNull
    public final android.widget.TextView planText;
    @NonNull
    public final android.widget.TextView progress;
    @NonNull
    public final android.widget.ImageView progressImageview;
    @NonNull
    public final cn.ralrobex.mooc.widget.AnimationProgressView progressbarViewProgress;
    @NonNull
    public final android.widget.RelativeLayout relativelayoutthis1;
    @NonNull
    public final android.widget.TextView scoreTextview;
    @NonNull
    public final android.widget.TextView sumStytime;
    /**
     * Typed as plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final android.view.View viewthis1;

    /**
     * This parameter order fixes the order in which the subclass must pass the mapped views;
     * adding or moving a view means changing both.
     */
    protected ActivityMyCourseDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout downloadBtn
        , android.widget.ImageView downloadImg
        , android.widget.TextView downloadTv
        , android.widget.TextView lessonTitle
        , android.widget.LinearLayout linearOne
        , android.widget.LinearLayout linearTwo
        , android.widget.TextView planText
        , android.widget.TextView progress
        , android.widget.ImageView progressImageview
        , cn.ralrobex.mooc.widget.AnimationProgressView progressbarViewProgress
        , android.widget.RelativeLayout relativelayoutthis1
        , android.widget.TextView scoreTextview
        , android.widget.TextView sumStytime
        , android.view.View viewthis1
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields it watches;
        // ActivityMyCourseDetailItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadBtn = downloadBtn;
        this.downloadImg = downloadImg;
        this.downloadTv = downloadTv;
        this.lessonTitle = lessonTitle;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.planText = planText;
        this.progress = progress;
        this.progressImageview = progressImageview;
        this.progressbarViewProgress = progressbarViewProgress;
        this.relativelayoutthis1 = relativelayoutthis1;
        this.scoreTextview = scoreTextview;
        this.sumStytime = sumStytime;
        this.viewthis1 = viewthis1;
    }

    @NonNull
    public static ActivityMyCourseDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyCourseDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item layout into root when attachToRoot is true; otherwise
        // it uses root only for layout parameters. Either way it returns the binding of the new
        // view.
        return androidx.databinding.ViewDataBinding.<ActivityMyCourseDetailItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_course_detail_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyCourseDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyCourseDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the item view is inflated detached and gets no layout parameters
        // from a parent.
        return androidx.databinding.ViewDataBinding.<ActivityMyCourseDetailItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_course_detail_item, null, false, component);
    }

    @NonNull
    public static ActivityMyCourseDetailItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyCourseDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_my_course_detail_item, because the
        // result is cast to this type.
        return (ActivityMyCourseDetailItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_my_course_detail_item);
    }
}
