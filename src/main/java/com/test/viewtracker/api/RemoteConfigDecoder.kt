package com.test.viewtracker.api

import com.google.gson.Gson
import com.test.viewtracker.internal.jni.Core
import com.test.viewtracker.internal.model.RemoteConfig
import com.test.viewtracker.policy.Permissions

import io.reactivex.functions.Function

import java.io.IOException

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Forwards user permission changes and decodes the encrypted remote config response
 */
object RemoteConfigDecoder : Permissions.OnPermissionChangedListener, Function<ResponseBody, RemoteConfig> {

    /**
     * Returns at once. The work runs in TrackerManager's coroutine scope, and its failures go to
     * TrackerManager.exceptionHandler, not to the caller.
     */
    override fun onPermissionChanged(permissionFlag: Boolean) {
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) {
            TrackerManager.onUserPermissionChangedTask(permissionFlag)
        }
    }

    /**
     * Tracker.init uses this as the map step of the config fetch. The raw body is decrypted,
     * parsed as a JSONObject, re-serialized and mapped by Gson. A body that does not decrypt to a
     * JSON object throws JSONException, which sends the fetch to its onError branch.
     */
    @Throws(IOException::class, JSONException::class)
    override fun apply(response: ResponseBody): RemoteConfig = Gson()
            .fromJson(JSONObject(String(Core.decryptCBC(response.bytes()))).toString(), RemoteConfig::class.java)
}
