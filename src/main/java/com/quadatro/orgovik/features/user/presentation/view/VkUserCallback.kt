/*
 * Receives the VK request's LocationRecord: on success it passes the record's id as text to
 * AccountUpdates, logs the record and clears the fragment's VK auth handler; on failure it only
 * prints the stack trace.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.orgovik.system.extensions.debugLog
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.exceptions.VKApiExecutionException
import app.location.search.LocationRecord
import kotlin.jvm.internal.Ref

class VkUserCallback(private val fragment: UserCardFragment, private val adapterRef: Ref.ObjectRef<SectionedDiffAdapter?>, private val account: SocialAccount): VKApiCallback<LocationRecord> {
	
	override fun fail(error: Exception) {
		error.printStackTrace()
	}
	
	override fun success(result: LocationRecord) {
		AccountUpdates.update(adapterRef, account, result.id.toString())
		
		debugLog(this, message = VkInlineResultText(result))
		
		// Cleared after the update, so the fragment keeps no handler once the result has been
		// applied.
		fragment.vkAuthHandler = null
	}
}
