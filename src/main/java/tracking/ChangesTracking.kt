package tracking

import com.quadatro.core.data.offline.ChangesTrackingSet
import java.io.Serializable

/** The elements as the current set of a change-tracking set with nothing removed yet. */
fun <T : Serializable> Iterable<T>.changesTrackingSet(): ChangesTrackingSet<T> = ChangesTrackingSet(toMutableSet())

/** The same as [changesTrackingSet], under the name the request model uses. */
fun <T : Serializable> Set<T>.asWrapper(): ChangesTrackingSet<T> = changesTrackingSet()
