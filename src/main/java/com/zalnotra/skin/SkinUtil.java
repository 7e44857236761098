/*
 * Applies the room's skin settings from RoomInfo to classroom views: a background image or color,
 * plus a choice between two sets of icon drawables and text colors. isDeepColorMode picks the set
 * and is re-evaluated by every styling method, so calling setBackgroundUI again after room info
 * changes restyles the views. The four-view-group overload applies background, top-bar time,
 * speed-mode and top-right styling in that order. The single shared instance comes from
 * getInstance; its only state is the download callback held in a field.
 */
package com.zalnotra.skin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.ui.holder.TKBaseRootHolder;

public class SkinUtil {

    /**
     * Instance-level log tag passed to TKLog in setClassBackground.
     */
    String TAG = SkinUtil.class.getSimpleName();

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static SkinUtil mInstance;

    public interface DownloadCallBack {
        void onSuccess();
    }


    private DownloadCallBack downloadCallBack;

    /**
     * Locks on the class object on every call, so concurrent first calls still create one
     * instance.
     */
    public static SkinUtil getInstance() {
        synchronized (SkinUtil.class) {
            if (null == mInstance) {
                mInstance = new SkinUtil();

            }
            return mInstance;
        }
    }

    /**
     * Worked cases: empty image and empty color returns true without reading the shade value;
     * color "#FFFFFF" with shade "1" returns false; shade "0" returns true; shade null or "abc"
     * makes parseInt throw, and the catch falls back to true.
     */
    public boolean isDeepColorMode() {
        if (TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundimg()) && TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundcolor())) {
            return true;
        }
        boolean flag = true;
        try {
            // Any non-zero number, including negatives, selects the non-deep set.
            int state = Integer.parseInt(RoomInfo.getInstance().getShadeicon());
            if (state != 0) {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }
        return flag;
    }

    /**
     * Falls back to black when no color is configured; callers hand the result to
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    public String getBackgroundColor() {
        return TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundcolor()) ? "#000000" : RoomInfo.getInstance().getBackgroundcolor();
    }


    /**
     * Replaces any previously stored callback.
     */
    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {
        this.downloadCallBack = downloadCallBack;
    }


    /**
     * 需要动态设置背景等UI的地方调用一下即可
     */
    public void setBackgroundUI(TKBaseRootHolder rootHolder) {
        setClassBackground(rootHolder);
        setTopBarTimeUi(rootHolder);
        setSpeedModeUI(rootHolder);
        setTopRightUI(rootHolder);
    }

    /**
     * Overload for arbitrary views: a color is painted on view, while an image is loaded into the
     * separate backgroundView, and view's own background is left untouched in that case.
     */
    public void setBackgroundUI(View view, ImageView backgroundView) {
        if (TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundimg())) {
            view.setBackgroundColor(Color.parseColor(getBackgroundColor()));
        } else {
            // fitCenter scales the image to fit inside the ImageView while keeping its aspect
            // ratio.
            Glide.with(backgroundView).setDefaultRequestOptions(new RequestOptions().fitCenter()).load(RoomInfo.getInstance().getBackgroundimg()).into(backgroundView);
        }
    }


    /**
     * Unlike the overload above, both cases target iv_root_bg: the color becomes its background,
     * and the image becomes its content.
     */
    public void setClassBackground(TKBaseRootHolder rootHolder) {
        String backgroundImg = RoomInfo.getInstance().getBackgroundimg();
        if (TextUtils.isEmpty(backgroundImg)) {
            TKLog.d(TAG, "setBackgroundColor:");
            rootHolder.iv_root_bg.setBackgroundColor(Color.parseColor(getBackgroundColor()));
        } else {
            TKLog.d(TAG, "setBackgroundImage:" + backgroundImg);
            // Both listener methods return false, so Glide still performs its default handling of
            // the target after a load succeeds or fails.
            Glide.with(rootHolder.iv_root_bg).setDefaultRequestOptions(new RequestOptions().fitCenter()).load(backgroundImg).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(rootHolder.iv_root_bg);
        }
    }

    /**
     * Deep mode uses the base selector drawables and the other mode uses the "_black" variants.
     * Both branches set the same eleven views, so a view added to one branch needs a counterpart
     * in the other to stay consistent when the mode changes.
     */
    public void setTopRightUI(TKBaseRootHolder rootHolder) {
        if (isDeepColorMode()) {
            rootHolder.cb_member_list.setBackgroundResource(R.drawable.tk_selector_member_list);
            rootHolder.cb_file_person_media_list.setBackgroundResource(R.drawable.tk_selector_file_person_media_list);
            rootHolder.share.setBackgroundResource(R.drawable.tk_selector_share);
            rootHolder.cb_tool_case.setBackgroundResource(R.drawable.tk_selector_tool_case);
            rootHolder.cb_control.setBackgroundResource(R.drawable.tk_selector_control);
            rootHolder.cb_choose_photo.setBackgroundResource(R.drawable.tk_selector_choose_photo);

            rootHolder.eye_protection.setBackgroundResource(R.drawable.tk_selector_eye_protection);
            rootHolder.cb_setting.setBackgroundResource(R.drawable.tk_selector_setting_protection);

            // The back button and camera-flip views receive image content rather than a
            // background.
            rootHolder.img_back.setImageResource(R.drawable.icon_back_white);

            rootHolder.flipCamera.setImageResource(R.drawable.tk_flip_camera);
            rootHolder.playBackList.setBackgroundResource(R.drawable.tk_selector_playback_list);

        } else {
            rootHolder.cb_member_list.setBackgroundResource(R.drawable.tk_selector_member_list_black);
            rootHolder.cb_file_person_media_list.setBackgroundResource(R.drawable.tk_selector_file_person_media_list_black);
            rootHolder.share.setBackgroundResource(R.drawable.tk_selector_share_black);
            rootHolder.cb_tool_case.setBackgroundResource(R.drawable.tk_selector_tool_case_black);
            rootHolder.cb_control.setBackgroundResource(R.drawable.tk_selector_control_black);
            rootHolder.cb_choose_photo.setBackgroundResource(R.drawable.tk_selector_choose_photo_black);

            rootHolder.eye_protection.setBackgroundResource(R.drawable.tk_selector_eye_protection_black);
            rootHolder.cb_setting.setBackgroundResource(R.drawable.tk_selector_setting_protection_black);

            rootHolder.img_back.setImageResource(R.drawable.icon_back_black);

            rootHolder.flipCamera.setImageResource(R.drawable.tk_flip_camera_black);
            rootHolder.playBackList.setBackgroundResource(R.drawable.tk_selector_playback_list_black);

        }
    }

    /**
     * Same mode switch as setTopRightUI, limited to the speed-mode toggle.
     */
    public void setSpeedModeUI(TKBaseRootHolder rootHolder) {
        if (isDeepColorMode()) {
            rootHolder.cb_speed_mode.setBackgroundResource(R.drawable.tk_select_speed);
        } else {
            rootHolder.cb_speed_mode.setBackgroundResource(R.drawable.tk_select_speed_black);
        }
    }


    /**
     * Shows or hides the hour, both separators, minute and second views together so the clock
     * never appears partially.
     */
    public void setTimeVisibility(TKBaseRootHolder rootHolder, int visibility) {
        rootHolder.txt_hour.setVisibility(visibility);
        rootHolder.txt_mao_01.setVisibility(visibility);
        rootHolder.txt_min.setVisibility(visibility);
        rootHolder.txt_mao_02.setVisibility(visibility);
        rootHolder.txt_ss.setVisibility(visibility);
    }

    /**
     * Four cases, mode times whether class has begun: once class begins the clock digits are
     * shown, the status text is hidden, and the clock icon follows the mode (white digits in deep
     * mode, color_ff232325 otherwise); before class the digits are hidden and only the status text
     * color and a gray or red icon change.
     */
    public void setTopBarTimeUi(TKBaseRootHolder rootHolder) {
        // The status view's context resolves color resources; Context.getColor(int) needs API
        // level 23 or higher.
        Context context = rootHolder.tv_statue.getContext();
        if (isDeepColorMode()) {
            //深色皮肤、时间文字为白色
            if (RoomSession.isClassBegin) {
                setTimeVisibility(rootHolder, View.VISIBLE);

                rootHolder.tv_statue.setVisibility(View.GONE);
                rootHolder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock);
                rootHolder.txt_hour.setTextColor(Color.WHITE);
                rootHolder.txt_mao_01.setTextColor(Color.WHITE);
                rootHolder.txt_min.setTextColor(Color.WHITE);
                rootHolder.txt_mao_02.setTextColor(Color.WHITE);
                rootHolder.txt_ss.setTextColor(Color.WHITE);
            } else {
                setTimeVisibility(rootHolder, View.GONE);
                rootHolder.tv_statue.setTextColor(Color.WHITE);
                rootHolder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock_gray);
            }
        } else {
            //浅色皮肤、时间文字为#232325
            if (RoomSession.isClassBegin) {
                setTimeVisibility(rootHolder, View.VISIBLE);

                rootHolder.tv_statue.setVisibility(View.GONE);
                rootHolder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock_green);

                rootHolder.txt_hour.setTextColor(context.getColor(R.color.color_ff232325));
                rootHolder.txt_mao_01.setTextColor(context.getColor(R.color.color_ff232325));
                rootHolder.txt_min.setTextColor(context.getColor(R.color.color_ff232325));
                rootHolder.txt_mao_02.setTextColor(context.getColor(R.color.color_ff232325));
                rootHolder.txt_ss.setTextColor(context.getColor(R.color.color_ff232325));

            } else {
                setTimeVisibility(rootHolder, View.GONE);
                rootHolder.tv_statue.setTextColor(context.getColor(R.color.color_ff232325));
                rootHolder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock_red);
            }
        }
    }


    private void setTimeTextColor() {


    }
}
