package com.quadatro.orgovik.features.locations.presentation.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.subscribeFlowable

// A house row's two popups (its flat grid, the add-flat dialog), as the row callbacks open them.

/** The house's flat grid, not scrolled to any flat. */
internal fun showGridPopup(fragment: LocationsFragment, houseId: Long) = fragment.showGridPopup(houseId, null)

/** The add-flat dialog for the house: one number or a range; cancel only closes it. */
internal fun showAddFlatPopup(fragment: LocationsFragment, houseId: Long) {
    val dialog = Dialog(fragment.requireContext())
    dialog.setContentView(R.layout.add_new_flat_dialog)
    dialog.findViewById<Button>(R.id.btnAccept).setOnClickListener(AddFlatClickListener(dialog, fragment, houseId))
    dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.show()
}

/** A flowable's values to onNext, its error traced (the house's poll-button check subscribes so). */
internal fun <T : Any> io.reactivex.Flowable<T>.subscribeSingleAndTrace(
    onError: (Throwable) -> Unit = {},
    onNext: (T) -> Unit
): io.reactivex.disposables.Disposable = subscribeFlowable(onError, onNext)
