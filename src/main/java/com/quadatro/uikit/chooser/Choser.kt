package com.quadatro.uikit.chooser

import kotlin.properties.Delegates

class Choser : com.google.android.flexbox.ChooserBase() {

    // Clicking an item checks it, unchecks all others and reports its index.
    var items: List<ChooseItem> by Delegates.observable(emptyList<ChooseItem>()) { _, _, newItems ->
        newItems.forEachIndexed { index, chooseItem ->
            chooseItem.onClick = {
                newItems.forEach { it.isChecked = it == chooseItem }
                onCheckedListener(index)
            }
        }
    }

    /**
     * Read when an item is clicked, so it can be replaced after items is set.
     */
    var onCheckedListener: (Int) -> Unit = {}
}
