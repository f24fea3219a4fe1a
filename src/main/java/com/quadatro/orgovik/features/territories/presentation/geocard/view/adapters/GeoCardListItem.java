/*
 * Gives a list row a fixed list id, decoded from a constant, for diffing, and yields no change
 * payload when compared with another row.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters;

import com.quadatro.core.system.base.baseAdapter.DiffItem;

import strings.StringDecoder;

public final class GeoCardListItem implements DiffItem {

    @Override
    public String getListId() {
        // Every instance returns the same id.
        return StringDecoder.decode(-1310659490278351L);
    }

    @Override
    public Object calculatePayload(final DiffItem other) {
        DiffItem.DefaultImpls.calculatePayload(this, other);
        return null;
    }
}
