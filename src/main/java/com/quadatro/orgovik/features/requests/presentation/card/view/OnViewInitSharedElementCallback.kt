/*
 * Shared-element callback whose mapping override is empty, so the names and the element map pass
 * through unchanged.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.app.SharedElementCallback
import android.view.View

class OnViewInitSharedElementCallback : SharedElementCallback() {
   override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {}
}
