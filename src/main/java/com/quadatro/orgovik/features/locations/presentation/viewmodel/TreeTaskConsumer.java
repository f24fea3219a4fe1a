package com.quadatro.orgovik.features.locations.presentation.viewmodel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * For kind 0 the source must be a Single; for any other kind it must be a TaskTreesDownloadArgs, or c
 * throws ClassCastException.
 */
public final class TreeTaskConsumer implements SingleOnSubscribe {
    public final int kind;
    public final Object source;

    public TreeTaskConsumer(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                GeoTreeViewModel$processFiles$2$1.a((Single) this.source, emitter);
                return;
            default:
                TaskTreesViewModel$downloadDataForOrganization$2$1.a((TaskTreesDownloadArgs) this.source, emitter);
                return;
        }
    }
}
