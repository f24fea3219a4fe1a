/*
 * Validates the voter form shown by VoterFragment and, when every check passes, saves the voter
 * and navigates away. The checks run in a fixed order inside one labeled block, and the first
 * failure shows an attention message, focuses a related field and ends the block with false, so
 * later checks and the save never run. Along the way the block also changes the view model's
 * voter: blank names get a generated placeholder, and a missing UIK number and region are copied
 * from the navigation prefill. On success it subscribes to loadVoter, and completion then decides
 * between showing a success message, handing the local id back to the request card screen, and
 * popping the back stack.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.NavHostFragment
import bundle.BundleBuilder
import com.quadatro.core.data.mapper.compactDateFormat
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.setNavResult
import com.quadatro.orgovik.system.extensions.showSneak
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import app.config.AppConfig
import crash.CrashReporter
import strings.StringDecoder
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * A zero-argument function object that keeps the fragment and reads its viewModel, navArgs,
 * regexes and view on every call; invoking it runs the whole validate-then-save pass once.
 */
internal class VoterCardInitAction(
    private val fragment: VoterFragment
) : () -> Unit {

    /**
     * Must run while the fragment has a view, because each findViewById followed by !! throws
     * NullPointerException when fragment.view is null.
     */
    override fun invoke() {
        // voterUi is read once. The placeholder writes below go through fragment.viewModel.voter,
        // while the checks after them read voterUi.
        val voterUi =
            fragment.viewModel.voter
        // The labeled run lets each check leave early with return@validate false, and only a pass
        // that reaches the end yields true.
        val valid =
            run validate@{
                // A birthday is checked only when it is present. A date that parses to a later
                // instant than AppConfig's parseDateMillis() is rejected, and if parse returns
                // null the time falls back to 0L before the comparison.
                if (!voterUi.birthday.isNullOrBlank()) {
                    val birthDate =
                        compactDateFormat.parse(
                            voterUi.birthday
                        )
                    if ((birthDate?.time ?: 0L) > AppConfig.INSTANCE.parseDateMillis()
                    ) {
                        showSneakOnFragment(
                            fragment,
                            StringDecoder
                                .decode(
                                    -1899065714863055L
                                ),
                            StringDecoder
                                .decode(
                                    -1899164499110863L,
                                ),
                            false, 2000,
                            SneakType
                                .ATTENTION
                        )
                        fragment.view?.findViewById<AppCompatEditText>(
                            R.id.voterFirstName
                        )!!.requestFocus()
                        return@validate false
                    }
                }

                if (!voterUi.lastName.isNullOrBlank() &&
                    voterUi.lastName!!.isEmpty()
                ) {
                    showSneakOnFragment(
                        fragment,
                        StringDecoder
                            .decode(
                                -1899447966952399L
                            ),
                        StringDecoder
                            .decode(
                                -1899546751200207L,
                            ),
                        false, 2000,
                        SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterFirstName
                    )!!.requestFocus()
                    return@validate false
                }

                if (!voterUi.firstName.isNullOrBlank() &&
                    voterUi.firstName!!.isEmpty()
                ) {
                    showSneakOnFragment(
                        fragment,
                        StringDecoder
                            .decode(
                                -1899447966952399L
                            ),
                        StringDecoder
                            .decode(
                                -1899546751200207L,
                            ),
                        false, 2000,
                        SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterFirstName
                    )!!.requestFocus()
                    return@validate false
                }

                // A middle name that is given but shorter than two characters is rejected. For
                // example, "A" fails here, while "Ab" passes on to the pattern check further down.
                // A value that is only spaces counts as blank and skips this check.
                if (!voterUi.middleName.isNullOrBlank() &&
                    voterUi.middleName!!.length < 2
                ) {
                    showSneakOnFragment(
                        fragment,
                        StringDecoder
                            .decode(
                                -1899447966952399L
                            ),
                        StringDecoder
                            .decode(
                                -1899546751200207L,
                            ),
                        false, 2000,
                        SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterFirstName
                    )!!.requestFocus()
                    return@validate false
                }
                // Blank name fields are filled with a generated placeholder
                val placeholder =
                    StringDecoder
                        .decode(
                            -1899791564336079L
                        ) + Random
                        .nextInt(
                            0..10000
                        )

                // Each blank name is written to three places so they stay in step: the EditText
                // shown on screen, the view model's voter, and the pending changes. The changes
                // write is skipped when changes is null.
                if (voterUi.lastName.isNullOrBlank()) {
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterLastName
                    )?.setText(
                        placeholder,
                        TextView
                            .BufferType
                            .EDITABLE
                    )
                    fragment.viewModel.voter.lastName =
                        placeholder
                    // Records the placeholder as a change for lastName through the VoterChanges
                    // property reference, so the generated value is treated like user input.
                    fragment
                        .viewModel
                        .changes
                        ?.set(
                            VoterChanges::lastName,
                            placeholder
                        )
                }

                // The first name gets the same three writes, using the identical placeholder
                // value.
                if (voterUi.firstName.isNullOrBlank()) {
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterFirstName
                    )?.setText(
                        placeholder,
                        TextView
                            .BufferType
                            .EDITABLE
                    )
                    fragment.viewModel.voter.firstName =
                        placeholder
                    fragment
                        .viewModel
                        .changes
                        ?.set(
                            VoterChanges::firstName,
                            placeholder
                        )
                }

                // The middle name gets the same three writes, again with the identical
                // placeholder.
                if (voterUi.middleName.isNullOrBlank()) {
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterMiddleName
                    )?.setText(
                        placeholder,
                        TextView
                            .BufferType
                            .EDITABLE
                    )
                    fragment.viewModel.voter.middleName =
                        placeholder
                    fragment
                        .viewModel
                        .changes
                        ?.set(
                            VoterChanges::middleName,
                            placeholder
                        )
                }

                // Checks whether at least one of the three names is real, meaning it differs from
                // the placeholder. For example, if all three were blank, each now equals
                // placeholder and any returns false; if only the middle name was blank, the first
                // name differs and this is true.
                val shouldReturnResult =
                    listOf(
                        fragment
                            .viewModel.voter.firstName,
                        fragment
                            .viewModel.voter.middleName,
                        fragment
                            .viewModel.voter.lastName
                    ).any {
                        it != placeholder
                    }
                if (shouldReturnResult) {
                    // The result is set here, before the remaining checks run, so it is still sent
                    // when a later check fails. The payload comes from BundleBuilder.build() under
                    // a decoded key.
                    fragment.setNavResult(
                        StringDecoder
                            .decode(
                                -1899808744205263L,
                            ),
                        BundleBuilder.build()
                    )
                }
                // Fails when the phone field is visible and holds text but voterUi.phone is still
                // null, so the typed text is not reflected in the voter. A hidden field, or an
                // empty one, passes this check.
                if (fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterPhoneEt
                    )!!
                        .visibility == View.VISIBLE &&
                    !fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterPhoneEt
                    )
                        ?.text
                        ?.toString()
                        .isNullOrEmpty() &&
                    voterUi.phone == null
                ) {
                    fragment.showSneak(
                        StringDecoder
                            .decode(
                                -1900014902635471L
                            ),
                        StringDecoder
                            .decode(
                                -1900113686883279L,
                            ),
                        type = SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterPhoneEt
                    )!!.requestFocus()
                    return@validate false
                }

                // Through ?: false, a null first name counts as no match, so this check also
                // requires a first name. The pattern comes from the fragment's voterNameRegex.
                val isFirstNameMatching =
                    voterUi.firstName?.let {
                        fragment
                            .voterNameRegex
                            .matches(
                                it
                            )
                    }
                        ?: false
                // Pattern failures show their message with a duration argument of 3000, where the
                // earlier name checks pass 2000.
                if (!isFirstNameMatching) {
                    showSneakOnFragment(
                        fragment,
                        StringDecoder
                            .decode(
                                -1900255420804047L
                            ),
                        StringDecoder
                            .decode(
                                -1900354205051855L,
                            ),
                        false, 3000,
                        SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterFirstName
                    )!!.requestFocus()
                    return@validate false
                }

                // The last name is matched against a pattern that is decoded and compiled on each
                // call, not one kept on the fragment. A null last name fails, as with the first
                // name.
                val isLastNameMatching =
                    voterUi.lastName?.let {
                        Regex(
                            StringDecoder
                                .decode(
                                    -1900599018187727L,
                                )
                        )
                            .matches(
                                it
                            )
                    }
                        ?: false
                if (!isLastNameMatching) {
                    showSneakOnFragment(
                        fragment,
                        StringDecoder
                            .decode(
                                -1900680622566351L
                            ),
                        StringDecoder
                            .decode(
                                -1900779406814159L,
                            ),
                        false, 3000,
                        SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterLastName
                    )!!.requestFocus()
                    return@validate false
                }

                // The middle name follows the same rule with its own decoded pattern. Once this
                // passes, none of the three names is null.
                val isMiddleNameMatching =
                    voterUi.middleName?.let {
                        Regex(
                            StringDecoder
                                .decode(
                                    -1901032809884623L,
                                )
                        )
                            .matches(
                                it
                            )
                    }
                        ?: false
                if (!isMiddleNameMatching) {
                    showSneakOnFragment(
                        fragment,
                        StringDecoder
                            .decode(
                                -1901114414263247L
                            ),
                        StringDecoder
                            .decode(
                                -1901213198511055L,
                            ),
                        false, 3000,
                        SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterMiddleName
                    )!!.requestFocus()
                    return@validate false
                }

                if (voterUi.lastName == null) {
                    voterUi.lastName =
                        StringDecoder
                            .decode(
                                -1901470896548815L
                            )
                }

                if (voterUi.firstName == null) {
                    voterUi.firstName =
                        StringDecoder
                            .decode(
                                -1901488076417999L
                            )
                }

                if (voterUi.middleName == null) {
                    voterUi.middleName =
                        StringDecoder
                            .decode(
                                -1901505256287183L
                            )
                }

                // The address fields are all required and are checked in order from municipality
                // down to flat; the first blank one is reported and focused. Blank includes empty
                // strings and strings of only spaces.
                if (voterUi.municipality.isNullOrBlank()) {
                    fragment.showSneak(
                        StringDecoder
                            .decode(
                                -1901522436156367L
                            ),
                        StringDecoder
                            .decode(
                                -1901621220404175L,
                            ),
                        duration = 3000,
                        type = SneakType
                            .ATTENTION
                    )
                    // Municipality, city, street and house are looked up as TextView, while the
                    // flat field below is looked up as AppCompatEditText.
                    fragment.view?.findViewById<TextView>(
                        R.id.voterMunicipalityEt
                    )!!.requestFocus()
                    return@validate false
                }

                if (voterUi.township.isNullOrBlank()) {
                    fragment.showSneak(
                        StringDecoder
                            .decode(
                                -1901720004651983L
                            ),
                        StringDecoder
                            .decode(
                                -1901818788899791L,
                            ),
                        duration = 3000,
                        type = SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<TextView>(
                        R.id.voterCityEt
                    )!!.requestFocus()
                    return@validate false
                }

                if (voterUi.street.isNullOrBlank()) {
                    fragment.showSneak(
                        StringDecoder
                            .decode(
                                -1901930458049487L
                            ),
                        StringDecoder
                            .decode(
                                -1902029242297295L,
                            ),
                        duration = 3000,
                        type = SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<TextView>(
                        R.id.voterStreetEt
                    )!!.requestFocus()
                    return@validate false
                }

                if (voterUi.house.isNullOrBlank()) {
                    fragment.showSneak(
                        StringDecoder
                            .decode(
                                -1902093666806735L
                            ),
                        StringDecoder
                            .decode(
                                -1902192451054543L,
                            ),
                        duration = 3000,
                        type = SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<TextView>(
                        R.id.voterHouseEt
                    )!!.requestFocus()
                    return@validate false
                }

                // Requires the flat, so the apartment pattern check further down only ever sees a
                // non-blank value.
                if (voterUi.flat.isNullOrBlank()) {
                    fragment.showSneak(
                        StringDecoder
                            .decode(
                                -1902278350400463L
                            ),
                        StringDecoder
                            .decode(
                                -1902377134648271L,
                            ),
                        duration = 3000,
                        type = SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterApartmentEt
                    )!!.requestFocus()
                    return@validate false
                }

                // A voter with no UIK number takes it from the navigation prefill: matches of the
                // decoded pattern are replaced with the decoded replacement, a blank result
                // becomes null, and toInt converts the rest.
                if (voterUi.uikNumber == null) {
                    val uikNumberStr =
                        fragment
                            .navArgs
                            .prefill
                            .uikNumber
                            .replace(
                                Regex(
                                    StringDecoder
                                        .decode(
                                            -1902484508830671L,
                                        )
                                ),
                                StringDecoder
                                    .decode(
                                        -1902510278634447L,
                                    )
                            )
                            .ifBlank { null }
                    // toInt throws NumberFormatException if the cleaned text is not a valid Int,
                    // and that exception escapes this block uncaught.
                    voterUi.uikNumber =
                        uikNumberStr?.toInt()
                }

                // The region is copied from the prefill only when it is unset, so an existing
                // region is kept.
                if (voterUi.region == null) {
                    voterUi.region =
                        fragment
                            .navArgs
                            .prefill
                            .region
                }

                // The email is optional. A non-empty value must fully match Android's
                // Patterns.EMAIL_ADDRESS, because matches() tests the whole string, so stray
                // leading or trailing spaces make it fail.
                if (!voterUi.email.isNullOrEmpty()) {
                    val isEmailMatch =
                        Patterns
                            .EMAIL_ADDRESS
                            .matcher(
                                voterUi.email!!
                            )
                            .matches()
                    if (!isEmailMatch) {
                        fragment.showSneak(
                            StringDecoder
                                .decode(
                                    -1902514573601743L
                                ),
                            StringDecoder
                                .decode(
                                    -1902613357849551L,
                                ),
                            duration = 3000,
                            type = SneakType
                                .ATTENTION
                        )
                        fragment.view?.findViewById<AppCompatEditText>(
                            R.id.voterMailEt
                        )!!.requestFocus()
                        return@validate false
                    }
                }

                // For call tasks the phone must be present in the pending changes, not just in
                // voterUi. When changes is null, ?.phone is null, which isNullOrBlank treats as
                // missing, so the check fails.
                if (fragment.isCallTask &&
                    fragment
                        .viewModel
                        .changes
                        ?.phone
                        .isNullOrBlank()
                ) {
                    fragment.showSneak(
                        StringDecoder
                            .decode(
                                -1902707847130063L
                            ),
                        StringDecoder
                            .decode(
                                -1902806631377871L,
                            ),
                        duration = 3000,
                        type = SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterPhoneEt
                    )!!.requestFocus()
                    return@validate false
                }

                // The flat is known to be non-blank at this point and must also match the
                // fragment's flatNumberRegex; ?: false would treat null as a mismatch.
                val isApartmentNumberMatch =
                    voterUi.flat?.let {
                        fragment
                            .flatNumberRegex
                            .matches(
                                it
                            )
                    }
                        ?: false
                if (!isApartmentNumberMatch) {
                    showSneakOnFragment(
                        fragment,
                        StringDecoder
                            .decode(
                                -1902948365298639L
                            ),
                        StringDecoder
                            .decode(
                                -1903047149546447L,
                            ),
                        false, 3000,
                        SneakType
                            .ATTENTION
                    )
                    fragment.view?.findViewById<AppCompatEditText>(
                        R.id.voterApartmentEt
                    )!!.requestFocus()
                    return@validate false
                }
                // A lottery number is optional. When present, it must match a decoded pattern, and
                // on failure focus moves to the voterCode layout rather than to an edit field.
                if (voterUi.lotteryNumber != null) {
                    val isLotteryNumberMatch =
                        voterUi.lotteryNumber?.let {
                            Regex(
                                StringDecoder
                                    .decode(
                                        -1903184588499919L,
                                    )
                            )
                                .matches(
                                    it
                                )
                        }
                            ?: false
                    if (!isLotteryNumberMatch) {
                        showSneakOnFragment(
                            fragment,
                            StringDecoder
                                .decode(
                                    -1903210358303695L
                                ),
                            StringDecoder
                                .decode(
                                    -1903309142551503L,
                                ),
                            false, 3000,
                            SneakType
                                .ATTENTION
                        )
                        fragment.view?.findViewById<LinearLayout>(
                            R.id.voterCode
                        )!!.requestFocus()
                        return@validate false
                    }
                }
                // Reached only when every check above passed and every side effect on the voter
                // has been applied.
                return@validate true
            }
        // Saves only a valid form. loadVoter receives a callback that is given the voter, plus a
        // flag that is true outside edit mode; its result gets schedulers applied and is
        // subscribed with tracing, with onComplete deciding where to go next.
        if (valid) {
            fragment
                .viewModel
                .loadVoter(
                    { voter ->
                        if (fragment
                                .navArgs
                                .isEditMode
                        ) {
                            // In edit mode the saved voter is handed back as a navigation result.
                            // post queues this on the view's message queue, so it runs after the
                            // current callback has returned instead of inside it.
                            fragment
                                .requireView()
                                .post {
                                    fragment.setNavResult(
                                        StringDecoder
                                            .decode(
                                                -1868266504383439L
                                            ),
                                        voter
                                    )
                                }
                        }
                    },
                    !fragment
                        .navArgs
                        .isEditMode
                )
                .applySchedulersCompletable()
                .subscribeCompletableAndTrace(
                    onComplete =
                    {
                        if (fragment
                                .viewModel
                                .voterId ==
                            0L &&
                            !fragment
                                .viewModel
                                .isDirty &&
                            !fragment
                                .navArgs
                                .isEditMode
                        ) {
                            // Runs only when voterId is 0, isDirty is false and edit mode is off:
                            // the user sees a success message and the screen stays open. For
                            // example, voterId 0 with isDirty true goes to the else branch and
                            // leaves the screen.
                            fragment.showSneak(
                                StringDecoder
                                    .decode(
                                        -1875232941337551L,
                                    ),
                                type = SneakType
                                    .SUCCESS
                            )
                        } else {
                            // The voter's localId is stored on the request card screen's back
                            // stack entry only when that screen is the destination.
                            if (fragment
                                    .navArgs
                                    .destinationId ==
                                R.id.requestCardFragment
                            ) {
                                // Pass the voter's local id back to the request card screen
                                try {
                                    // getBackStackEntry throws IllegalArgumentException when that
                                    // destination is not on the back stack. The catch reports any
                                    // exception to CrashReporter, and navigation still continues
                                    // below.
                                    NavHostFragment
                                        .findNavController(
                                            fragment
                                        )
                                        .getBackStackEntry(
                                            R.id.requestCardFragment
                                        )
                                        .savedStateHandle
                                        .set(
                                            StringDecoder
                                                .decode(
                                                    -1875078322514895L,
                                                ),
                                            fragment
                                                .viewModel
                                                .voter
                                                .localId
                                        )
                                } catch (e: Exception) {
                                    CrashReporter
                                        .instance
                                        .report(
                                            e
                                        )
                                }
                            }

                            // With a destinationId other than -1, this pops every entry above that
                            // destination and keeps the destination itself, since inclusive is
                            // false. With -1, it pops only the current entry.
                            if (fragment
                                    .navArgs
                                    .destinationId !=
                                -1
                            ) {
                                NavHostFragment
                                    .findNavController(
                                        fragment
                                    )
                                    .popBackStack(
                                        fragment
                                            .navArgs
                                            .destinationId,
                                        false
                                    )
                            } else {
                                NavHostFragment
                                    .findNavController(
                                        fragment
                                    )
                                    .popBackStack()
                            }
                        }
                    }
                )
        }
    }
}
