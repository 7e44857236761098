package cn.ralrobex.mooc.model;

import java.io.Serializable;

/** A growth notice pushed to a student: the class, the user and the points. */
public class Growth implements Serializable {

    private static final long serialVersionUID = 1L;

    private int classId;
    private int userId;
    private int growth;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

}
