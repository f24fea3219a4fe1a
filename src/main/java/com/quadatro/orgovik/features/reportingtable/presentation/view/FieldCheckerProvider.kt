/*
 * Supplies a VoterAnswerMatcher and builds a new instance on every invoke call instead of sharing
 * one.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.orgovik.features.polls.data.VoterAnswerMatcher

// Провайдер VoterAnswerMatcher
internal object FieldCheckerProvider : () -> VoterAnswerMatcher {
    override fun invoke(): VoterAnswerMatcher = VoterAnswerMatcher()
}
