package services.activity.model;

/** A course (or mini course) activity of the week; ordered by start date, latest first. */
public class CourseActivityDTOListBean extends ActivityDTOListBean implements Comparable<CourseActivityDTOListBean> {

    private static final long serialVersionUID = 1L;

    private int id;
    private int type;

    @Override
    public int compareTo(CourseActivityDTOListBean o) {
        return Long.compare(o.getStartDate(), getStartDate());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
