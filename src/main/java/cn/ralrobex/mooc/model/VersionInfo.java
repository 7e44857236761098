/*
 * Holds the newest app version as plain fields with accessors: a numeric code, a display name,
 * release notes, a download url and the force flag.
 */
package cn.ralrobex.mooc.model;

import java.io.Serializable;

/** The newest app version: code, name, what is new, download url; isForce 1: the update is required. */
public class VersionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A number, so two versions can be ordered by comparing codes, which the text of versionName
     * does not allow.
     */
    private int versionCode;
    private String versionName;
    private String desc;
    private String url;
    /**
     * An int flag rather than a boolean; it reads as 0 until set.
     */
    private int isForce;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

}
