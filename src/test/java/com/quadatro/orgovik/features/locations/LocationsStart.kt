package com.quadatro.orgovik.features.locations

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import strings.StringDecoder.decode
import java.io.Serializable

/** What the location and territory tests share: the start, the flows' nav controllers, tasks and arguments. */
internal object LocationsStart {
    fun idle() = MainStart.idle()

    /** MainActivity logged in, on its start destination. */
    fun main(): MainActivity = MainStart.start()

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
