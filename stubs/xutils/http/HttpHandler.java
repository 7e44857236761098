// Replaces xUtils' HttpHandler: a running request that can be cancelled; after cancel() no callback is made.
package xutils.http;

import okhttp3.Call;

public class HttpHandler<T> {

    private volatile boolean cancelled;
    private volatile Call call;

    /** Set by HttpUtils when the request starts. */
    public void setCall(Call call) {
        this.call = call;
        if (cancelled) {
            call.cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }
}
