/*
 * Hands out one of two view models, chosen by the constructor that built the factory. The
 * TreeInterractor constructor sets id 1 for TreeViewModel2, and the ApiWrapper constructor sets id
 * 0 for SettingsViewModel. Both keep the preferences and the dependency for create.
 */
package app.settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import app.territories.viewmodel.TreeViewModel2
import api.ApiWrapper

class ViewModelFactory:ViewModelProvider.Factory{
    val id:Int
    val preferences:SharedPreferences
    val dependency:Any

    constructor(dependency:TreeInterractor, preferences:SharedPreferences){
        id=1
        this.dependency=dependency
        this.preferences=preferences
    }

    constructor(preferences:SharedPreferences, dependency:ApiWrapper){
        id=0
        this.preferences=preferences
        this.dependency=dependency
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T{
        // modelClass is not consulted: any id other than 0 yields TreeViewModel2, and the result
        // is cast unchecked to T.
        return when(id){
            0-> SettingsViewModel(preferences, dependency as ApiWrapper)
            else-> TreeViewModel2(dependency as TreeInterractor, preferences)
        } as T
    }
}
