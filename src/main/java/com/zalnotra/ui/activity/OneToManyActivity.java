/*
 * Builds a vertical column inside the base screen's content frame: a pager on top and a row for
 * page dots below. It hands both, the shared video list, the room's aspect ratio and the tool bar
 * height to the VideoViewPagerManager singleton. It then adds a cell for each user in
 * RoomSession.publishState. The static videoItem helper is also used by OneToOneActivity, and
 * destroy tears the manager down.
 */
package com.zalnotra.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talkcloud.room.RoomUser;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.TkVideoViewCatchUtils;
import com.zalnotra.ui.holder.VideoItemToMany;
import com.zalnotra.ui.view.videoViewPage.VideoViewPagerManager;

import java.util.ArrayList;

/**
 * Classroom screen of a one-to-many room: the videos of the users on stage, six to a page.
 */
public class OneToManyActivity extends TKBaseActivity {

    private final ArrayList<VideoItemToMany> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(this);
        pager.setId(R.id.vpVideolist);
        LinearLayout dots = new LinearLayout(this);
        // A height of 0 with weight 1 lets the pager take all the height the dots row leaves.
        column.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(dots);
        content.addView(column);
        VideoViewPagerManager manager = VideoViewPagerManager.getInstance();
        // The pager mode is switched on before initialisation.
        manager.setOpenViewPager(true);
        manager.initVideoViewPager(this, pager, dots, videos, RoomInfo.getInstance().getWid_ratio(),
                RoomInfo.getInstance().getHid_ratio(), toolBarHeight);
        // This runs before the loop reads RoomSession.publishState; its return value is not used.
        RoomSession.getInstance().getUserPublishStateList();
        for (RoomUser user : RoomSession.publishState) {
            VideoItemToMany item = videoItem(this, user);
            videos.add(item);
            manager.addView(item);
        }
        // The dots are built once, after every cell has been added.
        manager.onCreateDian();
    }

    /** A user's video cell with the user's renderer in it. */
    static VideoItemToMany videoItem(TKBaseActivity activity, RoomUser user) {
        VideoItemToMany item = new VideoItemToMany();
        // With a null root the inflated cell carries no layout params; whoever adds it supplies
        // them.
        item.parent = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.tk_item_video_cell, null);
        item.rel_video_label = (RelativeLayout) item.parent.findViewById(R.id.rel_video_label);
        item.rel_group = (RelativeLayout) item.parent.findViewById(R.id.rel_group);
        item.re_background = (RelativeLayout) item.parent.findViewById(R.id.re_background);
        item.bg_video_back = item.parent.findViewById(R.id.bg_video_back);
        item.img_video_back = item.parent.findViewById(R.id.img_video_back);
        item.lin_name_label = (LinearLayout) item.parent.findViewById(R.id.lin_name_label);
        ((TextView) item.parent.findViewById(R.id.txt_video_name)).setText(user.nickName);
        item.peerid = user.peerId;
        item.role = user.role;
        // The renderer is cached per peer, so a peer gets the same view on every screen or layout
        // while the cache lasts.
        item.sf_video = TkVideoViewCatchUtils.getmInstance().getRenderer(activity, user.peerId);
        // A view can have only one parent, so the cached renderer is detached from its old cell
        // before addView; otherwise addView throws.
        TkVideoViewCatchUtils.getmInstance().removeSelfFromParent(item.sf_video);
        // Index 1 places the video after the cell's first child, so it is drawn above that child
        // and below the later ones.
        item.rel_group.addView(item.sf_video, 1);
        return item;
    }

    @Override
    protected void onDestroy() {
        // The manager is a singleton, so it is torn down with the screen.
        VideoViewPagerManager.getInstance().onDestory();
        super.onDestroy();
    }
}
