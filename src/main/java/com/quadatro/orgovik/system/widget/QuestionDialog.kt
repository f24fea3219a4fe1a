/*
 * A dialog fragment showing a title and a message with one close button, whose click reaches
 * onCloseAction through QuestionDialogClickListener.
 */
package com.quadatro.orgovik.system.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quadatro.orgovik.R

/*
 * Provides simple action dialog
 */
class QuestionDialog: DialogFragment() {

    init {
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    private var views = mutableMapOf<Int, View>()
    var onCloseAction: (() -> Unit)? = null
    var titleResId = R.string.empty
    var message: CharSequence = strings.StringDecoder.decode(-2019131525622735L)

    /**
     * titleResId and message are read only here, so they must be set before the dialog is shown;
     * activity!! throws if the fragment is not attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!, R.style.AppTheme_Dialog)
        builder.setTitle(titleResId)
        builder.setMessage(message)
        builder.setPositiveButton(
            R.string.button_close, QuestionDialogClickListener(this))
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    companion object
}
