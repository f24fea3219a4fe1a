package com.quadatro.orgovik.features.user.presentation.view

import app.location.search.Repositories
import com.quadatro.orgovik.features.locations.data.LocationsRepository

/*
 * The profile card's callbacks under the names its click listeners construct them by.
 */

/** The photo question's first answer: take the avatar with the camera. */
typealias ChooseAccountDialogListener = CameraOpenCallback

/** The photo question's second answer: pick the avatar from the gallery. */
typealias ChooseAccountDialogNegativeListener = GalleryOpenCallback

/** The municipalities loaded: the municipality picker opens. */
typealias MunicipalityPickerOnNext = MunicipalityListLoaded

typealias MunicipalityPickerOnError = MunicipalityLoadError

/** The houses of the chosen street loaded: the house picker opens. */
typealias HousePickerOnNext = HouseListCallback

typealias HousePickerOnError = HouseErrorCallback

/** Where the card's pickers load their locations from. */
internal val Repositories.locationSource: LocationsRepository get() = locations

/**
 * Starts following the Facebook profile for a sign-in from the card: the new profile's id is
 * written into the account (FacebookProfileTracker starts tracking when it is made).
 */
internal class FacebookAuthAction(
    private val adapter: kotlin.jvm.internal.Ref.ObjectRef<com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter?>,
    private val account: com.quadatro.orgovik.features.votercard.data.SocialAccount
) : Runnable {
    override fun run() {
        FacebookProfileTracker(adapter, account)
    }
}
