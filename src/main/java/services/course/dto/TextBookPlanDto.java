/*
 * Wraps the list of chapter plan items of a textbook; the list is null until set.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** The study plan of a textbook. */
public class TextBookPlanDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TextBookPlanItemDto> list;

    public List<TextBookPlanItemDto> getList() {
        return list;
    }

    public void setList(List<TextBookPlanItemDto> list) {
        this.list = list;
    }

}
