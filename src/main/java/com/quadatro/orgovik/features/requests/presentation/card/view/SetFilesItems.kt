/*
 * Suspending helper for an adapter held in an ObjectRef. It reads element at call time, so items
 * go to whichever adapter the reference holds then.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import kotlin.jvm.internal.Ref

suspend fun setFilesItems(filesAdapter: Ref.ObjectRef<SectionedDiffAdapter>, list: List<DiffItem>) {
    filesAdapter.element.setItems(list)
}
