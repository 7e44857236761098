/*
 * Shows the offline-download list for one chapter as an expandable list, with counters for
 * finished downloads, their total size and phone free space. Data enters through notifyAdapter,
 * which stores the section list, page map and chapter, recomputes the counters and passes the data
 * to the adapter. Download-progress callbacks from the manager pool replay the stored data through
 * the same path. EventBus events from item and section views only recount and redraw. Only the
 * two-argument constructor inflates the layout and registers with the pool and EventBus, and
 * detaching from the window unregisters from EventBus.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.adapter.LessonClearExpandableListAdapter;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManagerPool;
import cn.ralrobex.mooc.activity.course.views.ExpandableListInScrollView;
import cn.ralrobex.mooc.activity.course.views.LessonClearRecourseItemView;
import cn.ralrobex.mooc.activity.course.views.LessonClearSectionItemView;
import cn.ralrobex.mooc.databinding.ViewLessonsClearBinding;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.ChapterDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.resource.CoursePageDownloadModel;

public class LessonsClearView extends RelativeLayout implements LessonClearManagerPool.DownLoadListener {
    /**
     * Held from the two-argument constructor and passed to the adapter; the one-argument
     * constructor leaves it null.
     */
    private Context mContext;
    private ExpandableListInScrollView lessonsListview;//课程缓存列表
    private LessonClearExpandableListAdapter adapter;
    private ArrayList<SectionDTO> sectionList = new ArrayList<>();
    /**
     * Page lists keyed by an integer. The map is kept only to be handed back to the adapter; the
     * counters read pages from each section instead.
     */
    private HashMap<Integer, ArrayList<PageDTO>> pageList = new HashMap<>();
    private ChapterDTO chapterDTO;

    private TextView loadedNum;//已下载课程数量
    private TextView loadedSize;//已下载课程大小
    private TextView loadedUnit;//已下载课程大小单位
    private TextView phoneSpace;//手机可用容量
    private TextView phoneSpaceUnit;//可用容量单位

    public LessonsClearView(Context context) {
        super(context, null);
    }

    public LessonsClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // From here on the pool calls progressChanged on this view for download progress.
        ManagerFactory.managerFactory().lessonClearManagerPool().setDownLoadListener(this);
        eventBusRegister();
        initView();
    }

    /**
     * 注册eventbus
     */
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }


    /**
     * 解注册eventbus
     */
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void progressChanged() {
        // Re-sends the last stored data. Before any notifyAdapter call this is the initial empty
        // list and map with a null chapter.
        notifyAdapter(sectionList, pageList, chapterDTO);
    }

    private void initView() {
        ViewLessonsClearBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_lessons_clear, this, true);
        lessonsListview = binding.listview;
        loadedNum = binding.loadedNum;//已下载课程数量
        loadedSize = binding.loadedSize;//已下载课程大小
        loadedUnit = binding.loadedUnit;//已下载课程大小单位
        phoneSpace = binding.phoneSpace;//可用容量
        phoneSpaceUnit = binding.phoneSpaceUnit;//可用容量单位
        adapter = new LessonClearExpandableListAdapter(mContext);
        // Expanding a group collapses every other group, so at most one section stays open.
        lessonsListview.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    lessonsListview.collapseGroup(i);
                }
            }
        });
        lessonsListview.setAdapter(adapter);
    }

    public void notifyAdapter(ArrayList<SectionDTO> sectionList, HashMap<Integer, ArrayList<PageDTO>> pageList, ChapterDTO chapterDTO) {
        // Stores the given references as they are. The assignments must come before
        // setAvailableSize, because that method reads this.sectionList.
        this.sectionList = sectionList;
        this.pageList = pageList;
        this.chapterDTO = chapterDTO;
        setAvailableSize();
        adapter.notifyData(sectionList, pageList, chapterDTO);
    }

    /**
     * Counts every resource model with status 1 across each page of each section and sums its
     * totalFileSize. For example, two finished resources of 1048576 and 524288 bytes give a count
     * of 2 and a size of 1572864, which FileUtil splits into a number and a unit.
     */
    private void setAvailableSize() {
        // 已下载的文件
        int downloadCount = 0;
        long downloadFileSize = 0;
        for (SectionDTO sectionDTO : sectionList) {
            for (PageDTO wholepageDTO : sectionDTO.getWholepageDTOList()) {
                Collection<CoursePageDownloadModel> coll = wholepageDTO.getPageResourceDtoMap().values();
                for (CoursePageDownloadModel coursePageDownloadModel : coll) {
                    // 状态 1 表示已下载完成
                    if (coursePageDownloadModel.status == 1) {
                        downloadFileSize += coursePageDownloadModel.totalFileSize;
                        downloadCount++;
                    }
                }
            }
        }
        String downLoad = FileUtil.getFileSizeNoUnit(downloadFileSize);
        String downLoadUnit = FileUtil.getFileSizeUnit(downloadFileSize);

        loadedSize.setText(downLoad);
        loadedUnit.setText(downLoadUnit);
        // Appending "" turns the count into text; setText(int) would instead look the number up as
        // a string resource id.
        loadedNum.setText(downloadCount + "");
        // The free-space fields are formatted from the constant 0 given here, not from a storage
        // query.
        String spaceSize = FileUtil.getFileSizeNoUnit(0);
        String spaceUnit = FileUtil.getFileSizeUnit(0);
        phoneSpace.setText(spaceSize);
        phoneSpaceUnit.setText(spaceUnit);
    }


    /**
     * Runs on the main thread, so it can touch views even if the event was posted from another
     * thread. Only the progress-changed tag reacts. It recounts from the stored lists and redraws
     * without giving the adapter new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearRecourseItemView.LessonClearItemEvent event) {
        if ("LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED".equals(event.getTag())) {
            if (adapter != null) {
                setAvailableSize();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Same recount and redraw, for section-level progress events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearSectionItemView.LessonClearSectionItemViewEvent event) {
        if ("LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED".equals(event.getTag())) {
            if (adapter != null) {
                setAvailableSize();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBusUnregister();
    }
}
