package okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * What OldHttpUtils needs to build a request: the url, extra headers, a form or a body with its
 * content type, and for downloads the file to write to.
 */
public class RequestParams {

    private final String url;
    private final Map<String, String> requestHeaders = new LinkedHashMap<>();
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();
    private String outputFilePath;
    private String contentType = "text/plain;charset=UTF-8";
    private String data = "";

    public RequestParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void addHeader(String name, String value) {
        requestHeaders.put(name, value);
    }

    /** A field of a form body; with fields the request is sent as a form. */
    public void addBodyParameter(String name, String value) {
        bodyParameters.put(name, value);
    }

    /** The form built from the body fields, or null when there are none. */
    public FormBody formBody() {
        if (bodyParameters.isEmpty()) {
            return null;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build();
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data == null ? "" : data;
    }
}
