/*
 * Bundles several unrelated callbacks into one class, and the integer variant picks what each
 * interface method does; the shared instances sit in the companion. The two-argument apply does
 * one of four things: it joins flats to their polls, casts its first input to Long, pairs its
 * inputs, or merges a location node with its poll. The three-argument apply either sorts and
 * filters tasks by a sort and filter state, or joins a task's geo points to their polls.
 * createExtractors and invoke serve ExoPlayer, and the class holds no field other than variant.
 */
package app.dispatch2

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.FlatExt
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.LocationNodeExt
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import java.util.Date
import mapping.SubjectMappers
import strings.StringDecoder
import app.dispatch2.e
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.util.ListenerSet
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.LocationNodeUI
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.core.data.model.surveySubjects.LocationNode
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import survey.withFlatPoll
import survey.withLocationPoll

/** Implements several callback interfaces at once; [variant] selects the behaviour of each shared instance. */
class FilterSortCombiner(@JvmField val variant: Int) :
	ListenerSet.Event<Any>, ExtractorsFactory, io.reactivex.functions.BiFunction<Any, Any, Any>, io.reactivex.functions.Function3<Any, Any, Any, Any> {

	/**
	 * Variants without their own branch, such as 7, return the two inputs as a Pair; each cast
	 * assumes the caller passes the types that branch expects, and a wrong type throws
	 * ClassCastException.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun apply(first: Any, second: Any): Any {
		return when (variant) {
			3 -> {
				val flats = first as List<FlatExt>
				val polls = second as List<FlatPollExt>
				// A flat is kept when some poll, after its changes are applied, has a flatId equal
				// to the flat's changed id; the first such poll wins and flats with none are
				// dropped, so the result can be shorter than the input. Changes are reapplied on
				// every flat-poll comparison, so the cost grows with flats times polls.
				flats.mapNotNull { ext ->
					val match = polls.firstOrNull {
						ChangesMapper.applyFlatPollChanges(it).flatId == ChangesMapper.applyFlatChanges(ext).id
					}
					val poll = match?.let { ChangesMapper.applyFlatPollChanges(it) }
					poll?.let { SubjectMappers.flatWithPoll(ChangesMapper.applyFlatChanges(ext), it) }
				}.toList()
			}
			// The second argument is ignored, and the first must already be a Long.
			4 -> first as Long
			5 -> Pair(first, second)
			6 -> {
				val nodePoll = first as LocationNodePollExt
				val node = second as LocationNodeExt
				// The poll's changes are applied with null and false as the extra arguments.
				SubjectMappers.locationNodeWithPoll(
					ChangesMapper.applyLocationNodeChanges(node),
					ChangesMapper.applyLocationNodePollChanges(nodePoll, null, false))
			}
			else -> Pair(first, second)
		}
	}

	/**
	 * Variant 1 yields a single Ogg extractor; every other variant, 2 included, yields a single
	 * WAV extractor.
	 */
	override fun createExtractors(): Array<Extractor> {
		return when (variant) {
			1 -> arrayOf<Extractor>(OggExtractor())
			else -> arrayOf<Extractor>(WavExtractor())
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun apply(first: Any, second: Any, third: Any): Any {
		return when (variant) {
			// Sorting runs before filtering and filter keeps order, so the result is the matching
			// tasks in sorted order. A task passes when every criterion that is set holds:
			// startTime from startPeriod.startDate up to one day past startPeriod.endDate,
			// stopTime the same within endPeriod, creator's last and first names equal to the two
			// parts of producer split by a decoded separator, and equal status and type. A null
			// criterion accepts all tasks. Example: an endDate of 1,000 ms gives an exclusive
			// bound of 86,401,000 ms.
			8 -> {
				val sortStates = first as Pair<SortState, SortState>
				val filterState = second as FilterState
				val tasks = third as List<FullTask>
				// The base comparator treats all tasks as equal, and keys are appended with thenBy
				// in a fixed order: start date, end date, producer, status and id from the first
				// sort state, then the same fields from the second. A field whose SortType is
				// neither ASC nor DESC adds no key; if none is set, the stable sortedWith keeps
				// the input order. Example: first.endDate DESC with second.taskID ASC sorts by
				// stopTime descending and breaks ties by id ascending.
				var comparator: Comparator<FullTask> = Comparator { _, _ -> 0 }
				when (sortStates.first.startDate) {
					SortType.ASC -> comparator = comparator.thenBy { it.startTime }
					SortType.DESC -> comparator = comparator.thenByDescending { it.startTime }
					else -> {}
				}
				when (sortStates.first.endDate) {
					SortType.ASC -> comparator = comparator.thenBy { it.stopTime }
					SortType.DESC -> comparator = comparator.thenByDescending { it.stopTime }
					else -> {}
				}
				when (sortStates.first.producer) {
					SortType.ASC -> comparator = comparator.thenBy { it.creator.name.last }
					SortType.DESC -> comparator = comparator.thenByDescending { it.creator.name.last }
					else -> {}
				}
				when (sortStates.first.taskStatus) {
					SortType.ASC -> comparator = comparator.thenBy { it.status }
					SortType.DESC -> comparator = comparator.thenByDescending { it.status }
					else -> {}
				}
				when (sortStates.first.taskID) {
					SortType.ASC -> comparator = comparator.thenBy { it.id }
					SortType.DESC -> comparator = comparator.thenByDescending { it.id }
					else -> {}
				}
				// Keys from the second sort state only break ties left by the first.
				when (sortStates.second.startDate) {
					SortType.ASC -> comparator = comparator.thenBy { it.startTime }
					SortType.DESC -> comparator = comparator.thenByDescending { it.startTime }
					else -> {}
				}
				when (sortStates.second.endDate) {
					SortType.ASC -> comparator = comparator.thenBy { it.stopTime }
					SortType.DESC -> comparator = comparator.thenByDescending { it.stopTime }
					else -> {}
				}
				when (sortStates.second.producer) {
					SortType.ASC -> comparator = comparator.thenBy { it.creator.name.last }
					SortType.DESC -> comparator = comparator.thenByDescending { it.creator.name.last }
					else -> {}
				}
				when (sortStates.second.taskStatus) {
					SortType.ASC -> comparator = comparator.thenBy { it.status }
					SortType.DESC -> comparator = comparator.thenByDescending { it.status }
					else -> {}
				}
				when (sortStates.second.taskID) {
					SortType.ASC -> comparator = comparator.thenBy { it.id }
					SortType.DESC -> comparator = comparator.thenByDescending { it.id }
					else -> {}
				}
				// Period ends are inclusive: 86400000 ms (one day) is added to the end date
				tasks.sortedWith(comparator).filter { task ->
					val startPeriod = filterState.startPeriod
					(startPeriod == null ||
						(Date(task.startTime) == startPeriod.startDate || Date(task.startTime).after(startPeriod.startDate)) &&
						Date(task.startTime).before(Date((startPeriod.endDate?.time ?: 0L) + 86400000))) &&
						filterState.endPeriod.let { endPeriod ->
							endPeriod == null ||
								(Date(task.stopTime) == endPeriod.startDate || Date(task.stopTime).after(endPeriod.startDate)) &&
								Date(task.stopTime).before(Date(86400000 + (endPeriod.endDate?.time ?: 0L)))
						} &&
						filterState.producer.let { producer ->
							producer == null || producer.split(StringDecoder.decode(-1724277725785039L)).let { parts ->
								task.creator.name.last == parts[0] && task.creator.name.first == parts[1]
							}
						} &&
						filterState.taskStatus.let { taskStatus -> taskStatus == null || task.status == taskStatus } &&
						filterState.taskType.let { taskType -> taskType == null || task.type == taskType }
				}
			}
			else -> {
				// Reached by variant 9 and every variant other than 8. Each point is paired with
				// the first poll whose geoPointId equals the point's unchanged id. That poll is
				// rebuilt against the task's columns, or an empty list when those are null, and
				// points without a poll are dropped. Every resulting subject gets the task's
				// columns assigned.
				val task = first as FullTask
				val points = second as List<GeoPointExt>
				val polls = third as List<GeoPointPollExt>
				points.mapNotNull { ext ->
					val point = ChangesMapper.applyGeoPointChanges(ext)
					val match = polls.firstOrNull { it.geoPointPoll.geoPointId == ext.geoPoint.id }
					val poll = match?.let { ChangesMapper.applyGeoPointPollReplace(it, task.columns.orEmpty()) }
					poll?.let {
						SubjectMappers.geoPointWithPoll(point, it).also { subject -> subject.columns = task.columns }
					}
				}
			}
		}
	}

	/**
	 * Casts the listener to e and calls its b(); a listener of another type throws
	 * ClassCastException.
	 */
	override fun invoke(listener: Any) {
		(listener as e).b()
	}

	/**
	 * Every instance implements every interface, whatever its name; for example, variant 7 returns
	 * a Pair from the two-argument apply and variant 2 gives a WAV extractor.
	 */
	companion object {
		@JvmField val LISTENER_EVENT = FilterSortCombiner(0)
		@JvmField val EXTRACTORS_FACTORY = FilterSortCombiner(1)
		@JvmField val DEFAULT_EXTRACTORS_FACTORY = FilterSortCombiner(2)
		@JvmField val FLATS_WITH_POLLS = FilterSortCombiner(3)
		@JvmField val KEEP_ID = FilterSortCombiner(4)
		@JvmField val LISTS_PAIR = FilterSortCombiner(5)
		@JvmField val LOCATION_NODE_WITH_POLL = FilterSortCombiner(6)
		@JvmField val FILTER_WITH_LIST = FilterSortCombiner(7)
		@JvmField val SORTED_FILTERED_TASKS = FilterSortCombiner(8)
		@JvmField val GEO_POINT_SUBJECTS = FilterSortCombiner(9)
	}
}

/**
 * Delegates to the infix withFlatPoll; the receiver is not used.
 */
private fun SubjectMappers.flatWithPoll(flat: Flat, poll: FlatPoll): FlatUI = flat withFlatPoll poll

/**
 * Likewise delegates to withLocationPoll without using the receiver.
 */
private fun SubjectMappers.locationNodeWithPoll(node: LocationNode, poll: LocationNodePoll): LocationNodeUI =
	node withLocationPoll poll

/** The geo point with its poll of the task (the poll's id, task and answers). */
private fun SubjectMappers.geoPointWithPoll(point: GeoPoint, poll: GeoPointPoll): GeoPointUI = mappers.mergeWithPoll(point, poll)
