// Stand-in for the Huawei OBS SDK: the tag of one uploaded part.
package com.obs.services.model;

public class PartEtag {
    private final String etag;
    private final Integer partNumber;

    public PartEtag(String etag, Integer partNumber) {
        this.etag = etag;
        this.partNumber = partNumber;
    }

    public String getEtag() {
        return etag;
    }

    public Integer getPartNumber() {
        return partNumber;
    }
}
