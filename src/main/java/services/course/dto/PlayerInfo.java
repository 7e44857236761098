/*
 * Pairs the version number of the course player package with its download url.
 */
package services.course.dto;

import java.io.Serializable;

/** The course player package: version and download url. */
public class PlayerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int; a new instance holds 0 until set.
     */
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
