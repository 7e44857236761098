/*
 * Gives typed access to the views of the activity_international_setting layout: a server row and a
 * language row, each a RelativeLayout with an arrow image and name text, plus a server address
 * text and the title bar. Every static factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_international_setting and casts the result. The
 * eight final fields are set once in the constructor, and the root view is not one of them.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityInternationalSettingBinding extends ViewDataBinding {
    public final ImageView arrows;
    public final ImageView arrows1;
    public final TextView languageName;
    public final TextView serverAddress;

    public final TextView serverName;
    public final RelativeLayout settingLanguageLayout;
    public final RelativeLayout settingServerLayout;
    public final TitleView titleView;

    /**
     * The subclass fills these arguments by position from its bindings array, for example arrows
     * from bindings[3] and arrows1 from bindings[7]. Several arguments share a type, so reordering
     * them here would assign views to the wrong fields without any compile error.
     */
    protected ActivityInternationalSettingBinding(Object obj, View view, int i, ImageView arrows, ImageView arrows1,
                                                  TextView languageName, TextView serverAddress, TextView serverName, RelativeLayout settingLanguageLayout, RelativeLayout settingServerLayout,
                                                  TitleView titleView) {
        super(obj, view, i);
        this.arrows = arrows;
        this.arrows1 = arrows1;
        this.languageName = languageName;
        this.serverAddress = serverAddress;
        this.serverName = serverName;
        this.settingLanguageLayout = settingLanguageLayout;
        this.settingServerLayout = settingServerLayout;
        this.titleView = titleView;
    }

    /**
     * Delegates with the default binding component, passing the parent and the boolean flag
     * through unchanged.
     */
    public static ActivityInternationalSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object is handed to the library as the binding component in place of the default one.
     */
    @Deprecated
    public static ActivityInternationalSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z,
                                                              Object obj) {
        return (ActivityInternationalSettingBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_international_setting, viewGroup, z, obj);
    }

    /**
     * Inflates detached, because the two-argument overload passes a null parent and false.
     */
    public static ActivityInternationalSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInternationalSettingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityInternationalSettingBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_international_setting, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_international_setting, using the default
     * component.
     */
    public static ActivityInternationalSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInternationalSettingBinding bind(View view, Object obj) {
        return (ActivityInternationalSettingBinding) bind(obj, view, R.layout.activity_international_setting);
    }


}
