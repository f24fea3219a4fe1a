/*
 * Click listener that does nothing; the single shared INSTANCE holds no state and can serve any
 * number of views.
 */
package com.quadatro.orgovik.features.polls.presentation.view;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Intentionally ignores clicks
    }
}
