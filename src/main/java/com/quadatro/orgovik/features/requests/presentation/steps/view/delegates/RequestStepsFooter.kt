/*
 * Builds an adapter delegate that inflates the footer layout for RequestStepFooterItem rows and
 * connects its back and save buttons to the given callbacks.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.view.delegates

import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

fun requestStepsFooter(onSave: () -> Unit, onBack: () -> Unit) =
    adapterDelegateLayoutContainer<RequestStepFooterItem, DiffItem>(R.layout.item_request_step_footer) {
        // The views are looked up and their listeners set again on each bind. The callbacks take
        // no item data, so every footer row calls the same onBack and onSave.
        bind {
            val btnBack: Button = itemView.findViewById(R.id.btnBack)
            btnBack.setOnClickListener {
                onBack()
            }
            val btnSave: Button = itemView.findViewById(R.id.btnSave)
            btnSave.setOnClickListener {
                onSave()
            }
        }
    }
