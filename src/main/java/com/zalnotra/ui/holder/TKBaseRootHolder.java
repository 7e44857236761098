/*
 * A plain holder of public view fields: the background and top-bar images, the top bar's check
 * boxes, and a row of text views. It has no methods, so whatever code fills it decides which
 * fields are set; subclasses add screen-specific views.
 */
package com.zalnotra.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a classroom screen's top bar and background, which SkinUtil restyles.
 */
public class TKBaseRootHolder {

    public ImageView iv_root_bg;
    public ImageView img_back;
    public ImageView flipCamera;

    public CheckBox cb_member_list;
    public CheckBox cb_file_person_media_list;
    public CheckBox cb_tool_case;
    public CheckBox cb_control;
    public CheckBox cb_choose_photo;
    public CheckBox cb_setting;
    public CheckBox cb_speed_mode;
    public CheckBox eye_protection;
    public CheckBox share;
    /**
     * It shares its name with the R.id.playBackList button that LargeClassRoomActivity looks up
     * directly.
     */
    public CheckBox playBackList;

    public TextView txt_hour;
    public TextView txt_mao_01;
    public TextView txt_min;
    public TextView txt_mao_02;
    public TextView txt_ss;
    public TextView tv_statue;
    public View view_statue;
}
