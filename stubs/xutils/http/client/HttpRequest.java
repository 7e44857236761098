// Replaces xUtils' HttpRequest: here only its HttpMethod names are used.
package xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET
    }
}
