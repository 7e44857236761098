package services.activity.model;

/** Classroom activity as a student sees it; status is the publish status. */
public class ClassRoomItemModelStuDto extends ClassRoomItemModelDto {

    private static final long serialVersionUID = 1L;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
