package com.quadatro.orgovik.features.locations

import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.App
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode
import java.io.Serializable

/** The start the location and territory tests share: MainActivity logged in, and the flows' nav controllers. */
internal object LocationsStart {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity on its start destination (the task list reads its sort and filter under these names). */
    fun main(): MainActivity {
        val gson = Gson()
        App.instance.component.sharedPreferences.edit()
            .putString(decode(-1730857615682511L), gson.toJson(SortState.defaultStartState()))
            .putString(decode(-1730900565355471L), gson.toJson(SortState.defaultEndState()))
            .putString(decode(-1731188328164303L), gson.toJson(FilterState.default())).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** The nav controller of the flow host [hostId] inside the main host's current screen. */
    fun flowNav(activity: MainActivity, hostId: Int): NavController {
        val flow = activity.supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager.fragments.last()
        return (flow.childFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
    }

    /** A task as the server sends it. */
    fun task(json: String): FullTask = Gson().fromJson(json, FullTask::class.java)

    /** Arguments under the names the target screen checks and reads them by. */
    fun args(value: Serializable, vararg ids: Long) = Bundle().apply { ids.forEach { putSerializable(decode(it), value) } }
}
