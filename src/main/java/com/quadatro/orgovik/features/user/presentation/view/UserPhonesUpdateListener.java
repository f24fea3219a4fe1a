/*
 * Reacts to a completed mask on a phone field by keeping the user's first stored phone and putting
 * the cleaned number after it, so the list holds at most two entries. An incomplete mask changes
 * nothing.
 */
package com.quadatro.orgovik.features.user.presentation.view;

import com.quadatro.core.data.model.User;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import strings.StringDecoder;

public final class UserPhonesUpdateListener implements app.input.mask.MaskedTextWatcher.MaskChangedListener {

    public final UserCardFragment fragment;

    public UserPhonesUpdateListener(final UserCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMaskChanged(final boolean maskFilled, final String extractedValue, final String formattedValue) {
        if (maskFilled) {
            User user = fragment.getViewModel().getUser();

            if (user != null) {
                User u = fragment.getViewModel().getUser();
                List<String> currentPhones = u != null ? u.getPhones() : null;

                // A user with no phone list counts as having none, so the result is just the new
                // number.
                if (currentPhones == null) {
                    currentPhones = CollectionsKt.emptyList();
                }

                List<String> phones = CollectionsKt.listOf(new Regex(StringDecoder.decode(-1560046766320591L)).replace(formattedValue, StringDecoder.decode(-1560081126058959L)));

                // Example: phones [A, B] and new number C give [A, C]; an empty list gives [C].
                user.setPhones(CollectionsKt.plus(CollectionsKt.take(currentPhones, 1), phones));
            }
        }
    }
}
