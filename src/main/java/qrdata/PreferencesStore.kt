package qrdata

/** The member-code data store under the name the QR screens' DI uses. */
typealias PreferencesStore = preferences.PreferencesStore
