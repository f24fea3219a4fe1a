package storage

/** The member-code data store under the name the settings view models use. */
typealias PreferencesStore = preferences.PreferencesStore
