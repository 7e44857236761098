// Replaces the Cordova PluginResult: a status and a message for a plugin call's callback.
package cordova;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginResult {

    /**
     * Cordova's own Status has more values than these two, such as NO_RESULT and INVALID_ACTION.
     */
    public enum Status {
        OK,
        ERROR
    }

    private final Status status;
    /** The message as JavaScript source (a quoted string, a number, an object or an array). */
    private final String encodedMessage;
    private boolean keepCallback = false;

    /**
     * This stub encodes the message as null, whereas Cordova fills in the status's default message
     * text.
     */
    public PluginResult(Status status) {
        this(status, (Object) null);
    }

    public PluginResult(Status status, String message) {
        this(status, (Object) message);
    }

    public PluginResult(Status status, int message) {
        this(status, (Object) message);
    }

    public PluginResult(Status status, JSONObject message) {
        this(status, (Object) message);
    }

    public PluginResult(Status status, JSONArray message) {
        this(status, (Object) message);
    }

    private PluginResult(Status status, Object message) {
        this.status = status;
        if (message == null) {
            this.encodedMessage = "null";
        } else if (message instanceof String) {
            this.encodedMessage = JSONObject.quote((String) message);
        } else {
            this.encodedMessage = message.toString();
        }
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public Status getStatus() {
        return status;
    }

    public String getEncodedMessage() {
        return encodedMessage;
    }
}
