// Stand-in for the Qiniu Android SDK: polled during an upload; true stops it.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
