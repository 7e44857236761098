package services.course.dto;

/** A textbook of a student's course; status -1 expired, 0 not activated, 1 active; limit: end of validity (epoch ms). */
public class TextBookStuDto extends TextBookDto {

    private static final long serialVersionUID = 1L;

    private int status;
    private long limit;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

}
