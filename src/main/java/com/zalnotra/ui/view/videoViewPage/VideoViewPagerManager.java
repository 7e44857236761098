/*
 * Arranges classroom video tiles across the pages of a ViewPager, six tiles to a page, and plays
 * video only for tiles on the page on screen. initVideoViewPager builds the adapter and the cell
 * sizes. addView then puts each tile in the first page with a free slot, records that page's last
 * used slot in PageNummap, and lays a hidden placeholder image at the same grid position.
 * removeVideo strips the removed tile and every later tile, shrinks the page count, and re-adds
 * the later items so they shift one slot left. onPageSelected stops the old page's streams, starts
 * the new page's streams and moves the dot highlight; setOpenViewPager(true) must come before
 * initVideoViewPager or nothing is built.
 */
package com.zalnotra.ui.view.videoViewPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalnotra.R;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.tools.TkVideoViewCatchUtils;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.ui.holder.VideoItemToMany;
import com.zalnotra.viewutils.OnetoManyLayoutUtil;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

/**
 * Process-wide singleton that also registers itself as the pager's page-change listener, so
 * swiping between pages drives which streams play.
 */
public class VideoViewPagerManager implements ViewPager.OnPageChangeListener {

    /**
     * 每页需要加载的View数量
     */
    public static final int pageNumber = 6;

    /**
     * 页面存储形式
     */
    public static final String PAGER_KEY = "PAGER_KEY";
    /**
     * Used as both key prefix and value prefix in PageNummap, e.g. key "PAGER_NUM_KEY0" mapping to
     * "PAGER_NUM_KEY3" when slot 3 is the last one used on page 0. The prefix is 13 characters
     * long, so substring(13) leaves just the number.
     */
    public static final String PAGER_NUM_KEY = "PAGER_NUM_KEY";
    /**
     * Like PAGER_KEY, appended to a page index to form adapter map keys such as
     * "0PLACEHOLDER_KEY".
     */
    public static final String PLACEHOLDER_KEY = "PLACEHOLDER_KEY";

    /**
     * 单例
     */
    private static VideoViewPagerManager mInstance;

    /**
     * Guards against a second instance being built while one is registered; getInstance is the
     * only caller.
     */
    private VideoViewPagerManager() {
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    /**
     * Double-checked creation under the class lock. Because onDestory resets mInstance to null,
     * the next call builds a fresh manager whose paging flag is false again.
     */
    public static VideoViewPagerManager getInstance() {
        if (mInstance == null) {
            synchronized (VideoViewPagerManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoViewPagerManager();
                }
            }
        }
        return mInstance;
    }

    // 视频列表
    private ArrayList<VideoItemToMany> mlist;
    private Context mContext;
    private ViewPager mViewPager;

    // 存储每页最后一个视频的位置
    private HashMap<String, String> PageNummap = new HashMap<>();

    //是否开启ViewPager
    private boolean isOpenViewPager;

    //当前视频的页码
    private int mCurrent = 0;
    /**
     * Holds one dot per page when there is more than one page; rebuilt by onCreateDian.
     */
    private LinearLayout rl_banner_dian;
    private VideoViewPagerAdapater videoViewPagerAdapater;// 视频页面的adapter

    /**
     * Cell size in pixels, margins included, set by onMeasureView and used for every tile,
     * placeholder and dot position.
     */
    private int stuWidth;
    private int stuHeight;
    private int wid_ratio;
    private int hid_ratio;
    /**
     * Phone-only gaps subtracted from the cell to get the inner tile size; on pads allMargin * 2
     * is used instead.
     */
    private int marginNewWid;
    private int marginNewHid;
    private int allMargin;
    private int toolBarHeight;

    // 初始化
    public void initVideoViewPager(Context context, ViewPager viewPager, LinearLayout rl_banner_dian, ArrayList<VideoItemToMany> mlist, int wid_ratio, int hid_ratio, int toolBarHeight) {
        mContext = context;
        // The context must be a TKBaseActivity or this cast throws. allMargin is read before the
        // paging check, so it is set even when paging stays off.
        allMargin = ((TKBaseActivity) context).allMargin;
        // With paging off the adapter stays null; notifyViewPagerAdapter then does nothing, while
        // onRemoveAllView and addView read the adapter without a null check.
        if (isOpenViewPager == false) {
            return;
        }
        videoViewPagerAdapater = new VideoViewPagerAdapater(context, mlist);
        this.mlist = mlist;
        this.wid_ratio = wid_ratio;
        this.rl_banner_dian = rl_banner_dian;
        this.hid_ratio = hid_ratio;
        this.toolBarHeight = toolBarHeight;
        // Must follow the assignments above, since measuring reads mContext, toolBarHeight and
        // both ratios.
        onMeasureView();
        mViewPager = viewPager;
        // Keeps pageNumber - 2 = 4 pages on each side of the current one alive, so their
        // containers remain in the adapter maps while the user swipes.
        mViewPager.setOffscreenPageLimit(pageNumber - 2);
        mViewPager.setAdapter(videoViewPagerAdapater);
        // Registers this manager so onPageSelected runs on every page change.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Sets stuWidth and stuHeight from the screen size. On pads all six cells sit in one row; on
     * phones the cells form a grid three columns wide.
     */
    public void onMeasureView(){
        //视频宽和高
        if (Tools.isPad(mContext)) {
            int screenWidth;
            int screenHeight_margin;
            if (((TKBaseActivity) mContext).mLayoutState == 5 || ((TKBaseActivity) mContext).mLayoutState == 6) {
                screenHeight_margin = (int) ((ScreenScale.getScreenHeight() - toolBarHeight - allMargin * (pageNumber)) / (pageNumber - 0.5));

                screenWidth = screenHeight_margin * wid_ratio / hid_ratio;
                // Reserves a quarter of the usable width and splits the rest into six cells. With
                // width 2000 and allMargin 10: (1980 - 495) / 6 = 247, and at 4:3 the height is
                // (247 - 20) * 3 / 4 + 20 = 190.
                screenWidth = (ScreenScale.getScreenWidth() - allMargin * 2 - (ScreenScale.getScreenWidth() - allMargin * 2) / 4) / pageNumber;
                stuWidth = screenWidth;
                stuHeight = (stuWidth - allMargin * 2) * hid_ratio / wid_ratio + allMargin * 2;
            } else {
                // Same width formula as the layout 5/6 branch, computed in two steps.
                screenWidth = (ScreenScale.getScreenWidth() - allMargin * 2) / 4;
                screenWidth = (ScreenScale.getScreenWidth() - allMargin * 2 - screenWidth) / pageNumber;
                stuWidth = screenWidth;
                stuHeight = (stuWidth - allMargin * 2) * hid_ratio / wid_ratio + allMargin * 2;
            }
        } else {
            // Phone gaps default to 4 wide and 3 high. They become 8 and 6 once allMargin / 3 >=
            // 3, i.e. allMargin >= 9, and the width gap drops to 0 when allMargin is 0.
            int marginWid = 4;
            int hid = (3);
            if (allMargin / 3 >= 3) {
                marginWid = 8;
                hid = 6;
            }
            if (allMargin == 0) {
                marginWid = 0;
            }

            marginNewWid = marginWid;
            marginNewHid = hid;
            // Half the screen height below the activity's toolbar.
            int screen_hight_max = (ScreenScale.getScreenHeight() - ((TKBaseActivity) mContext).toolBarHeight) / 2;
            // Example: screen height 1080, toolbar 120, allMargin 10 gives max 480; (480 - 40) / 3
            // * 4 = 584 with integer division. Then stuWidth = (584 + 8) / 3 = 197 and stuHeight =
            // (197 - 8) * 3 / 4 + 6 = 147.
            int videoWidth = (screen_hight_max - allMargin * 2 - allMargin * 2) / 3 * 4 + allMargin * 2 - allMargin * 2;
            stuWidth = (videoWidth + marginWid) / 3;
            stuHeight = (stuWidth - marginWid) * hid_ratio / wid_ratio + hid;
        }
    }

    /**
     * Compares the page count of the current list with that of count, where each count is ceil(n /
     * 6) with a minimum of 1. The adapter is refreshed and the dots rebuilt only when the two
     * differ.
     */
    public void notifyViewPagerAdapter(int count) {

        if (isOpenViewPager == false) {
            return;
        }

        if (videoViewPagerAdapater != null) {
            int currentCout = 1;
            if (mlist.size() > pageNumber) {
                if (mlist.size() % pageNumber == 0) {
                    currentCout = mlist.size() / pageNumber;
                } else {
                    currentCout = mlist.size() / pageNumber + 1;
                }
            }

            int afterCout = 1;
            // Example: mlist of 6 and count 7 give 1 page before and 2 after.
            if (count > pageNumber) {
                if (count % pageNumber == 0) {
                    afterCout = count / pageNumber;
                } else {
                    afterCout = count / pageNumber + 1;
                }
            }

            if (currentCout != afterCout) {
                // When growing, the cached entries under the old count are dropped. That number is
                // the 0-based index of the new last page, e.g. key "1PAGER_KEY" for 1 to 2 pages.
                if (currentCout < afterCout) {// 增加
                    videoViewPagerAdapater.getVideoRootMap().remove(currentCout + PAGER_KEY);
                    videoViewPagerAdapater.getVideoMap().remove(currentCout + PAGER_KEY);
                    videoViewPagerAdapater.getPlaceRootMap().remove(currentCout + PLACEHOLDER_KEY);
                }
                videoViewPagerAdapater.notifyDataSetChanged();
                onCreateDian();
            }
        }
    }

    // 是否当前页面播放
    @SuppressWarnings("static-access")
    public void onPlayVideo(RelativeLayout parent, String userId, SurfaceViewRenderer sf_video) {
        for (int i = 0; i < videoViewPagerAdapater.getCount(); i++) {
            // Pages the pager has not built have no entry here and are skipped.
            RelativeLayout rootPeople = videoViewPagerAdapater.getVideoMap().get(i + PAGER_KEY);// 判断在哪个页面，只播放当前页面
            if (rootPeople != null) {
                if (rootPeople == parent.getParent()) {
                    if (i == mCurrent) {
                        TKRoomManager.getInstance().playVideo(userId, sf_video, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);

                        return;
                    } else {
                        TKRoomManager.getInstance().unPlayVideo(userId);

                        return;
                    }
                } else {
                    // When the last page's container exists and is not the match, the stream is
                    // stopped, so a tile found on no page does not play.
                    if (i == videoViewPagerAdapater.getCount() - 1) {
                        TKRoomManager.getInstance().unPlayVideo(userId);
                    }
                }
            }
        }
    }

    // 添加视频
    public void addView(VideoItemToMany item) {
        // All mutators lock the class object. removeVideo calls this method while already holding
        // that lock, which works because Java monitors are reentrant.
        synchronized (VideoViewPagerManager.class) {
            // Moved items stay where they are and only get a placeholder reserved in their slot.
            if (!item.isMoved) {
                TkVideoViewCatchUtils.getmInstance().removeSelfFromParent(item.parent);
            }
            // First-fit scan: the tile goes into the lowest-indexed page that still has room.
            for (int i = 0; i < videoViewPagerAdapater.getCount(); i++) {
                // 寻找未满的页面
                RelativeLayout rootPeople = videoViewPagerAdapater.getVideoMap().get(i + PAGER_KEY);// 视频父-View
                RelativeLayout placeHolderView = videoViewPagerAdapater.getPlaceRootMap().get(i + PLACEHOLDER_KEY);// 占位图

                // The page has not been built by the pager yet, so it is built here to create its
                // map entries.
                if (rootPeople == null) {
                    videoViewPagerAdapater.instantiateItem(mViewPager, i);
                    rootPeople = videoViewPagerAdapater.getVideoMap().get(i + PAGER_KEY);//视频父 View
                    placeHolderView = videoViewPagerAdapater.getPlaceRootMap().get(i + PLACEHOLDER_KEY);// 占位图
                }

                // Full means six child views; slots held by moved items hold no child, so they are
                // also checked through PageNummap below.
                if (rootPeople.getChildCount() < pageNumber) {// 没满

                    // 存储当前页面数量
                    String nums = PageNummap.get(PAGER_NUM_KEY + i);

                    if (!TextUtils.isEmpty(nums)) {
                        // Skips the page when its last used slot is 5, even if moved items left it
                        // with fewer than six children.
                        int number = Integer.parseInt(nums.substring(13));
                        if (number == pageNumber - 1) {
                            continue;
                        }
                    }

                    // 判断当前页面是否在进入教室就执行显示，其他页面暂停播放，滑动时在开始
                    if (i != mCurrent) {
                        // 不是进入教室第一个显示在屏幕的视频停止播放
                        TKRoomManager.getInstance().unPlayVideo(item.peerid);

                    } else {
                        // 是进入教室第一个显示在屏幕的视频开始播放
                        TKRoomManager.getInstance().playVideo(item.peerid, item.sf_video, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                    }

                    //给控件标记
                    item.page = i;

                    // Slots are numbered from 0 in order of insertion, e.g. stored
                    // "PAGER_NUM_KEY2" gives this tile slot 3.
                    if (!TextUtils.isEmpty(nums)) {
                        item.number = Integer.parseInt(nums.substring(13)) + 1;
                    } else {
                        item.number = 0;
                    }

                    // The slot number is stored as the tag; removeVideo compares tags to decide
                    // which tiles to strip.
                    item.parent.setTag(item.number);// 标记view位置
                    // 添加占位图
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setBackgroundResource(Tools.isPad(mContext) ? R.drawable.bg_corners : R.drawable.tk_bg_corners10);
                    placeHolderView.addView(imageView);
                    // Hidden by default; shown only when the tile is moved out of the page.
                    imageView.setVisibility(View.GONE);
                    // Adding to a RelativeLayout gives the view RelativeLayout.LayoutParams, which
                    // is why this cast follows addView.
                    RelativeLayout.LayoutParams imageLayout = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    imageLayout.width = stuWidth - (Tools.isPad(mContext) ? allMargin * 2 : marginNewWid);
                    imageLayout.height = stuHeight - (Tools.isPad(mContext) ? allMargin * 2 : marginNewHid);
                    // Pads place slots in one row; phones use column number % 3 and row number /
                    // 3, so slot 4 sits at column 1, row 1.
                    imageLayout.leftMargin = allMargin + stuWidth * (Tools.isPad(mContext) ? item.number : item.number % 3);
                    // On pads the top is allMargin plus half the height gap, since the 0 *
                    // stuHeight term is always zero; on phones it is row times the row height plus
                    // half the gap.
                    imageLayout.topMargin = (Tools.isPad(mContext) ? allMargin + 0 * stuHeight : ((stuWidth - marginNewWid) * hid_ratio / wid_ratio + marginNewHid) * (item.number / 3)) + marginNewHid / 2;
                    imageView.setPadding(10, 10, 10, 10);
                    imageView.setLayoutParams(imageLayout);

                    // 重新保存数量
                    PageNummap.put(PAGER_NUM_KEY + i, PAGER_NUM_KEY + item.number);

                    // A moved tile only shows its placeholder here; its view is not added to the
                    // page.
                    if (item.isMoved) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }

                    // Added before its layout params are read, so they are RelativeLayout params.
                    rootPeople.addView(item.parent);

                    // 添加
                    OnetoManyLayoutUtil.videoLayout(mContext, item, stuWidth, stuHeight, imageLayout.width, imageLayout.height);


                    RelativeLayout.LayoutParams itemLayout = (RelativeLayout.LayoutParams) item.parent.getLayoutParams();

                    // Phone example: stuWidth 197, slot 4, allMargin 10, gap 8 gives left 197 + 10
                    // - 4 = 203 and top 147 * 1 = 147.
                    itemLayout.leftMargin = Tools.isPad(mContext) ? stuWidth * item.number : stuWidth * (item.number % 3) + allMargin - marginNewWid/2;
                    itemLayout.topMargin = Tools.isPad(mContext) ? 0 : stuHeight * (item.number / 3);

                    item.parent.setLayoutParams(itemLayout);
                    return;
                }
            }
        }
    }

    // 删除全部剧场
    public void onRemoveAllView(RelativeLayout root) {

        // Clearing the slot counts makes later adds number slots from 0 again.
        synchronized (VideoViewPagerManager.class) {

            PageNummap.clear();

            for (int i = 0; i < videoViewPagerAdapater.getCount(); i++) {
                RelativeLayout rlChild = videoViewPagerAdapater.getVideoMap().get(i + PAGER_KEY);
                if (rlChild != null) {
                    // The count is read once and child 0 is always taken, because each removal
                    // shifts the remaining children down.
                    int childCount = rlChild.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        View view = rlChild.getChildAt(0);
                        rlChild.removeView(view);
                        // With a null root the tiles are just detached from their pages.
                        if (root != null) {
                            root.addView(view);
                        }
                    }

                    RelativeLayout placeHolderRl = videoViewPagerAdapater.getPlaceRootMap().get(i + PLACEHOLDER_KEY);

                    // Placeholders are discarded here; addView creates new ones as it refills the
                    // pages.
                    placeHolderRl.removeAllViews();
                }
            }
        }

    }

    // 加入全部剧场
    public void onReAdddAllView() {

        synchronized (VideoViewPagerManager.class) {

            // Cleared even when the adapter is null, before the early return.
            PageNummap.clear();

            if (videoViewPagerAdapater == null) {
                return;
            }
            for (int i = 0; i < videoViewPagerAdapater.getCount(); i++) {

                RelativeLayout rlChild = videoViewPagerAdapater.getVideoMap().get(i + PAGER_KEY);
                if (rlChild != null) {
                    // Unlike onRemoveAllView, tiles are dropped here without being moved anywhere;
                    // addView then detaches and re-adds them in list order.
                    rlChild.removeAllViews();
                }

                RelativeLayout placeHolderRl = videoViewPagerAdapater.getPlaceRootMap().get(i + PLACEHOLDER_KEY);
                if (placeHolderRl != null) {
                    placeHolderRl.removeAllViews();
                }
            }

            for (int i = 0; i < mlist.size(); i++) {
                addView(mlist.get(i));
            }
        }
    }

    // 重新排列页面
    public void addView(VideoItemToMany item, int page, int index) {

        synchronized (VideoViewPagerManager.class) {

            RelativeLayout rootPeople = videoViewPagerAdapater.getVideoMap().get(page + PAGER_KEY);
            RelativeLayout placeHolderView = videoViewPagerAdapater.getPlaceRootMap().get(page + PLACEHOLDER_KEY);// 占位图
            if (rootPeople == null) {
                return;
            }

            if (rootPeople.getChildCount() < pageNumber) {// 没满
                TkVideoViewCatchUtils.getmInstance().removeSelfFromParent(item.parent);
                rootPeople.addView(item.parent);

                if (placeHolderView.getChildAt(index) != null) {
                    placeHolderView.getChildAt(index).setVisibility(View.GONE);
                }

                // 添加
                OnetoManyLayoutUtil.videoLayout(mContext, item, stuWidth, stuHeight, stuWidth - (Tools.isPad(mContext) ? allMargin * 2 : marginNewWid), stuHeight - (Tools.isPad(mContext) ? allMargin * 2 : marginNewHid));
                RelativeLayout.LayoutParams itemLayout = (RelativeLayout.LayoutParams) item.parent.getLayoutParams();
                itemLayout.leftMargin = Tools.isPad(mContext) ? stuWidth * item.number : stuWidth * (item.number % 3) + allMargin - marginNewWid/2;
                itemLayout.topMargin = Tools.isPad(mContext) ? 0 : stuHeight * (item.number / 3);
                item.parent.setLayoutParams(itemLayout);
                return;
            }
        }
    }

    //是否显示占位图
    public void onShowPlaceView(int page, int index, int visibility) {
        RelativeLayout placeHolderRl = videoViewPagerAdapater.getPlaceRootMap().get(page + PLACEHOLDER_KEY);
        if (placeHolderRl != null && placeHolderRl.getChildAt(index) != null)
            placeHolderRl.getChildAt(index).setVisibility(visibility);
    }

    // 向左移动集合
    @SuppressWarnings("static-access")
    public void removeVideo(VideoItemToMany item) {
        synchronized (VideoViewPagerManager.class) {
            // Marks the removed slot's predecessor as the page's last slot. For slot 0 this stores
            // "PAGER_NUM_KEY-1", which parses to -1 so the next add gets slot 0.
            PageNummap.put(PAGER_NUM_KEY + item.page, PAGER_NUM_KEY + (item.number - 1));

            // Every page after the removed tile's page is emptied completely, and its count is set
            // to "", which addView treats as an empty page.
            for (int i = item.page; i < videoViewPagerAdapater.getCount(); i++) {
                // 当前页从被删除的位置开始，后面的页从头开始
                int startNumber;

                if (i != item.page) {
                    PageNummap.put(PAGER_NUM_KEY + i, "");
                    startNumber = 0;
                } else {
                    startNumber = item.number;
                }

                // Only reachable on the tile's own page, when its slot number is -1; the whole
                // strip then stops.
                if (startNumber == -1) {
                    return;
                }

                for (int j = 0; j < pageNumber; j++) {
                    RelativeLayout rl_video = videoViewPagerAdapater.getVideoMap().get(i + PAGER_KEY);
                    RelativeLayout rl_placehol_video = videoViewPagerAdapater.getPlaceRootMap().get(i + PLACEHOLDER_KEY);

                    if (rl_video != null) {
                        // Tiles whose slot is at or after startNumber are removed. On the tile's
                        // own page each placeholder goes from index item.number, because later
                        // ones shift down into it; j-- rechecks the same child index after the
                        // shift.
                        if (rl_video.getChildAt(j) != null && rl_video.getChildAt(j).getTag() != null) {
                            if (Integer.parseInt(rl_video.getChildAt(j).getTag().toString()) >= startNumber) {
                                rl_video.removeView(rl_video.getChildAt(j));
                                if (rl_placehol_video.getChildAt((i == item.page) ? item.number : j) != null) {
                                    rl_placehol_video.removeViewAt((i == item.page) ? item.number : j);
                                }
                                j--;
                            }

                        } else {
                            if (rl_placehol_video.getChildAt((i == item.page) ? item.number : j) != null) {
                                rl_placehol_video.removeViewAt((i == item.page) ? item.number : j);
                                j--;
                            }

                        }
                    }
                }
            }

            // Page counts before and after removal use the same ceil(n / 6) rule as
            // notifyViewPagerAdapter.
            int currentCout = 1;

            if (mlist.size() > pageNumber) {
                if (mlist.size() % pageNumber == 0) {
                    currentCout = mlist.size() / pageNumber;
                } else {
                    currentCout = mlist.size() / pageNumber + 1;
                }
            }

            // The index is captured before removal; if the item is absent it is -1.
            int index = mlist.indexOf(item);
            mlist.remove(item);


            int afterCout = 1;

            if (mlist.size() > pageNumber) {
                if (mlist.size() % pageNumber == 0) {
                    afterCout = mlist.size() / pageNumber;
                } else {
                    afterCout = mlist.size() / pageNumber + 1;
                }
            }

            if (currentCout != afterCout) {
                // Example: 7 items (2 pages) down to 6 (1 page) drops the cached entries for page
                // index 1, which no longer exists.
                if (afterCout < currentCout) {// 减少
                    videoViewPagerAdapater.getVideoRootMap().remove(afterCout + PAGER_KEY);
                    videoViewPagerAdapater.getVideoMap().remove(afterCout + PAGER_KEY);
                    videoViewPagerAdapater.getPlaceRootMap().remove(afterCout + PLACEHOLDER_KEY);
                }
                videoViewPagerAdapater.notifyDataSetChanged();
                onCreateDian();
            }

            // Re-adds every item after the removed one, so each moves one slot left. Removing list
            // item 2 from a full first page leaves slots 0 and 1 and gives items 3 onward slots 2,
            // 3 and so on. With index -1, j = -1 is skipped and the whole list is re-added.
            if (index < mlist.size()) {
                for (int j = index; j < mlist.size(); j++) {
                    if (j < 0) {
                        continue;
                    }
                    addView(mlist.get(j));
                }
            }
        }
    }

    // 动态生成点
    public void onCreateDian() {
        int currentCout = 1;

        if (mlist.size() > pageNumber) {
            if (mlist.size() % pageNumber == 0) {
                currentCout = mlist.size() / pageNumber;
            } else {
                currentCout = mlist.size() / pageNumber + 1;
            }
        }

        if (currentCout == 1) {
            currentCout = 0;
        }

        int childCount = rl_banner_dian.getChildCount();
        if (childCount > currentCout) {
            int count = childCount - (currentCout);
            for (int i = 0; i < count; i++) {
                rl_banner_dian.removeView(rl_banner_dian.getChildAt(0));
            }
        } else {
            for (int i = 0; i < (currentCout) - childCount; i++) {
                ImageView imagDian = new ImageView(mContext);
                // A dot added to an empty row gets the style onPageSelected uses for the current
                // page; later dots get the other style.
                imagDian.setImageResource((rl_banner_dian.getChildCount() == 0) ? R.drawable.bg_9_fff_9 : R.drawable.bg_4_fff_9);
                rl_banner_dian.addView(imagDian);
                imagDian.setScaleType(ImageView.ScaleType.CENTER);

                if (((TKBaseActivity) mContext).mLayoutState == 5 || ((TKBaseActivity) mContext).mLayoutState == 6) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenScale.getScaleValueByWidth(10), ScreenScale.getScaleValueByWidth(10));
                    // The dot sits just below the tiles: one tile height on pads, two rows on
                    // phones, plus 5 pixels. Layouts 5 and 6 use 10-unit dots, others 28.
                    params.topMargin = (Tools.isPad(mContext) ? stuWidth * hid_ratio / wid_ratio : stuWidth * hid_ratio / wid_ratio * 2) + 5;
                    imagDian.setLayoutParams(params);

                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenScale.getScaleValueByWidth(28), ScreenScale.getScaleValueByWidth(28));
                    params.topMargin = (Tools.isPad(mContext) ? stuWidth * hid_ratio / wid_ratio : stuWidth * hid_ratio / wid_ratio * 2) + 5;
                    imagDian.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Returns the same list object the manager edits and clears in onDestory, not a copy.
     */
    public ArrayList<VideoItemToMany> getMlist() {
        return mlist;
    }

    public int getmCurrent() {
        return mCurrent;
    }

    public int getStuWidth() {
        return stuWidth;
    }

    // 是开启翻页模式
    public boolean isOpenViewPagerSelf() {
        return isOpenViewPager;
    }

    // 是开启翻页模式
    @SuppressWarnings("static-access")
    public boolean isOpenViewPager() {
        // On pads, paging reports false in layouts 5 and 6 while the playing list fits on screen.
        // That limit is 7 when the first playing user has role 0, otherwise 6, and 6 for an empty
        // list. Example: 7 players, first with role 0, layout 5 gives false; 8 players give the
        // raw flag.
        if (mContext != null && Tools.isPad(mContext)) {
            int size = RoomSession.getInstance().playingList.size();
            int role = RoomSession.getInstance().playingList.size() > 0 ? (RoomSession.getInstance().playingList.get(0).role == 0 ? 7 : 6) : 6;
            if (size <= role) {
                if (((TKBaseActivity) mContext).mLayoutState == 5 || ((TKBaseActivity) mContext).mLayoutState == 6) {
                    return false;
                } else {
                    return isOpenViewPager;
                }
            } else {
                return isOpenViewPager;
            }
        }
        return isOpenViewPager;
    }

    // 是开启翻页模式
    @SuppressWarnings("static-access")
    public boolean isOpenViewPager(int layout) {
        // Same rule as the no-argument check, but the layout state comes from the argument instead
        // of the activity.
        if (mContext != null && Tools.isPad(mContext)) {
            int size = RoomSession.getInstance().playingList.size();
            int role = RoomSession.getInstance().playingList.size() > 0 ? (RoomSession.getInstance().playingList.get(0).role == 0 ? 7 : 6) : 6;
            if (size <= role) {
                if (layout == 5 || layout == 6) {
                    return false;
                } else {
                    return isOpenViewPager;
                }
            } else {
                return isOpenViewPager;
            }
        }
        return isOpenViewPager;
    }


    // 是开启翻页模式
    @SuppressWarnings("static-access")
    public boolean isOpenViewPagerTopDown() {
        // Same logic as the no-argument isOpenViewPager.
        if (mContext != null && Tools.isPad(mContext)) {
            int size = RoomSession.getInstance().playingList.size();
            int role = RoomSession.getInstance().playingList.size() > 0 ? (RoomSession.getInstance().playingList.get(0).role == 0 ? 7 : 6) : 6;
            if (size <= role) {
                if (((TKBaseActivity) mContext).mLayoutState == 5 || ((TKBaseActivity) mContext).mLayoutState == 6) {
                    return false;
                } else {
                    return isOpenViewPager;
                }
            } else {
                return isOpenViewPager;
            }
        }
        return isOpenViewPager;
    }

    // 是开启翻页模式
    public void setOpenViewPager(boolean isOpenViewPager) {
        // Read by initVideoViewPager and notifyViewPagerAdapter, so it must be set before init for
        // paging to be built.
        this.isOpenViewPager = isOpenViewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Treats list positions page * 6 up to page * 6 + 5 as the old page's tiles. With 13 items
        // and old page 1, that is 6 through 11; moved items keep playing.
        int removeStartIndex = mCurrent * pageNumber;
        int removeLastIndex = mlist.size() > (mCurrent + 1) * pageNumber ? (mCurrent + 1) * pageNumber : mlist.size();

        for (int i = removeStartIndex; i < removeLastIndex; i++) {
            if (!mlist.get(i).isMoved) {
                TKRoomManager.getInstance().unPlayVideo(mlist.get(i).peerid);
            }
        }

        // Updated between stopping and starting, so each loop uses the right page.
        mCurrent = position;

        for (int i = mCurrent * pageNumber; i < (mlist.size() > (mCurrent + 1) * pageNumber ? (mCurrent + 1) * pageNumber : mlist.size()); i++) {
            RoomUser user = TKRoomManager.getInstance().getUser(mlist.get(i).peerid);
            if (user == null)
                continue;
            // Starts only users still in the room whose publish state is 2 or 3; users not found
            // are skipped.
            if (user.getPublishState() == 2 || user.getPublishState() == 3) {
                TKRoomManager.getInstance().playVideo(mlist.get(i).peerid, mlist.get(i).sf_video, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            }
        }

        // Gives the dot at the new position the current-page style and every other dot the plain
        // style.
        for (int i = 0; i < rl_banner_dian.getChildCount(); i++) {
            ImageView imagDian = (ImageView) rl_banner_dian.getChildAt(i);
            imagDian.setImageResource((i == position) ? R.drawable.bg_9_fff_9 : R.drawable.bg_4_fff_9);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Empties and drops the list, tears down the adapter, and clears the singleton. The list
     * cleared is the one passed in at init, and the next getInstance starts over with paging off.
     */
    public void onDestory(){
        PageNummap.clear();
        if (mlist != null){
            mlist.clear();
        }
        mlist = null;
        if (videoViewPagerAdapater != null){
            videoViewPagerAdapater.onDestory();
        }
        videoViewPagerAdapater = null;
        mInstance = null;
    }
}
