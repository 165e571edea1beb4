/*
 * Callback with separate success and failure signals, neither carrying any data.
 */
package callback;

public interface ResultCallback {

    void onSuccess();

    void onFailure();
}
