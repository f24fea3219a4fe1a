/*
 * Builds the list row for one request. Binding fills the row's texts from the request's id,
 * creation time, title, address, member and class, and sets the type icon. It sends row taps to
 * the caller's onClick and styles a steps label from the item's exec context, button text and step
 * state.
 */
package com.quadatro.orgovik.features.requests.presentation.list.view

import android.content.res.ColorStateList
import android.view.View

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.mapper.dateTimeFormat
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestItem

import kotlinx.android.synthetic.main.item_request.*

import strings.StringDecoder

import java.util.Date

fun requestItemDelegate(onClick: (i: RequestItem) -> Unit) =
    adapterDelegateLayoutContainer<RequestItem, DiffItem>(R.layout.item_request) {
        bind { _ ->
            tvId.text = if (item.request.id > 0) StringDecoder.decode(-1700681175460815L) + item.request.id else StringDecoder.decode(-1700689765395407L)
            // A null creation time is formatted as epoch 0 rather than left blank.
            tvDate.text = dateTimeFormat.format(Date(item.request.createdAt ?: 0L))
            tvTitle.text = item.request.name
            tvAddress.text =
                if (item.request.sameLocationAsMember == true) {
                    item.request.member?.let { it.addressString ?: StringDecoder.decode(-1700831499316175L) }
                        ?: StringDecoder.decode(-1700762779839439L)
                } else {
                    // listOfNotNull drops the flat part when flat is null, leaving only the
                    // address text. Otherwise address and flat are joined with a decoded
                    // separator.
                    listOfNotNull(
                        item.request.address?.let { it.string ?: StringDecoder.decode(-1700968938269647L) }
                            ?: StringDecoder.decode(-1700900218792911L),
                        item.request.flat?.let { StringDecoder.decode(-1701037657746383L) + it },
                    ).joinToString(StringDecoder.decode(-1701054837615567L)) { it }
                }
            tvMember.text = item.request.member?.string ?: StringDecoder.decode(-1701067722517455L)
            ivIcon.setImageResource(item.requestTypeIcon)
            tvClazz.text = item.request.clazz
            containerView.setOnClickListener { onClick(item) }
            // The steps label appears only in exec context. Its tint comes from the step state's
            // colour resource.
            tvStepsLabel.visibility = if (item.isExecContext) View.VISIBLE else View.GONE
            tvStepsLabel.text = item.btnText
            tvStepsLabel.backgroundTintList = ColorStateList.valueOf(context.getColor(item.btnStepsState.colorRes))
        }
    }
