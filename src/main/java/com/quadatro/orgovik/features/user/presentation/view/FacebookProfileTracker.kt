/*
 * Facebook SDK profile tracker that, when the profile changes, stops itself, stores the new
 * profile as current, logs its summary and hands its id to AccountUpdates for the given account
 * and adapter ref.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.orgovik.system.extensions.debugLog
import kotlin.jvm.internal.Ref
import com.facebook.ProfileTracker
import com.facebook.Profile

class FacebookProfileTracker(private val adapterRef: Ref.ObjectRef<SectionedDiffAdapter?>, private val account: SocialAccount): ProfileTracker() {
	
	override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
		// Stops tracking after the first change
		if (isTracking) {
			stopTracking()
		}
		
		Profile.setCurrentProfile(currentProfile)
		
		debugLog(this, message = FacebookProfileSummary(currentProfile))
		
		// A null profile passes a null id.
		AccountUpdates.update(adapterRef, account, currentProfile?.id)
	}
}
