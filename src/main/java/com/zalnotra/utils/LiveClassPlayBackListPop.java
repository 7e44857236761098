/*
 * A popup that lists playback recordings, while subclasses decide what an item click and a dismiss
 * do. The constructor inflates the layout and finds the title, list and empty-text views.
 * ShowPlayBackListPop sizes the popup from the width and height given at construction and the
 * anchor's height, then shows it at the bottom-right of the anchor view. It then fills the list,
 * and each item click goes through the adapter to playVideoItem. Dismissing the popup calls
 * closePop.
 */
package com.zalnotra.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.adapter.PlaybackListAdapter;
import com.zalnotra.entity.PlayBackListBean;
import com.zalnotra.tools.NavigationBarHeightUtil;

public abstract class LiveClassPlayBackListPop extends PopupWindow {
    private Context mContext;
    private View view;
    private int width;
    private int height;
    private final TextView playbackListTv;
    private final RecyclerView playbackListRv;
    private final TextView playbackListTitle;
    private PlayBackListBean playBackListBean;
    private LinearLayoutManager linearLayoutManager;
    private PlaybackListAdapter playbackListAdapter;

    public LiveClassPlayBackListPop(Context mContext,
                                    PlayBackListBean playBackListBean,
                                    int width, int height) {
        view = LayoutInflater.from(mContext).inflate(R.layout.live_class_playback_list_pop, null);
        this.setContentView(view);
        this.mContext = mContext;
        this.width = width;
        this.height = height;
        this.playBackListBean = playBackListBean;

        playbackListTitle = view.findViewById(R.id.playback_list_title);
        playbackListRv = view.findViewById(R.id.playback_list_rv);
        playbackListTv = view.findViewById(R.id.playback_list_tv);
    }

    //设置弹出框
    public void ShowPlayBackListPop(View talkpop) {
        setOutsideTouchable(true);
        getContentView().measure(0, 0);
        int popupHeight = talkpop.getHeight();

        // The height is the supplied height minus the anchor's height, so 1200 with a 100 px
        // anchor gives 1100.
        int h = height - popupHeight;
        // The division runs first, so a width of 1000 gives 142 * 3 = 426 rather than 428.
        setWidth(width / 7 * 3);
        // For one device model matched by Build.MODEL, the navigation bar height is taken off and
        // 96 px added back. mContext must be an Activity here, or the cast throws
        // ClassCastException.
        if("MI PAD 4".equals(Build.MODEL)) {
            setHeight(h - NavigationBarHeightUtil.getCurrentNavigationBarHeight((Activity) mContext) + 96);
        } else {
            setHeight(h);
        }

        showAtLocation(talkpop, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        setAnimationStyle(R.style.three_popup_animation);
        // Any dismiss, whether from an outside touch or from closePlayBackListPop, calls closePop.
        setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                closePop();
            }
        });

        // Runs on every show and builds a new adapter from the current bean. The layout manager is
        // created once and reused.
        initData();
    }

    private void initData() {
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(mContext);
        }

        // A null bean or null record list shows "(0)" and the empty text. An empty list shows the
        // same, with the count taken from the list.
        if (playBackListBean != null && playBackListBean.getRecordlist() != null) {
            // The title is the play_back_list string followed by the record count in full-width
            // parentheses, e.g. "（5）".
            playbackListTitle.setText(mContext.getResources().getString(R.string.play_back_list) + "（" + playBackListBean.getRecordlist().size() + "）");
            if (playBackListBean.getRecordlist().size() == 0) {
                playbackListRv.setVisibility(View.GONE);
                playbackListTv.setVisibility(View.VISIBLE);
            } else {
                playbackListRv.setVisibility(View.VISIBLE);
                playbackListTv.setVisibility(View.GONE);
                //必须设置,不设置不显示
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                playbackListRv.setLayoutManager(linearLayoutManager);
                playbackListAdapter = new PlaybackListAdapter(mContext, playBackListBean.getRecordlist()) {
                    @Override
                    protected void itemClick(int postion) {
                        playVideoItem(postion);
                        // Refreshes every row after the subclass has handled the click.
                        playbackListAdapter.notifyDataSetChanged();
                    }
                };
                playbackListRv.setAdapter(playbackListAdapter);
            }
        } else {
            playbackListTitle.setText(mContext.getResources().getString(R.string.play_back_list) +"（0）");
            playbackListRv.setVisibility(View.GONE);
            playbackListTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called from the dismiss listener set in ShowPlayBackListPop.
     */
    protected abstract void closePop();

    /**
     * position is the index of the clicked item in the bean's record list.
     */
    protected abstract void playVideoItem(int position);

    public void closePlayBackListPop(){
        // The isShowing check makes this do nothing when the popup is not shown.
        if(isShowing()) {
            dismiss();
        }
    }
}
