package okhttp;

import org.json.JSONObject;

/** Request parameters whose body is a JSON object. */
public class JsonRequestParams extends RequestParams {

    public JsonRequestParams(String url) {
        super(url);
        setContentType("application/json;charset=UTF-8");
    }

    public void setData(JSONObject data) {
        setData(data == null ? "" : data.toString());
    }
}
