/*
 * Decorates a sectioned RecyclerView list with alternating background stripes per section, a
 * vertical timeline and date headers that can stick to the top. onDraw rebuilds one stripe flag
 * per adapter position into stripeFlags. onDrawOver, which RecyclerView runs after the children in
 * the same draw pass, reads those flags to colour the headers, so onDraw must run first. A single
 * inflated header view serves as a stamp: bindHeader rewrites its text and colours, then it is
 * drawn at a translated canvas offset. getItemOffsets reserves headerTop above rows that get a
 * header.
 */
package com.quadatro.orgovik.features.scheduler.presentation.todolist.view.decorators

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.debugLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.reflect.full.a_2
import strings.StringDecoder

class VerticalSectionItemDecoration(
	private val context: Context,
	private val sectionCallbacks: SectionCallbacks,
	private val style: DecorationStyle
): RecyclerView.ItemDecoration() {

	/**
	 * Positions passed in may be NO_POSITION, or one less than a visible header row, which is -1
	 * when that row is position 0.
	 */
	interface SectionCallbacks {
		fun hasSectionHeader(position: Int): Boolean
		/**
		 * A non-null date makes the row a header candidate; rows whose dates give the same
		 * dateKeyFormatter text share one drawn header.
		 */
		fun getSectionDate(position: Int): SectionKey?
		fun compareToToday(position: Int): Int
		/**
		 * Each true flips the stripe colour for that row and every row after it, until the next
		 * start.
		 */
		fun isSectionStart(position: Int): Boolean
		/**
		 * Receives the adapter position of the first laid-out child on every onDrawOver.
		 */
		fun setStickyPosition(stickyPosition: Int)
	}

	/**
	 * Used for header text only when the row compares equal to today, next to the accent dot.
	 */
	private val headerTextColor = context.getColor(android.R.color.white)
	private val primaryTextColor = context.getColor(R.color.primary_text)
	private val accentColor = context.getColor(R.color.accent)
	/**
	 * Inflated on the first onDrawOver and reused for every header. The three views below are
	 * found inside it and stay null until then, so bindHeader changes nothing before that.
	 */
	private var stickyHeader: View? = null

	private var tvNumber: TextView? = null
	private var tvWeek: TextView? = null
	private var dot: ImageView? = null

	/**
	 * Used only for comparison: consecutive rows whose dates format to the same key count as one
	 * section.
	 */
	private val dateKeyFormatter = SimpleDateFormat(
		StringDecoder.decode(-1371828414507983L),
		Locale(StringDecoder.decode(-1371875659148239L), StringDecoder.decode(-1371888544050127L))
	)
	private val numberFormatter = SimpleDateFormat(
		StringDecoder.decode(-1371901428952015L),
		Locale(StringDecoder.decode(-1371910018886607L), StringDecoder.decode(-1371922903788495L))
	)
	private val weekOfDayFormatter = SimpleDateFormat(
		StringDecoder.decode(-1371935788690383L),
		Locale(StringDecoder.decode(-1371952968559567L), StringDecoder.decode(-1371965853461455L))
	)

	/**
	 * Values from a_2.dpToPx that are not reassigned here. headerTop is the row gap, lineX is the
	 * timeline x, and stickyPaddingHacked is how far stripes are shifted upward.
	 */
	private var headerTop = a_2.dpToPx(context, 16).toInt()
	private var lineX = a_2.dpToPx(context, 23).toInt()
	private var headerHeightHeader = a_2.dpToPx(context, 30).toInt()
	private var stickyPaddingHacked = a_2.dpToPx(context, 4).toInt()
	private var headerTopHeader = a_2.dpToPx(context, 16).toInt()

	/**
	 * Written by onDraw, read by onDrawOver, indexed by adapter position. True selects
	 * stripeHeaderColor; false selects stripeCellColor.
	 */
	private var stripeFlags = listOf<Boolean>()
	private val stripeHeaderColor: Int = context.getColor(android.R.color.white)
	private val stripeCellColor = context.getColor(R.color.light_grey)

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		(view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
		val position = parent.getChildAdapterPosition(view)

		val left = 0
		val right = 0
		val bottom = 0

		// Only the top edge varies: position 0 always gets headerTop, NO_POSITION never does, and
		// other rows ask the callback.
		val top = if (shouldShowHeader(position)) {
			headerTop
		} else {
			0
		}

		outRect.set(left, top, right, bottom)
	}

	override fun onDraw(
		c: Canvas,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		val myAdapter = parent.adapter
		// Example: with section starts at 0 and 3 among five items, the flags become true, true,
		// true, false, false. Rows before the first start stay false.
		val stripeFlags = mutableListOf<Boolean>()
		var flipDay = false
		for (i in 0 until (myAdapter?.itemCount ?: 0)){
			if (sectionCallbacks.isSectionStart(i)) {
				flipDay = !flipDay
			}
			stripeFlags.add(flipDay)
		}
		this.stripeFlags = stripeFlags

		parent.children.toList().forEachIndexed { i, _ ->
			val child = parent.getChildAt(i)
			val nextChild = parent.children.toList().getOrNull(i+1)
			val prevChild = parent.children.toList().getOrNull(i-1)
			val position = parent.getChildAdapterPosition(child)

			// Only the first visible row fills the area above it
			val prevFlag = if (prevChild == null) {
				// At position 0, getOrNull(-1) is null, so the row's own flag fills the area above
				// it.
				this.stripeFlags.getOrNull(position - 1) ?: this.stripeFlags.getOrNull(position)
			} else null
			// Children without a flag, such as NO_POSITION or a position past itemCount, draw
			// nothing.
			val currFlag = this.stripeFlags.getOrNull(position) ?: return@forEachIndexed

			val cellStripePaint = Paint()
			cellStripePaint.color = (if (currFlag) stripeHeaderColor else stripeCellColor)

			// Each stripe runs from stickyPaddingHacked above this row to the same offset above
			// the next row, or to parent.bottom for the last child, so adjacent stripes meet.
			val top = child.top - stickyPaddingHacked
			val bottom = nextChild?.top?.minus(stickyPaddingHacked) ?: parent.bottom
			val left = parent.left
			val right = parent.right.toFloat()

			// Draw the rect with the same current row Flag Color
			c.drawRect(left.toFloat(), top.toFloat(), right, bottom.toFloat(), cellStripePaint)

			if (prevFlag != null) {
				c.drawRect(left.toFloat(), 0f, right, top.toFloat(), Paint().apply {
					color = (if (prevFlag) stripeHeaderColor else stripeCellColor)
				}) // Fill the Sticky padding with the previous (prev Position) flag Color
			}
		}
	}

	override fun onDrawOver(
		c: Canvas,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		// Starts at Date(0) and then holds the last header drawn, so later rows with the same
		// formatted key are not stamped again.
		var previousHeaderDate: SectionKey = SectionKey(Date(0))

		if (stickyHeader == null) {
			stickyHeader = LayoutInflater.from(parent.context)
				.inflate(
					R.layout.recycle_section_header,
					parent,
					false
				)

			tvNumber = stickyHeader!!.findViewById(R.id.tvNumber)
			tvWeek = stickyHeader!!.findViewById(R.id.tvWeek)
			dot = stickyHeader!!.findViewById(R.id.dot)

			// Measures against the parent's exact width and unbounded height, less padding and
			// limited by the header's own layout params, then lays it out at the origin. Drawing
			// later only translates the canvas.
			val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
			val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
			val childWidthSpec = ViewGroup.getChildMeasureSpec(
				widthSpec,
				parent.paddingLeft + parent.paddingRight,
				stickyHeader!!.layoutParams.width
			)
			val childHeightSpec = ViewGroup.getChildMeasureSpec(
				heightSpec,
				parent.paddingTop + parent.paddingBottom,
				stickyHeader!!.layoutParams.height
			)
			stickyHeader!!.measure(childWidthSpec, childHeightSpec)
			stickyHeader!!.layout(0, 0, stickyHeader!!.measuredWidth, stickyHeader!!.measuredHeight)
		}

		val timeLinePaint = Paint().apply {
			color = primaryTextColor
			strokeWidth = this@VerticalSectionItemDecoration.style.strokeWidth
		}

		val timeLineX = lineX
		c.drawLines(floatArrayOf(timeLineX.toFloat(), 0f, timeLineX.toFloat(), parent.height.toFloat()), timeLinePaint)
		// A child whose top lies in 0..this value, both ends included, is treated as the incoming
		// header that pushes the sticky one.
		val headerMergeLongEnough = headerHeightHeader + a_2.dpToPx(context, 4).toInt()

		sectionCallbacks.setStickyPosition(parent.getChildAdapterPosition(parent.getChildAt(0)))
		val children = (0 until parent.childCount).map { parent.getChildAt(it) }

		val secondHeaderView = children.firstOrNull { it.top in 0..headerMergeLongEnough }

		if (secondHeaderView != null) {
			val currentPosition = parent.getChildAdapterPosition(secondHeaderView)
			if (shouldShowHeader(currentPosition) && style.stickyHeader) {
				// The sticky header shows the section of the row just above the incoming one.
				val stickyHeaderPosition = currentPosition - 1
				val stickyHeaderView = stickyHeader
				if (stickyHeaderView != null) {
					val stickyDate = sectionCallbacks.getSectionDate(stickyHeaderPosition)
					if (stickyDate != null) {
						bindHeader(
							stickyDate,
							stripeFlags[stickyHeaderPosition],
							sectionCallbacks.compareToToday(stickyHeaderPosition) == 0
						)

						// For position 0 it sits at headerTopHeader less the 4 value. Otherwise it
						// rides just above the incoming row: with values 30 and 4 and a row top of
						// 20, it is drawn at 20 - 34 = -14, partly off screen.
						val secondHeaderTop = if (stickyHeaderPosition == 0) {
							headerTopHeader - a_2.dpToPx(context, 4).toInt()
						} else {
							secondHeaderView.top - (a_2.dpToPx(context, 4).toInt() + headerHeightHeader)
						}.toFloat()
						debugLog {
							"${StringDecoder.decode(-1373280113454031L)}$stickyHeaderPosition" +
								"${StringDecoder.decode(-1373366012799951L)}${secondHeaderView.top}" +
								"${StringDecoder.decode(-1373469092015055L)}$secondHeaderTop"
						}

						if (style.stickyHeader) {
							c.save()
							c.translate(0f, secondHeaderTop)
							stickyHeaderView.draw(c)
							c.restore()
						}

						// Recording this date keeps the loop below from stamping the same section
						// a second time.
						previousHeaderDate = stickyDate
					}
				}
			}
		}

		parent.children.forEachIndexed { index, it ->
			val childAt = it
			val position = parent.getChildAdapterPosition(childAt)
			val currentHeaderDate = sectionCallbacks.getSectionDate(position)
			if (currentHeaderDate != null){
				// Rows without a flag are skipped, so the indexing on the next line stays in
				// range.
				stripeFlags.getOrNull(position) ?: return@forEachIndexed
				bindHeader(currentHeaderDate, stripeFlags[position], sectionCallbacks.compareToToday(position) == 0)

				val previousHeaderKey = dateKeyFormatter.format(previousHeaderDate.date)
				val currentHeaderKey = dateKeyFormatter.format(currentHeaderDate.date)
				if (previousHeaderKey !=  currentHeaderKey) {
					val stickyHeaderView = stickyHeader
					if (stickyHeaderView != null) {
						c.save()
						if (style.stickyHeader) {
							// Sticky mode pins the header: max holds it at 0 once the row has
							// scrolled above the 4 value. Non-sticky mode draws it its own
							// measured height above the row.
							c.translate(0f, max(0, childAt.top - a_2.dpToPx(context, 4).toInt()).toFloat())
						} else {
							c.translate(0f, (childAt.top - stickyHeaderView.height).toFloat())
						}
						stickyHeaderView.draw(c)
						c.restore()
						previousHeaderDate = currentHeaderDate
					}
				}
			}
		}
	}

	/**
	 * Position 0 always has a header whatever the callback says; NO_POSITION never has one.
	 */
	private fun shouldShowHeader(position: Int): Boolean {
		if (position == RecyclerView.NO_POSITION) {
			return false
		}
		if (position == 0) {
			return true
		}
		return sectionCallbacks.hasSectionHeader(position)
	}

	/**
	 * The first matching case wins. Today gets an accent dot and white text. Otherwise the dot
	 * takes the section's stripe colour (false gives stripeCellColor, true gives
	 * stripeHeaderColor) with primary text.
	 */
	private fun bindHeader(date: SectionKey,
						   bgColor: Boolean,
						   style1st: Boolean) {
		when {
			style1st -> {
				dot?.backgroundTintList = ColorStateList.valueOf(accentColor)
				tvWeek?.setTextColor(headerTextColor)
				tvNumber?.setTextColor(headerTextColor)
			} !bgColor -> {
				dot?.backgroundTintList = ColorStateList.valueOf(stripeCellColor)
				tvWeek?.setTextColor(primaryTextColor)
				tvNumber?.setTextColor(primaryTextColor)
			} else -> {
				dot?.backgroundTintList = ColorStateList.valueOf(stripeHeaderColor)
				tvWeek?.setTextColor(primaryTextColor)
				tvNumber?.setTextColor(primaryTextColor)
			}
		}

		tvNumber?.text = numberFormatter.format(date.date)

		val week = weekOfDayFormatter.format(date.date)
		tvWeek?.apply {
			if (week == null) {
				visibility = View.GONE
			} else {
				visibility = View.VISIBLE
				text = week
			}
		}

	}

}
