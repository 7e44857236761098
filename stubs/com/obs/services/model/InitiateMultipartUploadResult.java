// Stand-in for the Huawei OBS SDK: the id of an upload in parts.
package com.obs.services.model;

public class InitiateMultipartUploadResult {
    private final String uploadId;

    public InitiateMultipartUploadResult(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
