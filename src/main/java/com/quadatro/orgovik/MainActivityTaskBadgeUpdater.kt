/*
 * Counts tasks flagged new and shows the count as the task entry's badge, e.g. three new tasks
 * give badge 3.
 */
package com.quadatro.orgovik

import com.quadatro.core.data.model.Task
import kotlin.jvm.internal.Lambda

internal class MainActivityTaskBadgeUpdater(
    private val activity: MainActivity
) : Lambda<Unit>(1), (List<Task>) -> Unit {
    override operator fun invoke(list: List<Task>) {
        activity.setBadgeCount(list.count { it.isNew }, R.id.flowTaskFragment)
    }
}
