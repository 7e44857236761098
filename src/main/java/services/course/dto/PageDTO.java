/*
 * Holds one page of a section: its id, content, type, order and status, its components, the files
 * for offline use and a map of downloads by url. The class only stores these values and derives
 * none of them from another field.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import services.resource.CoursePageDownloadModel;

/**
 * A page of a section. relationid is the page id; type is set from the page's components:
 * PAGE_TYPE_PRACTICE, PAGE_TYPE_VIDEO or PAGE_TYPE_PICTURE_WORD.
 */
public class PageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The codes the type field is meant to hold; the video and practice codes match the component
     * codes 2 and 3 in PageComponents, while 1 has no component counterpart.
     */
    public static final int PAGE_TYPE_PICTURE_WORD = 1;
    public static final int PAGE_TYPE_VIDEO = 2;
    public static final int PAGE_TYPE_PRACTICE = 3;

    private int relationid;
    private String content;
    /**
     * A plain int; nothing here ties it to the codes above, so the default 0 matches none of them.
     */
    private int type;
    private int orderindex;
    private int status;
    /**
     * Neither list has a default, so their getters return null until set, unlike the download map.
     */
    private List<PageComponents> coursepageDTOList;
    private List<OfflineResourceDTO> offlineResourceDTOList;
    /** The downloads of the page by url; filled on the device, not by the server. */
    private HashMap<String, CoursePageDownloadModel> pageResourceDtoMap = new HashMap<>();

    public int getRelationid() {
        return relationid;
    }

    public void setRelationid(int relationid) {
        this.relationid = relationid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PageComponents> getCoursepageDTOList() {
        return coursepageDTOList;
    }

    public void setCoursepageDTOList(List<PageComponents> coursepageDTOList) {
        this.coursepageDTOList = coursepageDTOList;
    }

    public List<OfflineResourceDTO> getOfflineResourceDTOList() {
        return offlineResourceDTOList;
    }

    public void setOfflineResourceDTOList(List<OfflineResourceDTO> offlineResourceDTOList) {
        this.offlineResourceDTOList = offlineResourceDTOList;
    }

    public HashMap<String, CoursePageDownloadModel> getPageResourceDtoMap() {
        return pageResourceDtoMap;
    }

    /**
     * Replaces the map as a whole; passing null makes the getter return null from then on, since
     * the map is created only once, at construction.
     */
    public void setPageResourceDtoMap(HashMap<String, CoursePageDownloadModel> pageResourceDtoMap) {
        this.pageResourceDtoMap = pageResourceDtoMap;
    }
}
