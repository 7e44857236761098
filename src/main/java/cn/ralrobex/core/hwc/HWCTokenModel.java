/*
 * Mutable bean carrying the bucket, endpoint and credential values that an upload needs. Each
 * field has a plain getter and setter, and nothing is validated, so any field stays null until it
 * is set.
 */
package cn.ralrobex.core.hwc;

//华为云OBS上传凭证
public class HWCTokenModel {
    private String bucket;
    private String endpoint;
    private String ak;
    private String sk;
    private String securitytoken;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public String getSecuritytoken() {
        return securitytoken;
    }

    public void setSecuritytoken(String securitytoken) {
        this.securitytoken = securitytoken;
    }
}
