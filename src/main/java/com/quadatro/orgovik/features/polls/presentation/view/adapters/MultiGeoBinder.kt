/*
 * Binds a question node that collects geolocation points, with a chip as its control. A throttled
 * chip click first checks updateError; if that passes, it requests a location and merges
 * "longitude,latitude,timestamp" into the node's JSON list text. A one-second interval restyles
 * the chip from the time returned by lastUpdateLookup. The chip has three states: no update, older
 * than fifteen minutes, or recent. Both subscriptions go into compositeDisposable. onTreeNodeBound
 * only refreshes the error label.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.location.LocationHelper
import strings.StringDecoder
import app.tree.TreeNode
import app.view.clicks.ViewClickObservable
import com.google.gson.Gson
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.system.extensions.show
import com.quadatro.core.system.extensions.subscribeAndTraceObservable
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.logWarning
import com.quadatro.orgovik.system.extensions.showToast
import com.quadatro.uikit.multilineChips.MultilineChip
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * updateError returns a pair: a false first value marks the node invalid, and the second value is
 * the message shown in tvError.
 */
class MultiGeoBinder(
    private val fragment: BasePollFragment<*>,
    private val view: View,
    group: ViewGroup,
    private val lastUpdateLookup: (String) -> Long?,
    private val updateError: (ColumnStructure) -> Pair<Boolean, String>,
    subject: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, view, subject) {

    /**
     * Nodes whose data is not a NodeStructureHolder are ignored here.
     */
    override fun onTreeNodeBound(node: TreeNode) {
        val nodeStruct = (node.data as? NodeStructureHolder) ?: return
        val error = updateError.invoke(nodeStruct.structure)
        if (!error.first) {
            view.findViewById<TextView>(R.id.tvError)?.show()
            view.findViewById<TextView>(R.id.tvError)?.text = error.second
        } else {
            view.findViewById<TextView>(R.id.tvError)?.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateChipState(nodeStruct: NodeStructureHolder, chip: MultilineChip) {
        // The lookup is keyed by structure id. Null means no recorded update, which leaves the
        // chip untinted with primary_text color.
        val lastUpdate = lastUpdateLookup.invoke(nodeStruct.structure.id)
        if (lastUpdate == null) {
            chip.run {
                setText(StringDecoder.decode(-1499032460913615L))
                backgroundTintList = null
                setTextColor(view.context.getColor(R.color.primary_text))
            }
        } else if (System.currentTimeMillis() - lastUpdate > FIFTEEN_MINUTES_MS) {
            // Example: an update 16 minutes ago gives 960000 ms, which is above 900000 ms, so the
            // chip is tinted red.
            chip.run {
                text = StringDecoder.decode(-1499169899867087L)
                setTextColor(view.context.getColor(R.color.primary))
                backgroundTintList = ColorStateList.valueOf(view.context.getColor(R.color.red))
            }
        } else if (System.currentTimeMillis() - lastUpdate <= FIFTEEN_MINUTES_MS) {
            // Up to and including fifteen minutes, the chip is tinted with the accent color.
            chip.run{
                text = StringDecoder.decode(-1499333108624335L)
                setTextColor(view.context.getColor(R.color.primary))
                backgroundTintList = ColorStateList.valueOf(view.context.getColor(R.color.accent))
            }
        }
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        val layout = view.findViewById<ConstraintLayout>(R.id.container)
        // Turning off parent-hierarchy animation keeps this container's layout transitions from
        // animating enclosing views.
        layout.layoutTransition?.apply {
            setAnimateParentHierarchy(false)
        }
        // Unlike onTreeNodeBound, this cast is unchecked, so the node must carry a
        // NodeStructureHolder.
        val nodeStruct = node.data as NodeStructureHolder
        // A missing chip or progress bar ends binding before any subscription is made.
        val chip = view.findViewById<MultilineChip>(R.id.multilineChip) ?: return
        val pbWait = view.findViewById<ProgressBar>(R.id.pbWait) ?: return
        // Each bound chip gets a distinct generated id instead of the shared layout id.
        chip.id = ViewCompat.generateViewId()

        // Any stored answer text marks the chip checked at bind time.
        if (nodeStruct.text.isNotEmpty()) {
            chip.isChecked = true
        }

        // throttleFirst passes the first click and drops further clicks for 10 seconds, so at most
        // one location request starts per window.
        val clickRest = ViewClickObservable(chip)
            .throttleFirst(10000, TimeUnit.MILLISECONDS)
            .subscribeAndTraceObservable(onNext = {
                val error = updateError.invoke(nodeStruct.structure)
                if (!error.first) {
                    view.findViewById<TextView>(R.id.tvError).show()
                    view.findViewById<TextView>(R.id.tvError).text = error.second
                    bound = true

                    // An invalid node skips the location request and keeps the progress bar
                    // hidden.
                    return@subscribeAndTraceObservable
                }
                view.findViewById<TextView>(R.id.tvError).hide()

                pbWait.show()
                LocationHelper.requestLocation(
                    view.context,
                    view,
                    object : LocationHelper.LocationCallback {
                        override fun onLocationReceived(location: LocationHelper.LatLng) {
                            pbWait.hide()
                            chip.isChecked = true
                            // Longitude comes first. Example: longitude 30.5 and latitude 50.4 at
                            // millis 1000 give "30.5,50.4,1000".
                            val value = "${location.longitude},${location.latitude},${System.currentTimeMillis()}"
                            // Stored text is a JSON array; a delimited list is used when it cannot be parsed
                            val storedValues = try {
                                // A JSON value that parses but is not a list becomes null, which
                                // is treated below as an empty list.
                                Gson().fromJson<Any?>(nodeStruct.text, StringListToken().type) as? List<*>
                            } catch (e: Exception) {
                                nodeStruct.text.split(StringDecoder.decode(-1499629461367759L))
                            }
                            // Blank entries are dropped, and the insertion-ordered set removes
                            // duplicates. Example: stored ["a","","a"] plus new value v serializes
                            // to ["a","v"].
                            val mergedSet = (storedValues ?: emptyList<Any?>())
                                .filter { (it as String).isNotEmpty() }
                                .toMutableSet()
                            mergedSet.add(value)
                            nodeStruct.text = Gson().toJson(mergedSet.filter { (it as String).isNotEmpty() })
                            // This is called after text is replaced, so listeners see the merged
                            // JSON.
                            nodeStruct.onResultChanged()
                            view.context.showToast(StringDecoder.decode(-1484077384788943L))
                            logWarning(StringDecoder.decode(-1484158989167567L)) {
                                nodeStruct.text
                            }
                        }

                        // Without a location, the stored text and chip state stay unchanged.
                        override fun onUnavailable() {
                            pbWait.hide()
                            view.context.showToast(StringDecoder.decode(-1484253478448079L))
                        }
                    }
                )
            })
        // Registering the subscription lets the base binder's disposable clear the click
        // subscription.
        compositeDisposable.add(clickRest)

        // The chip is disabled when either the structure or the fragment's report is read-only;
        // null counts as not read-only.
        chip.isEnabled = nodeStruct.structure.readonly != true && fragment.report?.readonlyMode != true
        // Styling runs immediately so the chip is correct before the first one-second tick.
        updateChipState(nodeStruct, chip)

        // Refreshes the chip state every second
        val textRefreshWaitTimer = applySchedulersObservable(
            Observable.interval(1, TimeUnit.SECONDS)
        ).subscribeAndTraceObservable(onNext = {
                updateChipState(nodeStruct, chip)
            })
        compositeDisposable.add(textRefreshWaitTimer)

        // The description row is hidden when the description is null or empty.
        view.findViewById<TextView>(R.id.tvDescription).run {
            visibility =
                if(nodeStruct.structure.description.isNullOrEmpty()) { View.GONE } else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvDescription).text = nodeStruct.structure.description
    }

    override fun getLayoutId(): Int = R.layout.item_question_chip_wait

    private companion object {
        /**
         * 15 × 60 × 1000 = 900000 ms, computed as Int and then widened to Long.
         */
        const val FIFTEEN_MINUTES_MS = (1000 * 60 * 15).toLong()
    }
}
