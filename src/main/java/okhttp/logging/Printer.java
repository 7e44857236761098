/*
 * Turns the requests and responses that LoggingInterceptor sees into readable text and writes each
 * one as a single message. Request messages start with a head made of the URL, the method and the
 * headers. JSON requests then add the body, read into a buffer and pretty-printed; file requests
 * add only the body length. Response methods get values the caller has already taken from the
 * response, such as time, success, code, headers and body text, and put a status line first. Every
 * message goes through log, which uses the builder's logger if it has one and I.log otherwise.
 */
package okhttp.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/** Writes the requests and responses LoggingInterceptor sees to its logger. */
class Printer {

    private static final String LINE = "\n";

    /**
     * The constructor always throws, so not even a subclass can make an instance; callers use only
     * the static methods.
     */
    protected Printer() {
        throw new UnsupportedOperationException();
    }

    /**
     * The builder picks the tag from isRequest. When a logger is set, it gets the line as "tag:
     * msg" and I.log is not called.
     */
    private static void log(LoggingInterceptor.Builder builder, boolean isRequest, String msg) {
        String tag = builder.getTag(isRequest);
        if (builder.getLogger() != null) {
            builder.getLogger().info(tag + ": " + msg);
        } else {
            I.log(builder.getType(), tag, msg);
        }
    }

    private static String head(Request request) {
        return "URL: " + request.url() + LINE + "Method: @" + request.method() + LINE
                + "Headers:" + LINE + request.headers();
    }

    static void printJsonRequest(LoggingInterceptor.Builder builder, Request request) {
        log(builder, true, head(request) + "Body:" + LINE + pretty(bodyToString(request.body())));
    }

    /**
     * Here the body is not read, only measured. A body of unknown length reports -1 bytes, and an
     * IOException from contentLength falls back to "binary body" with no size.
     */
    static void printFileRequest(LoggingInterceptor.Builder builder, Request request) {
        RequestBody body = request.body();
        String length;
        try {
            length = body == null ? "no body" : "binary body, " + body.contentLength() + " bytes";
        } catch (IOException e) {
            length = "binary body";
        }
        log(builder, true, head(request) + "Body: (" + length + ")");
    }

    static void printJsonResponse(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                  int code, String headers, String bodyString, List<String> segments) {
        log(builder, false, status(chainMs, isSuccessful, code, segments) + "Headers:" + LINE + headers
                + "Body:" + LINE + pretty(bodyString));
    }

    static void printFileResponse(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                  int code, String headers, List<String> segments) {
        log(builder, false, status(chainMs, isSuccessful, code, segments) + "Headers:" + LINE + headers
                + "Body: (not text)");
    }

    /** The body text to pass on; it is left as it came. */
    static String getJsonString(String msg) {
        return msg;
    }

    /**
     * Segments ["api","user"], 120 ms and code 200 give "/api/user - is success: true - Received
     * in: 120ms", a newline, then "Status Code: 200" and a newline. With null or empty segments
     * the path prefix is dropped.
     */
    private static String status(long chainMs, boolean isSuccessful, int code, List<String> segments) {
        String path = segments == null || segments.isEmpty() ? "" : "/" + String.join("/", segments) + " - ";
        return path + "is success: " + isSuccessful + " - Received in: " + chainMs + "ms" + LINE
                + "Status Code: " + code + LINE;
    }

    /**
     * writeTo copies the body into a new Buffer, which is read back as UTF-8. A null body gives an
     * empty string. An IOException becomes a one-field JSON text holding the exception message,
     * which pretty then indents like a real body.
     */
    private static String bodyToString(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "{\"err\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * Only the first non-blank character decides whether to parse, so "  [1,2]" is treated as a
     * JSON array and indented by 3 spaces. Text that starts with "{" but does not parse throws
     * JSONException, and the original text comes back untrimmed. Null becomes "".
     */
    private static String pretty(String text) {
        if (text == null) {
            return "";
        }
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                return new JSONObject(t).toString(3);
            } else if (t.startsWith("[")) {
                return new JSONArray(t).toString(3);
            }
        } catch (JSONException e) {
            // not JSON: printed as it is
        }
        return text;
    }
}
