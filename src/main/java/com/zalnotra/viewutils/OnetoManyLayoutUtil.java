/*
 * Positions video tiles and the whiteboard, screen-share, chat and control views inside
 * RelativeLayouts for several arrangements: a tablet strip with videos on the right or left, a
 * phone video column on the right or left, a speaker box with a side grid, and tiled rows along
 * the top or bottom. The arrangement methods first strip the previous arrangement's
 * parent-alignment rules through removeRules and re-anchor the holder's shared views. They then
 * reorder the caller's VideoItemToMany list in place with one of the two sorting methods and
 * derive a cell size from the item count. Placed tiles are sized through videoLayout, while
 * hideView and ShowView toggle the surrounding controls by role, room type and class state.
 */
package com.zalnotra.viewutils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnotra.R;
import com.zalnotra.comparator.PeerIDComparator;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.NavigationBarHeightUtil;
import com.zalnotra.tools.TkVideoViewCatchUtils;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.ui.activity.OneToOneActivity;
import com.zalnotra.ui.holder.OneToManyRootHolder;
import com.zalnotra.ui.holder.VideoItemToMany;
import com.zalnotra.ui.view.videoViewPage.VideoViewPagerManager;
import com.zalnotra.utils.VideoProfileUtil;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static methods plus one shared rule table, so it keeps no state between calls. What
 * carries over is whatever each call writes into the views' LayoutParams, which means a layout's
 * result also depends on any margins or rules the previous call left and this call does not reset.
 * Most methods cast LayoutParams to RelativeLayout.LayoutParams, so every view they touch must be
 * a direct child of a RelativeLayout.
 */
public class OnetoManyLayoutUtil {
    /**
     * These are the parent-relative rules that removeRules clears before an arrangement re-anchors
     * a view. Rules not listed here, such as CENTER_HORIZONTAL, CENTER_VERTICAL or ALIGN_BOTTOM,
     * survive a switch between arrangements. The array is public and mutable, so changing it
     * changes the behaviour of every arrangement at once.
     */
    public static int[] mRemoveRules = new int[]{
            RelativeLayout.ALIGN_PARENT_LEFT,
            RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.ALIGN_PARENT_RIGHT,
            RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.CENTER_IN_PARENT
    };

    /**
     * Clears each rule in mRemoveRules from the given params; removing a rule that was never set
     * leaves the params unchanged. The change only reaches the screen once the params are passed
     * back through setLayoutParams, which triggers a new layout pass. removeRule needs API level
     * 17.
     */
    public static void removeRules(RelativeLayout.LayoutParams layoutParams) {
        for (int mRemoveRule : mRemoveRules) {
            layoutParams.removeRule(mRemoveRule);
        }
    }

    //隐藏
    public static void hideView(OneToManyRootHolder oneToManyHolder, int width, int height) {
        // A null holder makes this a no-op. Whiteboard views become INVISIBLE, so they still take
        // part in measurement, while speak_rl_zw becomes GONE. rel_students is then resized to the
        // given width and height, the only geometry this method changes; ShowView reverses the
        // visibility changes but not this resize.
        if (oneToManyHolder != null) {
            // The chat background is cleared except when the room type is 4 or the local user's
            // role is 4; in that case the empty branch leaves the current background untouched.
            if (RoomInfo.getInstance().getRoomType() == 4 || TKRoomManager.getInstance().getMySelf().role == 4) {

            } else {
                oneToManyHolder.lin_bottom_chat.setBackground(null);
            }
            //共享桌面控件隐藏
            oneToManyHolder.rel_wb_container.setVisibility(View.INVISIBLE);
            oneToManyHolder.rel_wb.setVisibility(View.INVISIBLE);

            //让自己的视频隐藏
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
            // Only role 2 reaches the hide; every other role leaves cb_choose_photo as it was.
            if (TKRoomManager.getInstance().getMySelf().role != 0) {

                if (TKRoomManager.getInstance().getMySelf().role == 2) {
                    oneToManyHolder.cb_choose_photo.setVisibility(View.GONE);
                }

            }
            // The cast requires rel_students to sit in a RelativeLayout. Writing width and height
            // alone would not request a new layout, which is why the params are set back on the
            // view.
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_students.getLayoutParams();
            videoParams.width = width;
            videoParams.height = height;
            oneToManyHolder.rel_students.setLayoutParams(videoParams);

            VideoProfileUtil.setSelfVideoChangeDefult();
        }
    }

    //显示
    public static void ShowView(OneToManyRootHolder oneToManyHolder) {
        if (oneToManyHolder != null) {
            // Role 0 gets the file/media list back at once, but the tool case only when
            // RoomSession.isClassBegin is already true; calling this before class begins leaves
            // the tool case in its previous state.
            if (TKRoomManager.getInstance().getMySelf().role == 0) {
                oneToManyHolder.cb_file_person_media_list.setVisibility(View.VISIBLE);
                if (RoomSession.isClassBegin) {
                    oneToManyHolder.cb_tool_case.setVisibility(View.VISIBLE);
                }

            }

            // speak_rl_zw is shown only for own role 4 before class begins; in every other case it
            // is forced GONE, whatever an arrangement method set before.
            if (TKRoomManager.getInstance().getMySelf().role == 4 && !RoomSession.isClassBegin) {
                oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
            } else {
                oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
            }
            // For role 2, the per-user property "canupload" decides when present, read through
            // Tools.isTure; only when the key is absent does the room-wide
            // RoomControler.isShowUploadImageCourse() decide. The button is only ever shown here,
            // never hidden, so a false result keeps its previous visibility.
            if (TKRoomManager.getInstance().getMySelf().role == 2 && (TKRoomManager.getInstance().getMySelf().properties.containsKey("canupload") ?
                    Tools.isTure(TKRoomManager.getInstance().getMySelf().properties.get("canupload"))
                    : RoomControler.isShowUploadImageCourse())) {
                oneToManyHolder.cb_choose_photo.setVisibility(View.VISIBLE);

            }
            //共享桌面控件显示
            oneToManyHolder.rel_wb_container.setVisibility(View.VISIBLE);
            oneToManyHolder.rel_wb.setVisibility(View.VISIBLE);

            VideoProfileUtil.setSelfVideoChangeDefult();
        }
    }

    //显示视频在右边
    public static void showVideoRight(Context context, boolean isPub, OneToManyRootHolder oneToManyHolder, int width, int height, ArrayList<VideoItemToMany> alVideoItemToMany,
                                      int navigationHeight, int maxWidth, int maxHeight, int margin) {
        //共享桌面DIYView
        RelativeLayout.LayoutParams rl_wb_layout = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb.getLayoutParams();
        // Anchors the whiteboard, screen share and transcode cover on the left, puts the role-0
        // tile in the top-right quarter and runs the other tiles along the bottom. The list is
        // reordered in place, and all results go straight into LayoutParams. Take width 1920,
        // margin 4, a 4:3 maxWidth:maxHeight and an rl_wb width of 1400: quarterWidth is 478, the
        // role-0 tile is 478 by 360, and with at most four students each student cell is 352 by
        // 266.
        RelativeLayout.LayoutParams rel_wb_containerParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb_container.getLayoutParams();
        RelativeLayout.LayoutParams control_layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_control_layout.getLayoutParams();
        RelativeLayout.LayoutParams lin_bottom_chatParams = (RelativeLayout.LayoutParams) oneToManyHolder.lin_bottom_chat.getLayoutParams();
        RelativeLayout.LayoutParams rlyt_chat_bgParams = (RelativeLayout.LayoutParams) oneToManyHolder.rlyt_chat_bg.getLayoutParams();
        RelativeLayout.LayoutParams rl_messageParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_message.getLayoutParams();
        RelativeLayout.LayoutParams vVideoParams = (RelativeLayout.LayoutParams) oneToManyHolder.vVideoCover.getLayoutParams();// 音视频转码源布局
        RelativeLayout.LayoutParams shareScreenParams = (RelativeLayout.LayoutParams) oneToManyHolder.fl_share_screen.getLayoutParams(); // 屏幕共享
        RelativeLayout.LayoutParams vpVideoListParams = (RelativeLayout.LayoutParams) oneToManyHolder.vpVideolist.getLayoutParams(); // 翻页布局
        RelativeLayout.LayoutParams rlBannerdineParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_banner_dian.getLayoutParams(); //翻页圆点布局
        // Inside the two activity types, the chat gets bg_30_000_10 regardless of role. Elsewhere
        // it gets bg_30_000_0, unless the room type or own role is 4, in which case the background
        // is left untouched.
        if (context instanceof OneToOneActivity || context instanceof OneToManyActivity) {//互动课堂聊天框出原色半透明背景
            oneToManyHolder.lin_bottom_chat.setBackgroundResource(R.drawable.bg_30_000_10);
        } else {
            if (RoomInfo.getInstance().getRoomType() == 4 || TKRoomManager.getInstance().getMySelf().role == 4) {
            } else {
                oneToManyHolder.lin_bottom_chat.setBackgroundResource(R.drawable.bg_30_000_0);
            }
        }
        // All ten views lose their old parent-alignment rules before new ones are added. Without
        // this, switching from routineDoLayout, which anchors the same views to the right, would
        // leave its right-edge anchors in place next to the new left-edge ones.
        removeRules(rel_wb_containerParams);
        removeRules(rl_wb_layout);
        removeRules(control_layoutParams);
        removeRules(lin_bottom_chatParams);
        removeRules(rl_messageParams);
        removeRules(rlyt_chat_bgParams);
        removeRules(shareScreenParams);
        removeRules(vVideoParams);
        removeRules(rlBannerdineParams);
        removeRules(vpVideoListParams);

        // 把音视频转码设置到左下角
        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.vVideoCover.setLayoutParams(vVideoParams);

        // 白板设置到左边
        rel_wb_containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.rel_wb_container.setLayoutParams(rel_wb_containerParams);
        // 屏幕共享
        shareScreenParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.fl_share_screen.setLayoutParams(shareScreenParams);

        rl_wb_layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.rel_wb.setLayoutParams(rl_wb_layout);

        //把底部控制条放到最右边
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rel_control_layout.setLayoutParams(control_layoutParams);

        // 底部聊天布局设置
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.vpVideolist.setLayoutParams(vpVideoListParams);
        oneToManyHolder.rl_banner_dian.setLayoutParams(rlBannerdineParams);
        // Chat margins are written only when neither the room type nor own role is 4. In that
        // case, margins from an earlier call stay, because removeRules clears rules and not
        // margins.
        if (RoomInfo.getInstance().getRoomType() == 4 || TKRoomManager.getInstance().getMySelf().role == 4) {
        } else {
            lin_bottom_chatParams.rightMargin = margin;
            lin_bottom_chatParams.bottomMargin = margin;
        }
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.lin_bottom_chat.setLayoutParams(lin_bottom_chatParams);

        rlyt_chat_bgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlyt_chat_bgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rlyt_chat_bg.setLayoutParams(rlyt_chat_bgParams);

        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rl_message.setLayoutParams(rl_messageParams);

        // Removing rel_control_layout and re-adding it at child index 4 fixes its drawing order
        // among rel_parent's children, since later children draw over earlier ones. addView at
        // index 4 needs rel_parent to hold at least four other children, or it throws
        // IndexOutOfBoundsException. For room type 4 the view stays detached after this call.
        oneToManyHolder.rel_parent.removeView(oneToManyHolder.rel_control_layout);
        if (RoomInfo.getInstance().getRoomType() == 4) {

        } else {
            oneToManyHolder.rel_parent.addView(oneToManyHolder.rel_control_layout, 4);
        }

        //******头像宽高******
        int quarterWidth = (width - 2 * margin) / 4; // 四分之一宽
        int videoW_1 = ((width - 2 * margin) / 4 - 2 * margin); // 计算宽
        int videoH_1 = (videoW_1 * maxHeight) / maxWidth + 2 * margin; // 计算高
        // This uses the width stored in the whiteboard's LayoutParams, not its measured width, so
        // that field must hold a pixel size before this call. With 1400 and margin 4 it gives 1408
        // / 4 - 8 = 344, and videoH_student = 344 * 3 / 4 + 8 = 266.
        int videoW_student = (((rl_wb_layout.width + 2 * margin) / 4 - margin * 2));
        int videoH_student = (videoW_student * maxHeight) / maxWidth + 2 * margin;
        final int default_padding;
        // default_padding steps with margin: margin 12 or more gives 8, margin 0 gives 0, and any
        // margin from 1 to 11 gives 4. It is the gap taken out of each cell in the multi-cell
        // layout types.
        if (margin / 4 >= 3) {
            default_padding = 8;
        } else if (margin == 0) {
            default_padding = 0;
        } else {
            default_padding = 4;
        }

        //老师视频大小
        RelativeLayout.LayoutParams layoutParams_meshow;
        // speak_rl_zw gets the same inner size as the role-0 tile and is placed at teacherLeft
        // plus margin, over the role-0 quarter. With width 1920 and margin 4, teacherLeft = 1912 *
        // 3 / 4 = 1434, so the box starts at x 1438 and is 470 by 352.
        layoutParams_meshow = new RelativeLayout.LayoutParams(videoW_1, videoH_1 - 2 * margin);
        int teacherLeft = (width - 2 * margin) * 3 / 4;
        layoutParams_meshow.leftMargin = teacherLeft + margin;
        layoutParams_meshow.topMargin = margin;
        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParams_meshow);
        // speak_rl_zw is shown when isPub is true and own role is not 98. The exception is room
        // type 4 with own role 4 before class begins, where the empty branch leaves its visibility
        // as it was. In all other cases it is GONE.
        if (isPub && TKRoomManager.getInstance().getMySelf().role != 98) {
            if (RoomInfo.getInstance().getRoomType() == 4 && TKRoomManager.getInstance().getMySelf().role == 4 && !RoomSession.isClassBegin) {
            } else {
                oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
            }

        } else {
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
        }
        // The list is reordered in place before any index-based placement, so index 0 holds the
        // role-0 item when one exists. When isStudentVideoSequence is false,
        // getSortPlayingListBigRoom also pins the own role-2 tile right after it.
        if (RoomControler.isStudentVideoSequence()) {
            getSortPlayingList(alVideoItemToMany);
        } else {
            getSortPlayingListBigRoom(alVideoItemToMany);
        }
        if (alVideoItemToMany.size() == 0) {
            return;
        }
        int normalHeight = 0;
        // On one device model, matched exactly against Build.MODEL, the current navigation bar
        // height is also subtracted from the bottom-row position. The cast requires rel_parent's
        // context to be an Activity.
        if ("MI PAD 4".equals(Build.MODEL)) {
            normalHeight = NavigationBarHeightUtil.getCurrentNavigationBarHeight((Activity) oneToManyHolder.rel_parent.getContext());
        }
        // intervalStart is 1 when the sorted list starts with a role-0 item. Student positions
        // then count from j - intervalStart = 0, and every threshold below allows for that extra
        // entry.
        int intervalStart = 0;
        if (alVideoItemToMany.get(0).role == 0) {
            intervalStart = 1;
        }
        int size = alVideoItemToMany.size();
        if (size == 0) {
            return;
        }
        // 4视频图标式居左 其他横向 居中
        int layoutType = 0;
        int cellWidth = 0;
        int cellHeight = 0;
        // There are four layout types by size, shown here with intervalStart 1. Up to 5 items is
        // type 0, a centred row of fixed cells. 6 to 9 is type 1, one row with the free width
        // shared among the students. 10 to 17 is type 2, cells of one eighth of the free width. 18
        // or more is type 3, one twelfth. The free width is 1920 - 16 - 478 + 4 = 1430, so 7 items
        // give cells 1430 / 6 = 238 wide.
        int maxV = 4 + intervalStart;

        if (size <= maxV) {
            cellHeight = videoH_student;
            // Type 0 keeps the student height, derives the width from the aspect ratio and re-adds
            // the 2 * margin frame: (266 - 8) * 4 / 3 + 8 = 352.
            cellWidth = ((videoH_student - 2 * margin) * maxWidth) / maxHeight + 2 * margin;
            layoutType = 0;
        } else if (size > maxV && size <= (4 * 2 + intervalStart)) {
            int westudentW = ((width - 4 * margin - quarterWidth + default_padding) / (size - intervalStart));
            cellWidth = westudentW;
            // Height follows the aspect ratio of the cell width minus padding, then adds the
            // padding back: (238 - 4) * 3 / 4 + 4 = 179.
            cellHeight = ((cellWidth - default_padding) * maxHeight) / maxWidth + default_padding;
            layoutType = 1;
        } else if ((4 * 2) < (size + intervalStart) && (size - intervalStart < (4 * 4 + 1))) {
            int westudentW = ((width - 4 * margin - quarterWidth + default_padding) / (4 * 2));
            cellWidth = westudentW;
            cellHeight = ((cellWidth - default_padding) * maxHeight) / maxWidth + default_padding;
            layoutType = 2;
        } else {
            int westudentW = ((width - 4 * margin - quarterWidth + default_padding) / (4 * 3));
            cellWidth = westudentW;
            cellHeight = ((cellWidth - default_padding) * maxHeight) / maxWidth + default_padding;
            layoutType = 3;
        }
        int shiwu_margi_height;
        // Leftover space for centring type 0 is computed only for size 4 or less. With 3 items
        // including a role-0 one, it is 1920 - 2 * 352 - 478 - 8 = 730, and each tile shifts right
        // by half of that, 365. For any larger size it is 0, so the tiles start from the left.
        if (size <= 4) {
            shiwu_margi_height = (width - (size - intervalStart) * cellWidth - quarterWidth - (2 * margin));
        } else {
            shiwu_margi_height = 0;
        }

        for (int j = 0; j < alVideoItemToMany.size(); j++) {
            VideoItemToMany videoItemToMany = alVideoItemToMany.get(j);
            // Non-role-0 items go into the bottom rows; the role-0 item takes the else branch.
            if (videoItemToMany.role != 0) {
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(cellWidth, cellHeight);

                // The first row covers j up to maxV. Its top leaves the tile's bottom edge 2 *
                // margin above the screen bottom minus the navigation heights: 1080 - 266 - 8 =
                // 806 with no navigation bar. In type 0 with a role-0 item, tile j = 1 lands at 0
                // * 352 + 1 + 365 = 366 and j = 2 at 718.
                if (j <= maxV) {
                    paramme.topMargin = height - navigationHeight - normalHeight - videoH_student - 2 * margin;

                    // layoutType=0 为4视频以下 在屏幕中居中 否则左对齐
                    paramme.leftMargin = (j - intervalStart) * cellWidth + 1 + (layoutType != 0 ? margin - default_padding / 2 :
                            shiwu_margi_height / 2);
                } else if (j <= (intervalStart + 4 * 2 - 1)) {
                    // Indices above maxV, up to intervalStart + 7, stay on the same row and
                    // continue left to right without the type 0 centring offset.
                    paramme.topMargin = height - navigationHeight - normalHeight - videoH_student - 2 * margin;
                    paramme.leftMargin = (j - intervalStart) * cellWidth + 1 + margin - default_padding / 2;
                } else if (j < (intervalStart + 4 * 4)) {
                    // This branch covers intervalStart + 8 to intervalStart + 15. Type 3 keeps j
                    // up to 12 on the first row and moves j above 12 one cellHeight lower,
                    // counting columns again after subtracting 12. Other types move this whole
                    // range one cellHeight lower and restart the columns after subtracting 8.
                    if (layoutType == 3) {
                        paramme.topMargin = height - navigationHeight - normalHeight - videoH_student +
                                (j > (4 * 3) ? cellHeight : 0) - 2 * margin;
                        paramme.leftMargin = (j - intervalStart - (j > (4 * 3) ? 12 : 0)) * cellWidth + 1 + margin - default_padding / 2;

                    } else {
                        paramme.topMargin = height - navigationHeight - normalHeight - videoH_student +
                                cellHeight - 2 * margin;
                        paramme.leftMargin = (j - intervalStart - 4 * 2) * cellWidth + 1 + margin - default_padding / 2;
                    }

                } else {
                    // Indices from intervalStart + 16 onward sit one cellHeight lower, with
                    // columns counted from j - intervalStart - 12.
                    paramme.topMargin = height - navigationHeight -
                            normalHeight - videoH_student + cellHeight - 2 * margin;
                    paramme.leftMargin = (j - intervalStart - (4 * 3)) * cellWidth + 1 + margin - default_padding / 2;
                }
                videoItemToMany.parent.setLayoutParams(paramme);
                // The outer size is the cell. The inner video box is 2 * margin smaller in type 0
                // and default_padding smaller otherwise, leaving the gap between neighbours: with
                // margin 4, 352 by 266 becomes 344 by 258.
                videoLayout(context, videoItemToMany, cellWidth, cellHeight, cellWidth - (layoutType == 0 ? 2 * margin : default_padding), cellHeight - (layoutType == 0 ? 2 * margin : default_padding));
            } else {

                // 老师视频 大小确定
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(quarterWidth, videoH_1);
                paramme.leftMargin = teacherLeft;

                videoItemToMany.parent.setLayoutParams(paramme);
                videoLayout(context, videoItemToMany, quarterWidth, videoH_1, videoW_1, videoH_1 - 2 * margin);

            }
        }


    }


    /**
     * Mirrors showVideoRight: the whiteboard, screen share and transcode cover are anchored right,
     * the control bar and chat left, and the role-0 tile fills the left quarter at x 0. Student
     * cells use the same size, type and row formulas, so the worked numbers there still apply;
     * only the left offsets differ. The chat background is set for every context, with no
     * room-type or role exception.
     */
    public static void routineDoLayout(Context context, boolean isPub, OneToManyRootHolder oneToManyHolder, ArrayList<VideoItemToMany> alVideoItemToMany, int width, int height,
                                       int navigationHeight, int maxWidth, int maxHeight, int margin) {
        //共享桌面DIYView
        RelativeLayout.LayoutParams rel_wb_containerParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb_container
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_wb_layout = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb.getLayoutParams();
        RelativeLayout.LayoutParams control_layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_control_layout
                .getLayoutParams();
        RelativeLayout.LayoutParams lin_bottom_chatParams = (RelativeLayout.LayoutParams) oneToManyHolder.lin_bottom_chat
                .getLayoutParams();
        RelativeLayout.LayoutParams rlyt_chat_bgParams = (RelativeLayout.LayoutParams) oneToManyHolder.rlyt_chat_bg
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_messageParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_message
                .getLayoutParams();
        RelativeLayout.LayoutParams vVideoParams = (RelativeLayout.LayoutParams) oneToManyHolder.vVideoCover
                .getLayoutParams();// 音视频转码源布局
        RelativeLayout.LayoutParams shareScreenParams = (RelativeLayout.LayoutParams) oneToManyHolder.fl_share_screen.getLayoutParams(); // 屏幕共享
        RelativeLayout.LayoutParams vpVideoListParams = (RelativeLayout.LayoutParams) oneToManyHolder.vpVideolist.getLayoutParams(); // 翻页布局
        RelativeLayout.LayoutParams rlBannerdineParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_banner_dian.getLayoutParams(); //翻页圆点布局
        if (context instanceof OneToOneActivity || context instanceof OneToManyActivity) {//互动课堂聊天框出原色半透明背景
            oneToManyHolder.lin_bottom_chat.setBackgroundResource(R.drawable.bg_30_000_10);
        } else {
            oneToManyHolder.lin_bottom_chat.setBackgroundResource(R.drawable.bg_30_000_0);
        }

        removeRules(rel_wb_containerParams);
        removeRules(rl_wb_layout);
        removeRules(control_layoutParams);
        removeRules(lin_bottom_chatParams);
        removeRules(rl_messageParams);
        removeRules(rlyt_chat_bgParams);
        removeRules(vVideoParams);
        removeRules(shareScreenParams);
        removeRules(vpVideoListParams);
        removeRules(rlBannerdineParams);
        // 把音视频转码设置到右下角
        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.vVideoCover.setLayoutParams(vVideoParams);
        // 共享桌面
        rel_wb_containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.rel_wb_container.setLayoutParams(rel_wb_containerParams);
        // 屏幕共享
        shareScreenParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.fl_share_screen.setLayoutParams(shareScreenParams);

        rl_wb_layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.rel_wb.setLayoutParams(rl_wb_layout);


        //把底部控制条放到最左边
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rel_control_layout.setLayoutParams(control_layoutParams);
        // 底部聊天布局设置
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.vpVideolist.setLayoutParams(vpVideoListParams);
        oneToManyHolder.rl_banner_dian.setLayoutParams(rlBannerdineParams);

        // Only leftMargin is written for the chat here. A rightMargin or bottomMargin left by
        // showVideoRight stays on these params, because removeRules clears rules and not margins.
        lin_bottom_chatParams.leftMargin = margin;
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.lin_bottom_chat.setLayoutParams(lin_bottom_chatParams);

        rlyt_chat_bgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlyt_chat_bgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rlyt_chat_bg.setLayoutParams(rlyt_chat_bgParams);

        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rl_message.setLayoutParams(rl_messageParams);

        // The control bar is moved back to child index 4 only while it is still a child of
        // rel_parent. After showVideoRight has detached it for room type 4, this call leaves it
        // detached.
        if (oneToManyHolder.rel_control_layout.getParent() == oneToManyHolder.rel_parent) {
            oneToManyHolder.rel_parent.removeView(oneToManyHolder.rel_control_layout);
            oneToManyHolder.rel_parent.addView(oneToManyHolder.rel_control_layout, 4);
        }
        //******头像宽高******
        int quarterWidth = (width - 2 * margin) / 4; // 四分之一宽
        int videoW_1 = ((width - 2 * margin) / 4 - 2 * margin); // 计算宽
        int videoH_1 = (videoW_1 * maxHeight) / maxWidth + 2 * margin; // 计算高
        int videoW_student = (((rl_wb_layout.width + 2 * margin) / 4 - margin * 2));
        int videoH_student = (videoW_student * maxHeight) / maxWidth + 2 * margin;
        final int default_padding;
        if (margin / 4 >= 3) {
            default_padding = 8;
        } else if (margin == 0) {
            default_padding = 0;
        } else {
            default_padding = 4;
        }
        //老师视频大小
        RelativeLayout.LayoutParams layoutParams_meshow;
        int size = alVideoItemToMany.size();
        if (RoomControler.isStudentVideoSequence()) {
            getSortPlayingList(alVideoItemToMany);
        } else {
            getSortPlayingListBigRoom(alVideoItemToMany);
        }
        // Here speak_rl_zw sits at the left edge, inset by margin, over the role-0 quarter. It is
        // shown whenever isPub is true, with no role or room-type exception.
        layoutParams_meshow = new RelativeLayout.LayoutParams(videoW_1, videoH_1 - 2 * margin);
        layoutParams_meshow.leftMargin = margin;
        layoutParams_meshow.topMargin = margin;
        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParams_meshow);
        if (isPub) {
            oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
        } else {
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
        }

        if (alVideoItemToMany.size() == 0) {
            return;
        }
        int normalHeight = 0;
        if ("MI PAD 4".equals(Build.MODEL)) {
            normalHeight = NavigationBarHeightUtil.getCurrentNavigationBarHeight((Activity) oneToManyHolder.rel_parent.getContext());
        }
        int intervalStart = 0;
        if (alVideoItemToMany.get(0).role == 0) {
            intervalStart = 1;
        }
        if (size == 0) {
            return;
        }
        int layoutType = 0;
        int cellWidth = 0;
        int cellHeight = 0;
        int maxV = 4 + intervalStart;

        if (size <= maxV) {
            cellHeight = videoH_student;
            cellWidth = ((videoH_student - 2 * margin) * maxWidth) / maxHeight + 2 * margin;
            layoutType = 0;
        } else if (size > maxV && size <= (4 * 2 + intervalStart)) {
            int westudentW = ((width - 4 * margin - quarterWidth + default_padding) / (size - intervalStart));
            cellWidth = westudentW;
            cellHeight = ((cellWidth - default_padding) * maxHeight) / maxWidth + default_padding;
            layoutType = 1;
        } else if ((4 * 2) < (size + intervalStart) && (size - intervalStart < (4 * 4 + 1))) {
            int westudentW = ((width - 4 * margin - quarterWidth + default_padding) / (4 * 2));
            cellWidth = westudentW;
            cellHeight = ((cellWidth - default_padding) * maxHeight) / maxWidth + default_padding;
            layoutType = 2;
        } else {
            int westudentW = ((width - 4 * margin - quarterWidth + default_padding) / (4 * 3));
            cellWidth = westudentW;
            cellHeight = ((cellWidth - default_padding) * maxHeight) / maxWidth + default_padding;
            layoutType = 3;
        }
        int shiwu_margi_height;
        if (size <= 4) {
            shiwu_margi_height = (width - (size - intervalStart) * cellWidth - quarterWidth - (2 * margin));
        } else {
            shiwu_margi_height = 0;
        }
        for (int j = 0; j < alVideoItemToMany.size(); j++) {
            VideoItemToMany videoItemToMany = alVideoItemToMany.get(j);
            if (videoItemToMany.role != 0) {
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(cellWidth, cellHeight);

                if (j <= maxV) {
                    // The row rules match showVideoRight, but each left offset adds quarterWidth +
                    // 2 to clear the role-0 quarter. In type 0 with a role-0 item and the earlier
                    // 365 centring offset, tile j = 1 lands at 478 + 2 + 365 = 845.
                    paramme.topMargin = height - navigationHeight - normalHeight - videoH_student - 2 * margin;
                    // layoutType=0 为4视频以下 在屏幕中居中 否则左对齐
                    paramme.leftMargin = (j - intervalStart) * cellWidth + quarterWidth + 2
                            + (layoutType != 0 ? margin - default_padding / 2 : shiwu_margi_height / 2);
                } else if (j <= (intervalStart + 4 * 2 - 1)) {
                    paramme.topMargin = height - navigationHeight - normalHeight - videoH_student - 2 * margin;
                    paramme.leftMargin = (j - intervalStart) * cellWidth + quarterWidth + 2
                            + margin - default_padding / 2;
                } else if (j < (intervalStart + 4 * 4)) {
                    if (layoutType == 3) {
                        paramme.topMargin = height - navigationHeight - normalHeight
                                - videoH_student + (j > (4 * 3) ? cellHeight : 0) - 2 * margin;
                        paramme.leftMargin = (j - intervalStart
                                - (j > (4 * 3) ? 12 : 0)) * cellWidth + quarterWidth + 1 + margin - default_padding / 2;

                    } else {
                        paramme.topMargin = height - navigationHeight - normalHeight - videoH_student + cellHeight - 2 * margin;
                        paramme.leftMargin = (j - intervalStart - 4 * 2) * cellWidth + quarterWidth +
                                2 + margin - default_padding / 2;
                    }

                } else {
                    paramme.topMargin = height - navigationHeight - normalHeight - videoH_student + cellHeight - 2 * margin;
                    paramme.leftMargin = (j - intervalStart - (4 * 3)) * cellWidth + quarterWidth +
                            2 + margin - default_padding / 2;
                }
                videoItemToMany.parent.setLayoutParams(paramme);
                videoLayout(context, videoItemToMany, cellWidth, cellHeight, cellWidth - (layoutType == 0 ? 2 * margin : default_padding), cellHeight - (layoutType == 0 ? 2 * margin : default_padding));
            } else {
                // The role-0 tile is pinned at the left edge with no margins and is the full
                // quarterWidth wide.
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(quarterWidth, videoH_1);
                paramme.leftMargin = 0;
                videoItemToMany.parent.setLayoutParams(paramme);
                videoLayout(context, videoItemToMany, quarterWidth, videoH_1, videoW_1, videoH_1 - 2 * margin);
            }
        }
    }


    // 主讲视频布局
    public static void speakVideoDoLayout(boolean isPub, Context context, ArrayList<VideoItemToMany> alVideoItemToMany, int width, int height,
                                          int maxWidth, int maxHeight, OneToManyRootHolder oneToManyHolder, int defaultH, int defaultW, String peerId, int margin) {
        // Speaker view: a large container box on the left holds either the item whose peerid
        // matches peerId or, when there is no match or no role-0 item, the speak_rl_zw box. The
        // remaining tiles fill a grid to its right. A null list returns before any view is
        // touched, while an empty list still anchors the bars and centres speak_rl_zw.
        if (alVideoItemToMany == null) {
            return;
        }
        RelativeLayout.LayoutParams control_layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_control_layout
                .getLayoutParams();
        RelativeLayout.LayoutParams lin_bottom_chatParams = (RelativeLayout.LayoutParams) oneToManyHolder.lin_bottom_chat
                .getLayoutParams();
        RelativeLayout.LayoutParams rlyt_chat_bgParams = (RelativeLayout.LayoutParams) oneToManyHolder.rlyt_chat_bg
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_messageParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_message
                .getLayoutParams();
        // Only the control bar and the three chat views are re-anchored here, to the bottom-left
        // with a zero left margin. The whiteboard and screen-share views keep whatever position
        // the previous arrangement gave them.
        removeRules(control_layoutParams);
        removeRules(lin_bottom_chatParams);
        removeRules(rlyt_chat_bgParams);
        removeRules(rl_messageParams);
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.rel_control_layout.setLayoutParams(control_layoutParams);

        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lin_bottom_chatParams.leftMargin = 0;
        oneToManyHolder.lin_bottom_chat.setLayoutParams(lin_bottom_chatParams);


        rlyt_chat_bgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlyt_chat_bgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlyt_chat_bgParams.leftMargin = 0;
        oneToManyHolder.rlyt_chat_bg.setLayoutParams(rlyt_chat_bgParams);

        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl_messageParams.leftMargin = 0;
        oneToManyHolder.rl_message.setLayoutParams(rl_messageParams);

        // flag_role records whether any role-0 item exists. flag_speak records whether any item's
        // peerid equals peerId, or whether peerId is the literal "only", which sets it even with
        // no matching item. Each item's peerid is dereferenced, and so is peerId whenever it does
        // not match, so neither may be null. With an empty list both flags stay false.
        boolean flag_speak = false;
        boolean flag_role = false;

        for (int i = 0; i < alVideoItemToMany.size(); i++) {
            if (alVideoItemToMany.get(i).role == 0) {
                flag_role = true;
            }
            if (alVideoItemToMany.get(i).peerid.equals(peerId) || peerId.equals("only")) {
                flag_speak = true;
            }
        }

        // After sorting, every item whose peerid equals peerId is swapped to index 0, displacing
        // the role-0 item that sorting put first. With peerId "only" and no such peerid, the
        // role-0 item stays at index 0 and becomes the large tile.
        if (RoomControler.isStudentVideoSequence()) {
            getSortPlayingList(alVideoItemToMany);
            for (int i = 0; i < alVideoItemToMany.size(); i++) {
                if (alVideoItemToMany.get(i).peerid.equals(peerId)) {
                    Collections.swap(alVideoItemToMany, 0, i);
                }
            }
        } else {
            getSortPlayingListBigRoom(alVideoItemToMany);
            for (int i = 0; i < alVideoItemToMany.size(); i++) {
                if (alVideoItemToMany.get(i).peerid.equals(peerId)) {
                    Collections.swap(alVideoItemToMany, 0, i);
                }
            }
        }


        // size is the item count less one when any role-0 item exists; it only selects the grid
        // density below.
        int size = flag_role ? alVideoItemToMany.size() - 1 : alVideoItemToMany.size();

        // The container takes two thirds of the usable width at the given aspect ratio. With width
        // 1920, height 1080, margin 4 and 4:3, standardWidth is 1912 and standardHeight is 1912 *
        // 2 * 3 / 3 / 4 = 956. That fits within 1072, so containerWidth = 1274 and containerHeight
        // = 1266 * 3 / 4 + 8 = 957.
        int standardWidth = width - 2 * margin;
        int standardHeight = ((standardWidth * 2) * maxHeight) / 3 / maxWidth;

        boolean isSetWidth = standardHeight > (height - 2 * margin) ? true : false;
        int containerWidth = isSetWidth ? (height - 2) * maxWidth / maxHeight
                : (standardWidth * 2) / 3;
        int containerHeight = ((containerWidth - 2 * margin) * maxHeight) / maxWidth + 2 * margin;

        // Clamps the container to the height minus the margins, then recomputes its width from
        // that height so the aspect ratio holds.
        if (containerHeight > height - 2 * margin) {
            containerHeight = height - 2 * margin;
            containerWidth = ((containerHeight - 2 * margin) * maxWidth) / maxHeight + 2 * margin;
        }
        // When the two-thirds box would be too tall, the container is height-bound and pinned to
        // the top. containerLeft then centres the container together with a side grid half its
        // width, (width - 1.5 * containerWidth) / 2. Otherwise the container is centred
        // vertically, (1080 - 957) / 2 = 61 in the example, and placed at x 0.
        int containerTop = isSetWidth ? 0 : (height - containerHeight) / 2;
        int containerLeft = isSetWidth ? (width - containerWidth - (containerWidth / 2)) / 2 : 0;

        int width_stduent = 0;
        int height_stduent = 0;
        int count = 0;
        // The grid has count columns, each containerWidth / (2 * count) wide and containerHeight /
        // (2 * count) tall. The grid is therefore always half the container's width, and 2 * count
        // rows fill its height, giving room for 2, 8, 18, 32 and 50 tiles at count 1 to 5. With
        // the 1274 by 957 container and 5 tiles, count is 2 and the cells are 318 by 239.
        if (size <= 2) {
            // With only a role-0 item and nothing else, the container widens to the full usable
            // width, or to the height-bound width when that would be too tall, and is centred on
            // both axes. At 4:3, a width of 1912 needs 1434 in height, which is over 1072, so
            // standardWidth becomes 1072 * 4 / 3 + 8 = 1437.
            if (flag_role && size == 0) { //只有老师的视频时
                if (standardWidth * maxHeight / maxWidth > height - 2 * margin) {
                    standardWidth = (height - 2 * margin) * maxWidth / maxHeight + 2 * margin;
                }
                containerHeight = ((standardWidth - 2 * margin) * maxHeight) / maxWidth + 2 * margin;
                containerLeft = (width - standardWidth) / 2 - margin;
                containerTop = (height - containerHeight) / 2 - margin;
                containerWidth = standardWidth;
            }
            width_stduent = containerWidth / 2;
            height_stduent = containerHeight / 2;
            count = 1;
        } else if (size <= 8) {
            width_stduent = containerWidth / 4;
            height_stduent = containerHeight / 4;
            count = 2;
        } else if (size <= 18) {
            width_stduent = containerWidth / 6;
            height_stduent = containerHeight / 6;
            count = 3;
        } else if (size <= 24) {
            width_stduent = containerWidth / 8;
            height_stduent = containerHeight / 8;
            count = 4;
        } else {
            width_stduent = containerWidth / 10;
            height_stduent = containerHeight / 10;
            count = 5;
        }

        // When there is no role-0 item or no peerId match, speak_rl_zw fills the container inset
        // by margin, and every item, index 0 included, goes into the side grid.
        if (!flag_role || !flag_speak) {

            // Because && binds tighter than ||, speak_rl_zw is made visible when class has begun,
            // or otherwise when neither the room type nor own role is 4. In the remaining case its
            // visibility is left unchanged, not hidden.
            if (RoomSession.isClassBegin || RoomInfo.getInstance().getRoomType() != 4 && TKRoomManager.getInstance().getMySelf().role != 4) {
                oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw.getLayoutParams();
            layoutParams.height = containerHeight - 2 * margin;
            layoutParams.width = containerWidth - 2 * margin;
            // An empty list centres speak_rl_zw horizontally instead of using containerLeft.
            if (alVideoItemToMany.size() == 0) {
                layoutParams.leftMargin = (width - containerWidth) / 2;
            } else {
                layoutParams.leftMargin = containerLeft;
            }
            layoutParams.topMargin = containerTop + margin;
            oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParams);

            for (int i = 0; i < alVideoItemToMany.size(); i++) {
                RelativeLayout.LayoutParams params = null;
                params = (RelativeLayout.LayoutParams) alVideoItemToMany.get(i).parent.getLayoutParams();
                params.width = width_stduent;
                params.height = height_stduent;

                // Count 1 gives a single column with row = i; otherwise the grid fills row by row
                // with count columns. The left edge is containerLeft + containerWidth + c *
                // width_stduent, and for c = 0 both ternary arms give the same value. With count 2
                // and 318 by 239 cells, i = 3 is row 1, column 1: left 1274 + 318 = 1592, top 61 +
                // 239 = 300.
                int r = i / (count == 1 ? 1 : count);
                int c = count == 1 ? 0 : i % count;

                int left = width_stduent * c + containerWidth;
                int top = height_stduent * r;
                params.leftMargin = containerLeft + (c > 0 ? left : containerWidth);
                params.topMargin = containerTop + top;
                // Removes the two rules other arrangements leave on tiles, so that margins alone
                // position them; ALIGN_PARENT_LEFT and ALIGN_PARENT_TOP are left as found.
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                alVideoItemToMany.get(i).parent.setLayoutParams(params);
                videoLayout(context, alVideoItemToMany.get(i), width_stduent, height_stduent, width_stduent - 2 * margin, height_stduent - 2 * margin);
            }

        } else {
            // When both a role-0 item and a match exist, index 0 (the matched item after the swap)
            // fills the container, and the remaining items use grid positions shifted by one.
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);

            for (int i = 0; i < alVideoItemToMany.size(); i++) {
                int cellWidth = i == 0 ? containerWidth : width_stduent;
                int cellHeight = i == 0 ? containerHeight : height_stduent;
                RelativeLayout.LayoutParams params = null;
                params = (RelativeLayout.LayoutParams) alVideoItemToMany.get(i).parent.getLayoutParams();
                params.height = cellHeight;
                params.width = cellWidth;
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);

                if (i == 0) {
                    // A single item is centred in the parent through CENTER_IN_PARENT with zeroed
                    // margins; otherwise index 0 takes the container's top-left corner.
                    if (alVideoItemToMany.size() == 1) {
                        params.leftMargin = 0;
                        params.topMargin = 0;
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    } else {
                        params.leftMargin = containerLeft;
                        params.topMargin = containerTop;
                    }
                } else {
                    // Using i - 1 puts the second item into the first grid cell. For every i above
                    // 0, cellWidth and cellHeight equal the grid cell size.
                    int r = (i - 1) / (count == 1 ? 1 : count);
                    int c = count == 1 ? 0 : (i - 1) % count;
                    int left = cellWidth * c + containerWidth;
                    int top = cellHeight * r;
                    params.leftMargin = containerLeft + (c > 0 ? left : containerWidth);
                    params.topMargin = containerTop + top;
                }
                alVideoItemToMany.get(i).parent.setLayoutParams(params);
                videoLayout(context, alVideoItemToMany.get(i), cellWidth, cellHeight, cellWidth - 2 * margin, cellHeight - 2 * margin);
            }

        }

    }

    // 排序：老师视频在最前，其余按peerId排序
    public static void getSortPlayingList(ArrayList<VideoItemToMany> alVideoViews) {
        // Reorders alVideoViews in place: the role-0 item comes first, then every other item
        // ordered by PeerIDComparator with setisUp(true). Only one role-0 item is kept; if several
        // exist, the last one met replaces the earlier ones, which are dropped from the list. A
        // null or empty list is left as it is.
        if (alVideoViews != null && alVideoViews.size() > 0) {
            List<VideoItemToMany> mergeVideoList = Collections.synchronizedList(new ArrayList<>());
            VideoItemToMany teacherVideo = null;
            // 收集peers
            for (VideoItemToMany peers : alVideoViews) {
                if (peers.role == 0) {
                    teacherVideo = peers;
                } else {
                    mergeVideoList.add(peers);
                }
            }
            // 排序
            PeerIDComparator peerIdComparator = new PeerIDComparator();
            peerIdComparator.setisUp(true);
            Collections.sort(mergeVideoList, peerIdComparator);
            if (teacherVideo != null) {
                // The role-0 item is inserted after the sort, so the comparator never decides its
                // position.
                mergeVideoList.add(0, teacherVideo);
            }
            // The caller's list is cleared and refilled rather than replaced, so the reference the
            // layout loops index sees the new order.
            if (mergeVideoList != null && mergeVideoList.size() > 0) {
                alVideoViews.clear();
                alVideoViews.addAll(mergeVideoList);
                mergeVideoList.clear();
            }

        }
    }

    /**
     * Applies a tile's two sizes: w_1 by h_1 goes to the outer label box, and w_2 by h_2 to the
     * background, the group, the video renderer and the two back images. Callers make the inner
     * size smaller by 2 * margin or a padding to leave a gap, or, in the tiled pad layouts, 4 and
     * 6 pixels larger. Each call forces the name label visible and clears rel_video_label's
     * background.
     */
    public static void videoLayout(Context context, VideoItemToMany videoItemToMany, int w_1, int h_1, int w_2, int h_2) {
        if (videoItemToMany.lin_name_label.getVisibility() == View.INVISIBLE || videoItemToMany.lin_name_label.getVisibility() == View.GONE) {
            videoItemToMany.lin_name_label.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) videoItemToMany.rel_video_label.getLayoutParams();
        layoutParams1.width = w_1;
        layoutParams1.height = h_1;
        videoItemToMany.rel_video_label.setLayoutParams(layoutParams1);
        videoItemToMany.rel_video_label.setBackground(null);
        ViewGroup.LayoutParams layoutParams2 = videoItemToMany.re_background.getLayoutParams();
        layoutParams2.width = w_2;
        layoutParams2.height = h_2;
        videoItemToMany.re_background.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = videoItemToMany.rel_group.getLayoutParams();
        layoutParams3.width = w_2;
        layoutParams3.height = h_2;
        videoItemToMany.rel_group.setLayoutParams(layoutParams3);
        // The renderer is sized only for users TKRoomManager knows. For an unknown peerid no
        // renderer is created or resized, while the other views still are. A missing sf_video is
        // fetched from TkVideoViewCatchUtils for the user's peerId and kept on the item for later
        // calls.
        RoomUser mRoomUser = TKRoomManager.getInstance().getUser(videoItemToMany.peerid);
        if (mRoomUser != null) {
            if (videoItemToMany.sf_video == null) {
                videoItemToMany.sf_video = TkVideoViewCatchUtils.getmInstance().getRenderer(context, mRoomUser.peerId);
            }
            RelativeLayout.LayoutParams paramsVideo = (RelativeLayout.LayoutParams) videoItemToMany.sf_video.getLayoutParams();
            paramsVideo.width = w_2;
            paramsVideo.height = h_2;
            paramsVideo.topMargin = 0;
            paramsVideo.leftMargin = 0;
            videoItemToMany.sf_video.setLayoutParams(paramsVideo);
            // re_background receives the very same LayoutParams object as sf_video, replacing the
            // one sized just above. From then on both views share one instance, so editing one's
            // params also edits the other's.
            videoItemToMany.re_background.setLayoutParams(paramsVideo);
        }
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) videoItemToMany.bg_video_back.getLayoutParams();
        layoutParams4.width = w_2;
        layoutParams4.height = h_2;
        videoItemToMany.bg_video_back.setLayoutParams(layoutParams4);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoItemToMany.img_video_back.getLayoutParams();
        layoutParams.width = w_2;
        layoutParams.height = h_2;
        videoItemToMany.img_video_back.setLayoutParams(layoutParams);
    }

    /**
     * Phone layout with the video column on the right: the whiteboard and screen share are
     * anchored left, the control bar and chat bottom-left, and the page list and its dots
     * bottom-right. The column is a 4:3 box half as tall as height minus navigationHeight.
     * speak_rl_zw sits at the column's top, and student tiles form a grid whose density depends on
     * the item count.
     */
    public static void routineDoPhoneRightLayout(Context context, boolean isPub, OneToManyRootHolder oneToManyHolder, ArrayList<VideoItemToMany> alVideoItemToMany, int width, int height,
                                                 int navigationHeight, int maxWidth, int maxHeight, int margin) {
        //共享桌面DIYView
        RelativeLayout.LayoutParams rl_wb_layout = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb.getLayoutParams();
        RelativeLayout.LayoutParams rel_wb_containerParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb_container
                .getLayoutParams();
        RelativeLayout.LayoutParams control_layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_control_layout
                .getLayoutParams();
        RelativeLayout.LayoutParams lin_bottom_chatParams = (RelativeLayout.LayoutParams) oneToManyHolder.lin_bottom_chat
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_messageParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_message
                .getLayoutParams();
        RelativeLayout.LayoutParams shareScreenParams = (RelativeLayout.LayoutParams) oneToManyHolder.fl_share_screen.getLayoutParams(); // 屏幕共享
        RelativeLayout.LayoutParams vVideoParams = (RelativeLayout.LayoutParams) oneToManyHolder.vVideoCover.getLayoutParams();// 音视频转码
        RelativeLayout.LayoutParams vpVideoListParams = (RelativeLayout.LayoutParams) oneToManyHolder.vpVideolist.getLayoutParams(); // 翻页布局
        RelativeLayout.LayoutParams rlBannerdineParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_banner_dian.getLayoutParams(); //翻页圆点布局

        removeRules(rel_wb_containerParams);
        removeRules(rl_wb_layout);
        removeRules(control_layoutParams);
        removeRules(lin_bottom_chatParams);
        removeRules(rl_messageParams);
        removeRules(shareScreenParams);
        removeRules(vpVideoListParams);
        removeRules(vVideoParams);
        removeRules(rlBannerdineParams);
        // 把音视频转码设置到右上角
        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.vVideoCover.setLayoutParams(vVideoParams);
        // 共享桌面
        rel_wb_containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.rel_wb_container.setLayoutParams(rel_wb_containerParams);
        // 屏幕共享
        shareScreenParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.fl_share_screen.setLayoutParams(shareScreenParams);

        rl_wb_layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.rel_wb.setLayoutParams(rl_wb_layout);


        //把底部控制条放到最下方
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.rel_control_layout.setLayoutParams(control_layoutParams);
        // 底部聊天布局设置
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.vpVideolist.setLayoutParams(vpVideoListParams);
        oneToManyHolder.rl_banner_dian.setLayoutParams(rlBannerdineParams);

        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.lin_bottom_chat.setLayoutParams(lin_bottom_chatParams);


        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.rl_message.setLayoutParams(rl_messageParams);

        //******头像宽高******
        int videoMaxH = (height - navigationHeight) / 2;
        int videoH_1 = videoMaxH - 2 * margin; // 老师视频高
        int studentenH = videoH_1 - 2 * margin;
        int videoW_1 = 4 * studentenH / 3 + 2 * margin; // 计算宽
        final int default_padding;
        if (margin / 4 >= 3) {
            default_padding = 8;
        } else if (margin == 0) {
            default_padding = 0;
        } else {
            default_padding = 4;
        }
        // control_padding is the vertical counterpart of default_padding: 6 when default_padding
        // is 8, and 3 in every other case, including margin 0 where default_padding is 0.
        final int control_padding;
        if (8 == default_padding) {
            control_padding = 6;
        } else {
            control_padding = 3;
        }
        //老师视频大小
        RelativeLayout.LayoutParams layoutParams_meshow;
        int size = alVideoItemToMany.size();
        int studentenW = videoW_1 - 2 * margin;
        layoutParams_meshow = new RelativeLayout.LayoutParams(studentenW, studentenH);
        // videoLeft is the column's left edge: 1920 - 706 = 1214. speak_rl_zw, studentenW by
        // studentenH (698 by 524), therefore starts at 1210.
        int videoLeft = width - videoW_1;
        layoutParams_meshow.leftMargin = videoLeft - margin;
        layoutParams_meshow.topMargin = margin;
        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParams_meshow);
        // speak_rl_zw is shown for isPub unless the room type or own role is 4, in which case its
        // visibility stays as it was; when isPub is false it is hidden.
        if (isPub) {
            if (RoomInfo.getInstance().getRoomType() == 4 || TKRoomManager.getInstance().getMySelf().role == 4) {

            } else {
                oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
            }

        } else {
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
        }
        if (RoomControler.isStudentVideoSequence()) {
            getSortPlayingList(alVideoItemToMany);
        } else {
            getSortPlayingListBigRoom(alVideoItemToMany);
        }
        if (alVideoItemToMany.size() == 0) {
            return;
        }
        int intervalStart = 0;
        if (alVideoItemToMany.get(0).role == 0) { // 有老师视频时从1开始
            intervalStart = 1;
        }
        int layoutType = 0;
        int cellWidth = 0;  // 格子宽
        int cellHeight = 0; // 格子高

        // Cell size by count, with intervalStart 1 and the sizes above. One student keeps the full
        // 706 by 532 box. Up to four students use two columns of (698 - 4) / 2 + 4 = 351 by (524 -
        // 3) / 2 + 3 = 263. Up to nine use three columns of 234 by 175. Types 3 and 4 also shrink
        // videoW_1 and videoH_1, so the role-0 tile becomes one grid cell of 232 by 174 or
        // smaller. A list holding only a role-0 item falls to type 1.
        if (size == intervalStart + 1) { // 只有一个学生视频时
            cellHeight = videoH_1;
            cellWidth = videoW_1;
            layoutType = 0;
        } else if (size <= (intervalStart + 4)) {
            cellWidth = (studentenW - default_padding) / 2 + default_padding;
            cellHeight = (studentenH - control_padding) / 2 + control_padding;
            layoutType = 1;
        } else if (size <= (intervalStart + 9)) {
            cellWidth = (studentenW - 2 * default_padding) / 3 + default_padding;
            cellHeight = (studentenH - 2 * control_padding) / 3 + control_padding;
            layoutType = 2;
        } else if (size <= 18) {
            videoW_1 = (studentenW - 3 * default_padding) / 3 + default_padding;
            videoH_1 = (studentenH - 3 * control_padding) / 3 + control_padding;
            cellWidth = videoW_1;
            cellHeight = videoH_1;
            layoutType = 3;
        } else {
            videoW_1 = (studentenW - 4 * default_padding) / 4 + default_padding;
            videoH_1 = (studentenH - 4 * control_padding) / 4 + control_padding;
            cellWidth = videoW_1;
            cellHeight = videoH_1;
            layoutType = 4;
        }

        for (int j = 0; j < alVideoItemToMany.size(); j++) {
            VideoItemToMany videoItemToMany = alVideoItemToMany.get(j);
            // The role-0 tile has no topMargin, so it takes the top of the column. In types 0 to 2
            // it sits 2 * margin left of videoLeft with a 2 * margin inner inset. In types 3 and 4
            // it uses the student cells' offset and padding, so it lines up with grid cell 0.
            if (videoItemToMany.role == 0) {
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(videoW_1, videoH_1);
                paramme.leftMargin = videoLeft - (layoutType <= 2 ? 2 * margin : default_padding / 2 + margin);
                videoItemToMany.parent.setLayoutParams(paramme);
                videoLayout(context, videoItemToMany, videoW_1, videoH_1, videoW_1 - (layoutType <= 2 ? 2 * margin : default_padding), videoH_1 - (layoutType <= 2 ? margin * 2 : control_padding));
            } else {
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                if (layoutType == 0) {
                    // Students start below the top slot, which is videoH_1 tall, unless
                    // speak_rl_zw is GONE and there is no role-0 item, in which case they start at
                    // the top. The check reads speak_rl_zw's current visibility, which this call
                    // set above or left from before.
                    paramme.topMargin = oneToManyHolder.speak_rl_zw.getVisibility() == View.GONE && intervalStart == 0 ? 0 : videoH_1;
                    paramme.leftMargin = videoLeft - 2 * margin;
                } else if (layoutType == 1) {
                    // Two columns, filled row by row from j - intervalStart. With a role-0 item, j
                    // = 3 is student 2, at row 1, column 0: top 532 + 263 = 795, left 1214 - 4 - 2
                    // = 1208.
                    paramme.topMargin = (oneToManyHolder.speak_rl_zw.getVisibility() == View.GONE && intervalStart == 0 ? 0 : videoH_1) + (j - intervalStart) / 2 * cellHeight;
                    paramme.leftMargin = (videoLeft + (j - intervalStart) % 2 * cellWidth) - margin - default_padding / 2;
                } else if (layoutType == 2) {
                    paramme.topMargin = (oneToManyHolder.speak_rl_zw.getVisibility() == View.GONE && intervalStart == 0 ? 0 : videoH_1) + (j - intervalStart) / 3 * cellHeight;
                    paramme.leftMargin = (videoLeft + (j - intervalStart) % 3 * cellWidth) - margin - default_padding / 2;
                } else if (layoutType == 3) {
                    // Types 3 and 4 index by j itself with no top offset, so the grid starts at
                    // the column's top and the role-0 tile at j = 0 fills cell 0. For example, j =
                    // 4 in three columns is row 1, column 1.
                    paramme.topMargin = (j) / 3 * cellHeight;
                    paramme.leftMargin = (videoLeft + (j) % 3 * cellWidth) - margin - default_padding / 2;
                } else if (layoutType == 4) {
                    paramme.topMargin = (j) / 4 * cellHeight;
                    paramme.leftMargin = (videoLeft + (j) % 4 * cellWidth) - margin - default_padding / 2;
                }
                videoItemToMany.parent.setLayoutParams(paramme);
                videoLayout(context, videoItemToMany, cellWidth, cellHeight, cellWidth - (layoutType == 0 ? 2 * margin : default_padding), cellHeight - (layoutType == 0 ? margin * 2 : control_padding));
            }
        }
    }

    /**
     * Mirrors routineDoPhoneRightLayout with the video column on the left: the whiteboard and
     * screen share go right, and the control bar, though anchored left, starts at control_width so
     * it clears the column. Sizing and layout types use the same formulas, so the worked numbers
     * there apply; left offsets are measured from 0 instead of videoLeft.
     */
    public static void routineDoPhoneLayout(Context context, boolean isPub, OneToManyRootHolder oneToManyHolder, ArrayList<VideoItemToMany> alVideoItemToMany, int width, int height,
                                            int navigationHeight, int maxWidth, int maxHeight, int margin) {
        //共享桌面DIYView
        RelativeLayout.LayoutParams rel_wb_containerParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb_container
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_wb_layout = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb.getLayoutParams();
        RelativeLayout.LayoutParams control_layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_control_layout
                .getLayoutParams();
        RelativeLayout.LayoutParams lin_bottom_chatParams = (RelativeLayout.LayoutParams) oneToManyHolder.lin_bottom_chat
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_messageParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_message
                .getLayoutParams();
        RelativeLayout.LayoutParams vVideoParams = (RelativeLayout.LayoutParams) oneToManyHolder.vVideoCover
                .getLayoutParams();// 音视频转码源布局
        RelativeLayout.LayoutParams shareScreenParams = (RelativeLayout.LayoutParams) oneToManyHolder.fl_share_screen.getLayoutParams(); // 屏幕共享
        RelativeLayout.LayoutParams vpVideoListParams = (RelativeLayout.LayoutParams) oneToManyHolder.vpVideolist.getLayoutParams(); // 翻页布局
        RelativeLayout.LayoutParams rlBannerdineParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_banner_dian.getLayoutParams(); // 翻页圆点布局

        removeRules(rel_wb_containerParams);
        removeRules(rl_wb_layout);
        removeRules(control_layoutParams);
        removeRules(lin_bottom_chatParams);
        removeRules(rl_messageParams);
        removeRules(shareScreenParams);
        removeRules(vpVideoListParams);
        removeRules(rlBannerdineParams);
        removeRules(vVideoParams);
        // 把音视频转码设置到左边
        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.vVideoCover.setLayoutParams(vVideoParams);
        // 共享桌面
        rel_wb_containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.rel_wb_container.setLayoutParams(rel_wb_containerParams);
        // 屏幕共享
        shareScreenParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.fl_share_screen.setLayoutParams(shareScreenParams);

        rl_wb_layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oneToManyHolder.rel_wb.setLayoutParams(rl_wb_layout);

        // camera_width is half the usable height. control_width divides by 3 before multiplying by
        // 4, so it truncates first: 540 / 3 * 4 = 720.
        int camera_width = (height - navigationHeight) / 2;
        int control_width = camera_width / 3 * 4;
        //把底部控制条放到最下方
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = control_width;
        oneToManyHolder.rel_control_layout.setLayoutParams(control_layoutParams);
        // 底部聊天布局设置
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        oneToManyHolder.vpVideolist.setLayoutParams(vpVideoListParams);
        oneToManyHolder.rl_banner_dian.setLayoutParams(rlBannerdineParams);

        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.lin_bottom_chat.setLayoutParams(lin_bottom_chatParams);


        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rl_message.setLayoutParams(rl_messageParams);

        //******头像宽高******
        int videoH_1 = camera_width - 2 * margin; // 老师视频高
        int studentenH = videoH_1 - 2 * margin;
        int videoW_1 = 4 * studentenH / 3 + 2 * margin; // 计算宽
        final int default_padding;
        if (margin / 4 >= 3) {
            default_padding = 8;
        } else if (margin == 0) {
            default_padding = 0;
        } else {
            default_padding = 4;
        }
        final int control_padding;
        if (8 == default_padding) {
            control_padding = 6;
        } else {
            control_padding = 3;
        }
        //老师视频大小
        RelativeLayout.LayoutParams layoutParams_meshow;
        int size = alVideoItemToMany.size();
        int studentenW = videoW_1 - 2 * margin;
        layoutParams_meshow = new RelativeLayout.LayoutParams(studentenW, studentenH);
        layoutParams_meshow.leftMargin = margin;
        layoutParams_meshow.topMargin = margin;
        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParams_meshow);
        if (isPub) {
            oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
        } else {
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
        }
        if (RoomControler.isStudentVideoSequence()) {
            getSortPlayingList(alVideoItemToMany);
        } else {
            getSortPlayingListBigRoom(alVideoItemToMany);
        }
        if (alVideoItemToMany.size() == 0) {
            return;
        }
        int intervalStart = 0;
        if (alVideoItemToMany.get(0).role == 0) { // 有老师视频时从1开始
            intervalStart = 1;
        }
        int layoutType = 0;
        int cellWidth = 0;  // 格子宽
        int cellHeight = 0; // 格子高

        if (size == intervalStart + 1) { // 只有一个学生视频时
            cellHeight = videoH_1;
            cellWidth = videoW_1;
            layoutType = 0;
        } else if (size <= (intervalStart + 4)) {
            cellWidth = (studentenW - default_padding) / 2 + default_padding;
            cellHeight = (studentenH - control_padding) / 2 + control_padding;
            layoutType = 1;
        } else if (size <= (intervalStart + 9)) {
            cellWidth = (studentenW - 2 * default_padding) / 3 + default_padding;
            cellHeight = (studentenH - 2 * control_padding) / 3 + control_padding;
            layoutType = 2;
        } else if (size <= 18) {
            videoW_1 = (studentenW - 3 * default_padding) / 3 + default_padding;
            videoH_1 = (studentenH - 3 * control_padding) / 3 + control_padding;
            cellWidth = videoW_1;
            cellHeight = videoH_1;
            layoutType = 3;
        } else {
            videoW_1 = (studentenW - 4 * default_padding) / 4 + default_padding;
            videoH_1 = (studentenH - 4 * control_padding) / 4 + control_padding;
            cellWidth = videoW_1;
            cellHeight = videoH_1;
            layoutType = 4;
        }

        for (int j = 0; j < alVideoItemToMany.size(); j++) {
            VideoItemToMany videoItemToMany = alVideoItemToMany.get(j);
            if (videoItemToMany.role == 0) {
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(videoW_1, videoH_1);
                // The role-0 tile sits at x 0 in types 0 to 2 and at margin in types 3 and 4. In
                // those two types the student cells also use margin without the padding shift,
                // which keeps cell 0 aligned with the role-0 tile.
                paramme.leftMargin = layoutType <= 2 ? 0 : margin;
                videoItemToMany.parent.setLayoutParams(paramme);
                videoLayout(context, videoItemToMany, videoW_1, videoH_1, videoW_1 - (layoutType <= 2 ? 2 * margin : default_padding), videoH_1 - (layoutType <= 2 ? margin * 2 : control_padding));
            } else {
                RelativeLayout.LayoutParams paramme = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                if (layoutType == 0) {
                    // The top rule is the same as in the right-side phone layout; in type 0 the
                    // single student sits at x 0 under the top slot.
                    paramme.topMargin = oneToManyHolder.speak_rl_zw.getVisibility() == View.GONE && intervalStart == 0 ? 0 : videoH_1;
                    paramme.leftMargin = 0;
                } else if (layoutType == 1) {
                    paramme.topMargin = (oneToManyHolder.speak_rl_zw.getVisibility() == View.GONE && intervalStart == 0 ? 0 : videoH_1) + (j - intervalStart) / 2 * cellHeight;
                    // Two- and three-column grids start at margin - default_padding / 2. With
                    // margin 4, column 1 of two 351-wide cells lands at 351 + 2 = 353.
                    paramme.leftMargin = (0 + (j - intervalStart) % 2 * cellWidth) + margin - default_padding / 2;
                } else if (layoutType == 2) {
                    paramme.topMargin = (oneToManyHolder.speak_rl_zw.getVisibility() == View.GONE && intervalStart == 0 ? 0 : videoH_1) + (j - intervalStart) / 3 * cellHeight;
                    paramme.leftMargin = (0 + (j - intervalStart) % 3 * cellWidth) + margin - default_padding / 2;
                } else if (layoutType == 3) {
                    paramme.topMargin = (j) / 3 * cellHeight;
                    paramme.leftMargin = (0 + (j) % 3 * cellWidth) + margin;
                } else if (layoutType == 4) {
                    paramme.topMargin = (j) / 4 * cellHeight;
                    paramme.leftMargin = (0 + (j) % 4 * cellWidth) + margin;
                }
                videoItemToMany.parent.setLayoutParams(paramme);
                videoLayout(context, videoItemToMany, cellWidth, cellHeight, cellWidth - (layoutType == 0 ? 2 * margin : default_padding), cellHeight - (layoutType == 0 ? margin * 2 : control_padding));
            }
        }
    }


    // 大教室排序：老师视频在最前，自己其次
    public static void getSortPlayingListBigRoom(ArrayList<VideoItemToMany> alVideoViews) {
        // Same contract as getSortPlayingList, with one more pinned item. The local user's own
        // tile, a role-2 item whose peerid equals TKRoomManager's own peerId, goes right after the
        // role-0 item, or first when there is none. An own tile with any other role is either the
        // role-0 item or sorted with the rest. Only the last matching own tile is kept.
        if (alVideoViews != null && alVideoViews.size() > 0) {
            List<VideoItemToMany> mergeVideoList = Collections.synchronizedList(new ArrayList<>());
            VideoItemToMany teacherVideo = null;
            VideoItemToMany myVideo = null;
            // 收集peers
            for (VideoItemToMany peers : alVideoViews) {
                if (peers.role == 0) {
                    teacherVideo = peers;
                } else {
                    // TextUtils.equals treats two nulls as equal and a single null as unequal, so
                    // a null peerid does not throw here.
                    if (peers.role == 2 && TextUtils.equals(peers.peerid, TKRoomManager.getInstance().getMySelf().peerId)) { // 将自己固定在老师下边
                        myVideo = peers;
                    } else {
                        mergeVideoList.add(peers);
                    }
                }
            }
            // 排序
            PeerIDComparator peerIdComparator = new PeerIDComparator();
            peerIdComparator.setisUp(true);
            Collections.sort(mergeVideoList, peerIdComparator);
            if (teacherVideo != null) {
                mergeVideoList.add(0, teacherVideo);
                if (myVideo != null) { // 这里在老师的下边加入了自己的信息
                    mergeVideoList.add(1, myVideo);
                }
            } else {
                if (myVideo != null) {
                    mergeVideoList.add(0, myVideo);
                }
            }
            if (mergeVideoList != null && mergeVideoList.size() > 0) {
                alVideoViews.clear();
                alVideoViews.addAll(mergeVideoList);
                mergeVideoList.clear();
            }
        }
    }


    // 视频平铺 || 平铺 2
    public static void videoTopPadLayout(Context context, boolean isPub, OneToManyRootHolder oneToManyHolder, ArrayList<VideoItemToMany> alVideoItemToMany, int width, int height,
                                         int navigationHeight, int maxWidth, int maxHeight, int margin) {

        // Tiled row along the top: the whiteboard, screen share and transcode cover are anchored
        // to the bottom, the page list and dots to the top, and every tile to the top with
        // margins. Tile height is one 5.5th of the height left after navigationHeight and six
        // margins. layoutType chooses between a centred row of full-size tiles, a row of shrunk
        // tiles after the full-size tile, and two rows.
        RelativeLayout.LayoutParams rl_wb_layout = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb.getLayoutParams();
        //共享桌面DIYView
        RelativeLayout.LayoutParams rel_wb_containerParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb_container
                .getLayoutParams();
        RelativeLayout.LayoutParams control_layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_control_layout
                .getLayoutParams();
        RelativeLayout.LayoutParams lin_bottom_chatParams = (RelativeLayout.LayoutParams) oneToManyHolder.lin_bottom_chat
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_messageParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_message
                .getLayoutParams();
        RelativeLayout.LayoutParams shareScreenParams = (RelativeLayout.LayoutParams) oneToManyHolder.fl_share_screen.getLayoutParams(); // 屏幕共享
        RelativeLayout.LayoutParams vVideoParams = (RelativeLayout.LayoutParams) oneToManyHolder.vVideoCover
                .getLayoutParams();// 音视频转码源布局
        RelativeLayout.LayoutParams vpVideoListParams = (RelativeLayout.LayoutParams) oneToManyHolder.vpVideolist.getLayoutParams(); // 翻页布局
        RelativeLayout.LayoutParams rlBannerdineParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_banner_dian.getLayoutParams(); // 翻页圆点布局


        removeRules(rel_wb_containerParams);
        removeRules(rl_wb_layout);
        removeRules(control_layoutParams);
        removeRules(lin_bottom_chatParams);
        removeRules(rl_messageParams);
        removeRules(shareScreenParams);
        removeRules(vVideoParams);
        removeRules(vpVideoListParams);
        removeRules(rlBannerdineParams);

        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.vVideoCover.setLayoutParams(vVideoParams);
        // 共享桌面
        rel_wb_containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // CENTER_HORIZONTAL, and the control bar's CENTER_VERTICAL below, are not in mRemoveRules,
        // so they stay set after switching to another arrangement until something removes them.
        rel_wb_containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oneToManyHolder.rel_wb_container.setLayoutParams(rel_wb_containerParams);
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        oneToManyHolder.vpVideolist.setLayoutParams(vpVideoListParams);
        oneToManyHolder.rl_banner_dian.setLayoutParams(rlBannerdineParams);
        // 屏幕共享
        shareScreenParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shareScreenParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oneToManyHolder.fl_share_screen.setLayoutParams(shareScreenParams);

        rl_wb_layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl_wb_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oneToManyHolder.rel_wb.setLayoutParams(rl_wb_layout);

        control_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        control_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.rel_control_layout.setLayoutParams(control_layoutParams);

        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.lin_bottom_chat.setLayoutParams(lin_bottom_chatParams);

        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.rl_message.setLayoutParams(rl_messageParams);

        // With height 1080, no navigation bar and margin 4: (1080 - 24) / 5.5 = 192, and at 4:3
        // the width is 192 * 4 / 3 = 256. The cast truncates the floating-point division.
        int fangdaVideoHeight = (int) ((height - navigationHeight - margin * 6) / 5.5); // 视频高
        int fangdaVideoWidth = fangdaVideoHeight * maxWidth / maxHeight;        // 视频宽
        // 老师视频大小
        RelativeLayout.LayoutParams layoutParams_meshow;

        layoutParams_meshow = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                .getLayoutParams();
        removeRules(layoutParams_meshow);

        // speak_rl_zw sits at margin when isOpenViewPagerSelf() is true and is centred otherwise,
        // at (1920 - 256) / 2 = 832. Its height gets an extra margin / 2, and the isPub branches
        // below may move it again.
        layoutParams_meshow.leftMargin = VideoViewPagerManager.getInstance().isOpenViewPagerSelf() ? margin : ((width - fangdaVideoWidth) / 2);
        layoutParams_meshow.topMargin = margin;
        layoutParams_meshow.width = fangdaVideoWidth;
        layoutParams_meshow.height = fangdaVideoHeight + margin / 2;
        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParams_meshow);


        if (isPub) {
            // speak_rl_zw is shown for isPub when class has not begun, or otherwise when neither
            // the room type nor own role is 4 (&& binds first); tk_iv_zhanwei is hidden at the
            // same moment. In the remaining case neither changes.
            if (!RoomSession.isClassBegin || RoomInfo.getInstance().getRoomType() != 4 && TKRoomManager.getInstance().getMySelf().role != 4) {
                oneToManyHolder.tk_iv_zhanwei.setVisibility(View.GONE);
                oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
            }

        } else {
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
        }

        // An empty list returns with only the shared views and speak_rl_zw placed, so speak_rl_zw
        // keeps the centred or margin position set above.
        if (alVideoItemToMany.size() == 0) {
            return;
        }
        int firstType = alVideoItemToMany.get(0).role;
        if (RoomControler.isStudentVideoSequence()) {
            getSortPlayingList(alVideoItemToMany);
        } else {
            getSortPlayingListBigRoom(alVideoItemToMany);
        }
        // 平铺老师时计算size
        int size = alVideoItemToMany.size() > 0 && alVideoItemToMany.get(0).role == 0 ? alVideoItemToMany.size() : alVideoItemToMany.size() + 1;
        int tempVideoWidth = 0;// 学生宽
        int tempVideoHeight = 0;// 学生高
        int studentSize = alVideoItemToMany.size();// 视频个数
        int width_one = 4;
        int layoutType = 0;
        int verticalSpace = 2;
        // maxSizeOneShow is how many full-size tiles, each with a 4-pixel gap, fit in the usable
        // width. maxRowSize is how many half-height tiles fit beside one full-size tile. With the
        // 256 by 192 tile and width 1920: 1912 / 260 = 7 and 1654 / (128 + 4) = 12. So a size up
        // to 7 is type 0, 8 to 12 is type 1, and anything larger is type 2 or 3.
        int maxSizeOneShow = (width - (2 * margin)) / (fangdaVideoWidth + width_one); // 在一行最多显示的个数
        int maxRowSize = (width - fangdaVideoWidth - verticalSpace - (2 * margin)) / ((fangdaVideoHeight / 2) * maxWidth / maxHeight + width_one);
        if (size <= maxSizeOneShow) { //平铺模式直接用放大的老师的宽度
            tempVideoWidth = fangdaVideoWidth;
            tempVideoHeight = fangdaVideoHeight;
            layoutType = 0;
        } else if (size > maxSizeOneShow && size <= maxRowSize) {
            // Type 1 shares the width left beside the full-size tile, minus the gaps, among
            // studentSize tiles. With 10 items and isPub false: (1654 - 9 * 4) / 10 = 161 wide and
            // 161 * 3 / 4 = 120 tall.
            tempVideoWidth = (width - (2 * margin) - fangdaVideoWidth - verticalSpace - (isPub ? studentSize : (studentSize - 1)) * width_one) / studentSize;
            tempVideoHeight = tempVideoWidth * maxHeight / maxWidth;
            layoutType = 1;
        } else if (size > maxRowSize) {
            // Type 2 applies when maxRowSize is 12 or fewer and there are more than 2 * maxRowSize
            // items; it fits twelve cells per row, 1654 / 12 - 4 = 133 wide. Otherwise type 3 fits
            // maxRowSize cells per row, which is also 133 when maxRowSize is 12.
            if (maxRowSize <= 12 && alVideoItemToMany.size() > maxRowSize * 2) {
                tempVideoWidth = (width - (2 * margin) - fangdaVideoWidth - verticalSpace) / (2 * 6) - width_one;  // 减去视频间距
                tempVideoHeight = tempVideoWidth * maxHeight / maxWidth;
                layoutType = 2;
            } else {
                tempVideoWidth = (width - (2 * margin) - fangdaVideoWidth - verticalSpace) / maxRowSize - width_one;  // 减去视频间距
                tempVideoHeight = tempVideoWidth * maxHeight / maxWidth;
                layoutType = 3;
            }

        }


        for (int index = 0; index < alVideoItemToMany.size(); index++) {
            boolean isTeacher = alVideoItemToMany.get(index).role == 0;
            int realWidth = isTeacher ? fangdaVideoWidth : tempVideoWidth;
            int realHeight = isTeacher ? fangdaVideoHeight : tempVideoHeight;
            RelativeLayout.LayoutParams paramsCell = (RelativeLayout.LayoutParams) alVideoItemToMany.get(index).parent
                    .getLayoutParams();
            // A tile without LayoutParams stops the whole loop, so the tiles after it keep their
            // previous positions and sizes.
            if (paramsCell == null) {
                return;
            }
            // Tiles are anchored to the top and placed by margins alone, so ALIGN_PARENT_BOTTOM
            // and CENTER_IN_PARENT left by other arrangements are removed first.
            paramsCell.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramsCell.removeRule(RelativeLayout.CENTER_IN_PARENT);
            paramsCell.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            paramsCell.width = realWidth;
            paramsCell.height = realHeight;

            // In type 0 with isPub false, the row of size tiles is centred: sp is its left start,
            // and each later tile advances by one tile plus gaps. For three 256-wide tiles, sp =
            // (1920 - 768 - 8) / 2 = 572 and tile 1 lands at 572 + 256 + 8 = 836. An open view
            // pager instead places every tile at margin.
            if (layoutType == 0) { // 一行可放下全部视频
                if (!isPub) {
                    int cellSpace = width_one;
                    int sp = (width - tempVideoWidth * size - (cellSpace * (size - 1))) / 2;  // size 为平铺
                    int spaceSum = tempVideoWidth * index + cellSpace * (index + 1);
                    if (index == 0) {
                        if (alVideoItemToMany.get(index).role == 0) {
                            // setZOrderMediaOverlay(true) places this surface above other media
                            // surfaces. sf_video must already exist here, since it is dereferenced
                            // without a check.
                            alVideoItemToMany.get(index).sf_video.setZOrderMediaOverlay(true);
                        }
                        paramsCell.leftMargin = sp;
                    } else {
                        paramsCell.leftMargin = sp + spaceSum;
                    }
                    if (VideoViewPagerManager.getInstance().isOpenViewPager()) {
                        paramsCell.leftMargin = margin;
                    }
                } else {
                    // When isPub is true, speak_rl_zw takes slot 0 of the centred row at top 6 and
                    // every tile moves one slot right. Each tile's left is sp + pid * (tile + 4),
                    // so index 0 starts one tile plus a gap after speak_rl_zw.
                    int pid = index + 1;
                    int sp = (width - (size - 1) * width_one - tempVideoWidth * size) / 2;
                    RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                            .getLayoutParams();
                    layoutParamsSpeak.leftMargin = sp;
                    layoutParamsSpeak.topMargin = 6;
                    oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                    int ct = width_one;
                    int mxt = (pid + 1) * ct;
                    paramsCell.leftMargin = sp + tempVideoWidth * pid + mxt - ct;

                }
                paramsCell.topMargin = margin;
            } else if (layoutType == 1) {
                // In type 1, index 0 (the full-size tile) sits at margin, and index i from 1
                // follows at margin + 4 + fangdaVideoWidth + (i - 1) * (tile + 4). With 161-wide
                // tiles, index 1 lands at 264 and index 2 at 429. When isPub is true, speak_rl_zw
                // takes the margin slot and index 0 starts at 264.
                if (!isPub) {
                    int otw = index - 1;
                    int leftcell = otw * tempVideoWidth + fangdaVideoWidth + width_one * otw;   //视频左坐标
                    if (index == 0) {
                        paramsCell.leftMargin = margin;
                    } else {
                        paramsCell.leftMargin = margin + width_one + leftcell;
                    }
                } else {
                    int otw = index + 1 - 1;
                    RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                            .getLayoutParams();
                    layoutParamsSpeak.leftMargin = margin;
                    layoutParamsSpeak.topMargin = 6;
                    oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                    paramsCell.leftMargin = margin + width_one + (tempVideoWidth * otw) + fangdaVideoWidth + width_one * otw;
                }
                paramsCell.topMargin = margin;
            } else if (layoutType == 2) {
                // In type 2, indices up to 12 share the top row after the full-size tile. From
                // index 13, a second row starts one tile height lower at fangdaVideoWidth + margin
                // and advances by tile plus gap per index: index 13 lands at 260 and index 14 at
                // 260 + 4 + 133 = 397.
                if (index <= 12) {
                    if (!isPub) {
                        int otw = index - 1;
                        int leftcell = width_one * index + fangdaVideoWidth + tempVideoWidth * otw;   //视频左坐标
                        if (index == 0) {
                            paramsCell.leftMargin = margin;
                        } else {
                            paramsCell.leftMargin = margin + leftcell;
                        }
                    } else {
                        int otw = index + 1;
                        RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                                .getLayoutParams();
                        layoutParamsSpeak.leftMargin = margin;
                        layoutParamsSpeak.topMargin = margin / 2;
                        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                        paramsCell.leftMargin = fangdaVideoWidth + width_one * otw + tempVideoWidth * (otw - 1) + margin;
                    }
                    paramsCell.topMargin = margin;
                } else {    //12个排满下一行指定位置坐标
                    int mxt = index - 13;
                    paramsCell.leftMargin = (fangdaVideoWidth + margin) + mxt * width_one + mxt * tempVideoWidth;
                    paramsCell.topMargin = margin + tempVideoHeight;
                }
            } else if (layoutType == 3) {
                // Type 3 splits rows at maxRowSize instead of 12. The first index past it, mxt =
                // 1, starts at margin + fangdaVideoWidth + 4.
                if (index <= maxRowSize) {
                    int leftcell = width_one * index + fangdaVideoWidth + tempVideoWidth * (index - 1);   //视频左坐标
                    if (!isPub) {
                        if (index == 0) {
                            paramsCell.leftMargin = margin;
                        } else {
                            paramsCell.leftMargin = margin + leftcell;
                        }
                    } else {
                        int otw = index + 1;
                        RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                                .getLayoutParams();
                        layoutParamsSpeak.leftMargin = margin;
                        layoutParamsSpeak.topMargin = width_one;
                        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                        paramsCell.leftMargin = fangdaVideoWidth + width_one * otw + tempVideoWidth * (otw - 1) + margin;
                    }
                    paramsCell.topMargin = margin;
                } else {    //一行排满后下一行坐标
                    int mxt = index - maxRowSize;
                    paramsCell.leftMargin = (margin + fangdaVideoWidth) + (mxt - 1) * tempVideoWidth + mxt * width_one;
                    paramsCell.topMargin = margin + tempVideoHeight;
                }
            }



            alVideoItemToMany.get(index).parent.setLayoutParams(paramsCell);
            // A tile with no parent is added to rel_students; tiles that already have one are only
            // repositioned.
            if (alVideoItemToMany.get(index).parent.getParent() == null) {
                oneToManyHolder.rel_students.addView(alVideoItemToMany.get(index).parent);
            }
            // Here the inner sizes exceed the cell by 4 pixels in width and 6 in height, and the
            // role-0 tile uses the full-size dimensions.
            videoLayout(context, alVideoItemToMany.get(index), alVideoItemToMany.get(index).role == 0 ? fangdaVideoWidth : tempVideoWidth, alVideoItemToMany.get(index).role == 0 ? fangdaVideoHeight : tempVideoHeight,
                    alVideoItemToMany.get(index).role == 0 ? fangdaVideoWidth + width_one : tempVideoWidth + width_one, alVideoItemToMany.get(index).role == 0 ? fangdaVideoHeight + 6 : tempVideoHeight + 6);

        }
    }

    // 视频平铺 || 平铺模式
    public static void videoButtomPadLayout(Context context, boolean isPub, OneToManyRootHolder oneToManyHolder, ArrayList<VideoItemToMany> alVideoItemToMany, int width, int height,
                                            int navigationHeight, int maxWidth, int maxHeight, int margin) {

        // Same tiling as videoTopPadLayout, mirrored to the bottom: the whiteboard and screen
        // share go to the top, and every tile and speak_rl_zw sits at bottom - 2 * margin. On one
        // device model, matched against Build.MODEL, 96 pixels are taken off height first, which
        // shrinks the tiles and lifts the row.
        if ("MI PAD 4".equals(Build.MODEL)) {
            height -= 96;
        }
        RelativeLayout.LayoutParams rl_wb_layout = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb
                .getLayoutParams();
        //共享桌面DIYView
        RelativeLayout.LayoutParams rel_wb_containerParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_wb_container
                .getLayoutParams();
        RelativeLayout.LayoutParams control_layoutParams = (RelativeLayout.LayoutParams) oneToManyHolder.rel_control_layout
                .getLayoutParams();
        RelativeLayout.LayoutParams lin_bottom_chatParams = (RelativeLayout.LayoutParams) oneToManyHolder.lin_bottom_chat
                .getLayoutParams();
        RelativeLayout.LayoutParams rl_messageParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_message
                .getLayoutParams();

        RelativeLayout.LayoutParams shareScreenParams = (RelativeLayout.LayoutParams) oneToManyHolder.fl_share_screen.getLayoutParams(); // 屏幕共享
        RelativeLayout.LayoutParams vVideoParams = (RelativeLayout.LayoutParams) oneToManyHolder.vVideoCover
                .getLayoutParams();// 音视频转码源布局
        RelativeLayout.LayoutParams vpVideoListParams = (RelativeLayout.LayoutParams) oneToManyHolder.vpVideolist.getLayoutParams(); // 翻页布局
        RelativeLayout.LayoutParams rlBannerdineParams = (RelativeLayout.LayoutParams) oneToManyHolder.rl_banner_dian.getLayoutParams(); //翻页圆点布局

        removeRules(rel_wb_containerParams);
        removeRules(rl_wb_layout);
        removeRules(control_layoutParams);
        removeRules(lin_bottom_chatParams);
        removeRules(rl_messageParams);
        removeRules(shareScreenParams);
        removeRules(vVideoParams);
        removeRules(rlBannerdineParams);
        removeRules(vpVideoListParams);

        vVideoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.vVideoCover.setLayoutParams(vVideoParams);
        // 共享桌面
        rel_wb_containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rel_wb_containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oneToManyHolder.rel_wb_container.setLayoutParams(rel_wb_containerParams);
        vpVideoListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.vpVideolist.setLayoutParams(vpVideoListParams);
        rlBannerdineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        oneToManyHolder.rl_banner_dian.setLayoutParams(rlBannerdineParams);
        // 屏幕共享
        shareScreenParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        shareScreenParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oneToManyHolder.fl_share_screen.setLayoutParams(shareScreenParams);

        rl_wb_layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rl_wb_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        oneToManyHolder.rel_wb.setLayoutParams(rl_wb_layout);

        // 控制条与共享桌面底部对齐
        control_layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, oneToManyHolder.rel_wb_container.getId());
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.rel_control_layout.setLayoutParams(control_layoutParams);

        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lin_bottom_chatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.lin_bottom_chat.setLayoutParams(lin_bottom_chatParams);

        rl_messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        control_layoutParams.leftMargin = 0;
        oneToManyHolder.rl_message.setLayoutParams(rl_messageParams);

        int fangdaVideoHeight = (int) ((height - navigationHeight - margin * 6) / 5.5); // 视频高
        int fangdaVideoWidth = fangdaVideoHeight * maxWidth / maxHeight;        // 视频宽
        // 老师视频大小
        RelativeLayout.LayoutParams layoutParams_meshow;

        layoutParams_meshow = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                .getLayoutParams();
        removeRules(layoutParams_meshow);
        layoutParams_meshow.leftMargin = VideoViewPagerManager.getInstance().isOpenViewPagerSelf() ? margin : ((width - fangdaVideoWidth) / 2);
        // bottom is the top edge of a full-size tile resting on the navigation bar: 1080 - 192 - 0
        // = 888. With margin 4, the row's top is 880.
        int bottom = (height - fangdaVideoHeight) - navigationHeight;
        layoutParams_meshow.topMargin = bottom - 2 * margin;
        layoutParams_meshow.width = fangdaVideoWidth;
        layoutParams_meshow.height = fangdaVideoHeight;

        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParams_meshow);

        if (isPub) {
            if (!RoomSession.isClassBegin || RoomInfo.getInstance().getRoomType() != 4 && TKRoomManager.getInstance().getMySelf().role != 4) {
                oneToManyHolder.tk_iv_zhanwei.setVisibility(View.GONE);
                oneToManyHolder.speak_rl_zw.setVisibility(View.VISIBLE);
            }

        } else {
            oneToManyHolder.speak_rl_zw.setVisibility(View.GONE);
        }

        if (alVideoItemToMany.size() == 0) {
            return;
        }
        // Sorting puts the role-0 item at index 0, which both the size rule and the per-index
        // offsets below depend on.
        if (RoomControler.isStudentVideoSequence()) {
            getSortPlayingList(alVideoItemToMany);
        } else {
            getSortPlayingListBigRoom(alVideoItemToMany);
        }
        // 平铺老师时计算size
        int size = alVideoItemToMany.size() > 0 && alVideoItemToMany.get(0).role == 0 ? alVideoItemToMany.size() : alVideoItemToMany.size() + 1;
        int tempVideoWidth = 0;// 学生宽
        int tempVideoHeight = 0;// 学生高
        int studentSize = alVideoItemToMany.size();// 视频个数
        int width_one = 4;

        int layoutType = 0;
        int verticalSpace = 2;
        int maxSizeOneShow = (width - (2 * margin)) / (fangdaVideoWidth + width_one); // 在一行最多显示的个数
        int maxRowSize = (width - fangdaVideoWidth - verticalSpace - (2 * margin)) / ((fangdaVideoHeight / 2) * maxWidth / maxHeight + width_one);
        if (size <= maxSizeOneShow) { //平铺模式直接用放大的老师的宽度
            tempVideoWidth = fangdaVideoWidth;
            tempVideoHeight = fangdaVideoHeight;
            layoutType = 0;
        } else if (size > maxSizeOneShow && size <= maxRowSize) {
            tempVideoWidth = (width - (2 * margin) - fangdaVideoWidth - verticalSpace - (isPub ? studentSize : (studentSize - 1)) * width_one) / studentSize;
            tempVideoHeight = tempVideoWidth * maxHeight / maxWidth;
            layoutType = 1;
        } else if (size > maxRowSize) {
            if (maxRowSize <= 12 && alVideoItemToMany.size() > maxRowSize * 2) {
                tempVideoWidth = (width - (2 * margin) - fangdaVideoWidth - verticalSpace) / (2 * 6) - width_one;  // 减去视频间距
                tempVideoHeight = tempVideoWidth * maxHeight / maxWidth;
                layoutType = 2;
            } else {
                tempVideoWidth = (width - (2 * margin) - fangdaVideoWidth - verticalSpace) / maxRowSize - width_one;  // 减去视频间距
                tempVideoHeight = tempVideoWidth * maxHeight / maxWidth;
                layoutType = 3;
            }

        }


        for (int index = 0; index < alVideoItemToMany.size(); index++) {
            boolean isTeacher = alVideoItemToMany.get(index).role == 0;
            int realWidth = isTeacher ? fangdaVideoWidth : tempVideoWidth;
            int realHeight = isTeacher ? fangdaVideoHeight : tempVideoHeight;
            RelativeLayout.LayoutParams paramsCell = (RelativeLayout.LayoutParams) alVideoItemToMany.get(index).parent
                    .getLayoutParams();
            paramsCell.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramsCell.removeRule(RelativeLayout.CENTER_IN_PARENT);
            paramsCell.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            paramsCell.width = realWidth;
            paramsCell.height = realHeight;

            if (layoutType == 0) { // 一行可放下全部视频
                if (!isPub) {
                    int cellSpace = width_one;
                    int sp = (width - tempVideoWidth * size - (cellSpace * (size - 1))) / 2;  // size 为平铺
                    int spaceSum = tempVideoWidth * index + cellSpace * (index + 1);
                    if (index == 0) {
                        paramsCell.leftMargin = sp;
                    } else {
                        paramsCell.leftMargin = sp + spaceSum;
                    }
                    if (VideoViewPagerManager.getInstance().isOpenViewPager()) {
                        paramsCell.leftMargin = margin;
                    }
                } else {
                    int pid = index + 1;
                    int sp = (width - (size - 1) * width_one - tempVideoWidth * size) / 2;
                    RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                            .getLayoutParams();
                    layoutParamsSpeak.leftMargin = sp;
                    layoutParamsSpeak.topMargin = bottom - 2 * margin;
                    oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                    int ct = width_one;
                    int mxt = (pid + 1) * ct;
                    paramsCell.leftMargin = sp + tempVideoWidth * pid + mxt - ct;

                }
                paramsCell.topMargin = bottom - 2 * margin;
            } else if (layoutType == 1) {
                if (!isPub) {
                    int otw = index - 1;
                    int leftcell = otw * tempVideoWidth + fangdaVideoWidth + width_one * otw;   //视频左坐标
                    if (index == 0) {
                        paramsCell.leftMargin = margin;
                    } else {
                        paramsCell.leftMargin = margin + width_one + leftcell;
                    }
                } else {
                    int otw = index + 1 - 1;
                    RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                            .getLayoutParams();
                    layoutParamsSpeak.leftMargin = margin;
                    layoutParamsSpeak.topMargin = bottom - 2 * margin;
                    oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                    paramsCell.leftMargin = margin + width_one + (tempVideoWidth * otw) + fangdaVideoWidth + width_one * otw;
                }
                paramsCell.topMargin = bottom - 2 * margin;
            } else if (layoutType == 2) {
                if (index <= 12) {
                    if (!isPub) {
                        int otw = index - 1;
                        int leftcell = width_one * index + fangdaVideoWidth + tempVideoWidth * otw;   //视频左坐标
                        if (index == 0) {
                            paramsCell.leftMargin = margin;
                        } else {
                            paramsCell.leftMargin = margin + leftcell;
                        }
                    } else {
                        int otw = index + 1;
                        RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                                .getLayoutParams();
                        layoutParamsSpeak.leftMargin = margin;
                        layoutParamsSpeak.topMargin = bottom - 2 * margin;
                        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                        paramsCell.leftMargin = fangdaVideoWidth + width_one * otw + tempVideoWidth * (otw - 1) + margin;
                    }
                    paramsCell.topMargin = bottom - 2 * margin;
                } else {    //12个排满下一行指定位置坐标
                    // Second-row tiles sit one tile height below bottom - 2 * margin, the same
                    // offset videoTopPadLayout adds below its top row.
                    int mxt = index - 13;
                    paramsCell.leftMargin = (fangdaVideoWidth + margin) + mxt * width_one + mxt * tempVideoWidth;
                    paramsCell.topMargin = bottom - 2 * margin + tempVideoHeight;
                }
            } else if (layoutType == 3) {
                if (index <= maxRowSize) {
                    int leftcell = width_one * index + fangdaVideoWidth + tempVideoWidth * (index - 1);   //视频左坐标
                    if (!isPub) {
                        if (index == 0) {
                            paramsCell.leftMargin = margin;
                        } else {
                            paramsCell.leftMargin = margin + leftcell;
                        }
                    } else {
                        int otw = index + 1;
                        RelativeLayout.LayoutParams layoutParamsSpeak = (RelativeLayout.LayoutParams) oneToManyHolder.speak_rl_zw
                                .getLayoutParams();
                        layoutParamsSpeak.leftMargin = margin;
                        layoutParamsSpeak.topMargin = bottom - 2 * margin;
                        oneToManyHolder.speak_rl_zw.setLayoutParams(layoutParamsSpeak);
                        paramsCell.leftMargin = fangdaVideoWidth + width_one * otw + tempVideoWidth * (otw - 1) + margin;
                    }
                    paramsCell.topMargin = bottom - 2 * margin;
                } else {    //一行排满后下一行坐标
                    int mxt = index - maxRowSize;
                    paramsCell.leftMargin = (margin + fangdaVideoWidth) + (mxt - 1) * tempVideoWidth + mxt * width_one;
                    paramsCell.topMargin = bottom - 2 * margin + tempVideoHeight;
                }
            }


            alVideoItemToMany.get(index).parent.setLayoutParams(paramsCell);
            if (alVideoItemToMany.get(index).parent.getParent() == null) {
                oneToManyHolder.rel_students.addView(alVideoItemToMany.get(index).parent);
            }
            videoLayout(context, alVideoItemToMany.get(index), alVideoItemToMany.get(index).role == 0 ? fangdaVideoWidth : tempVideoWidth, alVideoItemToMany.get(index).role == 0 ? fangdaVideoHeight : tempVideoHeight,
                    alVideoItemToMany.get(index).role == 0 ? fangdaVideoWidth + width_one : tempVideoWidth + width_one, alVideoItemToMany.get(index).role == 0 ? fangdaVideoHeight + 6 : tempVideoHeight + 6);

        }
    }


}
