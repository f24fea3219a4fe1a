/*
 * Takes the OK SDK's answer to the signed request sent after sign-in: on success it logs the JSON,
 * passes one string field to AccountUpdates and clears the fragment's pending request; on error it
 * only logs.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.orgovik.system.extensions.debugLog
import kotlin.jvm.internal.Ref
import ru.ok.android.sdk.OkListener
import org.json.JSONObject
import strings.StringDecoder

class OkAccountResultCallback(private val fragment: UserCardFragment, private val adapterRef: Ref.ObjectRef<SectionedDiffAdapter?>, private val account: SocialAccount): OkListener {
	
	override fun onSuccess(json: JSONObject) {
		debugLog(this, message = OkInlineNestedJsonText(json))
		
		// optString with a null fallback yields null when the field is missing.
		AccountUpdates.update(adapterRef, account, json.optString(StringDecoder.decode(-1574512216173519L), null))
		
		fragment.okAuthRequest = null
	}
	
	override fun onError(error: String?) {
		debugLog(this, message = OkInlineNestedErrorText(error))
	}
}
