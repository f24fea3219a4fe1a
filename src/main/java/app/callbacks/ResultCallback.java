/*
 * Callback that receives either a JSON result or an error message string.
 */
package app.callbacks;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject result);
    void onError(String error);
}
