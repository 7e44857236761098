/*
 * Holds one class member's name, student id, growth and position in a Serializable bean with plain
 * accessors and no checks.
 */
package cn.ralrobex.mooc.dto;

import java.io.Serializable;

/** A member in the class member list: name, student number, growth points and rank (position, from 1). */
public class ClassMemberDTO implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String studentId;
    private int growth;
    /**
     * Stays 0 until set, which lies outside the from-1 ranking, so it reads as unranked.
     */
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
