/*
 * Toggles sort order: NONE and ASC become DESC, and DESC becomes ASC.
 */
package app.tasklist.filter

import com.quadatro.orgovik.features.tasklist.data.SortType

fun SortType.changeSortOrder() = when(this) {
    SortType.NONE -> SortType.DESC
    SortType.ASC -> SortType.DESC
    SortType.DESC -> SortType.ASC
}
