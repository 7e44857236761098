/*
 * Declares the binding for the view_login layout: public final fields for the checkbox, message
 * and protocol texts, layout containers, login button and title bar, plus a bindable click
 * listener. Static inflate and bind methods build or attach an instance for R.layout.view_login
 * through ViewDataBinding, and subclasses decide what setClick does with the listener.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ViewLoginBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final TextView loginMsg;
    @NonNull
    public final TextView loginOther;
    @NonNull
    public final TextView loginProtocol;
    @NonNull
    public final LinearLayout loginRmgkkImg;
    @NonNull
    public final LinearLayout loginTop;
    @NonNull
    public final Button loginWechat;
    @NonNull
    public final LinearLayout otherLogin1Layout;
    @NonNull
    public final TitleView titleView;

    /**
     * Holds the listener passed to setClick; getClick returns it as is and may return null.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Stores the views that the subclass has already found and cast; _localizeFields is passed
     * straight to ViewDataBinding.
     */
    protected ViewLoginBinding(Object _bindingComponent, View _root, int _localizeFields, CheckBox checkBox, LinearLayout loginLayout, TextView loginMsg, TextView loginOther, TextView loginProtocol, LinearLayout loginRmgkkImg, LinearLayout loginTop, Button loginWechat, LinearLayout otherLogin1Layout, TitleView titleView) {
        super(_bindingComponent, _root, _localizeFields);
        this.checkBox = checkBox;
        this.loginLayout = loginLayout;
        this.loginMsg = loginMsg;
        this.loginOther = loginOther;
        this.loginProtocol = loginProtocol;
        this.loginRmgkkImg = loginRmgkkImg;
        this.loginTop = loginTop;
        this.loginWechat = loginWechat;
        this.otherLogin1Layout = otherLogin1Layout;
        this.titleView = titleView;
    }

    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates view_login under root with the default binding component; attachToRoot decides
     * whether the new view is added to root.
     */
    @NonNull
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload and the two-argument component overload call inflateInternal directly; the
     * cast holds because inflateInternal is asked for R.layout.view_login.
     */
    @NonNull
    @Deprecated
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_login, root, attachToRoot, component);
    }
    /**
     * With no parent, the view is inflated with a null root and attachToRoot false, so the
     * layout's root params are not resolved against any parent.
     */
    @NonNull
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_login, null, false, component);
    }
    /**
     * Binds a view already inflated from view_login instead of inflating a new one.
     */
    public static ViewLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewLoginBinding)bind(component, view, R.layout.view_login);
    }
}
