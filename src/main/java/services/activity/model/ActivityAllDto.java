/*
 * A page of all the activities of a course. Paging fields come from ActivityModelDto, and the
 * entries are in list.
 */
package services.activity.model;

import java.util.ArrayList;
import java.util.List;

/** A page of all activities of a course. */
public class ActivityAllDto extends ActivityModelDto {

    private static final long serialVersionUID = 1L;

    /**
     * list starts out empty, so getList returns null only after setList(null).
     */
    private List<ActivityAllItemDto> list = new ArrayList<>();

    public List<ActivityAllItemDto> getList() {
        return list;
    }

    public void setList(List<ActivityAllItemDto> list) {
        this.list = list;
    }

}
