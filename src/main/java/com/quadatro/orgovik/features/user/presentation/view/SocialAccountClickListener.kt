/*
 * Handles the two buttons of a social account dialog. One reports the account type with no login;
 * the other copies the typed login into the account and reports it. Both then dismiss the dialog,
 * and the public constructor called, which differs only in parameter order, selects the action.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.app.Dialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.votercard.data.SocialAccount

class SocialAccountClickListener private constructor(private val socialAccount: SocialAccount, private val dialog: Dialog,
                                                     private val listener: (SocialAccount) -> Unit,
                                                     private val action: Int) : View.OnClickListener {

    // Picks the account with the login cleared
    constructor(listener: (SocialAccount) -> Unit, socialAccount: SocialAccount,
                dialog: Dialog) : this(socialAccount, dialog, listener, 0)

    // Saves the login typed into the dialog
    constructor(socialAccount: SocialAccount, dialog: Dialog,
                listener: (SocialAccount) -> Unit) : this(socialAccount, dialog, listener, 1)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A new SocialAccount is built here, so the login on the account passed in is left
                // as it was.
                listener.invoke(SocialAccount(socialAccount.type, null))
                dialog.dismiss()
            }

            else -> {
                // Unlike action 0, this changes the passed account in place and hands that same
                // instance to the listener; the dialog must contain an etLogin field.
                socialAccount.login = dialog.findViewById<TextInputEditText>(R.id.etLogin).text.toString()
                listener.invoke(socialAccount)
                dialog.dismiss()
            }
        }
    }
}
