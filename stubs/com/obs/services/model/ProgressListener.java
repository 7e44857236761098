// Stand-in for the Huawei OBS SDK: receives transfer progress.
package com.obs.services.model;

public interface ProgressListener {
    void progressChanged(ProgressStatus status);
}
