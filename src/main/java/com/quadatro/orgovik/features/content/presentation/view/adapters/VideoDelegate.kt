/*
 * Builds an adapter delegate for PredefinedContent rows. Binding fills the name, author, type and
 * creation date, shows or hides the preview image, and reports clicks with the item, the preview
 * view and a tag string. The row's position chooses both the image source and the tag.
 */
package com.quadatro.orgovik.features.content.presentation.view.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import java.text.SimpleDateFormat
import java.util.Locale
import strings.StringDecoder

fun predefinedDelegate(onItemClicked: (item: PredefinedContent, view: View, tag: String) -> Unit) =
    adapterDelegateLayoutContainer<PredefinedContent, DiffItem>(R.layout.li_content) {
        bind {
            containerView.findViewById<TextView>(R.id.tvName).text = item.name
            containerView.findViewById<TextView>(R.id.tvAuthor).text = StringDecoder.decode(-1543962113797071L) + item.author
            // The type is lowercased with the device's default locale, so the result can differ
            // between locales.
            containerView.findViewById<TextView>(R.id.tvType).text = item.type.lowercase(Locale.getDefault())
            // A new formatter is built on every bind.
            containerView.findViewById<TextView>(R.id.tvCreatedAt).text = SimpleDateFormat(StringDecoder.decode(-1544138207456207L), Locale(StringDecoder.decode(-1544194042031055L))).format(item.createdAt)

            val iv: ImageView = containerView.findViewById(R.id.imageView46)
            // When preview is false the image is GONE, yet the loading below still runs.
            iv.visibility = if (item.preview) View.VISIBLE else View.GONE
            // The first item loads its preview with Glide; the others use a bundled drawable.
            if (position == 0) {
                val url = StringDecoder.decode(-1544297121246159L)
                Glide.with(context).asBitmap().load(url).into(containerView.findViewById<ImageView>(R.id.imageView46))
            } else {
                containerView.findViewById<ImageView>(R.id.imageView46).setImageResource(com.quadatro.orgovik.R.drawable.predefined_preview1)
            }

            containerView.findViewById<View>(R.id.clickableOver).setOnClickListener {
                // The preview view is passed even when it is hidden; row 0 and every other row get
                // different tags.
                if (position == 0) onItemClicked(item, iv, StringDecoder.decode(-1544838287125455L))
                else onItemClicked(item, iv, StringDecoder.decode(-1545117459999695L))
            }
        }
    }
