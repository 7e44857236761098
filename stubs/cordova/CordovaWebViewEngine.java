// Replaces the Cordova web view engine: history navigation of the underlying web view.
package cordova;

public interface CordovaWebViewEngine {

    boolean canGoBack();

    boolean goBack();

    void goForward();
}
