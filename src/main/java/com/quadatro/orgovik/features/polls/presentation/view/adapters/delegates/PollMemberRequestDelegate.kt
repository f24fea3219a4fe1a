/*
 * Builds an adapter delegate that fills a compact request card from a RequestItem and passes the
 * bound item to the callback when the card is tapped. Each bind looks up the views by id and
 * rewrites every field. A recycled card therefore never keeps text from an earlier request.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters.delegates

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.mapper.dateTimeFormat
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestItem
import strings.StringDecoder
import java.util.Date

fun pollMemberRequestDelegate(
    onClick: (item: RequestItem) -> Unit,
): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<RequestItem, DiffItem>(R.layout.item_request_card_mini) {
        bind {
            // Only positive ids get the decoded prefix followed by the number. Zero or negative
            // ids show a fixed decoded text instead.
            itemView.findViewById<TextView>(R.id.tvId).text =
                if (item.request.id > 0) StringDecoder.decode(-1487247070653391L) + item.request.id
                else StringDecoder.decode(-1487255660587983L)

            // A missing creation time falls back to 0 ms, so the card shows the epoch formatted by
            // dateTimeFormat instead of a blank field.
            itemView.findViewById<TextView>(R.id.tvDate).text =
                dateTimeFormat.format(Date(item.request.createdAt ?: 0L))

            itemView.findViewById<TextView>(R.id.tvTitle).text = item.request.name

            // A null sameLocationAsMember counts as false, so the request's own address is used.
            itemView.findViewById<TextView>(R.id.tvAddress).text =
                if (item.request.sameLocationAsMember == true) {
                    val member = item.request.member
                    if (member == null) StringDecoder.decode(-1487328675032015L)
                    else member.addressString ?: StringDecoder.decode(-1487397394508751L)
                } else {
                    val address = item.request.address
                    // The flat, when present, gets a decoded prefix and is joined to the address
                    // with a decoded separator. filterNotNull drops a null flat, so only the
                    // address text is shown.
                    listOf(
                        if (address == null) StringDecoder.decode(-1487466113985487L)
                        else address.string ?: StringDecoder.decode(-1487534833462223L),
                        item.request.flat?.let { StringDecoder.decode(-1487603552938959L) + it },
                    ).filterNotNull().joinToString(StringDecoder.decode(-1487620732808143L))
                }

            itemView.findViewById<TextView>(R.id.tvMember).text =
                item.request.member?.string ?: StringDecoder.decode(-1487633617710031L)

            itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.requestTypeIcon)

            itemView.findViewById<TextView>(R.id.tvClazz).text =
                item.request.clazz

            // The listener is set on each bind, so it always captures the item currently shown.
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
