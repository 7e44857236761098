/*
 * Pairs the url of one file with its size.
 */
package services.course.dto;

import java.io.Serializable;

/** A file of a page to download for offline use. */
public class OfflineResourceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    /**
     * A long, so sizes beyond the int range fit.
     */
    private long contentSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

}
