package okhttp.logging;

/** How much LoggingInterceptor prints: nothing, or the request and response lines, headers and text bodies. */
public enum Level {
    NONE,
    BASIC
}
