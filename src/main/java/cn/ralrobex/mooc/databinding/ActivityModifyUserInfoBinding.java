/*
 * Abstract binding for R.layout.activity_modify_user_info that exposes nine of the layout's views
 * as public final fields, filled once by the protected constructor from the subclass that maps the
 * inflated tree. Callers get an instance in one of two ways: they inflate the layout through the
 * static inflate overloads, or they wrap an already inflated view with bind. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * do the work.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityModifyUserInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView femaleImg;
    @NonNull
    public final android.widget.RelativeLayout femaleLayout;
    @NonNull
    public final android.widget.LinearLayout genderLayout;
    @NonNull
    public final android.widget.ImageView maleImg;
    @NonNull
    public final android.widget.RelativeLayout maleLayout;
    @NonNull
    public final android.widget.TextView remindText;
    @NonNull
    public final cn.ralrobex.mooc.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView warningText;

    /**
     * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields it
     * tracks; ActivityModifyUserInfoBindingImpl passes 0.
     */
    protected ActivityModifyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.ImageView femaleImg
        , android.widget.RelativeLayout femaleLayout
        , android.widget.LinearLayout genderLayout
        , android.widget.ImageView maleImg
        , android.widget.RelativeLayout maleLayout
        , android.widget.TextView remindText
        , cn.ralrobex.mooc.widget.TitleView titleView
        , android.widget.TextView warningText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.femaleImg = femaleImg;
        this.femaleLayout = femaleLayout;
        this.genderLayout = genderLayout;
        this.maleImg = maleImg;
        this.maleLayout = maleLayout;
        this.remindText = remindText;
        this.titleView = titleView;
        this.warningText = warningText;
    }

    @NonNull
    public static ActivityModifyUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the deprecated one below
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityModifyUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_modify_user_info under root, attaching the
        // new view only when attachToRoot is true, and returns the binding tied to that view.
        return androidx.databinding.ViewDataBinding.<ActivityModifyUserInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_modify_user_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityModifyUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityModifyUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the layout is inflated detached (null root, attachToRoot false), so the
        // caller must add the binding's getRoot() to a view tree itself.
        return androidx.databinding.ViewDataBinding.<ActivityModifyUserInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_modify_user_info, null, false, component);
    }

    @NonNull
    public static ActivityModifyUserInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityModifyUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along so the library can match the view to this binding type;
        // the view must be the root of an inflated activity_modify_user_info, since the result is
        // cast to ActivityModifyUserInfoBinding.
        return (ActivityModifyUserInfoBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_modify_user_info);
    }
}
