/*
 * Handles clicks on an event card's participate button. Each click relabels the button and
 * replaces the card's list with two text blocks and the step section, now built with its flag set
 * to true. From the second click on, it first shows a SuccessSplash whose two callbacks finish or
 * submit the host flow.
 */
package com.quadatro.feature_events.presentation.eventcard

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.quadatro.core.global.data.IsolatedTextBlockItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import flow.FlowHost
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.list.ExpandableSection
import app.list.GeoStep
import app.list.InputFieldStep
import steps.LinkStep
import app.list.PhoneCallStep
import steps.TitleStep
import strings.StringDecoder

/**
 * Keeps the fragment to reach its view, context, fragment manager and activity, and keeps the
 * adapter whose items it replaces. The fragment must still have a view when a click arrives,
 * because requireView throws otherwise.
 */
class ParticipateClickListener(val fragment: EventCardFragment, val adapter: AsyncListDifferDelegationAdapter<DiffItem>) : View.OnClickListener {

    /**
     * Stays false until the first click finishes. The first click therefore only updates the
     * button and the list, and every later click also shows the splash.
     */
    private var participated = false

    override fun onClick(view: View) {
        // The label is set on every click, not only the first.
        fragment.requireView().findViewById<OutlineButton>(R.id.btnParticipate).setText(StringDecoder.decode(-21048315014095L))

        // The message is a plain part followed by a part coloured orange_dark. Without a context
        // the colour falls back to 0. SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted
        // at the span's start but not at its end.
        if (participated) {
            // Shown on parentFragmentManager. Both callbacks cast the activity to FlowHost, so the
            // host activity must implement it when a splash button is pressed.
            SuccessSplash.show(
                fragment.parentFragmentManager,
                StringDecoder.decode(-21537941285839L),
                SpannableStringBuilder()
                    .append(StringDecoder.decode(-21125624425423L))
                    .append(
                        StringDecoder.decode(-21396207365071L), ForegroundColorSpan(
                            fragment.context?.getColor(R.color.orange_dark) ?: 0
                        ), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    ),
                R.drawable.ic_success_3,
                null,
                {
                    (fragment.activity as FlowHost).finishFlow()
                },
                {
                    (fragment.activity as FlowHost).submitFlow()
                },
                StringDecoder.decode(-21675380239311L),
                StringDecoder.decode(-21718329912271L)
            )
        }

        // Set after the splash check, which is why the splash waits for the second click.
        participated = true

        // Replaces the whole list, so the label, media roll and other earlier items disappear.
        // AsyncListDifferDelegationAdapter computes the diff against the old list off the main
        // thread before the rows change.
        adapter.setItems(
            listOf<DiffItem>(
                IsolatedTextBlockItem(
                    StringDecoder.decode(-21782754421711L),
                    StringDecoder.decode(-21860063833039L)
                ),
                IsolatedTextBlockItem(
                    StringDecoder.decode(-22057632328655L),
                    StringDecoder.decode(-22122056838095L)
                ),
                ExpandableSection(
                    StringDecoder.decode(-22714762324943L),
                    listOf(
                        GeoStep(StringDecoder.decode(-22925215722447L), StringDecoder.decode(-23165733891023L)),
                        PhoneCallStep(StringDecoder.decode(-23170028858319L), StringDecoder.decode(-23440611797967L)),
                        InputFieldStep(StringDecoder.decode(-23444906765263L), StringDecoder.decode(-23569460816847L)),
                        LinkStep(StringDecoder.decode(-23573755784143L), StringDecoder.decode(-23728374606799L)),
                        TitleStep(StringDecoder.decode(-23732669574095L)),
                        TitleStep(StringDecoder.decode(-23861518592975L)),
                    ),
                    true
                )
            )
        )

    }
}
