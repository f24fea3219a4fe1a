/*
 * Reacts to changes in a masked phone field. When the mask is complete, it enables a second phone
 * field on the fragment and stores the cleaned number as the user's only phone. When the mask is
 * incomplete, it disables that field.
 */
package com.quadatro.orgovik.features.user.presentation.view;

import androidx.appcompat.widget.AppCompatEditText;

import com.quadatro.core.data.model.User;
import com.quadatro.orgovik.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import strings.StringDecoder;

public final class UserPhoneEnableListener implements app.input.mask.MaskedTextWatcher.MaskChangedListener {

    public final UserCardFragment fragment;

    public UserPhoneEnableListener(final UserCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMaskChanged(final boolean maskFilled, final String extractedValue, final String formattedValue) {
        if (maskFilled) {
            ((AppCompatEditText) fragment._$_findCachedViewById(R.id.userPhoneEt2)).setEnabled(true);

            // With no user in the view model, the field is still enabled but nothing is stored.
            User user = fragment.getViewModel().getUser();

            if (user != null) {
                // A regex and replacement, both decoded, clean the formatted text; the result
                // becomes a one-element list that replaces any phones the user had.
                List<String> phones = CollectionsKt.listOf(new Regex(StringDecoder.decode(-1571329645407183L)).replace(formattedValue, StringDecoder.decode(-1571364005145551L)));

                user.setPhones(phones);
            }
        } else if (!maskFilled){
            ((AppCompatEditText) fragment._$_findCachedViewById(R.id.userPhoneEt2)).setEnabled(false);
        }
    }
}
