/*
 * Holds the supporter card screen's two long navigation arguments and rebuilds them from a Bundle.
 * cardId is required, while supporterId is optional and falls back to -1. Equality and hashing use
 * both ids, and toString writes them out through ViewHelpers.
 */
package com.quadatro.orgovik.features.supporters.presentation.cards.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.helpers.ViewHelpers;

import strings.StringDecoder;

/**
 * Navigation arguments read from a Bundle.
 */
public final class SupporterCardFragmentArgs implements NavArgs {
    public final long cardId;
    public final long supporterId;

    public static final SupporterCardFragmentArgs fromBundle(Bundle bundle) {
        SupporterCardFragmentArgs supporterCardFragmentArgs;
        // When ViewHelpers.hasBundleKey reports false, parsing stops with IllegalArgumentException
        // and no args object is built. supporterId is checked separately below with containsKey.
        if (!ViewHelpers.hasBundleKey(-1203878013365199L, bundle, SupporterCardFragmentArgs.class, -1203908078136271L)) {
            throw new IllegalArgumentException(StringDecoder.decode(-1204011157351375L));
        } else {
            long cardId = bundle.getLong(StringDecoder.decode(-1203959617743823L));
            long supporterId;
            if (bundle.containsKey(StringDecoder.decode(-1204376229571535L))) {
                supporterId = bundle.getLong(StringDecoder.decode(-1204423474211791L));
            } else {
                // -1 stands for an absent supporterId, so a bundle without that key yields
                // supporterId = -1 rather than failing.
                supporterId = -1L;
            }

            supporterCardFragmentArgs = new SupporterCardFragmentArgs(cardId, supporterId);
            return supporterCardFragmentArgs;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SupporterCardFragmentArgs)) {
            return false;
        } else {
            SupporterCardFragmentArgs other = (SupporterCardFragmentArgs) o;
            // Both ids must match. Args with the same cardId but supporterIds 5 and -1 are
            // unequal.
            if (!(this.cardId == other.cardId)) {
                return false;
            } else {
                return this.supporterId == other.supporterId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(cardId) + hash(supporterId). For cardId 1 and supporterId 2 the
        // result is 31 + 2 = 33, because Long.hashCode of a small non-negative long is the value
        // itself.
        int result = 31 * Long.hashCode(this.cardId);
        return result + Long.hashCode(this.supporterId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-1203671854934991L));
        StringBuilder builder;
        long longVal = cardId;
        builder = sb;
        // The text is a fixed header, then cardId through appendLongs, then supporterId closed by
        // ')'.
        ViewHelpers.appendLongs(builder, longVal, -1203817883823055L);
        longVal = supporterId;
        builder = sb;
        char c = ')';
        return ViewHelpers.appendLongAndBuild(builder, longVal, c);
    }

    public SupporterCardFragmentArgs(long cardId, long supporterId) {
        this.cardId = cardId;
        this.supporterId = supporterId;
    }
}
