/*
 * Builds on the base screen: the live view goes into the shared content frame and starts on the
 * room's live stream. When the room properties mark the room as a playback room, a check box opens
 * a pop-up list of records. Picking a record releases the current stream and plays that record's
 * path in the same view. Resume, pause and destroy are passed on to the live view, and destroy
 * also closes the list.
 */
package com.zalnotra.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.entity.PlayBackListBean;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.ui.view.LargeClassLiveView;
import com.zalnotra.utils.LiveClassPlayBackListPop;

import org.json.JSONObject;

/**
 * Classroom screen of a large class, watched as a live stream; a recorded room shows its playback
 * list here and plays the chosen record.
 */
public class LargeClassRoomActivity extends TKBaseActivity {

    private LargeClassLiveView liveView;
    private LiveClassPlayBackListPop playBackListPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveView = new LargeClassLiveView(this);
        content.addView(liveView);
        // super.onCreate must run first, since it sets content and mLayoutState.
        liveView.setActivity(this, mLayoutState);
        // The live stream always starts, even in a playback room, until a record is chosen.
        liveView.onPlayLive(RoomInfo.getInstance().getLiveRtmp(), false);
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        // optBoolean gives false when the key is missing, so ordinary rooms get no list.
        if (room != null && room.optBoolean("playback")) {
            // The whole room JSON is mapped onto the bean; the record list comes from the matching
            // keys.
            final PlayBackListBean records = new Gson().fromJson(room.toString(), PlayBackListBean.class);
            final CompoundButton list = (CompoundButton) findViewById(R.id.playBackList);
            list.setVisibility(View.VISIBLE);
            playBackListPop = new LiveClassPlayBackListPop(this, records, getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels) {
                @Override
                protected void closePop() {
                    // Unchecking the button keeps its state in step with the pop-up, so the next
                    // tap opens the list again.
                    list.setChecked(false);
                }

                @Override
                protected void playVideoItem(int position) {
                    // The current stream is released before the record's path is played in the
                    // same view.
                    liveView.onRelease();
                    liveView.onPlayLive(records.getRecordlist().get(position).getRecordpath(), false);
                    closePlayBackListPop();
                }
            };
            list.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The pop-up is anchored to the top bar.
                        playBackListPop.ShowPlayBackListPop(findViewById(R.id.tk_top_bar));
                    } else {
                        playBackListPop.closePlayBackListPop();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        liveView.onResumeLive();
    }

    @Override
    protected void onPause() {
        // Playback pauses before the base class pauses.
        liveView.onPauseLive();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The pop-up exists only in playback rooms.
        if (playBackListPop != null) {
            playBackListPop.closePlayBackListPop();
        }
        liveView.onRelease();
        super.onDestroy();
    }
}
