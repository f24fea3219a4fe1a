package com.quadatro.orgovik.features.locations.presentation.viewmodel;

import uh.v_2;
import uh.w;
import uh.y;

/**
 * For kind 0 the source must be a v_2; for any other kind it must be a TaskTreesDownloadArgs, or c
 * throws ClassCastException.
 */
public final class TreeTaskConsumer implements y {
    public final int kind;
    public final Object source;

    public TreeTaskConsumer(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void c(w emitter) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                GeoTreeViewModel$processFiles$2$1.a((v_2) this.source, emitter);
                return;
            default:
                TaskTreesViewModel$downloadDataForOrganization$2$1.a((TaskTreesDownloadArgs) this.source, emitter);
                return;
        }
    }
}
