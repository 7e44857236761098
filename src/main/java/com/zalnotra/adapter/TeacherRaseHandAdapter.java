/*
 * Binds one RecyclerView row per room user for a teacher's control list: the name, an on- or
 * off-stage label, and icons for stage, audio and drawing. Click handlers push property changes
 * for that user to every participant through TKRoomManager.changeUserProperty with the "__all"
 * target. onBindData picks icons from the user's publishState and the "candraw" and
 * "totalauthority" properties, and disables the stage and pen buttons when totalauthority is true.
 * Before any step that can move a user at state 0 on stage, a handler refreshes the session
 * publish list and stops with a toast once its size reaches the room's video limit.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.classroomsdk.common.RoomControler;
import com.classroomsdk.tools.VersionJudgeUtil;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.TKToast;
import com.zalnotra.tools.Tools;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.List;

public class TeacherRaseHandAdapter extends BaseRecyclerViewAdapter<RoomUser> {

    private Context context;
    /**
     * These hold the most recently bound row. Each bind overwrites them, so the click handlers use
     * the views passed into initOnClick instead.
     */
    private ImageView up,audioToggle,pen;
    private TextView status;
    private TextView name;
    private List<RoomUser> data;
    private RoomUser roomUser;
    /**
     * The list and the third argument are handed to BaseRecyclerViewAdapter, and data keeps the
     * same list reference.
     */
    public TeacherRaseHandAdapter(Context context, List<RoomUser> data, int savedata_raw_item) {
        super(context,data,savedata_raw_item);
        this.context = context;
        this.data = data;
    }


    /**
     * Sets every icon, label and enabled flag from the user's current state on each bind, because
     * recycled rows keep whatever the previous user showed.
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, final RoomUser roomUser, int position) {
        this.roomUser = roomUser;
        status = holder.getTextView(R.id.teacher_rase_hand_adapter_status);
        name = holder.getTextView(R.id.teacher_rase_hand_adapter_name);
        up = holder.getImageView(R.id.teacher_rase_hand_adapter_up);
        pen = holder.getImageView(R.id.teacher_rase_hand_adapter_pen);
        audioToggle = holder.getImageView(R.id.teacher_rase_hand_adapter_adiuo);
        name.setText(roomUser.nickName);
        // States 0 and 5 count as off stage, and any other value shows the on-stage label. In both
        // branches a user with totalauthority gets the disabled icon and a button that ignores
        // clicks.
        if (roomUser.publishState == 0 || roomUser.publishState == 5){
            if (istotalauthority(roomUser)){
                up.setImageResource(R.drawable.tk_button_xiajiangtai_disable);
                up.setEnabled(false);
            }else{
                up.setImageResource(R.drawable.tk_button_xiajiangtai);
                up.setEnabled(true);
            }
            status.setText(R.string.off_the_stage);
            status.setTextColor(context.getResources().getColor(R.color.white));
            status.setBackground(context.getResources().getDrawable(R.drawable.bg_3997f8_4));
        }else {
            if (istotalauthority(roomUser)){
                up.setImageResource(R.drawable.tk_button_shangjiangtai_disable);
                up.setEnabled(false);
            }else{
                up.setImageResource(R.drawable.tk_button_shangjiangtai);
                up.setEnabled(true);
            }
            status.setText(R.string.on_the_stage);
            status.setBackground(context.getResources().getDrawable(R.drawable.bg_53bc70_4));
        }
        // States 0, 2 and 4 show the closed-audio icon, and 1, 3 and 5 the open one. The stage
        // handler uses 1 for audio only, 2 for video only and 3 for both.
        if (roomUser.publishState == 0 || roomUser.publishState == 2 || roomUser.publishState == 4){
            audioToggle.setImageResource(R.drawable.tk_button_close_audio);
        } else {
            audioToggle.setImageResource(R.drawable.tk_button_open_audio);
        }
        // A missing candraw key is drawn the same as candraw false.
        if (roomUser.properties.containsKey("candraw")) {
            if (Tools.isTure(roomUser.properties.get("candraw"))) {
                if (istotalauthority(roomUser)){
                    pen.setImageResource(R.drawable.tk_button_open_draw_disable);
                    pen.setEnabled(false);
                }else{
                    pen.setImageResource(R.drawable.tk_button_open_draw);
                    pen.setEnabled(true);
                }
            } else {
                if (istotalauthority(roomUser)){
                    pen.setImageResource(R.drawable.tk_button_close_draw_disable);
                    pen.setEnabled(false);
                }else {
                    pen.setImageResource(R.drawable.tk_button_close_draw);
                    pen.setEnabled(true);
                }
            }
        } else {
            if (istotalauthority(roomUser)){
                pen.setImageResource(R.drawable.tk_button_close_draw_disable);
                pen.setEnabled(false);
            }else {
                pen.setImageResource(R.drawable.tk_button_close_draw);
                pen.setEnabled(true);
            }
        }
        // Listeners are attached again on each bind so they capture this row's user and views
        // rather than the shared fields.
        initOnClick(roomUser, up, audioToggle, pen);
    }

    /**
     * True only when the key exists and Tools.isTure accepts its value; the ternary just passes
     * that boolean through.
     */
    private boolean istotalauthority(RoomUser roomUser){
        return roomUser.properties.containsKey("totalauthority") && Tools.isTure(roomUser.properties.get("totalauthority")) ? true : false;
    }

    private void initOnClick(final RoomUser roomUser, final ImageView up, final ImageView audioToggler, final ImageView pen) {
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stage clicks do nothing until class has begun.
                if (!RoomSession.isClassBegin)
                    return;
                // Refreshes the publish list and then compares its size with the video limit. When
                // the limit is reached, only users at state 0 are blocked; users already on stage
                // still pass.
                RoomSession.getInstance().getUserPublishStateList();
                // Counts current publishers after the refresh. With maxVideo 6 and six entries, a
                // user at state 0 gets member_overload, while a user already on stage can still be
                // taken down.
                int publishState = RoomSession.publishState.size();
                int maxVideo = RoomInfo.getInstance().getMaxVideo();
                if(publishState >= maxVideo && roomUser.getPublishState() == 0){
                    TKToast.showToast(context, R.string.member_overload, 0);
                    return;
                }
                // Role 1 users are left alone unless RoomControler.isShowAssistantAV() is true.
                if (roomUser.role == 1 && !RoomControler.isShowAssistantAV())
                    return;
                // A user at state 0 whose isInBackGround property is true is not brought up, and
                // the toast names that user.
                if (roomUser.getPublishState() == 0) {
                    if (roomUser.properties.containsKey("isInBackGround")) {
                        if (Tools.isTure(roomUser.properties.get("isInBackGround"))) {
                            TKToast.showToast(context, roomUser.nickName + context.getResources().getString(R.string.select_back_hint), Toast.LENGTH_LONG);
                            return;
                        }
                    }
                }
                // This put only changes the local RoomUser's property map; it is not sent through
                // changeUserProperty.
                roomUser.properties.put("passivityPublish",true);
                // Any state of 1 or more is taken down: publishstate 0, candraw cleared for role 2
                // users, and raisehand set to true.
                if (roomUser.getPublishState() >= 1) {
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 0);
                    if (roomUser.role == 2) {
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "candraw", false);
                    }
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", true);
                    up.setImageResource(R.drawable.tk_button_xiajiangtai);
                } else {
                    // Otherwise publishstate follows the enabled devices. Both enabled gives 3, or
                    // 1 in an audio-only room; audio only gives 1; video only gives 2. With
                    // neither, device_disable is shown and nothing changes.
                    if (!roomUser.disablevideo && !roomUser.disableaudio) {
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", RoomSession.isOnliyAudioRoom ? 1 : 3);
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", false);
                    } else if (!roomUser.disableaudio) {
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 1);
                        if (roomUser.role == 2) {
                            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "candraw", false);
                            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", false);
                        }
                    } else if (!roomUser.disablevideo) {
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 2);
                    } else if (roomUser.disableaudio || roomUser.disablevideo) {
                        TKToast.showToast(context, R.string.device_disable, Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        audioToggler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same limit check as the stage button, so the audio button cannot bring
                // a user at state 0 on stage past maxVideo.
                RoomSession.getInstance().getUserPublishStateList();
                int publishState = RoomSession.publishState.size();
                int maxVideo = RoomInfo.getInstance().getMaxVideo();
                if(publishState >= maxVideo && roomUser.getPublishState() == 0){
                    TKToast.showToast(context, R.string.member_overload, 0);
                    return;
                }
                // Flips audio and keeps the video part: 0 or 4 go to 1, 1 goes to 4, 2 goes to 3,
                // and 3 goes to 2. Each check reads getPublishState() again rather than a saved
                // value.
                if (roomUser.getPublishState() == 0 || roomUser.getPublishState() == 4) {
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 1);
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", false);
                }
                if (roomUser.getPublishState() == 1) {
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 4);
                }

                if (roomUser.getPublishState() == 2) {
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 3);
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", false);
                }

                if (roomUser.getPublishState() == 3) {
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 2);
                }
            }
        });
        pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from VersionJudgeUtil.versionTip only shows a warning, and the
                // click still goes on to change candraw.
                if(!VersionJudgeUtil.versionTip(roomUser,"3")){
                    TKToast.showToast(context, R.string.old_version_up_and_page_tip, Toast.LENGTH_LONG);
                }
                if (roomUser.properties.containsKey("candraw")) {
                    // Revoking drawing sets candraw false and raisehand true, and leaves
                    // publishstate unchanged.
                    if (Tools.isTure(roomUser.properties.get("candraw"))) {
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "candraw", false);
                        pen.setImageResource(R.drawable.tk_button_close_draw);
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", true);
                    } else {
                        // The limit check sits only on the grant path, because granting can move a
                        // user at state 0 on stage.
                        RoomSession.getInstance().getUserPublishStateList();
                        int publishState = RoomSession.publishState.size();
                        int maxVideo = RoomInfo.getInstance().getMaxVideo();
                        if(publishState >= maxVideo && roomUser.getPublishState() == 0){
                            TKToast.showToast(context, R.string.member_overload, 0);
                            return;
                        }
                        // Granting drawing to a user at state 0 first moves them to state 4.
                        // onBindData shows that state as on stage with the closed-audio icon.
                        if (roomUser.getPublishState() == 0) {
                            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 4);
                            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", true);
                        }
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "candraw", true);
                        pen.setImageResource(R.drawable.tk_button_open_draw);
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", true);
                        // up is the parameter passed into initOnClick, so the icon change lands on
                        // this row's button and not on the last bound row.
                        up.setImageResource(R.drawable.tk_button_shangjiangtai);
                    }
                } else {
                    // With no candraw key yet, the grant follows the candraw-false path, but
                    // raisehand is set once before candraw and the stage icon is not updated.
                    RoomSession.getInstance().getUserPublishStateList();
                    int publishState = RoomSession.publishState.size();
                    int maxVideo = RoomInfo.getInstance().getMaxVideo();
                    if(publishState >= maxVideo && roomUser.getPublishState() == 0){
                        TKToast.showToast(context, R.string.member_overload, 0);
                        return;
                    }
                    // Only a user at state 0 is moved to state 4; any other state is kept while
                    // drawing is granted.
                    if (roomUser.getPublishState() == 0 ) {
                        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "publishstate", 4);
                    }

                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "raisehand", true);
                    TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all", "candraw", true);
                    pen.setImageResource(R.drawable.tk_button_open_draw);
                }
            }
        });
    }

}
