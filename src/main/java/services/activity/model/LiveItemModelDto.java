/*
 * One live lesson in LiveModelDto's list, built on ActivityModelItemDto. The classes it is given
 * to are held as ClassListBean entries in classList, next to a single className string. All
 * accessors pass values through unchanged.
 */
package services.activity.model;

import java.io.Serializable;
import java.util.List;

/** Live lesson list item. */
public class LiveItemModelDto extends ActivityModelItemDto {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * status and type are ints that are stored without any range check.
     */
    private int status;
    private int type;
    /**
     * This field is spelled roomid, while ActivityAllItemDto has roomId.
     */
    private String roomid;
    private String className;
    private String anchorName;
    /**
     * The start is called beginDate here, where other items use startDate. Both it and endDate are
     * longs with no ordering check.
     */
    private long beginDate;
    private long endDate;
    /**
     * classList stays null until set.
     */
    private List<ClassListBean> classList;

    /** A class the live lesson is given to. */
    public static class ClassListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

}
