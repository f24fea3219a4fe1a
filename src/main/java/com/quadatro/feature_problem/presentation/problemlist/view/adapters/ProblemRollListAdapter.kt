/*
 * Binds a vertical list of problem rows in a RecyclerView, each with a title, description, date,
 * green status and an icon loaded with Glide. Setting items writes to the delegated problemList,
 * whose delegate reports the change. A tap on a row's card calls onItemClick with the position and
 * the card, title and icon views.
 */
package com.quadatro.feature_problem.presentation.problemlist.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.orgovik.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import strings.StringDecoder

// адаптер для "ленты"
class ProblemRollListAdapter(val onItemClick: (position: Int, card: CardView, text: TextView, icon: ImageView) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class RollItemsObserver(private val adapter: ProblemRollListAdapter)
        : ObservableProperty<List<Int>>(emptyList())
    {
        /**
         * After every assignment, hands the previous and new lists to autoNotify with plain
         * equality per item.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<Int>, newValue: List<Int>) {
            adapter.autoNotify(oldValue, newValue) { o, n -> o == n }
        }
    }
    /**
     * Kept private so writes go through items; either way, the delegate sees the assignment.
     */
    private var problemList: List<Int> by RollItemsObserver(this)

    /** The rows, under the name the list screen sets them by. */
    var items: List<Int>
        get() = problemList
        set(value) { problemList = value }

    override fun getItemCount(): Int {
        return problemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RollViewHolder.
        val rollHolder = holder as RollViewHolder
        val currentItem = problemList[position]
        // Every row gets the same four photos, and only the first is loaded.
        val images = listOf(
            PhotoItem(StringDecoder.decode(-89737726979023L), StringDecoder.decode(-89815036390351L), false, StringDecoder.decode(-89819331357647L)),
            PhotoItem(StringDecoder.decode(-90381972073423L), StringDecoder.decode(-90459281484751L), false, StringDecoder.decode(-90463576452047L)),
            PhotoItem(StringDecoder.decode(-90781404031951L), StringDecoder.decode(-90858713443279L), false, StringDecoder.decode(-90863008410575L)),
            PhotoItem(StringDecoder.decode(-91271030303695L), StringDecoder.decode(-91348339715023L), false, StringDecoder.decode(-91352634682319L))
        )
        // Preloaded without a crop; RollImageListener sets the result into ivIcon.
        Glide.with(holder.itemView.context)
            .load(images.getOrNull(0)?.url)
            .addListener(RollImageListener(rollHolder))
            .preload()

        // Every position gets the same texts, unlike the card adapter, which chooses them by
        // position.
        rollHolder.title.text = StringDecoder.decode(-91829376052175L)
        rollHolder.desc.text = StringDecoder.decode(-92078484155343L)
        rollHolder.date.text = StringDecoder.decode(-92396311735247L)
        rollHolder.status.text = StringDecoder.decode(-92469326179279L)
        rollHolder.status.setTextColor(rollHolder.status.context.getColor(R.color.green_text)) // Зелёный

        // The lambda keeps the position from this bind and passes title along with card and icon.
        rollHolder.card.setOnClickListener {
            onItemClick(position, rollHolder.card, rollHolder.title, rollHolder.icon)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_problem, parent, false)
        return RollViewHolder(view)
    }


    /**
     * Finds each view once, when the holder is made.
     */
    class RollViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val status: TextView = itemView.findViewById(R.id.tvStatus)
        val desc: TextView = itemView.findViewById(R.id.tvDesc)
        val date: TextView = itemView.findViewById(R.id.tvDate)
        val icon: ImageView = itemView.findViewById(R.id.ivIcon)
        val card: CardView = itemView.findViewById(R.id.card)
    }
}
