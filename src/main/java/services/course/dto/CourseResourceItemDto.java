/*
 * Describes one entry of the course resources, file or folder, with its names, type codes, parent
 * folder, creator, share mode, size, creation time and four view flags. Two helpers test the type
 * code, and the rest are plain accessors.
 */
package services.course.dto;

import java.io.Serializable;

/** A course resource. type: 0 folder, 1 video, 2 audio, 3 image, 4 document, 5 zip, 7 web page, 8 rich text, 14 micro lesson (weike); share: who may see it. */
public class CourseResourceItemDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String name;
    /**
     * Read by isFolder and isWeike; for example type 14 makes isWeike true and isFolder false, and
     * the other codes in the class comment have no helper here.
     */
    private int type;
    /**
     * Kept apart from type and not read by either helper.
     */
    private int localType;
    private int parentId;
    private int creator;
    private int share;
    private String mimeType;
    /**
     * Both this and createTime are long, so values beyond the int range fit.
     */
    private long contentSize;
    private long createTime;
    /**
     * These four flags start false and are only stored and returned; nothing in the class sets
     * them from the other fields.
     */
    private boolean showOption;
    private boolean searchUse;
    private boolean multi;
    private boolean checked;

    /**
     * True only for type 0, so a new instance, whose type is 0, counts as a folder until setType
     * is called.
     */
    public boolean isFolder() {
        return type == 0;
    }

    public boolean isWeike() {
        return type == 14;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isShowOption() {
        return showOption;
    }

    public void setShowOption(boolean showOption) {
        this.showOption = showOption;
    }

    public boolean isSearchUse() {
        return searchUse;
    }

    public void setSearchUse(boolean searchUse) {
        this.searchUse = searchUse;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
