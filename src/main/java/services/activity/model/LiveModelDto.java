/*
 * A page of live lessons. Paging comes from ActivityModelDto and the items are in list, which
 * starts out null.
 */
package services.activity.model;

import java.util.List;

/** A page of live lessons. */
public class LiveModelDto extends ActivityModelDto {

    private static final long serialVersionUID = 1L;

    private List<LiveItemModelDto> list;

    public List<LiveItemModelDto> getList() {
        return list;
    }

    public void setList(List<LiveItemModelDto> list) {
        this.list = list;
    }

}
