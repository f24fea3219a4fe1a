/*
 * Builds voter data sources from the local database for the supporters screens. Each search method
 * splits a query into at most five terms and doubles their quotes. It splices each term into a
 * block of decoded SQL text, joins the blocks between a decoded head and tail, and hands the
 * finished SimpleSQLiteQuery to the flat DAO for paging. The two Flowable methods stream voter
 * lists from the DAO through a mapping step.
 */
package com.quadatro.orgovik.features.supporters.data

import androidx.paging.DataSource
import com.quadatro.core.data.MappingStep
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.RepositoryMapper
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import androidx.sqlite.db.SimpleSQLiteQuery
import strings.StringDecoder
import io.reactivex.Flowable

class SupRepository (val database: AppDatabase,
                              val voterRepository: OrganizerApi,
                              val changesHistoryTracker: ChangesHistoryTrackerRepository ) {

    /**
     * Returns a paging factory of VoterExt rows. An empty or all-blank query yields no blocks, so
     * the SQL is then just the decoded head followed by the decoded tail.
     */
    fun getVotersPagedFiltered(searchQuery: String): DataSource.Factory<Int, VoterExt> {
        // Splitting can leave empty pieces, for example where separators follow each other, and
        // the filter drops them. Six terms are cut to the first five. Each kept term has every
        // single quote doubled, the SQL way to write a quote inside a string literal, so O'Neil
        // becomes O''Neil.
        val searchQueries = searchQuery.split(StringDecoder.decode(-1185143366020047L))
            .filter { it.isNotBlank() }
            .take(5) // max 5 филтъра
            .map { it.replace("'", "''") }
        // The text is assembled as head, then the joined blocks, then tail. The outer trimIndent
        // then strips the common leading indentation and any blank first or last line from the
        // whole string.
        val sql = buildString {
            append(StringDecoder.decode(-1185151955954639L))

            // one condition block per search term
            val blocks = searchQueries.map { q ->
                (StringDecoder.decode(-1185323754646479L) + q +
                        StringDecoder.decode(-1185581452684239L) + q +
                        StringDecoder.decode(-1185864920525775L) + q +
                        StringDecoder.decode(-1186152683334607L) + q +
                        StringDecoder.decode(-1186410381372367L) + q +
                        StringDecoder.decode(-1186680964312015L) + q +
                        StringDecoder.decode(-1186977317055439L) + q +
                        StringDecoder.decode(-1187256489929679L) + q +
                        StringDecoder.decode(-1187527072869327L) + q +
                        StringDecoder.decode(-1187810540710863L) + q +
                        StringDecoder.decode(-1188128368290767L) + q +
                        StringDecoder.decode(-1188394656263119L) + q +
                        StringDecoder.decode(-1188660944235471L) + q +
                        StringDecoder.decode(-1188944412077007L) + q +
                        StringDecoder.decode(-1189240764820431L) + q +
                        StringDecoder.decode(-1189541412531151L) + q +
                        StringDecoder.decode(-1189842060241871L) + q +
                        StringDecoder.decode(-1190134118017999L) + q +
                        StringDecoder.decode(-1190439060696015L)).trimIndent()
            }

            // Each block splices the same term 18 times between decoded fragments and is trimmed
            // on its own. The blocks are joined with a decoded separator, so two terms give block
            // one, separator, block two.
            append(blocks.joinToString(separator = StringDecoder.decode(-1190516370107343L)) { it })
            // The tail goes after the last block, or straight after the head when no terms
            // survived.
            append(StringDecoder.decode(-1190542139911119L))
        }.trimIndent()

        // The DAO's paged raw query turns the finished string into a DataSource.Factory that the
        // paging library pulls pages from.
        return database.getFlatDao().rawQueryPaged(SimpleSQLiteQuery(sql))
    }

    /**
     * Runs the same split, five-term limit, quote doubling, block building and assembly as
     * getVotersPagedFiltered, but every fragment and separator comes from its own decoded
     * constants. Editing the steps in one method leaves the other unchanged.
     */
    fun getEmployeeVotersPagedFiltered(searchQuery: String): DataSource.Factory<Int, VoterExt> {
        val searchQueries = searchQuery.split(StringDecoder.decode(-1190640924158927L))
            .filter { it.isNotBlank() }
            .take(5) // max 5 филтъра
            .map { it.replace("'", "''") }
        val sql = buildString {
            append(StringDecoder.decode(-1190649514093519L))

            // one condition block per search term
            val blocks = searchQueries.map { q ->
                (StringDecoder.decode(-1190902917163983L) + q +
                        StringDecoder.decode(-1191160615201743L) + q +
                        StringDecoder.decode(-1191444083043279L) + q +
                        StringDecoder.decode(-1191731845852111L) + q +
                        StringDecoder.decode(-1191989543889871L) + q +
                        StringDecoder.decode(-1192260126829519L) + q +
                        StringDecoder.decode(-1192556479572943L) + q +
                        StringDecoder.decode(-1192835652447183L) + q +
                        StringDecoder.decode(-1193106235386831L) + q +
                        StringDecoder.decode(-1193389703228367L) + q +
                        StringDecoder.decode(-1193707530808271L) + q +
                        StringDecoder.decode(-1193973818780623L) + q +
                        StringDecoder.decode(-1194240106752975L) + q +
                        StringDecoder.decode(-1194523574594511L) + q +
                        StringDecoder.decode(-1194819927337935L) + q +
                        StringDecoder.decode(-1195120575048655L) + q +
                        StringDecoder.decode(-1195421222759375L) + q +
                        StringDecoder.decode(-1195713280535503L) + q +
                        StringDecoder.decode(-1196018223213519L)).trimIndent()
            }

            append(blocks.joinToString(separator = StringDecoder.decode(-1196095532624847L)) { it })
            append(StringDecoder.decode(-1196121302428623L))
        }.trimIndent()

        return database.getFlatDao().rawQueryPaged(SimpleSQLiteQuery(sql))
    }

    /**
     * Maps each emission of the DAO's voter list through MappingStep.VOTER_MERGED_EXTRACTOR.
     * Generic erasure means the cast to Flowable<List<Voter>> is not checked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAllVoters() : Flowable<List<Voter>> {
        return database.getFlatDao().allVoters().map(MappingStep.VOTER_MERGED_EXTRACTOR) as Flowable<List<Voter>>
    }
    /**
     * Has the same shape as getAllVoters, but reads the DAO's votersByEmployeeId(eid) stream and
     * maps it with RepositoryMapper.mergedVoters.
     */
    @Suppress("UNCHECKED_CAST")
    fun getVotersByEmployeeId (eid : Long) : Flowable<List<Voter>> {
        return database.getFlatDao().votersByEmployeeId(eid).map(RepositoryMapper.mergedVoters) as Flowable<List<Voter>>
    }

}
