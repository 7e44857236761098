/*
 * A page of classroom activities. Paging comes from ActivityModelDto and the items are in list.
 */
package services.activity.model;

import java.util.List;

/** A page of classroom activities. */
public class ClassRoomModelDto extends ActivityModelDto {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike ActivityAllDto, list starts out null.
     */
    private List<ClassRoomItemModelDto> list;

    public List<ClassRoomItemModelDto> getList() {
        return list;
    }

    public void setList(List<ClassRoomItemModelDto> list) {
        this.list = list;
    }

}
