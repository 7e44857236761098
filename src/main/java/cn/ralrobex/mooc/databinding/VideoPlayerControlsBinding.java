/*
 * Exposes the four views of the video_player_controls resource as final fields: an image, a seek
 * bar and two text labels. It also provides the factories that produce the binding. Every inflate
 * overload ends in the library's inflateInternal with this layout id, and the bind overloads wrap
 * a view that was already inflated from it. The variants without a component use DataBindingUtil's
 * default.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class VideoPlayerControlsBinding extends ViewDataBinding {
    public final ImageView fullScreenImg;

    public final SeekBar seekbar;

    public final TextView tvPlayTime;

    public final TextView tvTotalTime;

    /**
     * Only assigns the views supplied by the subclass and looks nothing up, so whatever is passed
     * for a view ends up in the matching field unchanged.
     */
    protected VideoPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView fullScreenImg, SeekBar seekbar, TextView tvPlayTime, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullScreenImg = fullScreenImg;
        this.seekbar = seekbar;
        this.tvPlayTime = tvPlayTime;
        this.tvTotalTime = tvTotalTime;
    }

    @NonNull
    public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path. With attachToRoot true the inflated views join root; with false,
        // root only shapes their layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoPlayerControlsBinding>inflateInternal(inflater, R.layout.video_player_controls, root, attachToRoot, component);
    }

    @NonNull
    public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated root is returned unattached and has no parent layout params
        // until the caller adds it somewhere.
        return ViewDataBinding.<VideoPlayerControlsBinding>inflateInternal(inflater, R.layout.video_player_controls, null, false, component);
    }

    public static VideoPlayerControlsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library bind is cast to this type, so view should be the root of a
        // video_player_controls layout.
        return (VideoPlayerControlsBinding)bind(component, view, R.layout.video_player_controls);
    }
}
