/*
 * Shows up to thirteen fixed categories in a RecyclerView, each row with a decoded title, an icon
 * and a click handler. The number of rows follows problemTypeList, but each row's content is
 * picked by its position alone, so the list's Int values never reach the screen. Assigning a new
 * list runs ObservableProblemTypes.afterChange, which hands the old and new lists to autoNotify.
 * RecyclerView then calls onCreateViewHolder for new rows and onBindViewHolder to fill them.
 */
package com.quadatro.feature_problem.presentation.category.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.orgovik.R
import app.helpers.ViewHelpers

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CategoryListAdapter(
    val onCategoryClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegated so that each assignment of a whole new list triggers notification. It starts
     * empty, so the adapter shows no rows until a list is set.
     */
    var problemTypeList: List<Int> by ObservableProblemTypes(listOf(), this)

    /**
     * A list of five items gives five rows, which means only positions 0 to 4 are bound even
     * though thirteen branches exist.
     */
    override fun getItemCount() = problemTypeList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds ViewHolder, so this cast
        // holds. A holder of another type would throw ClassCastException.
        holder as ViewHolder
        // Read only to fail on positions outside the current list
        problemTypeList[position]
        // The branch is chosen by position. For example, position 3 gets the fourth decoded title
        // and ic_category_4. Positions 11 and 12 both use ic_category_12. A position above 12
        // matches no branch, so a recycled holder keeps whatever an earlier bind set.
        when (position) {
            0 -> {
                holder.titleView.text = strings.StringDecoder.decode(-35775757872079L)
                holder.iconView.setImageResource(R.drawable.ic_category_1)
                // The listener reads the title when the click happens, so the callback receives
                // the text the row shows at that moment. Each bind that hits a branch replaces the
                // previous listener.
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            1 -> {
                holder.titleView.text = strings.StringDecoder.decode(-35865952185295L)
                holder.iconView.setImageResource(R.drawable.ic_category_2)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            2 -> {
                holder.titleView.text = strings.StringDecoder.decode(-35917491792847L)
                holder.iconView.setImageResource(R.drawable.ic_category_3)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            3 -> {
                holder.titleView.text = strings.StringDecoder.decode(-35973326367695L)
                holder.iconView.setImageResource(R.drawable.ic_category_4)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            4 -> {
                holder.titleView.text = strings.StringDecoder.decode(-36222434470863L)
                holder.iconView.setImageResource(R.drawable.ic_category_5)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            5 -> {
                holder.titleView.text = strings.StringDecoder.decode(-36407118064591L)
                holder.iconView.setImageResource(R.drawable.ic_category_6)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            6 -> {
                holder.titleView.text = strings.StringDecoder.decode(-36574621789135L)
                holder.iconView.setImageResource(R.drawable.ic_category_7)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            7 -> {
                holder.titleView.text = strings.StringDecoder.decode(-36699175840719L)
                holder.iconView.setImageResource(R.drawable.ic_category_8)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            8 -> {
                holder.titleView.text = strings.StringDecoder.decode(-36759305382863L)
                holder.iconView.setImageResource(R.drawable.ic_category_9)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            9 -> {
                holder.titleView.text = strings.StringDecoder.decode(-36922514140111L)
                holder.iconView.setImageResource(R.drawable.ic_category_10)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            10 -> {
                holder.titleView.text = strings.StringDecoder.decode(-37094312831951L)
                holder.iconView.setImageResource(R.drawable.ic_category_11)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            11 -> {
                holder.titleView.text = strings.StringDecoder.decode(-37167327275983L)
                holder.iconView.setImageResource(R.drawable.ic_category_12)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
            12 -> {
                holder.titleView.text = strings.StringDecoder.decode(-37253226621903L)
                holder.iconView.setImageResource(R.drawable.ic_category_12)
                holder.container.setOnClickListener { onCategoryClick(holder.titleView.text.toString()) }
            }
        }
    }

    /**
     * viewType is ignored because every row uses the same item_category layout. attach = false
     * leaves adding the view to RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ViewHelpers.inflateView(parent, R.layout.item_category, parent, attach = false)
    )

    /**
     * The three child views are looked up once when the holder is created, so each bind reuses
     * them instead of searching the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tvTitle)
        val iconView: ImageView = view.findViewById(R.id.ivIcon)
        val container: ConstraintLayout = view.findViewById(R.id.clCategory)
    }

    /**
     * Ties the property to the adapter it must notify, so a list change reaches RecyclerView
     * without extra calls at each assignment site.
     */
    private class ObservableProblemTypes(
        initial: List<Int>, private val adapter: CategoryListAdapter,
    ) : ObservableProperty<List<Int>>(initial) {
        /**
         * Runs after the new value is stored. Items count as the same when their Int values are
         * equal, so replacing [1, 2] with [1, 2, 3] differs only by the added last item.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<Int>, newValue: List<Int>) {
            adapter.autoNotify(oldValue, newValue) { oldItem, newItem ->
                oldItem == newItem
            }
        }
    }
}
