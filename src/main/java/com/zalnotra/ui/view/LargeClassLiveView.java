/*
 * Plays a live RTMP stream in a SurfaceView through IjkMediaPlayer. The view sizes a 16:9 video
 * box under a toolbar strip, with a teacher placeholder and a chat/QA column on one side chosen by
 * the layout state. The constructor does not inflate anything, so setActivity must run before any
 * other public method, because they all use views found in initView. Playback runs as a chain:
 * onPlayLive builds the player and calls prepareAsync, onPrepared starts it, and onInfo reveals
 * the surface once the first frame renders. onError hides the video and may schedule a delayed
 * retry, and pause/resume or release tear the player down.
 */
package com.zalnotra.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.NavigationBarHeightUtil;
import com.zalnotra.tools.SkinTool;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.LargeClassRoomActivity;
import com.zalnotra.ui.live.TKLiveChatQAContainer;
import com.talkcloud.room.TKRoomManager;

import java.io.IOException;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LargeClassLiveView extends RelativeLayout implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {

    private Context mContext;
    private ImageView loadingImageView;
    private TextView tv_load;
    private RelativeLayout rl_loadding;
    private LinearLayout llLiveStatus;
    private TextView tvLiveStatus;
    private SurfaceView surfaceView;
    private RelativeLayout rlLiveTeabg;
    /**
     * Layout states 2 and 4 keep the chat column without the teacher placeholder, 1 puts the
     * column at the left of the video, and any other value puts it at the right.
     */
    private int mLayoutState;
    private View contentView;
    private ImageView ivTeaBg;
    private View v_bg;
    private int wid;
    private int hid;
    private int toolBarHeight;
    /**
     * Horizontal offset of the centred video box inside the screen width; it is 0 when the box is
     * width-limited.
     */
    private int mVideoLeft;
    private int mVideoWid;
    private RelativeLayout.LayoutParams rlImParams;
    private TKLiveChatQAContainer container;
    private int connectionCount;
    private RelativeLayout rlIm;
    private int xmHei;
    private LargeClassRoomActivity largeClassRoomActivity;
    private boolean isClickClassbegin;
    private IjkMediaPlayer mMediaPlayer;
    /**
     * Set while a player is connecting, and cleared on first rendered frame, on error, release or
     * pause; onPlayLive returns early while it is true, so repeated calls during a connect are
     * ignored.
     */
    private boolean isPlay;
    /**
     * Set only by onPauseLive, so onResumeLive rebuilds the player only after a pause.
     */
    private boolean isPause;
    private boolean isTeaClassBegin;
    /**
     * Delay before the next automatic reconnect, cycling 1000, 2000, 4000, then back to 1000 ms.
     */
    private int delayMillis = 1000;
    /**
     * Once onStatus(false) sets this, later onStatus calls are ignored until onPlayLive clears it.
     */
    private boolean isDelClassBegin;
    /**
     * Pending reconnect posted on rl_loadding, kept so onRelease and onPauseLive can cancel it.
     */
    private Runnable mRetryRunnable;


    public LargeClassLiveView(Context context) {
        this(context, null);
    }

    public LargeClassLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only sets full-size layout params and stores the context; the child views are created later
     * by setActivity.
     */
    public LargeClassLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);
        mContext = context;
    }

    /**
     * Each call inflates the layout and attaches it to this view again, so it is meant to run once
     * per instance.
     */
    public void setActivity(LargeClassRoomActivity largeClassRoomActivity, int layoutState) {
        this.largeClassRoomActivity = largeClassRoomActivity;
        this.mLayoutState = layoutState;
        initView(mContext);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.tk_layout_large_class_live, this);
        surfaceView = (SurfaceView) contentView.findViewById(R.id.sv_live);
        v_bg = contentView.findViewById(R.id.v_bg);
        ivTeaBg = (ImageView) contentView.findViewById(R.id.iv_live_teabg);
        rlLiveTeabg = (RelativeLayout) contentView.findViewById(R.id.rl_live_teabg);
        llLiveStatus = (LinearLayout) contentView.findViewById(R.id.ll_live_status);
        tvLiveStatus = (TextView) contentView.findViewById(R.id.tv_live_status);
        loadingImageView = (ImageView) contentView.findViewById(R.id.loadingImageView);
        SkinTool.getmInstance().setLoadingSkin(mContext, loadingImageView);
        tv_load = (TextView) contentView.findViewById(R.id.tv_load);
        rlIm = (RelativeLayout) contentView.findViewById(R.id.rl_im);
        rl_loadding = (RelativeLayout) contentView.findViewById(R.id.rl_loadding);
        // Sizing is posted so it runs after the current pass, once the inflated children have
        // their RelativeLayout params.
        rl_loadding.post(new Runnable() {
            @Override
            public void run() {
                int width = ScreenScale.getScreenWidth();
                initView(width);
            }
        });
        // A transparent format with media-overlay Z order lets the video surface draw above the
        // window's other surfaces.
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceView.setZOrderMediaOverlay(true);
        // Starts in the not-yet-live state: first status text, surface hidden, placeholder and
        // status shown.
        onStatus(true);
        onLiveViewState(false);

    }

    /**
     * Computes the video box from the screen size. Example for 1920x1080: toolBarHeight =
     * (1920/7=274)*3/4 = 205, times 0.5 gives 102; (1080-102)*16/9 = 1738 ≤ 1920, so mVideoWid =
     * 1738 and mVideoLeft = (1920-1738)/2 = 91.
     */
    private void initView(final int width) {
        wid = width;
        hid = ScreenScale.getScreenHeight();
        // For this device model the height is changed by a fixed amount minus the current
        // navigation bar height; the context must be an Activity for that cast.
        if ("MI PAD 4".equals(Build.MODEL)) {    // 是小米pad4的设备的处理
            xmHei = NavigationBarHeightUtil.getCurrentNavigationBarHeight((Activity) mContext);
            hid += 96;
            hid -= xmHei;
        }
        toolBarHeight = (int) (wid / 7 * 3 / 4 * 0.5);
        // If a 16:9 box at the available height would be wider than the screen, the video is
        // width-limited: it fills the width at offset 0 and is centred vertically by topMargin
        // below.
        if ((hid - toolBarHeight) * 16 / 9 > wid) {
            mVideoLeft = 0;
        } else {
            mVideoLeft = (wid - (hid - toolBarHeight) * 16 / 9) / 2;
        }

        if ((hid - toolBarHeight) * 16 / 9 > wid) {
            mVideoWid = wid;
        } else {
            // 保持大教室16：9的比例
            mVideoWid = (hid - toolBarHeight) * 16 / 9;
        }
        // 根据视频宽度计算老师头像区域的高度
        int rlImHeight = mVideoWid / 4 * RoomInfo.getInstance().getHid_ratio()
                / RoomInfo.getInstance().getWid_ratio();

        RelativeLayout.LayoutParams vbVideoParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        vbVideoParams.width = mVideoWid;
        // Surface and black backdrop share the same box; continuing the example, 1738*9/16 = 977
        // px tall.
        vbVideoParams.height = vbVideoParams.width * 9 / 16;
        surfaceView.setLayoutParams(vbVideoParams);

        RelativeLayout.LayoutParams bgVideoParams = (RelativeLayout.LayoutParams) v_bg.getLayoutParams();
        bgVideoParams.width = mVideoWid;
        bgVideoParams.height = bgVideoParams.width * 9 / 16;
        v_bg.setLayoutParams(bgVideoParams);

        // When the box is height-limited the video already spans the available height, so no
        // vertical offset is needed.
        int topMargin = (hid - toolBarHeight) * 16 / 9 > wid ? (hid - toolBarHeight
                - vbVideoParams.height) / 2 : 0;

        // The chat column is the video's last or first quarter below the teacher area: 434 wide,
        // 977-325 = 652 tall, starting 325 px down in the example.
        rlImParams = (RelativeLayout.LayoutParams) rlIm.getLayoutParams();
        rlImParams.width = mVideoWid / 4;
        rlImParams.height = vbVideoParams.height - rlImHeight;
        rlImParams.topMargin = rlImHeight + topMargin;
        if (mLayoutState == 4 || mLayoutState == 2) {
            rlIm.setBackground(null);
            rlLiveTeabg.setVisibility(View.GONE);
            rlImParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (mLayoutState == 1) {
            rlImParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rlImParams.leftMargin = mVideoLeft;
        } else {
            rlImParams.rightMargin = mVideoLeft;
            rlImParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        rlIm.setLayoutParams(rlImParams);

        // 老师头像的黑色背景占位区域
        RelativeLayout.LayoutParams bgrlImParams = (RelativeLayout.LayoutParams) rlLiveTeabg.getLayoutParams();
        bgrlImParams.width = rlImParams.width;
        bgrlImParams.height = rlImHeight;
        if (this.mLayoutState == 1) { // 大课堂左侧布局
            bgrlImParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bgrlImParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bgrlImParams.leftMargin = mVideoLeft;
        } else {
            bgrlImParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bgrlImParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bgrlImParams.rightMargin = mVideoLeft;
            bgrlImParams.leftMargin = mVideoLeft + rlImParams.width * 3;
        }
        bgrlImParams.topMargin = topMargin;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTeaBg.getLayoutParams();
        params.width = rlImParams.width;
        // Placeholder image takes three fifths of the teacher area height, 195 px in the example.
        params.height = rlImHeight * 3 / 5;
        // Posted again so the measured widths of the status and loading views are available for
        // centring.
        llLiveStatus.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        llLiveStatus.getLayoutParams();
                RelativeLayout.LayoutParams loadParams = (RelativeLayout.LayoutParams)
                        rl_loadding.getLayoutParams();
                // 2、4居中，1为IM在左侧，其余为IM在右侧
                if (mLayoutState == 4 || mLayoutState == 2) {
                    layoutParams.leftMargin = mVideoLeft + mVideoWid / 2 -
                            llLiveStatus.getMeasuredWidth() / 2;
                    loadParams.leftMargin = mVideoLeft + mVideoWid / 2 -
                            rl_loadding.getMeasuredWidth() / 2;
                } else if (mLayoutState == 1) {
                    // With the column on the left the free video area spans 1/4..1 of the width,
                    // whose centre is 5/8; with it on the right the area spans 0..3/4, centred at
                    // 3/8.
                    layoutParams.leftMargin = mVideoLeft + mVideoWid / 8 * 5 -
                            llLiveStatus.getMeasuredWidth() / 2;
                    loadParams.leftMargin = mVideoLeft + mVideoWid / 8 * 5 -
                            rl_loadding.getMeasuredWidth() / 2;
                } else {
                    layoutParams.leftMargin = mVideoLeft + mVideoWid / 8 * 3 -
                            llLiveStatus.getMeasuredWidth() / 2;
                    loadParams.leftMargin = mVideoLeft + mVideoWid / 8 * 3 -
                            rl_loadding.getMeasuredWidth() / 2;
                }
                llLiveStatus.setLayoutParams(layoutParams);
                rl_loadding.setLayoutParams(loadParams);

                // If the real content width differs from the screen width by more than 10 px, the
                // whole layout is redone with that width; the recursion stops once the two agree
                // within 10 px.
                if (contentView.getWidth() > 100
                        && Math.abs(width - contentView.getWidth()) > 10) {
                    // 宽度与实际不符时按实际宽度重新计算布局
                    initView(contentView.getWidth());
                }
            }
        });
    }

    /**
     * Hosts the given stage layout inside this view's own chat column.
     */
    public void setImView(RelativeLayout rlIm) {
        setUpStageChatQaView(this.rlIm, rlIm);
    }

    /**
     * Does nothing unless the room shows the IM list. The stage layout is first detached from any
     * parent, since addView throws if a child already has one. For room layout 12 or 3 it is
     * wrapped in a reused chat/QA container, otherwise added directly.
     */
    public void setUpStageChatQaView(RelativeLayout rlIm, RelativeLayout stageLayout) {
        if (!RoomControler.isShowImList()) return;
        ViewParent parent = stageLayout.getParent();
        if (parent != null) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(stageLayout);
            }
        }
        JSONObject roomJson = TKRoomManager.getInstance().getRoomProperties();
        if (roomJson != null && (12 == roomJson.optInt("roomlayout")
                || 3 == roomJson.optInt("roomlayout"))) {
            if (container == null) {
                container = new TKLiveChatQAContainer(mContext);
            }
            container.setChatView(stageLayout);
            ViewParent roomLiveParent = container.getParent();
            if (roomLiveParent instanceof ViewGroup)
                ((ViewGroup) roomLiveParent).removeView(container);
            // rlImParams is only set once the posted sizing has run; a publishing user gets the
            // column flush left, others keep the video offset.
            if (rlImParams != null) {
                if (TKRoomManager.getInstance().getMySelf().publishState > 0) {
                    rlImParams.leftMargin = 0;
                } else {
                    rlImParams.leftMargin = mVideoLeft;
                }
                rlIm.setLayoutParams(rlImParams);
            }
            rlIm.addView(container);
        } else {
            rlIm.addView(stageLayout);
        }
    }

    /**
     * true shows the video and hides every placeholder; false does the reverse, except that states
     * 2 and 4 keep the black teacher backdrop hidden.
     */
    public void onLiveViewState(boolean flag) {
        surfaceView.setVisibility(flag ? View.VISIBLE : View.GONE);
        boolean roomMode = mLayoutState == 4 || mLayoutState == 2;
        rlLiveTeabg.setVisibility(flag || roomMode ? View.GONE : VISIBLE);
        ivTeaBg.setVisibility(flag ? View.GONE : VISIBLE); // 老师占位图
        v_bg.setVisibility(flag ? View.GONE : VISIBLE);
        llLiveStatus.setVisibility(flag ? View.GONE : VISIBLE);
    }

    public void liveStatus(boolean visibility) {
        // 直播状态是否显示
        llLiveStatus.setVisibility(visibility ? View.VISIBLE : GONE);
    }

    /**
     * flag true shows the first status text; false hides the surface, shows the second text and
     * latches further calls off.
     */
    public void onStatus(boolean flag) {
        // 直播是否开始
        if (isDelClassBegin) return;
        isDelClassBegin = !flag;
        if (isDelClassBegin) surfaceView.setVisibility(View.GONE);
        tvLiveStatus.setText(flag ? mContext.getString(R.string.live_statue1) : mContext.getString(R.string.live_statue2));
    }

    // 播放RTMP流
    public void onPlayLive(String videoRtpm, boolean help) {
        if (TextUtils.isEmpty(videoRtpm)) return;
        try {
            if (isPlay) return;
            isDelClassBegin = false;
            isPlay = true;
            tv_load.setText(mContext.getResources().getString(help ? R.string.help_loading : R.string.please_be_patient));
            isVideoLoadding(true);
            llLiveStatus.setVisibility(View.GONE);
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = new IjkMediaPlayer();
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);// 关闭硬解
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);// 开启硬解自动旋转
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);// 开启硬解分辨率变化支持
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);// 准备完毕后不自动播放
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);// 避免Http头中包含的范围(Range Headers)所带来的问题
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", IjkMediaPlayer.AVDISCARD_ALL); // 跳过环路滤波
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", IjkMediaPlayer.AVDISCARD_NONREF); // 跳过环路滤波
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);// 最大时长
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);// 最大探测大小
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);// 每次有包立即写出
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);// 关闭播放缓冲
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setDisplay(surfaceView.getHolder());
            // Each call registers another holder callback; every one re-points whichever player is
            // current at the surface when it changes.
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setDisplay(holder);
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });

            // prepareAsync returns at once; results arrive through onPrepared, onInfo and onError.
            mMediaPlayer.setDataSource(mContext, Uri.parse(videoRtpm), null);
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 关闭直播
    public void onRelease() {
        if (mRetryRunnable != null) rl_loadding.removeCallbacks(mRetryRunnable);
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = null;
        isPlay = false;
        isVideoLoadding(false);
    }

    // 暂停RTMP
    public void onPauseLive() {
        isPause = true;
        isPlay = false;
        if (mRetryRunnable != null) rl_loadding.removeCallbacks(mRetryRunnable);
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = null;
        surfaceView.setZOrderMediaOverlay(false);
        surfaceView.setVisibility(View.GONE);
    }

    // 继续RTMP
    public void onResumeLive() {
        if (isPause) onPlayLive(RoomInfo.getInstance().getLiveRtmp(), false);
        surfaceView.setVisibility(View.VISIBLE);
        surfaceView.setZOrderMediaOverlay(true);
        isPause = false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (mMediaPlayer != null) mMediaPlayer.start();
        rl_loadding.setVisibility(View.GONE);
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:{
                isVideoLoadding(false);
                onLiveViewState(true);
                isPlay = false;
                connectionCount = 0;
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        isPlay = false;
        isVideoLoadding(false);
        onLiveViewState(false);
        if (isClickClassbegin) {
            onPlayLive(RoomInfo.getInstance().getLiveRtmp(), false);
            isClickClassbegin = false;
        }
        switch (i) {
            // For this error code, with network up and class begun, the loader shows and a
            // reconnect is posted. The runnable advances the delay after replaying: first retry
            // after 1000 ms, next after 2000, then 4000, then 1000 again. The context must be an
            // Activity for the finishing check. With no network, a third status text shows instead
            // and no retry is scheduled.
            case -10000: {
                if(Tools.isNetworkAvailable(mContext)) {
                    // 有网络时延迟重连，间隔在1、2、4秒间循环
                    onStatus(!isTeaClassBegin);
                    onLiveViewState(false);
                    if (RoomSession.isClassBegin) {
                        rl_loadding.setVisibility(View.VISIBLE);
                        llLiveStatus.setVisibility(View.GONE);
                        rl_loadding.postDelayed(mRetryRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if(mContext != null && !((Activity)mContext).isFinishing()) {
                                    onPlayLive(RoomInfo.getInstance().getLiveRtmp(), false);
                                    delayMillis = delayMillis != 1000 ?
                                            (delayMillis == 2000 ? 4000 : 1000) : 2000;
                                }
                            }
                        }, delayMillis);
                    }
                } else {
                    onLiveViewState(false);
                    tvLiveStatus.setText(mContext.getString(R.string.live_statue3));
                }
                break;
            }
        }
        return false;
    }

    /**
     * The black backdrop shows while loading in every state except 4, and the status text is
     * hidden whenever the loader is shown.
     */
    public void isVideoLoadding(boolean b) {
        rl_loadding.setVisibility(b ? View.VISIBLE : View.GONE);
        rlLiveTeabg.setVisibility(b && this.mLayoutState != 4 ? View.VISIBLE : View.GONE); // 是否显示黑色背景
        tvLiveStatus.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    /**
     * Arms one immediate replay on the next player error.
     */
    public void setOnClickClassBegin(boolean isFlag) {
        this.isClickClassbegin = isFlag;
    }

}
