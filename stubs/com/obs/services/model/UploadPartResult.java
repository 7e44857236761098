// Stand-in for the Huawei OBS SDK: the tag of a part just uploaded.
package com.obs.services.model;

public class UploadPartResult {
    private final String etag;
    private final int partNumber;

    public UploadPartResult(String etag, int partNumber) {
        this.etag = etag;
        this.partNumber = partNumber;
    }

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }
}
