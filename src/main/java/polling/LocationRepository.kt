package polling

import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.LocationNodeUI
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.orgovik.features.polls.data.PollDataDependencies
import survey.withLocationPoll

/**
 * The location nodes' polls (a house or entrance of a delivery task) in the local database of
 * [dataSource].
 */
class LocationRepository(val dataSource: PollDataDependencies) {

    /** The node of [poll] with the poll's answers. */
    fun toLocationNodeUI(poll: LocationNodePollExt): LocationNodeUI {
        val nodePoll = poll.locationNodePoll
        val node = dataSource.database.getLocationNodeDao().getNodeExtById(nodePoll.locationNodeId).locationNode
        return node withLocationPoll nodePoll
    }

    /** Stores the node's answers as its poll of the task and as changes waiting for upload. */
    fun savePoll(node: LocationNodeUI) {
        val dao = dataSource.database.getLocationNodeDao()
        dao.upsertPoll(LocationNodePoll(node.pollId, node.id, node.taskId, node.answers))
        dao.insertPollChanges(LocationNodePollChanges(node.pollId, node.id, node.taskId, node.answers))
    }
}
