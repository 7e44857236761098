package uilib.vo;

import java.io.Serializable;

/**
 * An entry shown as an icon with a title.
 */
public class TitleIconVO implements Serializable {
    public String title;
    public int icon;
}
