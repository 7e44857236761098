/*
 * One teacher of the teaching team: user id, name, a selected flag and the classes as BaseClassDto
 * entries. Each class entry has its own selected flag, separate from the teacher's.
 */
package services.activity.model;

import java.io.Serializable;
import java.util.List;
import services.classes.BaseClassDto;

/** A teacher of the teaching team, with the classes he teaches. */
public class TeachingTeamTeaDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int userId;
    private String name;
    /**
     * selected is a plain boolean that starts false, and nothing in this class changes it.
     */
    private boolean selected;
    /**
     * classes is null until set.
     */
    private List<BaseClassDto> classes;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<BaseClassDto> getClasses() {
        return classes;
    }

    public void setClasses(List<BaseClassDto> classes) {
        this.classes = classes;
    }

}
