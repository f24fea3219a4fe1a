/*
 * Builds one MapMarker that summarizes a region from a list of flats, each paired with its voters.
 * apply first keeps the flats that count as filled for the task type, then works out counts over
 * all flats, averages over the kept flats, and loyalty tallies over every voter, and packs them
 * into the marker at coordinate (0, 0). The class implements RxJava's Function, so it can be
 * passed to a map operator; getAnswerForQuestion and average are helpers used only by apply.
 */
package com.quadatro.orgovik.features.locationsMap.domain

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.orgovik.features.polls.presentation.view.adapters.FlatBtnState
import com.yandex.mapkit.geometry.Point
import app.map.MapMarker
import stats.MonthData
import io.reactivex.functions.Function

class LocationStatsMapper(
    val interactor: MapInterractor,
    val task: FullTask,
    val regionName: String,
    val columns: List<ColumnStructure>?
) : Function<List<Pair<FlatUI, List<VoterUI>>>, MapMarker> {

    override fun apply(t: List<Pair<FlatUI, List<VoterUI>>>): MapMarker {
        val isDelivering = task.type == TaskType.DELIVERING_TASK
        // A flat is kept when at least one column passes the check for its task type; with null
        // columns the count falls back to 0, so no flat is kept.
        val fakeData = t.filter { (flat, _) ->
            if (isDelivering) {
                val deliveredColumnCount =
                    columns?.count { tableColumnsDTO ->
                        flat.answers.any {
                            // For delivery tasks, a column counts only if the flat has an answer
                            // with that column's id whose value equals this decoded constant.
                            it.id == tableColumnsDTO.id && it.value == strings.StringDecoder.decode(-1161761564060623L)
                        }
                    } ?: 0
                deliveredColumnCount > 0
            } else {
                val isRegularTask =
                    columns?.count { column ->
                        interactor.flatFieldChecker.invoke(flat, column)
                    } ?: 0
                isRegularTask > 0
            }
        }
        //Define some statistics
        val coord = Point(0.0, 0.0)
        val flats = t.size
        val cheapFlats = fakeData.size
        // For delivery tasks, this counts flats whose answer in the column named
        // MonthData.COLUMN_NAME (compared ignoring case) equals FlatBtnState.BROKEN's text.
        val lefetSameDay = if (isDelivering) {
            val timestampColumn =
                columns?.find {
                    it.name.equals(MonthData.COLUMN_NAME, true)
                }
            t.count { (flatUI, _) ->
                getAnswerForQuestion(flatUI, timestampColumn)?.value == FlatBtnState.BROKEN.text
            }
        } else {
            t.count { (flatUI, _) ->
                val isDenied = getAnswerForQuestion(
                    flatUI, columns?.find {
                        it.name == strings.StringDecoder.decode(-1161924772817871L)
                    }
                )?.value == strings.StringDecoder.decode(-1161993492294607L)
                // A denied flat is counted at once and the status check is skipped.
                if (isDenied) {
                    return@count true
                }
                // With no status answer, the decoded default is used in its place, so the contains
                // check below still runs.
                val status = getAnswerForQuestion(
                    flatUI,
                    columns?.find {
                        it.tag == ColumnStructure.Tags.STATUS
                    }
                )?.value ?: strings.StringDecoder.decode(-1162109456411599L)
                status.contains(strings.StringDecoder.decode(-1162113751378895L))
            }
        }
        // Both averages cover only the kept flats.
        val candidateCommitment =
            fakeData.average { it.ourCandidateCommitment }
        val participationProbability =
            fakeData.average { it.electionParticipationProbability }
        val population =
            t.sumOf { it.second.size }
        // Voters from every flat are merged into one list, so each voter is tallied once per flat
        // it appears in.
        val singleVoters =
            t.flatMap { it.second }
        val green = singleVoters.count { voter ->
            if (isDelivering) voter.loyalty == strings.StringDecoder.decode(-1161774448962511L)
            else voter.loyalty == strings.StringDecoder.decode(-1162195355757519L)
        }
        val yellow =
            singleVoters.count { voter ->
                if (isDelivering) voter.loyalty == strings.StringDecoder.decode(-1161817398635471L)
                else voter.loyalty == strings.StringDecoder.decode(-1162238305430479L)
            }
        val red =
            singleVoters.count { voter ->
                if (isDelivering) voter.loyalty == strings.StringDecoder.decode(-1161860348308431L)
                else voter.loyalty == strings.StringDecoder.decode(-1162281255103439L)
            }

        val mapMarker = MapMarker(
            coord, regionName, flats, cheapFlats, lefetSameDay,
            candidateCommitment, participationProbability, population,
            green, yellow, red, false
        )
        return mapMarker
    }

    private fun getAnswerForQuestion(flatUI: FlatUI, column: ColumnStructure?): Answer? {
        // When no column matched, the id is null and each answer id is compared with null.
        val columnID = column?.id
        return flatUI.answers.find { answer -> answer.id == columnID }
    }

    /**
     * Averages per flat first, then across flats; a null value adds 0 but still counts toward the
     * flat's size. Example: voters 0.5 and 1.0 give 0.75, and a flat with no voters gives 0, so
     * the result is 0.375.
     */
    private inline fun List<Pair<FlatUI, List<VoterUI>>>.average(value: (VoterUI) -> Float?): Double {
        return (sumOf { pair ->
            pair.second.sumOf {
                value(it)?.toDouble() ?: 0.0
            } / (if (pair.second.isEmpty()) 1 else pair.second.size)
        } / (if (this.isEmpty()) 1 else this.size).toDouble())
    }
}
