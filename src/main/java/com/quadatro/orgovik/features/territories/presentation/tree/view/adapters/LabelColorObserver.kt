/*
 * Observes the shared selection on GeoPoint rows and resets the row's tvLabel to primary text
 * colour on any change, including null.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view.adapters

import androidx.lifecycle.Observer
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.orgovik.R

class LabelColorObserver(
    val binder: MiddleLevelNodeViewBinder,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        setTextColorFromResource(
            binder.itemView,
            R.color.primary_text,
            binder.itemView.findViewById(R.id.tvLabel)
        )
    }

}
