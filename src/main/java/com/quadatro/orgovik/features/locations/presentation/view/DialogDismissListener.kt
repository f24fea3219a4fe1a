package com.quadatro.orgovik.features.locations.presentation.view

import android.content.DialogInterface
import io.reactivex.disposables.a_2

class DialogDismissListener(

	private val dismissAction: () -> Unit,
	private val disposable: a_2

) : DialogInterface.OnDismissListener {

	/**
	 * The action runs before disposal, so if it throws, the disposable stays undisposed.
	 */
	override fun onDismiss(dialog: DialogInterface?) {
		dismissAction()
		disposable.dispose()
	}
}
