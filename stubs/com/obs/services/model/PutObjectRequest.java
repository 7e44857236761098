// Stand-in for the Huawei OBS SDK: a single-request upload of a file or stream.
package com.obs.services.model;

import java.io.File;
import java.io.InputStream;

public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private File file;
    private InputStream input;
    private ProgressListener progressListener;
    private long progressInterval = 100 * 1024;

    public PutObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setInput(InputStream input) {
        this.input = input;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgressInterval(long progressInterval) {
        this.progressInterval = progressInterval;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public File getFile() {
        return file;
    }

    public InputStream getInput() {
        return input;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public long getProgressInterval() {
        return progressInterval;
    }
}
