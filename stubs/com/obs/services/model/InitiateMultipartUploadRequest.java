// Stand-in for the Huawei OBS SDK: starts an upload in parts.
package com.obs.services.model;

public class InitiateMultipartUploadRequest {
    private final String bucketName;
    private final String objectKey;

    public InitiateMultipartUploadRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
