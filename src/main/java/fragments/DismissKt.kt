package fragments

import androidx.fragment.app.FragmentManager
import dialogs.Dismissible

/** The close button of the list screens: closes the filter side sheet, or steps back. */
fun FragmentManager.dismiss() = Dismissible.dismissAll(this)
