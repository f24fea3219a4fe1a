/*
 * Builds an AdapterDelegates delegate that binds a Content item to the li_content row layout in a
 * list whose items are DiffItem. Each bind looks up the row's views by id and fills the name,
 * author, type, creation date and page count. It then sets click handling and card opacity from
 * canDownload. New items are reported through onContentShown, and their name color fades. A name
 * that contains one of two decoded substrings picks a predefined image and passes the metadata
 * views to hideTextViews; any other name sends the image and those views through AppUtils helpers.
 */
@file:JvmName("ContentDelegateKt")

package com.quadatro.orgovik.features.content.presentation.view.adapters

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.Content
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.dialogs.hideTextViews
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.show2
import strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onItemClicked receives the bound item and its whole row view. onContentShown runs on every bind
 * of an isNew item, so rebinding a row that still holds such an item calls it again.
 */
fun contentDelegate(
    onItemClicked: (Content, View) -> Unit,
    onContentShown: (Content) -> Unit
) = adapterDelegateLayoutContainer<Content, DiffItem>(R.layout.li_content) {
    // Rows are recycled, so the click listener, card alpha, image and metadata views are set on
    // every path below rather than relying on the row's previous state.
    bind {
        val content = item

        if (content.isNew) {
            onContentShown(content)
            itemView.findViewById<TextView>(R.id.tvName).let {
                setTextColorFromResource(itemView, R.color.badge_green, it)
            }
            // Fade the name from the highlight color back to the normal text color
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            // Each frame blends badge_green toward primary_text by the animated fraction: 0 gives
            // pure badge_green, 0.5 an even mix, and 1 the primary text color that stays after the
            // animation ends.
            valueAnimator.addUpdateListener {
                itemView.findViewById<TextView>(R.id.tvName).setTextColor(
                    ColorUtils.blendARGB(
                        itemView.context.getColor(R.color.badge_green),
                        itemView.context.getColor(R.color.primary_text),
                        it.animatedValue as Float
                    )
                )
            }
            // The fade waits 1000 ms and then runs for 1000 ms, so the name reaches primary_text
            // about two seconds after bind.
            valueAnimator.startDelay = 1000L
            valueAnimator.duration = 1000L
            valueAnimator.start()
        }

        itemView.findViewById<TextView>(R.id.tvName).text = content.name
        itemView.findViewById<TextView>(R.id.tvAuthor).text = StringDecoder.decode(
            -1545134639868879L
        ) +
                if (content.author.isNotBlank()) content.author else {
                    // A blank author falls back to the creator's last name, a space, then the
                    // first name, e.g. last "B" and first "A" give "B A" after the decoded prefix.
                    content.createdBy.name.last + " " + content.createdBy.name.first
                }
        // Lowercasing uses the device's default locale, so the result can differ between locales.
        itemView.findViewById<TextView>(R.id.tvType).text =
            content.type.lowercase(Locale.getDefault())

        // A new SimpleDateFormat is built on each bind from a decoded pattern and a Locale made
        // from a decoded language string.
        itemView.findViewById<TextView>(R.id.tvCreatedAt).text =
            SimpleDateFormat(
                StringDecoder.decode(-1545310733528015L),
                Locale(StringDecoder.decode(-1545366568102863L))
            ).format(content.createdAt)
        // pages is nullable, so the size text is cleared when no value exists.
        val sizeVal = content.pages
        if (sizeVal != null) {
            val size: Long = sizeVal.toLong()
            itemView.findViewById<TextView>(R.id.tvSize)
                .let { AppUtils.showSecondText(-1545379453004751L, it, it) }
            // Concatenating the Long appends its decimal digits, e.g. 12 pages gives the decoded
            // prefix followed by "12".
            itemView.findViewById<TextView>(R.id.tvSize).text =
                StringDecoder.decode(
                    -1545448172481487L
                ) + size
        } else {
            itemView.findViewById<TextView>(R.id.tvSize).text = ""
        }

        if (content.canDownload) {
            itemView.findViewById<View>(R.id.clickableOver).setOnClickListener {
                onItemClicked(content, itemView)
            }
            itemView.findViewById<CardView>(R.id.cardContent).alpha = 1f
        } else {
            // Content that can't be downloaded swallows clicks
            itemView.findViewById<View>(R.id.clickableOver).setOnClickListener {

            }
            // 0.4 alpha dims cards that cannot be downloaded; the empty listener above also
            // replaces any listener a recycled row kept from an earlier item.
            itemView.findViewById<CardView>(R.id.cardContent).alpha = 0.4f
        }

        // The checks run in order, so a name containing both decoded substrings takes this branch
        // and shows content_predefined2.
        if (item.name.contains(
                StringDecoder.decode(
                    -1545491122154447L
                )
            )
        ) {
            itemView.findViewById<ImageView>(R.id.imageView46)
                .setImageResource(R.drawable.content_predefined2)
            itemView.findViewById<ImageView>(R.id.imageView46).show2()

            itemView.findViewById<TextView>(R.id.tvSize)
                .let { hideTextViews(-1545688690650063L, it, it) }
            itemView.findViewById<TextView>(R.id.tvType)
                .let { hideTextViews(-1545757410126799L, it, it) }
            itemView.findViewById<TextView>(R.id.tvAuthor)
                .let { hideTextViews(-1545826129603535L, it, it) }
            itemView.findViewById<TextView>(R.id.tvCreatedAt)
                .let { hideTextViews(-1545903439014863L, it, it) }
        } else if (item.name.contains(
                StringDecoder.decode(
                    -1545993633328079L
                )
            )
        ) {
            itemView.findViewById<ImageView>(R.id.imageView46)
                .setImageResource(R.drawable.content_predefined)
            itemView.findViewById<ImageView>(R.id.imageView46).show2()

            itemView.findViewById<TextView>(R.id.tvSize)
                .let { hideTextViews(-1546169726987215L, it, it) }
            itemView.findViewById<TextView>(R.id.tvType)
                .let { hideTextViews(-1546238446463951L, it, it) }
            itemView.findViewById<TextView>(R.id.tvAuthor)
                .let { hideTextViews(-1546307165940687L, it, it) }
            itemView.findViewById<TextView>(R.id.tvCreatedAt)
                .let { hideTextViews(-1546384475352015L, it, it) }
        } else {
            // Names matching neither substring pass the image and all four text views to AppUtils
            // helpers, so every branch touches the same five views.
            itemView.findViewById<ImageView>(R.id.imageView46)
                .let { AppUtils.hideSecondImage(-1546474669665231L, it, it) }
            itemView.findViewById<TextView>(R.id.tvSize)
                .let { AppUtils.showSecondText(-1546564863978447L, it, it) }
            itemView.findViewById<TextView>(R.id.tvType)
                .let { AppUtils.showSecondText(-1546633583455183L, it, it) }
            itemView.findViewById<TextView>(R.id.tvAuthor)
                .let { AppUtils.showSecondText(-1546702302931919L, it, it) }
            itemView.findViewById<TextView>(R.id.tvCreatedAt)
                .let { AppUtils.showSecondText(-1546779612343247L, it, it) }
        }
    }
}
