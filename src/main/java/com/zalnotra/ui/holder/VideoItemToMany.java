package com.zalnotra.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.tkwebrtc.SurfaceViewRenderer;

/**
 * One user's video cell in a one-to-many room.
 */
public class VideoItemToMany {

    public RelativeLayout parent;
    public RelativeLayout rel_group;
    public RelativeLayout re_background;
    public RelativeLayout rel_video_label;
    public LinearLayout lin_name_label;
    public ImageView bg_video_back;
    public ImageView img_video_back;
    public SurfaceViewRenderer sf_video;

    public String peerid;
    public int role;
    /** Moved out of the video row (e.g. dragged onto the whiteboard). */
    public boolean isMoved;
    /** Page of the video pager the cell is on, and its slot on that page. */
    public int page;
    public int number;
}
