// Stand-in for the Huawei OBS SDK: how far a transfer has got.
package com.obs.services.model;

public class ProgressStatus {
    private final long transferredBytes;
    private final long totalBytes;

    public ProgressStatus(long transferredBytes, long totalBytes) {
        this.transferredBytes = transferredBytes;
        this.totalBytes = totalBytes;
    }

    public long getTransferredBytes() {
        return transferredBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /** 0 to 100; 100 once every byte has gone. */
    public int getTransferPercentage() {
        if (totalBytes <= 0) return transferredBytes > 0 ? 100 : -1;
        return (int) (transferredBytes * 100 / totalBytes);
    }
}
