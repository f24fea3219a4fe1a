package prefs

/** The same two-part preference keys under the names the dispatchers use. */
typealias PreferenceKeys = PrefsKeyHelper

typealias EditorKeys = PrefsKeyHelper
