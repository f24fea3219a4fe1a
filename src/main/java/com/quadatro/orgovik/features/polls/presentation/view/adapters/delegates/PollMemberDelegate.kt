/*
 * Builds the adapter delegate that shows a VoterUI row. The row has a title of first and middle
 * name with an optional tinted age suffix, a voting mode line and a click callback.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.view.isVisible

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

import strings.StringDecoder

/**
 * Creates a delegate to render [VoterUI].
 *
 * @param onClick to be called when item is clicked
 */
@SuppressLint("SetTextI18n")
fun pollMemberDelegate(onClick: (VoterUI) -> Unit): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<VoterUI, DiffItem>(R.layout.item_member_question) {
        bind {
            val builder = SpannableStringBuilder()
            builder.append(item.firstName + " " + item.middleName)

            // The suffix is added only for a non-null, non-zero age, so age 0 shows the bare name.
            // It is built from a decoded prefix, ageString and a closing parenthesis, and coloured
            // with secondary_text.
            item.age?.takeIf { it != 0 }?.let {
                builder.append(
                    StringDecoder.decode(-1488887748160463L) + item.ageString + ")",
                    ForegroundColorSpan(context.getColor(R.color.secondary_text)),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            itemView.findViewById<TextView>(R.id.tvTitle).text = builder
            itemView.findViewById<TextView>(R.id.tvDesc).text = item.votingMode?.text

            // The description line is hidden whenever votingMode or its text is null.
            itemView.findViewById<TextView>(R.id.tvDesc).isVisible = item.votingMode?.text != null

            itemView.setOnClickListener {
                onClick(item)
            }
        }
    }
}
