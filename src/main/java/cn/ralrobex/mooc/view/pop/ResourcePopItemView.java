/*
 * A menu row for a resource pop-up that shows an icon and a label and can be slid in or out after
 * a delay. The constructors inflate the row layout into this view, so setType and show can be
 * called once construction is done. setType stores one of four action constants and picks the
 * matching icon and string. show queues a main-thread task that changes the visibility of the
 * inner row and starts a push-bottom animation. The handler and the stored type are the only state
 * shared between calls.
 */
package cn.ralrobex.mooc.view.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ResourcePopItemBinding;

public class ResourcePopItemView extends LinearLayout {
    public static final int ADD_FILE = 1;
    public static final int ADD_PIC = 2;
    public static final int ADD_LINK = 3;
    public static final int CREATE_FILE = 4;
    private LinearLayout line;
    private ImageView imgView;
    private TextView text;
    /**
     * Bound to the main looper, so the delayed visibility change always runs on the UI thread,
     * whatever thread calls show.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int animPushBottomIn = R.anim.mainactivity_push_bottom_in;
    private int animPushBottomOut = R.anim.mainactivity_push_bottom_out;
    private int type;

    public ResourcePopItemView(Context context) {
        super(context);
        initView();
    }

    public ResourcePopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // With attachToRoot true, the inflated layout becomes a child of this LinearLayout, and
        // the binding supplies the three child views used later.
        ResourcePopItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                .resource_pop_item, this, true);
        line = binding.line;
        imgView = binding.imgView;
        text = binding.text;
    }

    public int getType() {
        return type;
    }

    /**
     * The type is stored even when it matches no constant, but then the icon and text keep
     * whatever they showed before.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case ADD_FILE:
                imgView.setImageResource(R.drawable.add_file);
                text.setText(R.string.resource_more_menu_add_file);
                break;
            case ADD_PIC:
                imgView.setImageResource(R.drawable.add_pic);
                text.setText(R.string.resource_more_menu_add_pic);
                break;
            case ADD_LINK:
                imgView.setImageResource(R.drawable.add_link);
                text.setText(R.string.resource_more_menu_add_link);
                break;
            case CREATE_FILE:
                imgView.setImageResource(R.drawable.create_file);
                text.setText(R.string.resource_more_menu_create_file);
                break;
        }
    }

    /**
     * The delay is in milliseconds. Each call queues its own task and none is removed, so the
     * tasks run in the order they fall due and the last one to run decides the final visibility.
     */
    public void show(final boolean show, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    line.setVisibility(VISIBLE);
                    line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomIn));
                } else {
                    // INVISIBLE rather than GONE keeps the row's space in the layout, so hiding it
                    // does not resize the pop-up.
                    line.setVisibility(INVISIBLE);
                    line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomOut));
                }
            }
        }, delay);
    }
}
