/*
 * Lists the sections and pages of one chapter that have cached resources, using the course held in
 * MainApplication. launch passes the chapter id, and initData finds the matching chapter in the
 * global CourseDTO. initRecourse then merges each page's resources from CoursePageDownloadModel's
 * query and from LessonClearManagerPool. It keeps only pages and sections with at least one entry
 * and hands them to the lessons-clear view.
 */
package cn.ralrobex.mooc.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManagerPool;
import cn.ralrobex.mooc.databinding.ActivityLessonsClearBinding;
import cn.ralrobex.mooc.manager.ManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;

import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.resource.CoursePageDownloadModel;

/**
 * 展示一章的缓存资源列表
 */
public class TextBookChapterCacheActivity extends BaseActivity {

    /**
     * Extra key for the chapter id, which initData reads with 0 as the default when it is absent.
     */
    private static final String IntentKeyChapterId = "IntentKeyChapterId";

    public static void launch(Activity activity, int chapterId) {
        Intent intent = new Intent(activity, TextBookChapterCacheActivity.class);
        intent.putExtra(IntentKeyChapterId, chapterId);
        activity.startActivity(intent);
    }

    /**
     * Taken from MainApplication rather than the intent, so it is whatever course the application
     * holds when this screen is created.
     */
    private CourseDTO mCourseDTO;//课程信息

    private ActivityLessonsClearBinding mBinding;
    private ChapterDTO mLesson;//章节信息

    /**
     * Holds the sections that have at least one cached page, in chapter order, while pageList maps
     * each kept section's item id to its kept pages. If two sections share an item id, the later
     * list replaces the earlier one in the map, but both sections stay in sectionList.
     */
    private final ArrayList<SectionDTO> sectionList = new ArrayList<>();
    private final HashMap<Integer, ArrayList<PageDTO>> pageList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_lessons_clear);
        mBinding.titleView.setTitle(R.string.lesson_offline_resource);

        initData();
    }

    private void initData() {
        // 0 when the extra is missing; then no chapter matches unless one has id 0.
        int chapterId = getIntent().getIntExtra(IntentKeyChapterId, 0);

        mCourseDTO = MainApplication.getInstance().courseDTO;
        if (mCourseDTO != null) {
            // The first chapter with the matching id is used. If none matches, or the course is
            // null, mLesson stays null.
            for (ChapterDTO chapterdto : mCourseDTO.getWholepageChapterDTOList()) {
                if (chapterdto.getChapterid() == chapterId) {
                    mLesson = chapterdto;
                    break;
                }
            }
        }
        initRecourse();

    }

    /**
     * 根据课程和章节信息查询缓存资源并刷新列表
     */
    private void initRecourse() {
        LessonClearManagerPool lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        // The loop is skipped when the course, chapter or section list is missing or empty, and
        // the view is then notified with empty collections.
        if (mCourseDTO != null && mLesson != null && mLesson.getWholepageItemDTOList() != null && mLesson.getWholepageItemDTOList().size() > 0) {//要每个section是否有必要有page资源 是否要放进来
            for (SectionDTO secdto : mLesson.getWholepageItemDTOList()) {

                ArrayList<PageDTO> pageDTOList = new ArrayList<>();
                for (PageDTO pagedto : secdto.getWholepageDTOList()) {
                    HashMap<String, CoursePageDownloadModel> mapFromPool = lessonClearManagerPool.getPageResourceMapInPool(pagedto.getRelationid());
                    Log.d("zzy2", "查询缓存:CourseId=" + mCourseDTO.getCourseId()
                            + ",Chapterid=" + mLesson.getChapterid()
                            + ",Itemid=" + secdto.getItemid()
                            + ",Relationid=" + pagedto.getRelationid());//打印查询条件
                    HashMap<String, CoursePageDownloadModel> map = CoursePageDownloadModel.queryPageResourceList(mCourseDTO.getCourseId(),
                            mLesson.getChapterid(),
                            secdto.getItemid(),
                            pagedto.getRelationid());
                    // Pool entries are added after the query results, so for a key present in
                    // both, the pool's model replaces the queried one.
                    map.putAll(mapFromPool);
                    // Example: a page with 2 queried entries and 1 pool entry under another key
                    // ends up with 3 entries and is kept. A page with 0 and 0 is dropped and gets
                    // no map.
                    if (map.size() > 0) {
                        pageDTOList.add(pagedto);
                        pagedto.setPageResourceDtoMap(map);
                    }
                    //#end for pageDTO
                }
                if (pageDTOList.size() > 0) {
                    sectionList.add(secdto);
                    pageList.put(secdto.getItemid(), pageDTOList);
                }

                //#end for secdto
            }
        }

        // Called in every case, even when mLesson is null.
        mBinding.lessonsClearView.notifyAdapter(sectionList, pageList, mLesson);
    }


}
