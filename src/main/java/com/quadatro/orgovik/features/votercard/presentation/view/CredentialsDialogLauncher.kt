/*
 * Opens a credentials dialog for one social account, with the network text as its title and the
 * account's login prefilled as editable text. The accept and cancel buttons each get a listener
 * wired to a list replacer that shares the same adapter holder. Either replacer can therefore swap
 * an account into the adapter's list by network.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.app.Dialog
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.content.presentation.view.ActionClickListener
import com.quadatro.orgovik.features.user.presentation.view.SocialAccountClickListener
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.uikit.OutlineButton
import app.helpers.AppUtils
import kotlin.jvm.internal.Ref

internal class CredentialsDialogLauncher(private val fragment: VoterFragment, private val adapter: Ref.ObjectRef<SectionedDiffAdapter?>)
	: (SocialAccount) -> Unit {
	override fun invoke(account: SocialAccount) {
		val onAccept: (SocialAccount) -> Unit = AccountReplacerOnAccept(adapter)
		val onCancel: (SocialAccount) -> Unit = AccountReplacerOnCancel(adapter)
		val dialog: Dialog = Dialog(fragment.requireContext())
		dialog.setContentView(R.layout.dialog_credentials)
		dialog.findViewById<TextView>(R.id.tvTitle).text = account.network.text
		dialog.findViewById<TextInputEditText>(R.id.etLogin).setText(account.login,
				TextView.BufferType.EDITABLE)
		
		// Accept is given a new account with only the network copied and null as its second value,
		// not the original instance.
		val clonedAccount: SocialAccount = SocialAccount(account.network, null)
		dialog.findViewById<OutlineButton>(R.id.btnAccept)
				.setOnClickListener(SocialAccountClickListener(clonedAccount, dialog, onAccept))
		
		dialog.findViewById<OutlineButton>(com.quadatro.orgovik.R.id.btnCancel)
				.setOnClickListener(ActionClickListener(onCancel, account, dialog, 1))
		
		dialog.window?.let {
			AppUtils.setWindowColor(0, it)
		}
		
		dialog.show()
	}
}
