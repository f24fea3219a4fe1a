/*
 * View model exposing a PreferencesStore and a mutable string value whose initial text comes from
 * StringDecoder.
 */
package settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import storage.PreferencesStore
import strings.StringDecoder

class SettingsViewModel(
    preferencesSettings: SharedPreferences,
    val preferences: PreferencesStore
) : ViewModel() {

    var value: String = StringDecoder.decode(-1600462408575951L)
}
