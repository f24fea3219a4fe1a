package colors

import com.quadatro.orgovik.features.scheduler.domain.EventColorItem

/** Gives the colour at a list position of the event colour picker. */
interface ColorSource {
    val colors: List<EventColorItem>
}
