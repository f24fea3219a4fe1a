/*
 * A shared stateless click listener. A click only reads StoreCardFragment.UNSET into a local and
 * returns, leaving the view untouched.
 */
package com.quadatro.feature_store.presentation.card;

import android.view.View;

public final class StoreCardClickListener implements View.OnClickListener {

    public static final StoreCardClickListener INSTANCE = new StoreCardClickListener();

    @Override
    public final void onClick(View view) {
        int i = StoreCardFragment.UNSET;
    }
}
