/*
 * Presents a flat's result poll by handing a lazily built PollQuestionAdapter to the base poll
 * fragment as its view-holder factory and inflating the flat poll layout. The constructor's view
 * group, enabled state and next callback reach only that adapter. Answer saving and view setup are
 * empty overrides here.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.view.View
import android.view.ViewGroup

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.system.widget.ViewHolderFactory

import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.flow.MutableStateFlow

import strings.StringDecoder

class FlatResultPollFragment(
    externalViewGroup: ViewGroup,
    isEnabled: MutableStateFlow<Boolean>,
    onNextPressed: () -> Unit
) :
    BasePollFragment<FlatUI>() {

    /**
     * Given to the adapter as its changeSubject; this class never emits on it itself.
     */
    private val nextPressedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Lazy, so audioController from the base class is read only when the adapter is first used,
     * not while the fragment is constructed.
     */
    private val pollNodeFactory: PollQuestionAdapter by lazy {
        PollQuestionAdapter(
            externalViewGroup,
            { },
            onNextPressed,
            this@FlatResultPollFragment,
            audioController,
            {
                // This callback returns a completable that finishes at once without doing any
                // work.
                CompletableEmpty.INSTANCE
            },
            validator = {
                Pair(true, StringDecoder.decode(-1807982343416783L))
            },
            changeSubject = nextPressedSubject,
            enabledState = isEnabled
        )
    }

    /**
     * Returns the same single adapter instance that questionAdapter exposes.
     */
    override val widgetConfig: ViewHolderFactory get() {
        return pollNodeFactory
    }

    override val layoutId: Int get() {
        return R.layout.fragment_flat_poll
    }

    override fun saveAnswer(
        structure: ColumnStructure,
        answer: String
    ) {
    }

    override fun onViewInit(view: View) {
    }

    /** The result grid saves through the sheet's own button (FragmentStubAction), not here. */
    override fun onSaveClick() {
    }

    /** The question rows of the sheet, as the flat's result dialog lays them out. */
    val questionAdapter: PollQuestionAdapter get() = pollNodeFactory

}
