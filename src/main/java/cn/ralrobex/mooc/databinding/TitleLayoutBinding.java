/*
 * Holds typed references to the twelve views of the title_layout resource and offers static
 * factories that produce the binding. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated view with bind. In both paths the library builds the
 * binding and hands the resolved views to the protected constructor. The overloads without a
 * component pass DataBindingUtil's default component, so each pair ends at the same library call.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    public final ImageView leftImage;

    public final LinearLayout leftLayout;

    public final TextView leftText;

    public final ImageView middleImage;

    public final TextView middleText;

    public final TextView redPoint;

    public final ImageView rightImage;

    public final LinearLayout rightLayout;

    public final LinearLayout rightLayout1;

    public final LinearLayout rightLayout2;

    public final TextView rightText;

    public final TextView titleTv;

    /**
     * Only assigns the views passed in by the subclass. The fields are final, so these references
     * stay fixed for the binding's lifetime and are not refreshed if the view tree changes later.
     */
    protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftImage, LinearLayout leftLayout, TextView leftText,
            ImageView middleImage, TextView middleText, TextView redPoint, ImageView rightImage,
            LinearLayout rightLayout, LinearLayout rightLayout1, LinearLayout rightLayout2,
            TextView rightText, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.leftLayout = leftLayout;
        this.leftText = leftText;
        this.middleImage = middleImage;
        this.middleText = middleText;
        this.redPoint = redPoint;
        this.rightImage = rightImage;
        this.rightLayout = rightLayout;
        this.rightLayout1 = rightLayout1;
        this.rightLayout2 = rightLayout2;
        this.rightText = rightText;
        this.titleTv = titleTv;
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot behaves as it does for LayoutInflater: with
        // true the inflated views are added to root, and with false root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false, component);
    }

    public static TitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view as an instance of title_layout. The cast relies on
        // the layout id passed here matching this type, so view should be the root of that layout.
        return (TitleLayoutBinding)bind(component, view, R.layout.title_layout);
    }
}
