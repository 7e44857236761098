/*
 * Gives typed access to the three views of the video_player_layout resource: a SurfaceView, an
 * ImageView and a RelativeLayout. Callers get an instance by inflating the layout or by binding an
 * existing root view. Each path ends in a library call keyed on R.layout.video_player_layout, and
 * the overloads without a component substitute DataBindingUtil's default.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {
    /**
     * This field shares its name with its type. In expressions the simple name SurfaceView
     * resolves to this field rather than the class, so static members of the class need the
     * qualified name.
     */
    public final SurfaceView SurfaceView;

    public final ImageView playImg;

    public final RelativeLayout playRela;

    /**
     * Copies the three views handed over by the subclass into the final fields; nothing is
     * validated here.
     */
    protected VideoPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SurfaceView SurfaceView, ImageView playImg, RelativeLayout playRela) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SurfaceView = SurfaceView;
        this.playImg = playImg;
        this.playRela = playRela;
    }

    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path. With attachToRoot true the inflated views are added to root;
        // with false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, null, false, component);
    }

    public static VideoPlayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a video_player_layout layout, matching the layout
        // id passed to the library.
        return (VideoPlayerLayoutBinding)bind(component, view, R.layout.video_player_layout);
    }
}
