package com.quadatro.orgovik.features.qr.presentation.view

import preferences.PreferencesStore
import settings.PreferencesStateViewModel
import settings.SettingsViewModel

/** The typed member code of the check screen. */
internal val SettingsViewModel.code: String get() = value

/** The code check's data store, under the names the QR screens read it by. */
internal val SettingsViewModel.repository: PreferencesStore get() = preferences
internal val PreferencesStateViewModel.store: PreferencesStore get() = preferences

/*
 * The two ends of a code lookup, in the order the check hands them to the subscription (error
 * first, then the member found for [code]).
 */
internal fun QRCardFragment.onSuccessCallback() = CheckErrorHandler(this)
internal fun QRCardFragment.onErrorCallback(code: String) = VoterFoundHandler(this, code)
