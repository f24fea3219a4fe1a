/*
 * Builds a list adapter delegate that renders a RequestMemberItem in the member row layout,
 * showing the voter's birthday, age and full name, and passing row taps to onClick. Each bind
 * rewrites every view, so a recycled row never keeps text from an earlier item.
 */
package com.quadatro.orgovik.features.requests.presentation.members.view.delegates

import android.annotation.SuppressLint
import android.icu.text.SimpleDateFormat
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.mapper.timeFormat
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestMemberItem
import strings.StringDecoder
import java.util.Locale

@SuppressLint("SetTextI18n")
fun memberDelegate(
	onClick: (RequestMemberItem) -> Unit,
) = adapterDelegateLayoutContainer<RequestMemberItem, DiffItem>(R.layout.item_request_member) {
	bind {
		// takeIf turns an empty birthday string into null, so empty and missing values share the
		// clearing branch.
		val birthday = item.voter.birthday
			?.takeIf { it.isNotEmpty() }

		if (birthday == null) {
			// Clearing is needed because the row may be recycled from a member who had a birthday.
			itemView.findViewById<TextView>(R.id.tvAge).text = null
		} else {
			// Reformat the stored birthday and append the age when it is known
			itemView.findViewById<TextView>(R.id.tvAge).text =
				timeFormat.format(
					SimpleDateFormat(
						StringDecoder.decode(-1708012684635087L),
						Locale(StringDecoder.decode(-1708059929275343L), StringDecoder.decode(-1708072814177231L)),
					).parse(birthday)
				) + (item.voter.age?.toString()?.prependIndent(StringDecoder.decode(-1708085699079119L))
					?: StringDecoder.decode(-1708098583981007L))
		}

		// Null name parts become empty strings, so the separators remain. For example, a null
		// middleName still leaves a trailing separator after the first name.
		itemView.findViewById<TextView>(R.id.tvName).text =
			listOf(
				item.voter.lastName,
				item.voter.firstName,
				item.voter.middleName,
			).joinToString(separator = StringDecoder.decode(-1708102878948303L)) { it.orEmpty() }

		// The listener is set on every bind so that it passes the item currently shown in the row.
		itemView.setOnClickListener {
			onClick(item)
		}
	}
}
