/*
 * Locates a resource by four int ids, for course, chapter, section and page, each 0 until set.
 */
package services.course.parse;

import java.io.Serializable;

/** Where a resource belongs: course, chapter, section and page. */
public class ResourceModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are public as well as having accessors, so direct access and the getters and
     * setters read and write the same values; nothing here checks them.
     */
    public int courseId;
    public int chapterId;
    public int sectionId;
    public int pageId;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

}
