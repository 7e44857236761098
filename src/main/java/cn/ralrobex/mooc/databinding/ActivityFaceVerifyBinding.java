/*
 * Gives typed access to the views of the activity_face_verify layout: the root container, the crop
 * area, the round camera surface, the message text and the title bar. Each static factory ends in
 * one of two library calls keyed by R.layout.activity_face_verify: inflateInternal for a fresh
 * inflation, or bind for an already inflated view. The result is cast to this type, and the five
 * final fields are set once by the subclass constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.RoundSurfaceView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityFaceVerifyBinding extends ViewDataBinding {
    public final RelativeLayout captureContainter;
    public final RelativeLayout captureCropLayout;
    public final TextView scanMsgTextView;
    public final RoundSurfaceView surfaceView;
    public final TitleView titleView;

    /**
     * The int goes to ViewDataBinding as the count of observed fields. The subclass passes 0
     * because its executeBindings binds nothing.
     */
    protected ActivityFaceVerifyBinding(Object obj, View view, int i, RelativeLayout captureContainter,
                                        RelativeLayout captureCropLayout, TextView scanMsgTextView, RoundSurfaceView surfaceView, TitleView titleView) {
        super(obj, view, i);
        this.captureContainter = captureContainter;
        this.captureCropLayout = captureCropLayout;
        this.scanMsgTextView = scanMsgTextView;
        this.surfaceView = surfaceView;
        this.titleView = titleView;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     */
    public static ActivityFaceVerifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaceVerifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityFaceVerifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_face_verify, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, because the overload it delegates to passes
     * null and false.
     */
    public static ActivityFaceVerifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaceVerifyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityFaceVerifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_face_verify, null, false, obj);
    }

    /**
     * Wraps a view that was already inflated from activity_face_verify, using the default
     * component.
     */
    public static ActivityFaceVerifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaceVerifyBinding bind(View view, Object obj) {
        return (ActivityFaceVerifyBinding) bind(obj, view, R.layout.activity_face_verify);
    }

}
