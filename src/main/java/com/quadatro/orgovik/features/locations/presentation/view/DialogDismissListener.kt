/*
 * When the dialog is dismissed, runs the supplied callback and then disposes the
 * CompositeDisposable, ending every subscription it holds.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.content.DialogInterface
import io.reactivex.disposables.CompositeDisposable

class DialogDismissListener(

	private val dismissAction: () -> Unit,
	private val disposable: CompositeDisposable

) : DialogInterface.OnDismissListener {

	override fun onDismiss(dialog: DialogInterface?) {
		dismissAction()
		// Disposing comes after the callback, so subscriptions are still live while it runs.
		disposable.dispose()
	}
}
