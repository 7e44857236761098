/*
 * A plain holder of public view fields with no logic. It adds the one-to-many screen's containers,
 * chat areas, share-screen frame, video cover, video pager and image to the base holder's top-bar
 * views.
 */
package com.zalnotra.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of the one-to-many classroom screen that OnetoManyLayoutUtil places.
 */
public class OneToManyRootHolder extends TKBaseRootHolder {

    /**
     * Each field stays null until some other code assigns it; this class finds no views itself.
     */
    public RelativeLayout rel_parent;
    public RelativeLayout rel_wb;
    public RelativeLayout rel_wb_container;
    public RelativeLayout rel_students;
    public RelativeLayout rel_control_layout;
    public RelativeLayout rlyt_chat_bg;
    public RelativeLayout rl_message;
    public RelativeLayout speak_rl_zw;
    public LinearLayout lin_bottom_chat;
    public LinearLayout rl_banner_dian;
    public FrameLayout fl_share_screen;
    public View vVideoCover;
    public ViewPager vpVideolist;
    public ImageView tk_iv_zhanwei;
}
