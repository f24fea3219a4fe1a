/*
 * VK sign-in callback: after a successful login it runs a LocationJsonParser request through the
 * VK SDK, and VkUserCallback receives the result for the same fragment, adapter ref and account.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import app.location.search.LocationJsonParser
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import kotlin.jvm.internal.Ref

class VkLoginHandler(private val fragment: UserCardFragment, private val adapterRef: Ref.ObjectRef<SectionedDiffAdapter?>, private val account: SocialAccount): VKAuthCallback {
	
	override fun onLogin(token: VKAccessToken) {
		val request = LocationJsonParser()
		// Built anew for each login, so each result is tied to the account this handler was
		// created for.
		val callback = VkUserCallback(fragment, adapterRef, account)
		// Runs the request through the VK SDK; VkUserCallback then updates the account with
		// the result.
		VK.execute(request, callback)
	}
	
	override fun onLoginFailed(errorCode: Int) {
	}
}
