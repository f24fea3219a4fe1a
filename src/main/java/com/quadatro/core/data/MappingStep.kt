/*
 * Maps values inside RxJava chains through one Function class whose integer kind picks the
 * conversion that apply performs. Each branch casts the untyped input to the type it expects, so
 * every instance must be paired with a stream of the matching type, or apply throws
 * ClassCastException. The companion holds one named, stateless instance for each kind from 0 to
 * 12, and these can be shared across chains. Depending on kind, the result is a plain value, a
 * Flowable, an Observable or a Single.
 */
package com.quadatro.core.data

import io.reactivex.Flowable

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.FlatExt
import com.quadatro.core.data.model.Organization
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.TaskDataPartDto
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.features.analitycs.domain.parseDate
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import app.reporting.ReportSection
import strings.StringDecoder
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Rx mapping function; [kind] selects the transformation that [apply] performs.
 */
class MappingStep(@JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    @Throws(ParseException::class)
    override fun apply(o: Any): Any = when (kind) {
        0 -> ChangesMapper.applyFlatChanges(o as FlatExt)
        1 -> {
            val data: List<TaskDataDto>? = (o as TaskDataPartDto).data
            // Emits each TaskDataDto of the part as its own item; a null data list gives an empty
            // Flowable that completes at once.
            Flowable.fromIterable(data ?: emptyList())
        }
        2 -> {
            // Any other error is wrapped in a failing Single that carries the same Throwable
            // instance, so downstream sees the original error.
            val t = o as Throwable
            // Network failures are retried after a short delay, any other error is passed on
            if (t is SocketTimeoutException || t is UnknownHostException)
                io.reactivex.Single.just(0).delay(1000L, TimeUnit.MILLISECONDS)
            else
                io.reactivex.internal.operators.single.SingleError<Any>(Functions.justCallable<Throwable>(t))
        }
        3 -> ChangesMapper.applyUserChanges(o as UserExt)
        4 -> {
            val voters = o as List<Voter>
            // Only voters with a non-empty joinedAt are counted; the first list holds the parsed
            // join date of each of them.
            val withJoinDate = voters.filter { !it.joinedAt.isNullOrEmpty() }
            val joined = withJoinDate.map { it.joinedAt?.let { date -> parseDate(date) } ?: Calendar.getInstance() }
            // The second list keeps only the join dates of voters whose loyalty equals a decoded
            // constant, so it is a subset of the first.
            val withLoyalty = withJoinDate.filter { it.loyalty == StringDecoder.decode(-1587435772767183L) }
                .map { it.joinedAt?.let { date -> parseDate(date) } ?: Calendar.getInstance() }
            kotlin.Pair(joined, withLoyalty)
        }
        5 -> {
            val db = o as List<List<Organization>>
            // Organizations from all inner lists are merged, and only the first one seen for each
            // id is kept; a null parent becomes 0.
            val flat = db.flatMap { list -> list }
                .distinctBy { it.id }
                .map { OrganizationsTreeObj(it.type, it.id, mutableListOf(), it.title).apply { parent = it.parent ?: 0L } }.toMutableList()
            // The first ROOT node links the other nodes into its subtree through populateChildren;
            // with no ROOT present, the shared OrganizationsTreeObj.default is returned.
            flat.firstOrNull { it.type == Organization.Type.ROOT }?.also { it.populateChildren(flat) } ?: OrganizationsTreeObj.default
        }
        6 -> FlowableFromIterable(o as List<Any>)
        7 -> {
            val sections = o as List<ReportSection>
            // Changes each section's title in place by prepending a decoded prefix, then returns
            // the same list.
            sections.forEach { s -> s.title = StringDecoder.decode(-1917310735936463L) + s.title }
            sections
        }
        // Kinds 8 and 10 both return the input unchanged; the cast only checks that it is a List.
        8 -> o as List<*>
        // Replaces each VoterExt with its merged value, keeping order and size.
        9 -> (o as List<VoterExt>).map { it.merged }
        10 -> o as List<*>
        // Same as kind 6, but gives an Observable instead of a Flowable.
        11 -> io.reactivex.internal.operators.observable.ObservableFromIterable(o as List<Any>)
        else -> {
            val source = o as io.reactivex.Observable<Any>
            val unit = TimeUnit.MINUTES
            val scheduler: io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.computation()
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            // Every kind not handled above ends here: each emission of the source is delayed by
            // two minutes on the computation scheduler, and with delayError false an error is
            // delivered without waiting.
            io.reactivex.internal.operators.observable.ObservableDelay(source, 2L, unit, scheduler, false)
        }
    }

    /**
     * Names map to kinds by constructor argument, not by declaration order; for example, IDENTITY
     * is 8 and VOTER_MERGED_EXTRACTOR is 9.
     */
    companion object {
        @JvmField val FLAT_EXT_MAPPER = MappingStep(0)
        @JvmField val USER_EXT_MAPPER = MappingStep(3)
        @JvmField val TASK_PART_MAPPER = MappingStep(1)
        @JvmField val NETWORK_ERROR_RETRY = MappingStep(2)
        @JvmField val VOTER_JOIN_SPLITTER = MappingStep(4)
        @JvmField val ORGANIZATION_TREE_BUILDER = MappingStep(5)
        @JvmField val ITERABLE_TO_FLOWABLE = MappingStep(6)
        @JvmField val PREFIX_APPENDER = MappingStep(7)
        @JvmField val VOTER_MERGED_EXTRACTOR = MappingStep(9)
        @JvmField val IDENTITY = MappingStep(8)
        @JvmField val SYNC_PASS_THROUGH = MappingStep(10)
        @JvmField val UPLOAD_OBSERVABLE_MAPPER = MappingStep(11)
        @JvmField val TWO_MINUTE_TIMED_MAPPER = MappingStep(12)
        /** The repeatWhen handler: each repeat runs two minutes after the last completion (kind 12). */
        @Suppress("UNCHECKED_CAST")
        @JvmField val REPEAT_HANDLER = TWO_MINUTE_TIMED_MAPPER
            as io.reactivex.functions.Function<io.reactivex.Observable<Any>, io.reactivex.ObservableSource<Any>>
    }
}
