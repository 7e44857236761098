package services.activity;

import java.io.Serializable;
import java.util.List;

/** Reply of /activity/showList: the ids of the activity types shown to the user, e.g. {"list":[6,7]}. */
public class ShowListModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Integer> list;

    /** Whether activity type id (e.g. 6, live) is shown. */
    public boolean isShow(int typeId) {
        return list != null && list.contains(typeId);
    }

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

}
