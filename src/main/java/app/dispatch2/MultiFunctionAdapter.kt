/*
 * Gathers many small callbacks behind one class, with variant choosing how each interface method
 * behaves and named shared instances in the companion. The two-argument apply merges voters with
 * polls, marks location trees that lack a location, pairs its inputs, or counts new tasks and
 * contents; the three-argument apply bundles its arguments into a Triple. The other methods label
 * tabs, send Firebase instance-id tokens to Tracker, test geo points for pictures, filter ID3
 * frames, pick ExoPlayer extractors and forward listener events. The class keeps no state beyond
 * variant.
 */
package app.dispatch2

import android.util.Log
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task as GmsTask
import com.google.firebase.iid.InstanceIdResult
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.Content
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.VoterPollExt
import com.test.viewtracker.api.Tracker
import mapping.SubjectMappers
import strings.StringDecoder
import app.dispatch2.e

/** Implements several callback interfaces at once; [variant] selects the behaviour of each shared instance. */
class MultiFunctionAdapter(@JvmField val variant: Int) :
	Id3Decoder.FramePredicate, ExtractorsFactory, ListenerSet.Event<Any>, io.reactivex.functions.BiFunction<Any, Any, Any>,
	TabLayoutMediator.TabConfigurationStrategy, OnCompleteListener<InstanceIdResult>, io.reactivex.functions.Function3<Any, Any, Any, Any>, io.reactivex.functions.Predicate<Any> {

	@Suppress("UNCHECKED_CAST")
	override fun apply(first: Any, second: Any): Any {
		return when (variant) {
			4 -> {
				val voters = first as List<VoterExt>
				val polls = second as List<VoterPollExt>
				// Each voter is replaced by its merged form and kept even without a poll, in which
				// case null is passed as the poll. Otherwise the first poll whose voterId equals
				// the merged voter's id has its changes applied, so the output is as long as the
				// input.
				voters.map { it.merged }.map { voter ->
					val poll = polls.firstOrNull { it.voterPoll.voterId == voter.id }
					SubjectMappers.voterWithPoll(voter, poll?.let { ChangesMapper.applyVoterPollChanges(it) })
				}
			}
			7 -> Pair(first, second)
			9 -> Pair(first, second)
			10 -> Pair(first, second)
			11 -> {
				val trees = first as List<LocationsTreeObj>
				val locations = second as List<Location>
				// A tree object without a matching location has no geo point
				for (tree in trees) {
					// Trees are changed in place and the same list is returned; a tree with a
					// matching location keeps its existing isGeoPointAvailable, so this branch can
					// only clear the flag.
					if (locations.firstOrNull { it.id == tree.id } == null) {
						tree.isGeoPointAvailable = false
					}
				}
				trees
			}
			12 -> Pair(first, second)
			13 -> Pair(first, second)
			15 -> Pair(first, second)
			16 -> Pair(first, second)
			else -> {
				// Reached by variant 17 and any other variant without a branch; for example, two
				// new tasks and three new contents give 5.
				val tasks = first as List<Task>
				val contents = second as List<Content>
				tasks.count { it.isNew } + contents.count { it.isNew }
			}
		}
	}

	override fun createExtractors(): Array<Extractor> {
		return when (variant) {
			// Variant 1 offers only the MP3 extractor; every other variant gets the full default
			// set.
			1 -> arrayOf<Extractor>(Mp3Extractor())
			else -> DefaultExtractorsFactory().createExtractors()
		}
	}

	/**
	 * Positions 0 and 1 get their own labels and every later position shares the third; variant 5
	 * uses one set of three labels and all other variants use another.
	 */
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		when (variant) {
			5 -> tab.setText(
				when (position) {
					0 -> StringDecoder.decode(-1802566560719L)
					1 -> StringDecoder.decode(-1845516233679L)
					else -> StringDecoder.decode(-1892760873935L)
				}
			)
			else -> tab.setText(
				when (position) {
					0 -> StringDecoder.decode(-1537721526315983L)
					1 -> StringDecoder.decode(-1537760181021647L)
					else -> StringDecoder.decode(-1537824605531087L)
				}
			)
		}
	}

	override fun apply(first: Any, second: Any, third: Any): Any {
		// Ignores variant, so every instance combines three sources into a Triple in argument
		// order.
		return Triple(first, second, third)
	}

	override fun onComplete(task: GmsTask<InstanceIdResult>) {
		// A failed task is logged as a warning with its exception and nothing is sent; a
		// successful one forwards its token to Tracker when both the result and the token are
		// non-null.
		if (!task.isSuccessful) {
			Log.w(StringDecoder.decode(-2113925748812751L), StringDecoder.decode(-2114007353191375L), task.exception)
		} else {
			val result = task.result
			val token = result?.token
			if (token != null) {
				Tracker.onNewToken(token)
			}
		}
	}

	override fun test(value: Any): Boolean {
		// True when the geo point has at least one picture; a null or empty list fails the test.
		val pictures = (value as GeoPointExt).geoPoint.pictures
		return !pictures.isNullOrEmpty()
	}

	/** Accepts COMM and MLLT frames (COM and MLL when the major version is 2). */
	override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
		// Frame ids arrive as separate character codes; with major version 2 the fourth code is
		// not checked. Example: version 3 with codes 67, 79, 77, 84 gives false, because 84 is
		// neither 77 nor the MLLT pattern.
		return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
			id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
	}

	/**
	 * Calls d() on the listener cast to e.
	 */
	override fun invoke(listener: Any) {
		(listener as e).d()
	}

	/**
	 * Every instance implements all of the interfaces; only the methods that switch on variant
	 * differ from one instance to another.
	 */
	companion object {
		@JvmField val LISTENER_EVENT = MultiFunctionAdapter(0)
		@JvmField val EXTRACTORS_FACTORY = MultiFunctionAdapter(1)
		@JvmField val DEFAULT_EXTRACTORS_FACTORY = MultiFunctionAdapter(2)
		@JvmField val ID3_FRAME_PREDICATE = MultiFunctionAdapter(3)
		@JvmField val VOTERS_WITH_POLLS = MultiFunctionAdapter(4)
		@JvmField val ACCOUNT_TABS = MultiFunctionAdapter(5)
		@JvmField val TOKEN_LISTENER = MultiFunctionAdapter(6)
		@JvmField val MAIN_LISTS_PAIR = MultiFunctionAdapter(7)
		@JvmField val LOCATION_TRIPLE = MultiFunctionAdapter(8)
		@JvmField val LOCATIONS_PAIR = MultiFunctionAdapter(9)
		@JvmField val LISTS_PAIR = MultiFunctionAdapter(10)
		@JvmField val GEO_POINT_AVAILABILITY = MultiFunctionAdapter(11)
		@JvmField val FLAT_WITH_LIST = MultiFunctionAdapter(12)
		@JvmField val ORGANIZATIONS_PAIR = MultiFunctionAdapter(13)
		@JvmField val HAS_PICTURES = MultiFunctionAdapter(14)
		@JvmField val LIST_WITH_FILTER = MultiFunctionAdapter(15)
		@JvmField val FILTER_WITH_LIST = MultiFunctionAdapter(16)
		@JvmField val NEW_ITEMS_COUNT = MultiFunctionAdapter(17)
		@JvmField val CONTENT_SORT_TABS = MultiFunctionAdapter(18)
	}
}
