package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter

/**
 * Key for lottery number changes; a blank entry is stored as null.
 */
internal val LotteryNumberProperty = Voter::lotteryNumber
