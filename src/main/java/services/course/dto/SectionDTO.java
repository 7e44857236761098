/*
 * Holds a section's id, title and order with its list of pages; only the page getter has logic.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A section (item) of a chapter, with its pages. */
public class SectionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int itemid;
    private String title;
    private int orderindex;
    private List<PageDTO> wholepageDTOList;

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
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

    /** Never null: an empty list is stored when the server sent none. */
    public List<PageDTO> getWholepageDTOList() {
        // The first call that finds null stores a new list, so later calls return that same list
        // and any pages added to it are kept. After setWholepageDTOList(null), the next call makes
        // a new list again.
        if (wholepageDTOList == null) {
            wholepageDTOList = new ArrayList<>();
        }
        return wholepageDTOList;
    }

    public void setWholepageDTOList(List<PageDTO> wholepageDTOList) {
        this.wholepageDTOList = wholepageDTOList;
    }
}
