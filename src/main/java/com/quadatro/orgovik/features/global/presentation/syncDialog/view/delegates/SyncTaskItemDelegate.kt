/*
 * Renders one sync worker task as a list row with a title, a progress indicator and a result icon.
 * The title is set on each bind. An attach listener, added once per created row view, starts two
 * coroutines in the view's coroutine scope each time the row is attached to a window. One collects
 * the bound item's state flow and swaps between the spinner and a tinted icon. The other collects
 * its progress flow and switches the indicator between indeterminate and determinate modes, and
 * both read item at attach time, so they follow whichever item was bound last.
 */
package com.quadatro.orgovik.features.global.presentation.syncDialog.view.delegates

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.global.data.SyncWorkerTaskItem
import com.quadatro.core.global.data.SyncWorkerTaskState
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.hide
import com.quadatro.core.system.extensions.show
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.R
import kotlinx.coroutines.launch

fun syncTaskItemDelegate() =
    adapterDelegateLayoutContainer<SyncWorkerTaskItem, DiffItem>(R.layout.item_sync_worker_task) {
        bind {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.type.text
        }

        // Collects the item's state and progress each time the view gets attached.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                val scope = itemView.viewCoroutineScope()

                // State and progress run in separate coroutines so neither collector waits on the
                // other; both write to the same indicator, the state one toggling its visibility
                // and the progress one its mode.
                scope.launch {
                    // Each emitted state updates the row; any state other than the four handled
                    // below leaves the views as they were.
                    item.state.collectAndTrace { state ->
                        when (state) {
                            // Running only swaps visibility, so an icon image and tint set by an
                            // earlier state stay on the hidden icon.
                            SyncWorkerTaskState.RUNNING -> {
                                itemView.findViewById<CircularProgressIndicator>(R.id.pb).show()
                                itemView.findViewById<ImageView>(R.id.ivIcon).hide()
                            }
                            SyncWorkerTaskState.ERROR -> {
                                // Typed as View so the extension is used, not the indicator's own hide()
                                itemView.findViewById<View>(R.id.pb).hide()
                                itemView.findViewById<ImageView>(R.id.ivIcon).show()
                                itemView.findViewById<ImageView>(R.id.ivIcon)
                                    .setImageResource(R.drawable.error_24px)
                                itemView.findViewById<ImageView>(R.id.ivIcon).imageTintList =
                                    ColorStateList.valueOf(context.getColor(R.color.pallete_red))
                            }
                            SyncWorkerTaskState.SUCCESS -> {
                                itemView.findViewById<View>(R.id.pb).hide()
                                itemView.findViewById<ImageView>(R.id.ivIcon).show()
                                itemView.findViewById<ImageView>(R.id.ivIcon)
                                    .setImageResource(R.drawable.check_circle_24px)
                                itemView.findViewById<ImageView>(R.id.ivIcon).imageTintList =
                                    ColorStateList.valueOf(context.getColor(R.color.accent))
                            }
                            // Warning reuses the error icon and differs from it only by the yellow
                            // tint.
                            SyncWorkerTaskState.WARNING -> {
                                itemView.findViewById<View>(R.id.pb).hide()
                                itemView.findViewById<ImageView>(R.id.ivIcon).show()
                                itemView.findViewById<ImageView>(R.id.ivIcon)
                                    .setImageResource(R.drawable.error_24px)
                                itemView.findViewById<ImageView>(R.id.ivIcon).imageTintList =
                                    ColorStateList.valueOf(context.getColor(R.color.pallete_yellow))
                            }
                            else -> {}
                        }
                    }
                }

                scope.launch {
                    // Progress is read as a fraction: a positive value makes the indicator
                    // determinate with a 10 dp track, while zero or below shows an indeterminate
                    // spinner with a 3 dp track.
                    item.progress.collectAndTrace { progress ->
                        if (progress > 0f) {
                            itemView.findViewById<CircularProgressIndicator>(R.id.pb).isIndeterminate = false
                            itemView.findViewById<CircularProgressIndicator>(R.id.pb).max = 1000
                            // Scaling to a max of 1000 keeps tenths of a percent, so 0.375 becomes
                            // 375 of 1000.
                            itemView.findViewById<CircularProgressIndicator>(R.id.pb).progress =
                                (progress * 1000).toInt()
                            itemView.findViewById<CircularProgressIndicator>(R.id.pb).trackThickness =
                                context.dpToPx(10)
                        } else {
                            itemView.findViewById<CircularProgressIndicator>(R.id.pb).isIndeterminate = true
                            itemView.findViewById<CircularProgressIndicator>(R.id.pb).trackThickness =
                                context.dpToPx(3)
                        }
                    }
                }
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
    }
