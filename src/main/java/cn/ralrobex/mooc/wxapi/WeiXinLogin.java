package cn.ralrobex.mooc.wxapi;

/**
 * The result of a WeChat authorisation, posted on the EventBus: errCode 0 with the auth code on
 * success, -4 when refused (errStr may tell why), -2 when the user cancelled.
 */
public class WeiXinLogin {
    private int errCode;
    private String code;
    private String errStr;

    public WeiXinLogin(int errCode, String code, String errStr) {
        this.errCode = errCode;
        this.code = code;
        this.errStr = errStr;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }

    public String getErrStr() {
        return errStr;
    }
}
