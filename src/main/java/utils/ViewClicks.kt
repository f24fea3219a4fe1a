package utils

import android.view.View

/** Runs [action] on every tap of the view (the name InputFieldBinder calls). */
fun <T : View> T.onCLick(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}
