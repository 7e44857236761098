/*
 * Holds one chapter of a course: its id, title, order index, the status and isuserful ints, and
 * the sections under it. It also builds the on-disk folder for one page's extracted resources.
 * CourseDTO reads each chapter's section list through the getter here to count sections and to
 * build its JSON tree.
 */
package services.course.dto;

import cn.ralrobex.mooc.MainApplication;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 章
 */
public class ChapterDTO implements Serializable {

    public int getIsuserful() {
        return isuserful;
    }

    public void setIsuserful(int isuserful) {
        this.isuserful = isuserful;
    }

    private int isuserful;
    private int status;
    private int chapterid;
    private String title;
    private int orderindex;
    /**
     * Sections of this chapter. It stays null until it is set or the getter first runs.
     */
    private List<SectionDTO> wholepageItemDTOList;

    /**
     * 获取页资源解压缩路径
     * 采用名称：磁盘根目录/.course_{courseId}/lesson-{lessonId}/section-{sectionId}/page-{pageId}
     * (the folder that clearing the cache lists and removes, CourseClearCacheActivity)
     */
    public static String getExtract(int courseId, int lessonId, int sectionId, int pageId) {
        // The course folder path joins fileDir and the folder name with no separator in between,
        // so fileDir must end with one. mkdir creates only this last level, so the directories
        // above it must already exist.
        File file = new File(MainApplication.getInstance().fileDir + ".course_" + courseId);
        if (!file.exists()) {
            file.mkdir();
        }
        // Example: fileDir "/data/app/", course 3, lesson 1, section 2, page 5 gives
        // "/data/app/.course_3/lesson-1/section-2/page-5".
        String zipPath = String.format("%s/lesson-%s/section-%s/page-%s",
                file.getAbsolutePath(), lessonId, sectionId, pageId);

        // mkdirs creates every missing lesson, section and page level under the course folder. Its
        // result is not checked, so the path string is returned either way.
        File folder = new File(zipPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return zipPath;

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    /**
     * 章下节列表
     */
    public List<SectionDTO> getWholepageItemDTOList() {
        // The getter creates and stores an empty list when none is held, even after a null was
        // set. It therefore never returns null, and sections added to the returned list stay in
        // this chapter.
        if (wholepageItemDTOList == null) {
            wholepageItemDTOList = new ArrayList<>();
        }
        return wholepageItemDTOList;
    }

    public void setWholepageItemDTOList(List<SectionDTO> wholepageItemDTOList) {
        this.wholepageItemDTOList = wholepageItemDTOList;
    }
}
