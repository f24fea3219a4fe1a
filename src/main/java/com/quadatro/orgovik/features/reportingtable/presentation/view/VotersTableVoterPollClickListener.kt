/*
 * Handles a click on a voter's poll. It first adds the view model's apartmentCode to the shown
 * value of the stored introductory speech data and writes that data to preferences as JSON. In
 * full mode it then chooses a primary voter. Finally it opens the card poll screen when
 * oneQuestionPerPage is set, or the full poll screen otherwise, passing the clicked voter and the
 * report table argument in both cases.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadatro.core.data.model.VoterUI
import app.config.AppConfig as ColumnConstants
import app.helpers.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder
import com.quadatro.orgovik.features.reportingtable.domain.primary

internal class VotersTableVoterPollClickListener(private val receiver: Any) : (VoterUI) -> Unit {
    override fun invoke(p0: VoterUI) {
        val receiver: VotersTableFragment = this.receiver as VotersTableFragment
        val fragment: VotersTableFragment = receiver

        with(fragment.tableViewModel) {
            // The data is loaded twice: once as the base of the copy and once to read its current
            // shown value, which is then combined with apartmentCode through plus. The preference
            // key is built by AppUtils.editorKey.
            val data = loadSomeFlatVoterPollIntroductorySpeechFirstEntryData()
                .copy(shown = loadSomeFlatVoterPollIntroductorySpeechFirstEntryData().shown + apartmentCode)
            val editor = preferences.edit()
            editor.putString(AppUtils.editorKey(-1920935688334287L, editor, -1920965753105359L),
                             Gson().toJson(data))
            editor.apply()
        }

        with(fragment.tableViewModel) {
            // Outside full mode, primaryVoter and the voters' primary flags are left untouched.
            if (fullModeFlow.value) {
                val task = this.task
                // The primary voter is the first one with a non-empty answer in one of the primary columns
                val primary = getAllVoters()
                    .data()
                    .firstOrNull()
                    ?.filter {
                        // Only the first group from getAllVoters().data() is searched. A column
                        // counts when its number is in ColumnConstants.timestamps. With no task
                        // the column list is empty, so no voter matches and primary is null.
                        it.answers
                            .filter {
                                task
                                    ?.memberColumns
                                    .orEmpty()
                                    .filter { it.number in ColumnConstants.timestamps }
                                    .map { it.id }
                                    .contains(it.id)
                            }
                            .any { it.value.isNullOrEmpty() == false }
                    }
                    ?.firstOrNull()
                primaryVoter = primary

                // Example: with voters A and B and B as primary, clicking A changes nothing.
                // Clicking B sets B's flag and clears A's. With no primary, the clicked voter
                // becomes the only flagged one.
                if (primaryVoter == null || p0.id == primaryVoter?.id) {
                    getAllVoters()
                        .data()
                        .firstOrNull()
                        ?.forEach {
                            it.primary = it.id == p0.id
                        }
                    // p0 is flagged directly so that it is marked even when it is not an element
                    // of that first group.
                    p0.primary = true
                }
            }
        }

        // Both destinations receive the same voter and report table; only the screen layout
        // differs.
        if (fragment.oneQuestionPerPage) {
            NavHostFragment.findNavController(fragment)
                .navigate(VotersTableToVoterPollCardAction(p0,
                                                           fragment.navArgs.reportTableDto))
        } else {
            NavHostFragment.findNavController(fragment)
                .navigate(VotersTableToVoterPollAction(p0,
                                                       fragment.navArgs.reportTableDto))
        }
    }
}
