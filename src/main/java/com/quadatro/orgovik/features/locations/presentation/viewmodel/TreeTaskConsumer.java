package com.quadatro.orgovik.features.locations.presentation.viewmodel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * For kind 0 the source must be a Single; for any other kind it must be a LocationsViewModel2, or c
 * throws ClassCastException.
 */
public final class TreeTaskConsumer implements SingleOnSubscribe<Boolean> {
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
                GeoTreeProcessFiles.Companion.invokeLambda((Single) this.source, emitter);
                return;
            default:
                OrganizationDownloadLambda.Companion.invokeLambda((LocationsViewModel2) this.source, emitter);
                return;
        }
    }
}
