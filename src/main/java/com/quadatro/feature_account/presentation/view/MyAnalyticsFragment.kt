/*
 * Shows an analytics screen with a pie chart of four fixed slices, two enlarged totals in the
 * chart's centre, and a vertical legend list. onViewCreated builds one PieSliceData list and
 * passes it both to the PieView dataset and to MyAnalyticsLegendAdapter, so chart entries and
 * legend rows follow the same order. All labels come from StringDecoder, and the centre text is
 * one spanned string built from size and color spans.
 */
package com.quadatro.feature_account.presentation.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chartdata.PieSliceData
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.chart.PieView
import strings.StringDecoder

class MyAnalyticsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_analytics, container, false)
    }

    override fun onViewCreated(
        viewToUse: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(viewToUse, savedInstanceState)
        // Slice values are 6, 4, 3 and 5, which total 18. The chart entries and the legend
        // positions both use this list order.
        val data = listOf(
            PieSliceData(6f, StringDecoder.decode(-2287897865167L)),
            PieSliceData(4f, StringDecoder.decode(-2360912309199L)),
            PieSliceData(3f, StringDecoder.decode(-2442516687823L)),
            PieSliceData(5f, StringDecoder.decode(-2537005968335L)),
        )
        // Each slice is appended to the chart dataset in list order.
        data.forEach { requireView().findViewById<PieView>(R.id.pie).dataset.addEntry(it) }
        val pie = requireView().findViewById<PieView>(R.id.pie)
        val firstLabel = StringDecoder.decode(-2627200281551L)
        val secondLabel = StringDecoder.decode(-2704509692879L)
        // Two enlarged accent totals, each followed by its caption
        pie.setCenterText(
            SpannableStringBuilder().apply {
                // RelativeSizeSpan(2f) draws the number at twice the surrounding text size, and
                // the nested span tints it with the accent color.
                inSpans(RelativeSizeSpan(2f)) {
                    color(pie.context.getColor(R.color.accent)) {
                        append("58\n")
                    }
                }
                color(pie.context.getColor(R.color.secondary_text)) {
                    // Only the first caption gets an extra decoded piece appended after it. The
                    // second caption ends the string.
                    append(firstLabel + StringDecoder.decode(-957316825803727L))
                }
                inSpans(RelativeSizeSpan(2f)) {
                    color(pie.context.getColor(R.color.accent)) {
                        append("326\n")
                    }
                }
                color(pie.context.getColor(R.color.secondary_text)) {
                    append(secondLabel)
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.rvLegend).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter gets the same list as the chart, so legend row n shows the nth slice added
        // above.
        requireView().findViewById<RecyclerView>(R.id.rvLegend).adapter =
            MyAnalyticsLegendAdapter(data)
    }

    class MyAnalyticsLegendAdapter(private val legend: List<PieSliceData>) : BaseSimpleAdapter<PieSliceData>() {
        init {
            items = legend
        }

        override fun getLayoutId(): Int = R.layout.item_my_analytic_legend

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            // The icon color is picked from PieView.sliceColors by taking the position modulo an
            // index range, and PorterDuff SRC mode draws that color in place of the icon's own. If
            // getOrElse finds no color at that index, its lambda returns from onBindViewHolder,
            // and tvCount keeps its previous text.
            holder.itemView.findViewById<ImageView>(R.id.icon).setColorFilter(PorterDuffColorFilter(PieView.sliceColors.getOrElse(position % (PieView.sliceColors.size-1)) { _ ->  return}, PorterDuff.Mode.SRC))
            // Float.toString keeps a decimal part, so the slice 6f shows as 6.0.
            holder.itemView.findViewById<TextView>(R.id.tvCount).text = item.value.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
