/*
 * The teaching team of a course, held as a list of TeachingTeamTeaDto that is null until set.
 */
package services.activity.model;

import java.io.Serializable;
import java.util.List;

/** The teaching team of a course. */
public class TeachingTeamListDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TeachingTeamTeaDto> list;

    public List<TeachingTeamTeaDto> getList() {
        return list;
    }

    public void setList(List<TeachingTeamTeaDto> list) {
        this.list = list;
    }

}
