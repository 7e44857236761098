package services.activity.model;

import java.io.Serializable;

/** A page of an activity list: page number, page size and total count. */
public class ActivityModelDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pn;
    private int ps;
    private int total;

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
