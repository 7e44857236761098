/*
 * Holds a student's course grade, the point at which it is published, and its end date.
 */
package services.course.dto;

import java.io.Serializable;

/** The student's grade in a course; visible 0: not published yet. */
public class CourseGradeDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * A double, while studentScore is a float; the two are separate fields and neither is derived
     * from the other.
     */
    private double score;
    private int visible;
    private float studentScore;
    /**
     * A raw long, stored and returned without any conversion.
     */
    private long endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

}
