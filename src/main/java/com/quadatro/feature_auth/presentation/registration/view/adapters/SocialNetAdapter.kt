/*
 * Shows a fixed list of three social accounts as text-field rows in a RecyclerView. The first row
 * is an action row: it shows its type icon at the end and fixed text, and it reports a click
 * through onItemClick. The other rows show the account link with the type icon at the start. The
 * list is held in an observable delegate, so any reassignment hands the old and new lists to
 * autoNotify.
 */
package com.quadatro.feature_auth.presentation.registration.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.global.data.SocialAccount
import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.orgovik.R
import com.quadatro.uikit.FormTextField
import kotlin.properties.Delegates
import strings.StringDecoder

class SocialNetAdapter(
    val onItemClick: (id: Long) -> Unit,
) : RecyclerView.Adapter<SocialNetAdapter.AccountViewHolder>() {

    /**
     * List changes match items by id, and the seed ids 0, 1 and 2 are distinct. The NEW entry must
     * stay at index 0 because binding treats position 0 differently.
     */
    private var socialAccountList by Delegates.observable(listOf(
        SocialAccount(0L, SocialAccount.SocialNetworkType.NEW, StringDecoder.decode(-4637244976079L), StringDecoder.decode(-4641539943375L)),
        SocialAccount(1L, SocialAccount.SocialNetworkType.VK, StringDecoder.decode(-4645834910671L), StringDecoder.decode(-4667309747151L)),
        SocialAccount(2L, SocialAccount.SocialNetworkType.INSTAGRAM, StringDecoder.decode(-4688784583631L), StringDecoder.decode(-4740324191183L)),
    )) { _, old, new -> autoNotify(old, new) { o, n -> o.id == n.id } }

    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountLayout: FormTextField = view.findViewById(R.id.tilAccount)
        val accountInput: TextInputEditText = view.findViewById(R.id.etAccount)
    }

    override fun getItemCount(): Int = socialAccountList.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // Holders are recycled between positions, so each branch clears the icon slot the other
        // branch fills. Passing 0 removes the drawable.
        if (position == 0) {
            holder.accountLayout.setEndIconDrawable(socialAccountList[position].type.icon)
            holder.accountLayout.setStartIconDrawable(0)
            holder.accountInput.setText(StringDecoder.decode(-5105396411343L))
            holder.accountInput.setOnClickListener {
                // Index 0 is read at click time, not at bind time, so the click reports whichever
                // account is first then. With the seed list this is id 0.
                onItemClick.invoke(socialAccountList[0].id)
            }
        } else {
            holder.accountInput.setText(socialAccountList[position].link)
            holder.accountLayout.setStartIconDrawable(socialAccountList[position].type.icon)
            // A null tint list leaves the network icon in its own colours.
            holder.accountLayout.setStartIconTintList(null)
            holder.accountLayout.setEndIconDrawable(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_social_account, parent, false)
        return AccountViewHolder(view)
    }
}
