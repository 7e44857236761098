// Stand-in for the Huawei OBS SDK: the answer to joining the parts.
package com.obs.services.model;

public class CompleteMultipartUploadResult {
    private final int statusCode;
    private final String objectUrl;

    public CompleteMultipartUploadResult(int statusCode, String objectUrl) {
        this.statusCode = statusCode;
        this.objectUrl = objectUrl;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "CompleteMultipartUploadResult [statusCode=" + statusCode + ", objectUrl=" + objectUrl + "]";
    }
}
