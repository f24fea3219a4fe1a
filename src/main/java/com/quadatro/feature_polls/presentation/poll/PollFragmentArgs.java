/*
 * Holds the poll screen's single int navigation argument and rebuilds it from a Bundle. Equality
 * and hash depend only on pollId, so instances with the same id are interchangeable.
 */
package com.quadatro.feature_polls.presentation.poll;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import strings.StringDecoder;
import app.helpers.ViewHelpers;

public final class PollFragmentArgs implements NavArgs {
    public final int pollId;

    public PollFragmentArgs(int pollId) {
        this.pollId = pollId;
    }

    public static final PollFragmentArgs fromBundle(Bundle bundle) {
        int __pollId;
        // Bundle.getInt returns 0 for an absent key, so the id is read only after the helper's
        // check passes. If the check fails, IllegalArgumentException is thrown instead of yielding
        // id 0.
        if (ViewHelpers.hasBundleKey(-127361640491983L, bundle, PollFragmentArgs.class, -127391705263055L)) {
            __pollId = bundle.getInt(StringDecoder.decode(-127430359968719L));
            return new PollFragmentArgs(__pollId);
        }
        throw new IllegalArgumentException(StringDecoder.decode(-127469014674383L));
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PollFragmentArgs)) return false;
        PollFragmentArgs _fragmentArgs = (PollFragmentArgs) o;
        return pollId == _fragmentArgs.pollId;
    }

    public int hashCode() {
        return Integer.hashCode(pollId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-127859856698319L));
        // The helper appends the id and a closing parenthesis and returns the finished text.
        return ViewHelpers.appendIntAndBuild(sb, pollId, ')');
    }
}
