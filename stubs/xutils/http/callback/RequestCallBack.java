// Replaces xUtils' RequestCallBack: receives a request's progress and its result or failure on the main thread.
package xutils.http.callback;

import xutils.exception.HttpException;
import xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
