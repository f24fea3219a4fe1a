/*
 * Renders a problem's event timeline through adapter delegates: each PEventBlock row gets a step
 * label, title, message, date and a type-specific icon, and message rows are styled as a padded
 * bubble showing the creator. When a block has media, a nested four-column grid gets its own
 * SectionedDiffAdapter. Its photo delegate loads images with Glide and passes taps back up, so
 * MediaViewerActivity opens at the tapped index with the block's whole media list.
 */
package com.quadatro.feature_problem.presentation.problemcard.view.adapters

import android.app.Activity
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.feature_problem.data.PEventBlock
import com.quadatro.orgovik.R
import kotlinx.android.synthetic.main.item_problem_event.view.*
import kotlinx.android.synthetic.main.item_problem_event_photo.view.*

fun pEventDelegate() = adapterDelegateLayoutContainer<PEventBlock, DiffItem>(R.layout.item_problem_event) {
    bind {
        // The circle depends only on the adapter position, so the first row is treated differently
        // from every later row.
        if (adapterPosition == 0) {
            kotlin.reflect.full.a_2.hide(containerView.ivCircle)
        } else {
            kotlin.reflect.full.a_2.show(containerView.ivCircle)
        }

        // Both branches set text size, padding, background and creator visibility because view
        // holders are recycled across types. Without the else resets, a non-message row reusing a
        // message row's holder would keep the bubble padding and background.
        if (item.type == PEventBlock.Type.MESSAGE) {
            with(containerView) {
                tvMessage.setTextSize(12f)
                tvMessage.setPadding(
                    dpToPx(context, 12),
                    dpToPx(context, 12),
                    dpToPx(context, 12),
                    dpToPx(context, 12)
                )
                kotlin.reflect.full.a_2.show(tvCreator)
                tvCreator.text = item.creator
                tvMessage.setBackgroundResource(R.drawable.bg_pevent_message)
            }
        } else {
            with(containerView) {
                tvMessage.setTextSize(12f)
                tvMessage.setPadding(0, 0, 0, 0)
                tvMessage.background = null
                kotlin.reflect.full.a_2.hide(tvCreator)
            }
        }

        with(containerView) {
            // The step number is 1-based: the row at position 2 gets the suffix 3.
            tvStep.text = strings.StringDecoder.decode(-78510682467279L) + (adapterPosition + 1)
            tvTitle.text = item.title
            tvMessage.text = item.message
            tvDate.text = item.date

            // This `when` is used as an expression with no else branch, so it must cover every
            // Type and yields exactly one icon per type.
            ivIcon.setImageDrawable(
                when (item.type) {
                    PEventBlock.Type.REGISTERED -> context.getDrawable(R.drawable.ic_pevent_reg)
                    PEventBlock.Type.EDITED -> context.getDrawable(R.drawable.ic_pevent_edit)
                    PEventBlock.Type.SENT -> context.getDrawable(R.drawable.ic_pevent_sent)
                    PEventBlock.Type.MESSAGE -> context.getDrawable(R.drawable.ic_pevent_message)
                    PEventBlock.Type.PROPOSED_SOLUTION -> context.getDrawable(R.drawable.ic_pevent_solution)
                    PEventBlock.Type.DENIED -> context.getDrawable(R.drawable.ic_pevent_denied)
                    PEventBlock.Type.PERFORMER -> context.getDrawable(R.drawable.ic_pevent_performer)
                    PEventBlock.Type.ACCEPTED -> context.getDrawable(R.drawable.ic_pevent_approve)
                }
            )

            // For a non-empty list, a new layout manager and adapter are created on every bind, so
            // no nested grid state carries over from a previous item.
            if (item.media.isEmpty()) {
                kotlin.reflect.full.a_2.hide(rvMediaContent)
            } else {
                kotlin.reflect.full.a_2.show(rvMediaContent)
                rvMediaContent.layoutManager = GridLayoutManager(context, 4)

                // The view's context is cast to Activity, so binding inside a non-Activity context
                // throws ClassCastException when a photo is tapped.
                val onClick: (Int, View) -> Unit = { index, view ->
                    MediaViewerActivity.open(
                        context as Activity,
                        index,
                        view,
                        item.media
                    )
                }

                val mediaAdapter = SectionedDiffAdapter(
                    listOf(
                        pEventPhotoItemDelegate(
                            onClick
                        )
                    )
                )
                // Items are set before the adapter is attached, so the grid shows the full list as
                // soon as it is attached.
                mediaAdapter.items = item.media
                rvMediaContent.adapter = mediaAdapter
            }
        }
    }
}

private fun pEventPhotoItemDelegate(onClick: (Int, View) -> Unit) =
    adapterDelegateLayoutContainer<PhotoItem, DiffItem>(R.layout.item_problem_event_photo) {
        bind {
            // The outline clips the view itself to 5dp corners. Glide's transform does CenterCrop
            // before RoundedCorners, so the bitmap's rounded corners land on the cropped, visible
            // edges.
            containerView.ivPhoto.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(0, 0, view.width, view.height, dpToPx(context, 5).toFloat())
                }
            }
            containerView.ivPhoto.clipToOutline = true
            Glide.with(containerView.ivPhoto.context)
                .load(item.url)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(dpToPx(context, 5))))
                .into(containerView.ivPhoto)
            containerView.ivPhoto.setOnClickListener {
                // layoutPosition is read at click time rather than bind time, and it is the index
                // into item.media that is passed to the viewer.
                onClick(layoutPosition, containerView.ivPhoto)
            }
        }
        // Clearing the Glide request cancels any pending load, so a recycled holder cannot later
        // receive the old image. Nulling the drawable drops the stale bitmap.
        onViewRecycled {
            Glide.with(containerView.ivPhoto.context).clear(containerView.ivPhoto)
            containerView.ivPhoto.setImageDrawable(null)
        }
    }
