/*
 * Puts the given account in place of the list item with the same network and hands the rebuilt
 * list to the adapter.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import kotlin.jvm.internal.Ref

internal class AccountReplacerOnCancel(private val adapter: Ref.ObjectRef<SectionedDiffAdapter?>)  : (SocialAccount) -> Unit {
	override fun invoke(account: SocialAccount) {
		// Each item is cast to SocialAccount; a null adapter holder skips the update.
		adapter.element?.setItems(adapter.element?.differ?.currentList?.map { it as SocialAccount }?.map {
			if (it.network == account.network) account else it })
	}
}
