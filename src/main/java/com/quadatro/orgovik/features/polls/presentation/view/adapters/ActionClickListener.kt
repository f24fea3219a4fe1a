/*
 * Serves as one click handler whose behaviour depends on mode, with target, source and callback
 * held as Any and cast to the types that mode expects. In MODE_POLL_ITEM_CONTENT_BINDER it
 * validates a poll item, shows or hides its error label, signals a refresh and starts or stops
 * playback on the binder's owner. Any other mode copies the typed login into a social account,
 * hands it to the callback and closes the dialog.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show

/**
 * Each argument must have the type its mode casts it to, or onClick throws ClassCastException.
 */
class ActionClickListener(
    val target: Any,
    val source: Any,
    val callback: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(handler: View?) {
        when (mode) {
            MODE_POLL_ITEM_CONTENT_BINDER -> {
                val binder = target as PollItemContentBinder
                val nodeData = source as NodeStructureHolder
                val nodeId = callback as String
                val (isValid, errorMessage) = binder.validator(nodeData.structure)
                if (!isValid) {
                    show(binder.itemView.findViewById(R.id.tvError))
                    binder.itemView.findViewById<TextView>(R.id.tvError).text = errorMessage
                } else {
                    hide(binder.itemView.findViewById(R.id.tvError))
                    BasePollFragment.refreshSignal.tryEmit(Unit)
                    // Toggles playback: an idle owner starts on this node's id, and a playing one
                    // is stopped with an empty completion.
                    if (!binder.owner.isPlaying) {
                        binder.owner.play(nodeId, false)
                    } else {
                        binder.owner.stopWith {}
                    }
                }
            }

            else -> {
                val account = target as SocialAccount
                val dialog = source as Dialog
                val listener = callback as (SocialAccount) -> Unit
                // The login is written before listener runs, so the callback sees the new value,
                // and the field is read before the dialog is dismissed.
                account.login = dialog.findViewById<TextInputEditText>(R.id.etLogin).text.toString()
                listener(account)
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val MODE_POLL_ITEM_CONTENT_BINDER = 0
    }
}
