/*
 * Keeps the ApiWrapper listener and a key string decoded at construction; the preferences argument
 * is not stored.
 */
package app.settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import api.ApiWrapper
import strings.StringDecoder

class SettingsViewModel(preferences:SharedPreferences, val listener:ApiWrapper):ViewModel(){
    var prefsKey:String=StringDecoder.decode(-2000087640632271L)

}
