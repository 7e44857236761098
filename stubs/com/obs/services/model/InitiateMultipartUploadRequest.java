// Stand-in for the Huawei OBS SDK: starts an upload in parts.
package com.obs.services.model;

public class InitiateMultipartUploadRequest {
    public InitiateMultipartUploadRequest(String bucketName, String objectKey) {
    }
}
