package settings

import androidx.fragment.app.FragmentManager
import dialogs.Dismissible

/** The list screens' options button: opens the property filter side sheet. */
fun FragmentManager.showSettings() = Dismissible.show(this)
