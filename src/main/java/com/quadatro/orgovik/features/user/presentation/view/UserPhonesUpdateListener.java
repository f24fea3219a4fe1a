package com.quadatro.orgovik.features.user.presentation.view;

import com.quadatro.core.data.model.User;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.text.Regex;

import strings.StringDecoder;

/**
 * Mask callback for a phone field. Once the mask is complete, the cleaned-up number is combined
 * with the user's current phones.
 */
public final class UserPhonesUpdateListener implements ug.a_2.a_3 {

    public final UserCardFragment fragment;

    public UserPhonesUpdateListener(final UserCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final boolean maskFilled, final String extractedValue, final String formattedValue) {
        // Partially typed input changes nothing; the user is touched only when the mask reports it
        // is filled.
        if (maskFilled) {
            User user = fragment.getViewModel().user;

            if (user != null) {
                User u = fragment.getViewModel().user;
                List<String> currentPhones = u != null ? u.getPhones() : null;

                // A user without a phone list counts as having an empty one, so the combining step
                // never gets null.
                if (currentPhones == null) {
                    currentPhones = CollectionsKt.emptyList();
                }

                // The formatted text goes through a regex replacement before it becomes the new
                // phone list.
                List<String> phones = c8.a_2.m0(new Regex(StringDecoder.decode(-1560046766320591L)).replace(formattedValue, StringDecoder.decode(-1560081126058959L)));

                user.setPhones(CollectionsKt___CollectionsKt.R1(currentPhones, phones));
            }
        }
    }
}
