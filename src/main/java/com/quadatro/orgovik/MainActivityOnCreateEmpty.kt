/*
 * No-op callback for places that require a completion handler when nothing should follow.
 */
package com.quadatro.orgovik

internal val MainActivityOnCreateEmpty: () -> Unit = {}
