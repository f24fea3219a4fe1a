/*
 * Runs the release sequence for FlatDeliveryFragment as a CompletableOnSubscribe. When data is
 * loaded, it chains the poll release, the task release with its event, and an optional save of the
 * selected location node's answers. It then applies the extension schedulers and subscribes with
 * releasePollCallback built from the emitter. When data is not loaded, the emitter completes at
 * once.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.core.data.model.LocationNodeUI
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.orgovik.features.locations.domain.MultiActionHandler
import com.quadatro.orgovik.system.extensions.applySchedulers
import com.quadatro.orgovik.system.extensions.subscribeCompletable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class ReleasePollSubscriber(
        private val fragment: FlatDeliveryFragment
): CompletableOnSubscribe
{
    override fun subscribe(emitter: CompletableEmitter)
    {
        with(fragment)
        {
            if(isDataLoaded)
            {
                // Only the poll release goes through whenEditable; the task release and the node
                // save are not wrapped by it.
                val releasePollAction = whenEditable(releasePollCompletable(this))

                val releaseTaskAction = viewModel.tasksRepository.releaseTask(viewModel.task.id)
                        .andThen(viewModel.taskEvents.onTaskReleased())

                // stores the answers of the selected location node, if there is one
                val locationNodePollAction: Completable = if (viewModel.selectedLocationNode.value != null)
                {
                    val node: LocationNodeUI = viewModel.selectedLocationNode.value!!
                    val pollsRepository = viewModel.locationNodePollUseCase.repository
                    val poll = LocationNodePoll(node.pollId, node.id, node.taskId, node.answers)
                    val changes = LocationNodePollChanges(poll.id, poll.locationNodeId, poll.taskId, poll.answers)
                    // The node's poll id, node id, task id and answers are copied into a
                    // LocationNodePollChanges. CompletableCreate then runs MultiActionHandler,
                    // with that object, the repository and the value 2, when it is subscribed.
                    CompletableCreate(MultiActionHandler(changes, pollsRepository, 2))
                }
                else CompletableEmpty.INSTANCE

                // andThen keeps the steps in strict order: poll release, task release, task event,
                // node save. An error in any step stops the later ones from starting.
                val changeSubjectAction = releasePollAction
                        .andThen(releaseTaskAction.andThen(locationNodePollAction))

                changeSubjectAction
                        .applySchedulers()
                        .subscribeCompletable(null, releasePollCallback(emitter))
            }
            else emitter.onComplete()
        }
    }

}
