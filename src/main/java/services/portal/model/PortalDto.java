/*
 * Describes one portal entry, an int id with a title and a URL string, all passed through the
 * setters unchanged.
 */
package services.portal.model;

import java.io.Serializable;

/** A portal page of the home tab. */
public class PortalDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
