/*
 * Builds two adapter delegates that render rows of a List<DiffItem> adapter: one shows
 * MessengerAccount items as labelled checkboxes, the other shows SocialAccount items as tinted
 * icons. Each delegate sends user actions back through the callback its builder receives, so the
 * owning screen decides what a toggle or a click does.
 */
package com.quadatro.orgovik.features.votercard.presentation.view.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.CheckBox
import android.widget.ImageView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import messenger.MessengerAccount

internal fun messengerItemDelegate(onCheckchanged: (Int,Boolean) -> Unit)
    : AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<MessengerAccount, DiffItem>(
        R.layout.item_messenger
    ) {
            bind { _ ->
                itemView.apply {
                    findViewById<CheckBox>(R.id.checkbox).text  = item.name
                    // Reports the row's adapter position, not the item, so the callback must look
                    // the account up by index; the listener is replaced on every bind.
                    findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
                        onCheckchanged(adapterPosition, isChecked)
                    }
                }
            }
    }

internal fun socialItemDelegate(onClick: (SocialAccount) -> Unit)
        : AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<SocialAccount, DiffItem>(
    R.layout.item_social
) {
        bind { _ ->
            itemView.apply {
               findViewById<ImageView>(R.id.ivIcon).apply {
                    // The icon resource comes from the account's type, so every account of one
                    // type shows the same image and only the tint differs.
                    setImageResource(item.type.icon)

                    // Accounts without a value are shown greyed out
                    if(item.value.isNullOrBlank()){
                        colorFilter = PorterDuffColorFilter(
                            getColor(R.color.light_grey),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }else{
                        colorFilter = PorterDuffColorFilter(
                            getColor(R.color.accent),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }

                    // The whole account is passed, so the callback receives its type and value
                    // even when the value is blank.
                    setOnClickListener {
                        onClick(item)
                    }
                }
            }
        }
}
