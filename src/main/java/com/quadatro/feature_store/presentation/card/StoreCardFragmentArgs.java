/*
 * Holds the store card screen's single int navigation argument and rebuilds it from a Bundle.
 * Equality and hash depend only on storeId, so instances with the same id are interchangeable.
 */
package com.quadatro.feature_store.presentation.card;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import strings.StringDecoder;
import app.helpers.ViewHelpers;

public final class StoreCardFragmentArgs implements NavArgs {
    public final int storeId;

    public StoreCardFragmentArgs(int storeId) {
        this.storeId = storeId;
    }

    public static final StoreCardFragmentArgs fromBundle(Bundle bundle) {
        int __storeId;
        // Bundle.getInt returns 0 for an absent key, so the id is read only after the helper's
        // check passes. If the check fails, IllegalArgumentException is thrown instead of yielding
        // id 0.
        if (ViewHelpers.hasBundleKey(-107553251322831L, bundle, StoreCardFragmentArgs.class, -107583316093903L)) {
            __storeId = bundle.getInt(StringDecoder.decode(-107621970799567L));
            return new StoreCardFragmentArgs(__storeId);
        }
        throw new IllegalArgumentException(StringDecoder.decode(-107660625505231L));
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoreCardFragmentArgs)) return false;
        StoreCardFragmentArgs _fragmentArgs = (StoreCardFragmentArgs) o;
        return storeId == _fragmentArgs.storeId;
    }

    public int hashCode() {
        return Integer.hashCode(storeId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-108051467529167L));
        // The helper appends the id and a closing parenthesis and returns the finished text.
        return ViewHelpers.appendIntAndBuild(sb, storeId, ')');
    }
}
