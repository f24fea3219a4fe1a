/*
 * Updates the look of the location screen's navigation buttons from the shared
 * LocationsFragment.reportData each time a user, report table and flat triple arrives. Alpha 0.4
 * marks a button as unavailable and 1 marks it as available. For delivering tasks on a house node,
 * it also starts a stream that keeps the poll button enabled only while ContainsOrNotEmptyCombiner
 * reports true. It stores that stream's Disposable in the Ref shared with the caller, so each call
 * replaces the previous subscription.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.constraintlayout.widget.ConstraintLayout

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.User
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.viewmodel.ContainsOrNotEmptyCombiner
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.subscribeSingleAndTrace

import rxview.bindTo

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal class LocationsLaunchBody(
    private val scope: CoroutineScope,
    private val owner: LocationsFragment,
    private val flatEmptyCheckerDisposable: Ref.ObjectRef<Disposable?>
) : (Triple<User, ReportTableDto, FlatUI>) -> Unit {

    override fun invoke(userReportDto: Triple<User, ReportTableDto, FlatUI>) {
        val (user, dto, ui) = userReportDto
        LocationsFragment.reportData.value?.flatName?.let {
            owner.view?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.alpha =
                1f
            // With a flat chosen, read-only mode dims the normal poll button and leaves the
            // read-only entry at full opacity; otherwise both stay at full opacity.
            if (dto != null && dto.readonlyMode) {
                owner.view
                    ?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.alpha = 0.4f
                owner.view
                    ?.findViewById<ConstraintLayout>(R.id.buttonToPollFragmentReadonly)?.alpha =
                    1f
            } else {
                owner.view
                    ?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.alpha =
                    1f
                owner.view
                    ?.findViewById<ConstraintLayout>(R.id.buttonToPollFragmentReadonly)?.alpha =
                    1f
            }
        } ?: run {
            // When there is no flat name, or no report data at all, both poll entries are dimmed.
            owner.view?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.alpha =
                0.4f
            owner.view
                ?.findViewById<ConstraintLayout>(R.id.buttonToPollFragmentReadonly)?.alpha =
                0.4f
        }
        // The map button is at full opacity only when the report's house value is non-empty; a
        // null or empty value dims it.
        LocationsFragment.reportData.value?.house?.let { house ->
            if (house.isNotEmpty()) {
                owner.view?.findViewById<ConstraintLayout>(R.id.buttonToMap)?.alpha =
                    1f
            } else {
                owner.view?.findViewById<ConstraintLayout>(R.id.buttonToMap)?.alpha =
                    0.4f
            }
        } ?: run {
            owner.view?.findViewById<ConstraintLayout>(R.id.buttonToMap)?.alpha =
                0.4f
        }
        // Only delivering tasks change the poll button's enabled state; other task types keep just
        // the alpha set above.
        if (owner.task?.type == TaskType.DELIVERING_TASK) {
            LocationsFragment.reportData.value?.let { rd ->
                rd.locationsTreeObj?.let { loc ->
                    if (loc.type == Location.Type.HOUSE) {
                        owner.view?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.run {
                            isEnabled = false
                        }
                        // Disposing the previous checker first stops repeated calls from leaving
                        // several subscriptions that all write to the same button.
                        flatEmptyCheckerDisposable.element?.dispose()
                        // Re-evaluates whenever the selected ids or this house's flats change,
                        // keeping only the latest selection under backpressure.
                        val f = Flowable.combineLatest(
                            owner.viewModel.selectedIds.toFlowable(BackpressureStrategy.LATEST),
                            owner.viewModel.dataRepository.watchFlatsForHouse(
                                owner.viewModel.taskId,
                                loc.id
                            ),
                            ContainsOrNotEmptyCombiner(loc.id)
                        )
                        flatEmptyCheckerDisposable.element =
                            f.applySchedulersSingle().bindTo(owner.requireView())
                                .subscribeSingleAndTrace(onNext = PollButtonEnabler(owner))
                    } else {
                        // A non-house node needs no flat check, so the poll button is enabled
                        // directly.
                        owner.view
                            ?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.run {
                                alpha = 1f
                                isEnabled = true
                            }
                    }
                }
            } ?: run {
                // Without report data the poll button is dimmed and disabled; report data with no
                // tree object leaves the button as it was.
                owner.view?.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)?.run {
                    alpha = 0.4f
                    isEnabled = false
                }
            }
        }
    }
}
