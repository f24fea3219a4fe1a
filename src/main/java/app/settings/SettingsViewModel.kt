package app.settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import f.SettingsListener
import strings.StringDecoder

class SettingsViewModel(preferences:SharedPreferences, val listener:SettingsListener):ViewModel(){
    /**
     * Decoded once, when each instance is constructed.
     */
    var prefsKey:String=StringDecoder.decode(-2000087640632271L)

}
