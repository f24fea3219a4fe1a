package mappers

import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll

/** The geo point as a survey subject with its poll's id, task and answers. */
fun GeoPoint.toGeoPointUI(pollId: Long, taskId: Long, answers: List<Answer>): GeoPointUI = GeoPointUI(
    id = id,
    taskId = taskId,
    pollId = pollId,
    locationId = locationId,
    geoCategoryIdSet = geoCategoryIdSet,
    type = type,
    name = name,
    owner = owner,
    format = format,
    volume = volume,
    description = description,
    indoor = indoor,
    point = point,
    pictures = pictures,
    answers = answers
)

/** The stored point with its poll's id, task and answers. */
fun mergeWithPoll(point: GeoPoint, poll: GeoPointPoll): GeoPointUI =
    point.toGeoPointUI(poll.id, poll.taskId, poll.answers)
