package cn.ralrobex.mooc.model;

import java.io.Serializable;

/**
 * A small tool as the server lists it: its homepage for users who may use it, its guide page otherwise.
 */
public class ToolsDto implements Serializable {
    private int id;
    private String name;
    private String homepage;
    private String guidePage;
    private boolean canAccess;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getGuidePage() {
        return guidePage;
    }

    public void setGuidePage(String guidePage) {
        this.guidePage = guidePage;
    }

    public boolean isCanAccess() {
        return canAccess;
    }

    public void setCanAccess(boolean canAccess) {
        this.canAccess = canAccess;
    }
}
