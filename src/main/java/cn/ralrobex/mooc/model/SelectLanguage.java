/*
 * Holds one entry of a language choice list: an id, a display name and a flag for the entry that
 * is chosen, all set and read through plain accessors.
 */
package cn.ralrobex.mooc.model;

import java.io.Serializable;

/** A language the user can choose: its id (e.g. "zh-cn") and its name. */
public class SelectLanguage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String language;
    /**
     * False until setSelected(true) is called.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Named getSelected rather than isSelected, so look for this name when searching for the flag.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
