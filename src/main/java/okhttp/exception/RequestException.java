package okhttp.exception;

import java.io.IOException;

/**
 * A failed request: the code (HTTP status, server "code" or one of RequestCall.ERROR), the
 * message to show, and the type RequestCall gives it (0 network, 1 server message, 2 other).
 */
public class RequestException extends IOException {

    private int code;
    private String message;
    private int type;

    public RequestException(int code) {
        this.code = code;
    }

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
