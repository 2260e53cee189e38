// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge.CompletionHandler): what a JavaScript-callable
// method of an object registered on a DWebView is given to answer the page's call with.
package wendu.dsbridge;

public interface CompletionHandler {

    /** Answers the call with its final value; the call is then done. */
    void complete(String retValue);

    /** Sends an intermediate value; the call stays open for more values or a final complete. */
    void setProgressData(String value);
}
