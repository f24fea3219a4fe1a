/*
 * Supplies one reusable RxJava Function that converts values flowing through data-layer streams,
 * with the conversion chosen by an integer case index. The companion object holds one shared
 * instance per case. Callers pass these instances into operators such as map, flatMap, retryWhen
 * or repeatWhen. Each case casts its input to the type it expects and returns a different kind of
 * result, such as a list, an entity, an Observable, a Flowable or a Single. Some cases hand work
 * to ChangesMapper or to MappingStep functions. The supporter-table case groups voters by activist
 * and builds the per-activist summary rows.
 */
package com.quadatro.core.data

import calendar.calendarMachineNamesConstant
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.mapper.toVoterEntity
import com.quadatro.core.data.model.FullTaskExt
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.LocationInfoExt
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.data.model.VoterDto
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.SupporterRow
import com.quadatro.orgovik.features.supporters.data.SupporterUI
import com.quadatro.orgovik.features.supporters.domain.SupporterComparator
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry
import com.quadatro.orgovik.system.extensions.pickLabel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * The class is stateless apart from caseIndex, so one instance can be shared across threads and
 * streams. Passing a value of the wrong type for the chosen case fails with a ClassCastException
 * at the cast.
 */
class DataMapper(@JvmField val caseIndex: Int) : Function<Any, Any> {

    companion object {

        /**
         * The numbers given here must match the branches in apply. A new constant needs a matching
         * branch there, or it falls into the final else branch.
         */
        @JvmField val TASK_MAPPER = DataMapper(0)
        @JvmField val LIST_TO_OBSERVABLE = DataMapper(1)
        @JvmField val FLAT_MAP_SOURCE = DataMapper(2)
        @JvmField val FIRST_USER = DataMapper(3)
        @JvmField val DEDUPE_LOCATIONS = DataMapper(4)
        @JvmField val TIMEOUT_ERROR_HANDLER = DataMapper(5)
        @JvmField val LOCATION_TREE = DataMapper(6)
        @JvmField val FLATTEN_DEDUPE_LOCATIONS = DataMapper(7)
        @JvmField val VOTER_DTO = DataMapper(8)
        @JvmField val FLOWABLE_LIST = DataMapper(9)
        @JvmField val CALENDAR_FILTER = DataMapper(10)
        @JvmField val SUPPORTER_UI = DataMapper(11)
        @JvmField val SUPPORTER_TABLE = DataMapper(12)

        @JvmField val LOCATION_INFO = DataMapper(13)
        /**
         * Index 14 has no branch of its own; it reaches the else branch, as would any index
         * outside 0 to 13.
         */
        @JvmField val REPEAT_WHEN_BOOLEAN = DataMapper(14)

        // The callers' name for the flattened, deduplicated location lists.
        @JvmField val LOCATIONS = FLATTEN_DEDUPE_LOCATIONS

        /**
         * The emergency-status choices of the location card, keyed by the stored text, in the
         * picker's order (the same three texts as the card's number picker).
         */
        @JvmField val EMERGENCY_STATUS: Map<String, Int> = linkedMapOf(
            strings.StringDecoder.decode(-1294888370367439L) to 0,
            strings.StringDecoder.decode(-1294935615007695L) to 1,
            strings.StringDecoder.decode(-1294948499909583L) to 2
        )


    }

    /**
     * The declared return type is Any, so each caller must cast the result back to the type its
     * case produces.
     */
    override fun apply(t: Any): Any {

        return when (caseIndex) {
            0 -> { // TASK_MAPPER
                val fullTaskExt = t as FullTaskExt
                ChangesMapper.applyFullTaskChanges(fullTaskExt)
            }

            1 -> { // LIST_TO_OBSERVABLE
                val list = t as List<Any>
                Observable.fromIterable(list)
            }

            2 -> { // FLAT_MAP_SOURCE
                val flowable = t as Flowable<*>
                // flatMapSingle subscribes to the inner Singles concurrently, so results can
                // arrive in a different order from the source items.
                flowable.flatMapSingle(MappingStep.NETWORK_ERROR_RETRY as Function<Any?, io.reactivex.SingleSource<Any>>)
            }

            // An empty list throws IndexOutOfBoundsException here instead of emitting nothing.
            3 -> { // FIRST_USER
                (t as List<*>)[0] as UserExt
            }

            4 -> { // DEDUPE_LOCATIONS
                val allLocations = t as List<List<Location>>
                // distinctBy keeps the first location seen for each id. For example, [[A1, B2],
                // [A1', C3]] becomes [A1, B2, C3], and A1' is dropped.
                allLocations.flatten().distinctBy { it.id }
            }

            5 -> { // TIMEOUT_ERROR_HANDLER
                val throwable = t as Throwable
                when (throwable) {
                    is SocketTimeoutException,
                    is UnknownHostException -> {
                        // Only these two network errors are turned into a value (0) emitted after
                        // one second. Every other throwable comes back as an error Single, so a
                        // stream using this handler ends with that error.
                        Single.just(0)
                            .delay(1000L, TimeUnit.MILLISECONDS)
                    }
                    else -> Single.error<Int>(throwable)
                }
            }

            6 -> { // LOCATION_TREE
                val locationsInList = t as List<Location>

                // Duplicates are removed before the nodes are built, so each id yields exactly one
                // tree node with an empty children list.
                locationsInList.distinctBy { it.id }.map { locationsItem ->
                    LocationsTreeObj(
                        type = locationsItem.type,
                        id = locationsItem.id,
                        data = ArrayList(),
                        title = locationsItem.mappedTitle
                    ).apply {
                        // A missing parent is stored as 0L, so every node carries a non-null
                        // parent id.
                        this.parent = locationsItem.parent ?: 0L
                    }
                }.toList()
            }

            7 -> { // FLATTEN_DEDUPE_LOCATIONS
                val allUserLocations = t as List<List<Location>>
                allUserLocations.flatten().distinctBy { it.id }
            }

            8 -> { // VOTER_DTO to VoterEntity
                val voterDto = t as VoterDto
                voterDto.toVoterEntity()
            }

            9 -> { // FLOWABLE_LIST
                val list = t as List<Any>
                Flowable.fromIterable(list)
            }

            10 -> { // CALENDAR_FILTER
                val machineNames = calendarMachineNamesConstant
                val list = t as List<CalendarItem>

                // Items whose name matches any machine name, ignoring case, are removed. For
                // example, "ABC" is dropped when "abc" is listed. Order is preserved.
                list.filter { item ->
                    machineNames.none { item.name.equals(it, ignoreCase = true) }
                }
            }

            11 -> { // SUPPORTER_UI
                val voters = t as List<Voter>
                // Missing first name, last name, street, house and flat are replaced with fixed
                // fallback texts, while the middle name stays nullable.
                voters.map { voter ->
                    val name = Name(
                        first = voter.firstName ?: strings.StringDecoder.decode(-1200248766000079L),
                        middle = voter.middleName,
                        last = voter.lastName ?: strings.StringDecoder.decode(-1200253060967375L)
                    )
                    // voted is true only when voter.voted is exactly true, so null counts as not
                    // voted.
                    SupporterUI(
                        id = voter.id,
                        name = name,
                        street = voter.street ?: strings.StringDecoder.decode(-1200257355934671L),
                        house = voter.house ?: strings.StringDecoder.decode(-1200261650901967L),
                        flat = voter.flat ?: strings.StringDecoder.decode(-1200265945869263L),
                        voted = voter.voted == true,
                        voter = voter
                    )
                }
            }

            12 -> { // SUPPORTER_TABLE
                val voters = t as List<Voter>
                strings.StringDecoder.decode(-1198526484114383L)

                // toSet keeps the order in which each id first appears, and filterNotNull drops
                // the null id. Voters without an activist therefore never appear in any row.
                val activistIds = voters.map { it.activistId }.toSet().filterNotNull()
                val supporterRows = activistIds.map { activistId ->
                    val supporterVoters = voters.filter { it.activistId == activistId }

                    // Every activistId came from at least one voter, so the group size is at least
                    // 1. Null values count as 0 in the sum but still count toward the size. For
                    // example, commitments 3, null and 5 average to 8/3 ≈ 2.67.
                    val avgCommitment = supporterVoters.sumOf { it.ourCandidateCommitment?.toDouble() ?: 0.0 }.toFloat() / supporterVoters.size
                    val avgProbability = supporterVoters.sumOf { it.electionParticipationProbability?.toDouble() ?: 0.0 }.toFloat() / supporterVoters.size

                    // This count is shown below as a fraction of the group. For example, 2 home
                    // voters out of 5 becomes "2/5".
                    val votingMode1 = supporterVoters.count { 
                        it.votingMode == Voter.VotingMode.VOTES_AT_HOME 
                    }.toInt()
                    val votingMode2 = supporterVoters.count { 
                        it.votingMode == Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING 
                    }.toInt()

                    // The name comes from the first voter in the whole list with this activist id.
                    // A null activistName falls back to a fixed text.
                    val activistVoter = voters.firstOrNull { it.activistId == activistId }
                    val supporterFullName = if (activistVoter == null) {
                        strings.StringDecoder.decode(-1198556548885455L)
                    } else {
                        activistVoter.activistName ?: strings.StringDecoder.decode(-1198616678427599L)
                    }

                    SupporterRow(
                        activistId,
                        supporterFullName,
                        mutableListOf(
                            // Column 0: whether all voters of current agitator have voted
                            SupporterEntry(activistId, strings.StringDecoder.decode(-1198676807969743L), supporterVoters.all { it.voted == true }.pickLabel(), supporterVoters.all { it.voted == true }),
                            // Column 1: Telephone
                            SupporterEntry(activistId, strings.StringDecoder.decode(-1198797067054031L), supporterVoters.getOrNull(0)?.activistPhone ?: strings.StringDecoder.decode(-1198831426792399L)),
                            // Column 2: Count (number of all voters of current agitator)
                            SupporterEntry(activistId, ColumnState.referentColumnNames[2], supporterVoters.size.toString()),
                            // Column 3: Commitment (average over the agitator's voters)
                            SupporterEntry(activistId, ColumnState.referentColumnNames[3], kotlin.reflect.full.a_2.formatDecimals(avgCommitment, 1) + strings.StringDecoder.decode(-1198835721759695L)),
                            // Column 4: Probability (average over the agitator's voters)
                            SupporterEntry(activistId, ColumnState.referentColumnNames[4], kotlin.reflect.full.a_2.formatDecimals(avgProbability, 1) + strings.StringDecoder.decode(-1198844311694287L)),
                            // Column 5: Voting Mode 1 (amount of `Voter.VotingMode.VOTES_AT_HOME` of all voters of current agitator)
                            SupporterEntry(activistId, ColumnState.referentColumnNames[5], "${votingMode1}/${supporterVoters.size}"),
                            // Column 6: Voting Mode 2 (amount of `Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING` of all voters of current agitator)
                            SupporterEntry(activistId, ColumnState.referentColumnNames[6], "${votingMode2}/${supporterVoters.size}")
                        )
                    )
                }
                // The row with id 0 is placed first and kept out of the sort. Every other row is
                // ordered by SupporterComparator. If no row has id 0, the result is just the
                // sorted rows.
                val adminRow = supporterRows.firstOrNull { it.id == 0L }
                val agitatorRows = supporterRows.filter { it.id != 0L }.sortedWith(SupporterComparator<SupporterRow>())
                (adminRow?.let { listOf(it) } ?: emptyList()) + agitatorRows

            }

            13 -> { // LOCATION_INFO
                val remoteLocationInfo = t as LocationInfoExt
                // The location-info conversion is handled entirely by ChangesMapper.
                ChangesMapper.applyLocationInfoChanges(remoteLocationInfo)
            }

            else -> { // REPEAT_WHEN_BOOLEAN
                // The same boolean is re-emitted each time MappingStep.REPEAT_HANDLER signals a
                // repeat. When the stream stops is decided by that handler, not here.
                val repeatLoop = t as Boolean
                Observable.just(repeatLoop)
                    .repeatWhen(MappingStep.REPEAT_HANDLER)
            }
        }
    }
}
