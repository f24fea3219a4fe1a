/*
 * Builds the Voter and VoterPoll pair for one voter and stores the voter locally, as an RxJava
 * BiFunction. The voter entity comes from the dto given to the constructor. The poll comes from
 * applying pending changes to the VoterPollExt argument. Answers in the task's member columns
 * tagged VALUE and PHONE then overwrite the voter's name parts and phone. If the voter is already
 * stored, its local fields are copied over before an update; otherwise the voter is inserted.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.mapper.toVoterEntity
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.VoterDto
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import io.reactivex.functions.BiFunction
import strings.StringDecoder

class VoterPollMerger(
    private val dto: VoterDto,
    private val task: FullTask,
    private val repository: SupRepository
) : BiFunction<VoterDto, VoterPollExt, Pair<Voter, VoterPoll>> {
    override fun apply(
        t: VoterDto,
        u: VoterPollExt
    ): Pair<Voter, VoterPoll> {
        val voter = dto.toVoterEntity()
        val voterPoll = ChangesMapper.applyVoterPollChanges(u)
        // The VALUE answer is split on a decoded separator: part 0 is the last name, part 1 the
        // first name and part 2 the middle name. For example, a two-part answer sets the last and
        // first names and leaves middleName unchanged.
        task.memberColumns?.firstOrNull { it.tag == ColumnStructure.Tags.VALUE }?.let {
            voterPoll.answers.firstOrNull { ans ->
                ans.id == it.id
            }?.let { answer ->
                val split = answer.value?.split(StringDecoder.decode(-1197074785168335L))
                voter.firstName = split?.getOrNull(1) ?: voter.firstName
                voter.lastName = split?.getOrNull(0) ?: voter.lastName
                voter.middleName = split?.getOrNull(2) ?: voter.middleName
            }
        }
        // A null phone answer keeps the phone taken from the dto.
        task.memberColumns?.firstOrNull { it.tag == ColumnStructure.Tags.PHONE }?.let {
            voterPoll.answers.firstOrNull { ans ->
                ans.id == it.id
            }?.let { answer ->
                voter.phone = answer.value ?: voter.phone
            }
        }
        var inserted = false
        // Keeps the stored row's local id, place ids, unrelated flag and page, so the update
        // changes only values taken from the dto and the answers.
        repository.database.voterDao().getVoterById(voter.id)?.let {
            repository.database.voterDao().apply {
                voter.localId = it.voter.localId
                voter.apartmentId = it.voter.apartmentId
                voter.locationId = it.voter.locationId
                voter.workplaceId = it.voter.workplaceId
                voter.unrelated = it.voter.unrelated
                voter.page = it.voter.page
                updateVoter(
                    voter
                )
            }
            inserted = true
        }
        // Inserts the voter only when no stored row was found above.
        if (!inserted) repository.database.voterDao().insertVoter(voter)
        return voter to voterPoll
    }
}
