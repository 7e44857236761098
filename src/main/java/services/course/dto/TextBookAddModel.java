/*
 * Builds the request body that sets the textbooks of a course, holding an int course id and a list
 * of wrapper objects that each carry one long textbook course id.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** Body of setting the textbooks of a course: {"ocId", "textbookIds": [{"courseId"}]}. */
public class TextBookAddModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ocId;
    private List<TextBookAddIdModel> textbookIds;

    /** One chosen textbook. */
    public static class TextBookAddIdModel implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * A long, while TextBook and TextBookDto keep courseId as an int.
         */
        private long courseId;

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }
    }

    @Override
    public String toString() {
        // Relies on the list's own toString; TextBookAddIdModel does not override toString, so its
        // entries print as class name and hash code.
        return "TextBookAddModel{ocId=" + ocId + ", textbookIds=" + textbookIds + "}";
    }

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public List<TextBookAddIdModel> getTextbookIds() {
        return textbookIds;
    }

    public void setTextbookIds(List<TextBookAddIdModel> textbookIds) {
        this.textbookIds = textbookIds;
    }

}
