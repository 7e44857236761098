package uilib.vo;

/**
 * A tool entry that opens a web page.
 */
public class AppsVO extends TitleIconVO {
    public String url;
}
