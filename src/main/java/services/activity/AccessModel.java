package services.activity;

import java.io.Serializable;

/** Reply of /activity/access: whether the user may open the activity type, and why not. */
public class AccessModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean canAccess;
    private String reason;

    public boolean isCanAccess() {
        return canAccess;
    }

    public void setCanAccess(boolean canAccess) {
        this.canAccess = canAccess;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
