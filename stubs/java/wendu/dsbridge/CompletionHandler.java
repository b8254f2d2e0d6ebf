/*
 * Stand-in for wendu.dsbridge.CompletionHandler (DSBridge-Android JS bridge).
 * Why: the library is not served by the registry reachable here. Own minimal version: given by
 * DWebView to an asynchronous @JavascriptInterface method; what it is handed reaches the page's
 * JavaScript callback.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Delivers the final result; the page's callback is then released. */
    void complete(T retValue);

    /** Finishes without a result. */
    void complete();

    /** Delivers an intermediate result; the page's callback stays registered for more. */
    void setProgressData(T value);
}
