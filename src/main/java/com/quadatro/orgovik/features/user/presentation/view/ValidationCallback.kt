/*
 * Checks the view model's user field by field in a fixed order. It shows a toast for the first
 * failure and stops there. Only when every check passes does it call submit and show a further
 * toast. With a null user, every field reads as null, so the township check is the first to fail.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.util.Patterns
import com.quadatro.orgovik.AppUtils

class ValidationCallback(private val userCard: UserCardFragment) : () -> Unit {
    override fun invoke() {
        val isValid = userCard.viewModel.user.run run@{
            val house = this?.house

            // Regex.matches needs a whole-string match, and either pattern is enough. This runs
            // before the blank-house check, so a blank house gets this toast unless one of the
            // patterns accepts blank text.
            if (
                null != house &&
                !userCard.houseRegex.value.matches(house) &&
                !userCard.houseRegexAlt.value.matches(house)
            ) {
                AppUtils.showToast(-1567816362159055L, userCard.context, 0)

                return@run false
            }

            val email = this?.email

            // A null or empty email is allowed; only a non-empty email must match
            // Patterns.EMAIL_ADDRESS.
            if (
                !email.isNullOrEmpty() &&
                !Patterns.EMAIL_ADDRESS
                    .matcher(email)
                    .matches()
            ) {
                AppUtils.showToast(-1567936621243343L, userCard.context, 0)

                return@run false
            }

            if (this?.township.isNullOrBlank()) {
                AppUtils.showToast(-1568031110523855L, userCard.context, 0)

                return@run false
            }

            if (this?.municipality.isNullOrBlank()) {
                AppUtils.showToast(-1568241563921359L, userCard.context, 0)

                return@run false
            }

            if (this?.street.isNullOrBlank()) {
                AppUtils.showToast(-1568439132416975L, userCard.context, 0)

                return@run false
            }

            if (this?.house.isNullOrBlank()) {
                AppUtils.showToast(-1568602341174223L, userCard.context, 0)

                return@run false
            }

            val flat = this?.flat

            // The flat is optional when null, but an empty string must still match flatRegex.
            if (null != flat && !userCard.flatRegex.value.matches(flat)) {
                AppUtils.showToast(-1568756959996879L, userCard.context, 0)

                return@run false
            }

            true
        }

        // An invalid user gets only the failure toast; submit is never called.
        if (isValid) {
            userCard.viewModel.submit()

            AppUtils.showToast(-1575358324730831L, userCard.context, 0)
        }
    }
}
