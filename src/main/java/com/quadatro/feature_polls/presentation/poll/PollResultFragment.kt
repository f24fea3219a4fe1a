/*
 * Shows poll results in one animated sequence. A MotionLayout jumps to its end state and plays
 * back to its start, a pie chart is filled with fixed slices, given a two-line centre text and
 * turned through one full rotation, and a legend list built from the same slices fades in. All
 * views are found through findCachedViewById, which caches them in viewCache until onDestroyView
 * clears it, so lookups only work between onViewCreated and onDestroyView. onResume and onPause
 * pass different drawables to the host activity's updateStatus, so the host activity must
 * implement BaseSystemComponent or the cast throws.
 */
package com.quadatro.feature_polls.presentation.poll

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.Interpolators
import chartdata.PieSliceData
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.base.BaseSystemComponent
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter.ViewHolder
import com.quadatro.orgovik.R
import com.quadatro.uikit.chart.PieView
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder
import v4.RotationListener

class PollResultFragment : BaseHeaderFragment() {

    /**
     * Views keyed by id, filled lazily by findCachedViewById and tied to the current view
     * hierarchy.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override val backAction: (View) -> Unit get() = {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun getTitle(): String = StringDecoder.decode(-128199159114703L)


    override fun getLayoutId() = R.layout.fragment_poll_result

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache here stops a recreated view from getting views left over from the
        // destroyed hierarchy.
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
        (activity as BaseSystemComponent)
            .updateStatus(true, R.drawable.shape_primary)
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseSystemComponent)
            .updateStatus(true, R.drawable.blue_gradient)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Duration 0 with progress 1 puts the layout at its end state at once. The duration is
        // then set back to 800 ms, and the posted transitionToStart runs on a later pass of the
        // main thread, animating from end to start.
        with(findCachedViewById(R.id.motionLayout) as MotionLayout) {
            setTransitionDuration(0)
            progress = 1.0f
            setTransitionDuration(800)
            post {
                transitionToStart()
            }
        }

        // The values add up to 2199 (323 + 32 + 232 + 1612), which is the literal written into the
        // centre text below, so changing a slice means changing that literal too.
        val slices = listOf(
            PieSliceData( 323F,  StringDecoder.decode(-128267878591439L)),
            PieSliceData( 32F,  StringDecoder.decode(-128366662839247L)),
            PieSliceData( 232F,  StringDecoder.decode(-128547051465679L)),
            PieSliceData( 1612F,  StringDecoder.decode(-128581411204047L)),
        )

        slices.forEach {
            (findCachedViewById(R.id.pie) as PieView).dataset.addEntry(it)
        }

        // Center text: an enlarged total on the first line, the caption below it
        val pieView = findCachedViewById(R.id.pie) as PieView
        val caption = StringDecoder.decode(-128598591073231L)
        val centerText = SpannableStringBuilder()
        val sizeSpan = RelativeSizeSpan(2.0f)
        // The builder is still empty, so sizeStart and totalStart are both 0 and both spans cover
        // "2199\n" (0 to 5). The caption then starts at 5 and gets only its own colour span.
        val sizeStart = centerText.length
        val totalColorSpan = ForegroundColorSpan(pieView.context!!.getColor(R.color.text_color))
        val totalStart = centerText.length
        centerText.append("2199\n")
        centerText.setSpan(totalColorSpan, totalStart, centerText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        centerText.setSpan(sizeSpan, sizeStart, centerText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val captionColorSpan = ForegroundColorSpan(pieView.context!!.getColor(R.color.secondary_text))
        val captionStart = centerText.length
        centerText.append(caption)
        centerText.setSpan(captionColorSpan, captionStart, centerText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        pieView.setCenterText(centerText)

        val parent = findCachedViewById(R.id.pie) as PieView
        val interpolator =
            Interpolators.standard
        // Resetting to 0 first makes the spin start from the same angle every time. ObjectAnimator
        // drives "rotationAngle" through PieView's setRotationAngle(float), from 0 to -360 over
        // 600 ms.
        parent.setRotationAngle(0.0f)
        val animator = ObjectAnimator.ofFloat(parent, "rotationAngle", *floatArrayOf(0.0f, -360.0f))
        animator.setDuration(600L)
        animator.setInterpolator(interpolator)
        animator.addUpdateListener(RotationListener(parent))
        animator.start()


        (findCachedViewById(R.id.rvLegend) as RecyclerView).layoutManager = LinearLayoutManager(
            context!!, LinearLayoutManager.VERTICAL, false
        )
        (findCachedViewById(R.id.rvLegend) as RecyclerView).adapter = LegendAdapter(slices)
        (findCachedViewById(R.id.rvLegend) as RecyclerView).alpha = 0f
        (findCachedViewById(R.id.rvLegend) as RecyclerView).animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(400L)
            .alpha(1f)
            .setStartDelay(300L)
            .start()
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed
    fun findCachedViewById(id: Int): View? {
        // Only successful lookups are stored. A null result (no view yet, or id not in the layout)
        // is tried again on the next call, and callers that cast it with "as" throw at that point.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Binds each slice's label and value into an item_legend row, with the icon tinted from
     * PieView.sliceColors.
     */
    class LegendAdapter(private val slices: List<PieSliceData>) :
        BaseSimpleAdapter<PieSliceData>() {
        init {
            // The adapter's items are the same list the pie was filled from, so legend rows follow
            // slice order.
            items = slices
        }
        override fun getLayoutId() = R.layout.item_legend

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            val item = items[position]
            with(holder.itemView) {
                findViewById<TextView>(R.id.tvTitle).text = item.label
                val icon = findViewById<ImageView>(R.id.icon)
                // The index cycles through the palette size minus one. For example, a palette of
                // five gives indexes 0–3, so position 4 goes back to 0. The palette needs at least
                // two colours to avoid division by zero.
                val color = PieView.sliceColors.getOrNull(position % (PieView.sliceColors.size - 1))
                // The count text is only written when a colour is found; otherwise the row keeps
                // whatever tvCount already shows.
                if (color != null) {
                    // SRC mode paints the whole icon area in the slice colour, ignoring the
                    // drawable's own pixels and alpha.
                    icon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC))
                    findViewById<TextView>(R.id.tvCount).text = item.value.toString()
                }
            }
        }
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
