/*
 * Exposes tracker identifiers and an opt-out flag as properties delegated to PreferencesVar. Each
 * one uses a SimplePreferenceConverter over the application context and a lambda that supplies its
 * default.
 */
package com.test.viewtracker.internal.util

import android.content.Context
import strings.StringDecoder
import java.util.UUID

internal class TrackerPreferences(context: Context) {
    /**
     * Only the application context is kept, so holding this object does not retain an Activity.
     */
    private val applicationContext: Context = context.applicationContext
    /**
     * The default UUID is generated once, when this object is constructed, and the lambda returns
     * that same string on every call. Here sessionId is read-only.
     */
    val sessionId: String by UUID.randomUUID().toString().let<String, PreferencesVar<String, String>> { default ->
        PreferencesVar(SimplePreferenceConverter(String::class.java), applicationContext, null) { default }
    }

    var userId: String by StringDecoder.decode(-1034944064711631L).let<String, PreferencesVar<String, String>> { default ->
        PreferencesVar(SimplePreferenceConverter(String::class.java), applicationContext, null) { default }
    }
    var deviceId: String by StringDecoder.decode(-1034948359678927L).let<String, PreferencesVar<String, String>> { default ->
        PreferencesVar(SimplePreferenceConverter(String::class.java), applicationContext, null) { default }
    }
    var installId: String by StringDecoder.decode(-1034952654646223L).let<String, PreferencesVar<String, String>> { default ->
        PreferencesVar(SimplePreferenceConverter(String::class.java), applicationContext, null) { default }
    }
    var clientId: String by StringDecoder.decode(-1034956949613519L).let<String, PreferencesVar<String, String>> { default ->
        PreferencesVar(SimplePreferenceConverter(String::class.java), applicationContext, null) { default }
    }

    /**
     * Boolean::class.javaObjectType is the boxed java.lang.Boolean class, not the primitive
     * boolean.
     */
    var optOutFlag: Boolean by false.let<Boolean, PreferencesVar<Boolean, Boolean>> { default ->
        PreferencesVar(SimplePreferenceConverter(Boolean::class.javaObjectType), applicationContext, null) { default }
    }
}
