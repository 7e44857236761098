/*
 * Holds one class's id, name, code and student count in a Serializable bean, set and read through
 * plain accessors that do no checks.
 */
package cn.ralrobex.mooc.dto;

import java.io.Serializable;

/** The class shown above its member list. */
public class ClassItemInfoDTO implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private int classId;
    private String className;
    private String classCode;
    /**
     * An int count that stays 0 until setStudentNumber is called; no range is enforced.
     */
    private int studentNumber;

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

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public int getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(int studentNumber) {
        this.studentNumber = studentNumber;
    }

}
