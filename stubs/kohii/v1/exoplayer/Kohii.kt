// Stand-in for kohii (im.ene.kohii), which the registry serves only as 1.1.0.2011003, built for ExoPlayer 2.11.3 (not
// served; the build has 2.14.2): one per app; screens register for a Manager, media are set up and bound to player
// views (SimpleExoPlayer of the served ExoPlayer), and volumes are applied.
package kohii.v1.exoplayer

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kohii.v1.core.Binder
import kohii.v1.core.Manager
import kohii.v1.core.MemoryMode
import kohii.v1.core.Playback
import kohii.v1.core.Scope
import kohii.v1.core.applyVolume
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo
import java.util.WeakHashMap

class Kohii private constructor(private val app: Context) {
    internal val managers = ArrayList<Manager>()
    internal val tagged = HashMap<Any, Playback>()
    internal val pending = WeakHashMap<View, Binder>()

    /** A Manager for a fragment's view or an activity, ending with it. */
    fun register(owner: LifecycleOwner, memoryMode: MemoryMode): Manager =
        Manager(this, (owner as? Fragment)?.viewLifecycleOwner ?: owner).also { managers += it }

    fun setUp(uri: Uri, options: Binder.Options.() -> Unit): Binder =
        Binder(this, MediaItem(uri), Binder.Options().apply(options))

    fun applyVolumeInfo(volumeInfo: VolumeInfo, target: Playback, scope: Scope) = target.applyVolume(volumeInfo, scope)

    companion object {
        private var shared: Kohii? = null

        operator fun get(context: Context): Kohii = shared?.takeIf { it.app === context.applicationContext }
            ?: Kohii(context.applicationContext).also { shared = it }

        operator fun get(fragment: Fragment): Kohii = get(fragment.requireContext())
    }
}
