/*
 * A page of homework. Paging comes from ActivityModelDto, and the entries are in homeworkList.
 */
package services.activity.model;

import java.util.List;

/** A page of homework. */
public class HomeWorkModelDto extends ActivityModelDto {

    private static final long serialVersionUID = 1L;

    /**
     * This list is called homeworkList, while the other page types call theirs list.
     */
    private List<HomeWorkModel> homeworkList;

    public List<HomeWorkModel> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<HomeWorkModel> homeworkList) {
        this.homeworkList = homeworkList;
    }

}
