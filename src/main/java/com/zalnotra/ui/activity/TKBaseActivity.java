package com.zalnotra.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.utils.NotificationCenter;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.R;
import cn.ralrobex.mooc.util.DialogUtil;
import com.zalnotra.adapter.NetworkStatusAdapter;
import com.zalnotra.adapter.TeacherRaseHandAdapter;
import com.zalnotra.entity.UpAndDownNetWorkBean;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.tools.TkVideoViewCatchUtils;
import com.zalnotra.video.api.FloatWindow;
import com.zalnotra.video.api.TKWindowService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Base of the classroom screens; holds the layout values the video layouts read. The top bar
 * leaves the room, shows the member list (teacher), the network list and the small window; the
 * screen closes once this client has left the room.
 */
public class TKBaseActivity extends Activity implements NotificationCenter.NotificationCenterDelegate {

    /** Request code of the settings screen for drawing over other apps (opening it takes the app out of view, which closes the class). */
    private static final int OVERLAY_REQUEST = 13;

    /** Margin around each video cell, in pixels. */
    public int allMargin;
    /** Room layout in use (1..6). */
    public int mLayoutState;
    /** Height of the top tool bar, in pixels. */
    public int toolBarHeight;
    /** Where each screen puts the room's videos. */
    protected FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_activity_room);
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        mLayoutState = room == null ? 1 : room.optInt("roomlayout", 1);
        allMargin = ScreenScale.getScaleValueByWidth(5);
        toolBarHeight = findViewById(R.id.tk_top_bar).getLayoutParams().height;
        content = (FrameLayout) findViewById(R.id.tk_room_content);
        final RoomUser mySelf = TKRoomManager.getInstance().getMySelf();
        ((TextView) findViewById(R.id.tk_room_title)).setText(mySelf.nickName);
        findViewById(R.id.tk_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TKRoomManager.getInstance().leaveRoom();
            }
        });
        final List<RoomUser> users = new ArrayList<>();
        users.add(mySelf);
        users.addAll(TKRoomManager.getInstance().getUsers().values());
        final RecyclerView memberList = (RecyclerView) findViewById(R.id.tk_member_list);
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setAdapter(new TeacherRaseHandAdapter(this, users, R.layout.tk_item_rase_hand));
        toggle(R.id.cb_member_list, memberList).setVisibility(mySelf.role == 0 ? View.VISIBLE : View.GONE);
        List<UpAndDownNetWorkBean> network = new ArrayList<>();
        for (RoomUser user : users) {
            network.add(new UpAndDownNetWorkBean(user.peerId, user.nickName));
        }
        ListView networkList = (ListView) findViewById(R.id.tk_network_list);
        networkList.setAdapter(new NetworkStatusAdapter(this, network));
        toggle(R.id.cb_network, networkList);
        View floatWindow = findViewById(R.id.tk_float_window);
        floatWindow.setVisibility("1".equals(RoomClient.getInstance().getParam("isFloatWindow")) ? View.VISIBLE : View.GONE);
        floatWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The small window is drawn over other apps, which the user allows on its settings screen;
                // refused at the dialog, the user stays in the room without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(TKBaseActivity.this)) {
                    DialogUtil.showOverlayApplyDialog(TKBaseActivity.this, OVERLAY_REQUEST);
                } else {
                    toSmallWindow();
                }
            }
        });
        NotificationCenter.getInstance().addObserver(this, RoomClient.ROOM_LEAVED);
    }

    /** 边听边做: the teacher's video goes on in a small window while the user does other things. */
    private void toSmallWindow() {
        List<RoomUser> users = new ArrayList<>();
        users.add(TKRoomManager.getInstance().getMySelf());
        users.addAll(TKRoomManager.getInstance().getUsers().values());
        String teacher = null;
        for (RoomUser user : users) {
            if (user.role == 0) {
                teacher = user.peerId;
            }
        }
        FloatWindow.getInstance().startFloatWindow(teacher, ScreenScale.getScreenWidth() / 3,
                ScreenScale.getScreenWidth() / 3 * RoomInfo.getInstance().getHid_ratio() / RoomInfo.getInstance().getWid_ratio());
        startService(new Intent(TKBaseActivity.this, TKWindowService.class));
        finish();
    }

    /** The check box shows the panel while checked. */
    protected CompoundButton toggle(int checkBoxId, final View panel) {
        CompoundButton box = (CompoundButton) findViewById(checkBoxId);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                panel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        return box;
    }

    @Override
    public void onBackPressed() {
        TKRoomManager.getInstance().leaveRoom();
    }

    @Override
    public void didReceivedNotification(int id, Object... args) {
        if (id == RoomClient.ROOM_LEAVED) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        NotificationCenter.getInstance().removeObserver(this);
        TkVideoViewCatchUtils.getmInstance().clear();
        super.onDestroy();
    }
}
