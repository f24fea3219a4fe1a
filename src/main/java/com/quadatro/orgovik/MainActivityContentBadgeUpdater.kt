/*
 * Counts the content items flagged new and shows that count as the badge on the content menu
 * entry.
 */
package com.quadatro.orgovik

import com.quadatro.core.data.model.Content
import kotlin.jvm.internal.Lambda

internal class MainActivityContentBadgeUpdater(
    private val activity: MainActivity
) : Lambda<Unit>(1), (List<Content>) -> Unit {
    override operator fun invoke(list: List<Content>) {
        activity.setBadgeCount(list.count { it.isNew }, R.id.flowContentFragment)
    }
}
