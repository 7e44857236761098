/*
 * Groups the textbooks offered for a course into four lists of TextBookListItem by where they come
 * from, plus a list of long ids for those already chosen. All five lists are null until set.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** The textbooks for a course: from outside, from the school, iCourse ones, and the ids already chosen. */
public class TextBookList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TextBookListItem> outside;
    private List<TextBookListItem> within;
    private List<TextBookListItem> icourse;
    /**
     * Kept apart from icourse; nothing here checks whether its items also appear in that list.
     */
    private List<TextBookListItem> selectedIcourse;
    /**
     * Long values, the same width as the courseId of TextBookListItem and TextBookAddIdModel.
     */
    private List<Long> textbookIds;

    public List<TextBookListItem> getOutside() {
        return outside;
    }

    public void setOutside(List<TextBookListItem> outside) {
        this.outside = outside;
    }

    public List<TextBookListItem> getWithin() {
        return within;
    }

    public void setWithin(List<TextBookListItem> within) {
        this.within = within;
    }

    public List<TextBookListItem> getIcourse() {
        return icourse;
    }

    public void setIcourse(List<TextBookListItem> icourse) {
        this.icourse = icourse;
    }

    public List<TextBookListItem> getSelectedIcourse() {
        return selectedIcourse;
    }

    public void setSelectedIcourse(List<TextBookListItem> selectedIcourse) {
        this.selectedIcourse = selectedIcourse;
    }

    public List<Long> getTextbookIds() {
        return textbookIds;
    }

    public void setTextbookIds(List<Long> textbookIds) {
        this.textbookIds = textbookIds;
    }

}
