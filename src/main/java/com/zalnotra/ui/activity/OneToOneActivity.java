/*
 * Puts one video cell per user in a row, starting with this client's own user, each sized to half
 * the screen width. Each user's video is started on the cell's renderer. The peer ids of the
 * videos that started are kept so that onDestroy stops exactly those.
 */
package com.zalnotra.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.viewutils.OnetoManyLayoutUtil;
import com.zalnotra.ui.holder.VideoItemToMany;

import java.util.ArrayList;
import java.util.List;

import org.tkwebrtc.RendererCommon;

/**
 * Classroom screen of a one-to-one room: the two users' videos side by side.
 */
public class OneToOneActivity extends TKBaseActivity {

    private final List<String> playing = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout row = new LinearLayout(this);
        content.addView(row);
        List<RoomUser> users = new ArrayList<>();
        // Self comes first, then the other users in the order of the users map.
        users.add(TKRoomManager.getInstance().getMySelf());
        users.addAll(TKRoomManager.getInstance().getUsers().values());
        // Half the width minus a margin on each side: on a 1080-pixel screen with allMargin 10,
        // that is 540 - 20 = 520.
        int width = getResources().getDisplayMetrics().widthPixels / 2 - allMargin * 2;
        // Multiplying before dividing keeps integer precision: 520 * 3 / 4 = 390 for a 4:3 ratio.
        int height = width * RoomInfo.getInstance().getHid_ratio() / RoomInfo.getInstance().getWid_ratio();
        for (RoomUser user : users) {
            VideoItemToMany item = OneToManyActivity.videoItem(this, user);
            row.addView(item.parent);
            OnetoManyLayoutUtil.videoLayout(this, item, width, height, width, height);
            // Only peers whose playVideo returned OK are recorded, so onDestroy stops only videos
            // that actually started.
            if (TKRoomManager.getInstance().playVideo(user.peerId, item.sf_video, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED) == TKRoomManager.OK) {
                playing.add(user.peerId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (String peerId : playing) {
            TKRoomManager.getInstance().unPlayVideo(peerId);
        }
        super.onDestroy();
    }
}
