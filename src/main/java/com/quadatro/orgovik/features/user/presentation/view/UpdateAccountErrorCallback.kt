package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import kotlin.jvm.internal.Ref

/**
 * The login dialog's cancel: the account as it was goes back into the card's list.
 * No-op while the ref holds no adapter; every listed item must be a SocialAccount, or the cast
 * throws.
 */
internal class UpdateAccountErrorCallback(private val adapter: Ref.ObjectRef<SectionedDiffAdapter?>): (SocialAccount) -> Unit {
	override fun invoke(account: SocialAccount) {
		// Puts the given account in place of the listed one with the same id
		adapter.element?.submitItems(adapter.element?.state?.items?.map { it as SocialAccount }?.map { if (it.id == account.id) account else it })
	}
}
