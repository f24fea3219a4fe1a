package app.poll

import android.content.SharedPreferences

// The preferences are only taken, not kept.
internal class SettingsStore(preferences: SharedPreferences)
