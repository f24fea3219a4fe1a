/*
 * View model that exposes the given PreferencesStore as its preferences property.
 */
package settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import storage.PreferencesStore

class PreferencesStateViewModel(
    preferencesSettings: SharedPreferences,
    val preferences: PreferencesStore
) : ViewModel() {

}
