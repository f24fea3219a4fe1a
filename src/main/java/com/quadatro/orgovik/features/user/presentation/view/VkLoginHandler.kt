package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.vk.api.sdk.VKScheduler
import kotlin.jvm.internal.Ref
import location.LocationRequest
import login.LoginResult
import login.VkLoginListener

class VkLoginHandler(private val fragment: UserCardFragment, private val adapterRef: Ref.ObjectRef<SectionedDiffAdapter?>, private val account: SocialAccount): VkLoginListener {
	
	override fun onLogin(result: LoginResult) {
		val request = LocationRequest()
		val callback = VkUserCallback(fragment, adapterRef, account)
		val vkManager = com.vk.api.sdk.b_2.a
		// Runs the request on the VK SDK scheduler; VkUserCallback then updates the account with
		// the result.
		VKScheduler.d.submit(com.vk.api.sdk.a_2(request, callback))
	}
	
	/**
	 * Login errors are ignored, leaving the account unchanged.
	 */
	override fun onLoginError(error: Int) {
	}
}
