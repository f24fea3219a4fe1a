/*
 * Handles the OK sign-in result: on success it logs the JSON and, if a shared Odnoklassniki
 * instance exists, sends an asynchronous signed request with one decoded parameter, whose answer
 * goes to OkAccountResultCallback with the same fragment, adapter ref and account. Errors are only
 * logged.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.content.Context
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.orgovik.system.extensions.debugLog
import kotlin.jvm.internal.Ref
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener
import org.json.JSONObject
import ru.ok.android.sdk.OkRequestMode
import strings.StringDecoder

class OkAuthCallback(private val context: Context, private val fragment: UserCardFragment, private val adapterRef: Ref.ObjectRef<SectionedDiffAdapter?>, private val account: SocialAccount): OkListener {
	
	override fun onSuccess(json: JSONObject) {
		debugLog(this, message = OkInlineJsonText(json))
		
		// The shared OK instance set up before the sign-in; without one there is no session.
		if (!Odnoklassniki.hasInstance()) return
		val session = Odnoklassniki.instance
		
		// Nothing is updated here; the account changes only when OkAccountResultCallback receives
		// the answer.
		session.requestAsync(StringDecoder.decode(-1563414020680655L), mapOf(StringDecoder.decode(-1563508509961167L) to StringDecoder.decode(-1563538574732239L)), setOf(
			OkRequestMode.SIGNED), OkAccountResultCallback(fragment, adapterRef, account))
	}
	
	override fun onError(error: String?) {
		debugLog(this, message = OkInlineErrorText(error))
	}
}
