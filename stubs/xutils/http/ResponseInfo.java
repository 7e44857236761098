// Replaces xUtils' ResponseInfo: the result of a finished request (the body text or the downloaded file).
package xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
