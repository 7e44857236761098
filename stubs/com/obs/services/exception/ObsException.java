// Stand-in for the Huawei OBS SDK: a failed storage request.
package com.obs.services.exception;

public class ObsException extends RuntimeException {
    private final int responseCode;
    private final String errorCode;

    public ObsException(String message, int responseCode, String errorCode, Throwable cause) {
        super(message, cause);
        this.responseCode = responseCode;
        this.errorCode = errorCode;
    }

    /** The HTTP status, or -1 when no answer came. */
    public int getResponseCode() {
        return responseCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorRequestId() {
        return null;
    }

    public String getErrorHostId() {
        return null;
    }
}
