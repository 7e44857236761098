package services;

/**
 * The common reply {"code", "message", "result"}; "result" is kept as JSON text for a second
 * parse into the type the caller expects.
 */
public class ResponseResult {

    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
