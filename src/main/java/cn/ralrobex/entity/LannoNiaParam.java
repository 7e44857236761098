package cn.ralrobex.entity;

/**
 * Live room parameters passed by the web page (parsed with Gson). userrole -1 means the page gave
 * no role; liveType 1 is playback, and recordtype 1 a cloud recording.
 */
public class LannoNiaParam {
    public int userrole = -1;
    public String host;
    public String serial;
    public int port;
    public String password;
    public int liveType;
    public int recordtype;
    public String recordpath;
    public String recordtitle;
}
