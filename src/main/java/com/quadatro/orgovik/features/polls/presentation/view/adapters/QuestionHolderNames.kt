package com.quadatro.orgovik.features.polls.presentation.view.adapters

/*
 * The voter poll adapter's names for the question holders the poll adapter builds for the same
 * view types.
 */

/** A question's header row (view type 101). */
typealias PollHeaderViewHolder = QuestionNameViewHolder

/** A label row (view type 21). */
typealias QuestionLabelViewHolder = QuestionNameViewHolder2

/** A slider question (view type 20). */
typealias QuestionFieldBinder = SliderQuestionBinder

/** An info question (view type 22). */
typealias OptionsQuestionBinder = QuestionInfoBinder

/** The geo-point question's location callback (the chip binder's name for it). */
typealias GeopointBinderCallback = GeopointLocationCallback
