/*
 * Binds a grid of problem cards in a RecyclerView. Each row shows texts, a green status, a main
 * icon and three more thumbnails loaded with Glide, and taps go back to the caller through the
 * onItemClick lambda. Assigning problemList triggers a change notification through a delegate.
 * Bind uses only the row's position to choose what to show. Clicks reach onItemClick either
 * through ClickHandler with op 0 or through CardClickListener, and both end in the same call.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.quadatro.core.system.extensions.autoNotify
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.orgovik.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import strings.StringDecoder

// адаптер для "плитки"
class ProblemCardListAdapter(val onItemClick: (position: Int, card: CardView, icon: ImageView) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Property delegate that reacts to every assignment of problemList by comparing the old and
     * new lists.
     */
    private class CardItemsObserver(private val adapter: ProblemCardListAdapter)
        : ObservableProperty<List<Int>>(emptyList())
    {
        override fun afterChange(property: KProperty<*>, oldValue: List<Int>, newValue: List<Int>) {
            // Runs after the new list is stored, handing both lists to autoNotify with plain
            // equality as the item comparison.
            adapter.autoNotify(oldValue, newValue) { o, n -> o == n }
        }
    }
    /**
     * Only assignment passes through the delegate, so a new list must be set for the view to be
     * told.
     */
    var problemList: List<Int> by CardItemsObserver(this)

    override fun getItemCount(): Int {
        return problemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CardViewHolder.
        val cardHolder = holder as CardViewHolder
        val currentItem = problemList[position]
        // The same four photos are built for every row, so each card shows the same images.
        val images = listOf(
            PhotoItem(StringDecoder.decode(-83789197274063L), StringDecoder.decode(-83866506685391L), false, StringDecoder.decode(-83870801652687L)),
            PhotoItem(StringDecoder.decode(-84433442368463L), StringDecoder.decode(-84510751779791L), false, StringDecoder.decode(-84515046747087L)),
            PhotoItem(StringDecoder.decode(-84832874326991L), StringDecoder.decode(-84910183738319L), false, StringDecoder.decode(-84914478705615L)),
            PhotoItem(StringDecoder.decode(-85322500598735L), StringDecoder.decode(-85399810010063L), false, StringDecoder.decode(-85404104977359L))
        )
        // The first photo is center-cropped and preloaded; CardImageListener then places it in
        // ivIcon, since preload gives Glide no view of its own to fill.
        Glide.with(holder.itemView.context)
            .load(images.getOrNull(0)?.url)
            .apply(RequestOptions().transform(CenterCrop()))
            .addListener(CardImageListener(cardHolder))
            .preload()

            // The other three photos go straight into ivIcon1 to ivIcon3, with Glide tied to the
            // row's context.
            Glide.with(holder.itemView.context)
                .load(images.getOrNull(1)?.url)
                .into(holder.itemView.findViewById(R.id.ivIcon1))

            Glide.with(holder.itemView.context)
                .load(images.getOrNull(2)?.url)
                .into(holder.itemView.findViewById(R.id.ivIcon2))

            Glide.with(holder.itemView.context)
                .load(images.getOrNull(3)?.url)
                .into(holder.itemView.findViewById(R.id.ivIcon3))

        // Position alone picks the texts; positions past 5 match no branch and keep whatever text
        // and click listener the recycled holder last had.
        when (position) {
            0 -> {
                cardHolder.title.text = StringDecoder.decode(-85880846347215L)
                cardHolder.date.text = StringDecoder.decode(-86129954450383L)
                cardHolder.status.text = StringDecoder.decode(-86202968894415L)
                cardHolder.status.setTextColor(cardHolder.status.context.getColor(R.color.green_text)) // Зелёный

                // Positions 0 and 2 use ClickHandler with op 0, and positions 1, 3, 4 and 5 use
                // CardClickListener; both end up calling onItemClick with this position, card and
                // icon.
                cardHolder.card.setOnClickListener(ClickHandler(this, position, cardHolder, 0))
            }

            1 -> {
                cardHolder.title.text = StringDecoder.decode(-86228738698191L)
                cardHolder.date.text = StringDecoder.decode(-86477846801359L)
                cardHolder.status.text = StringDecoder.decode(-86550861245391L)
                cardHolder.status.setTextColor(cardHolder.status.context.getColor(R.color.green_text)) // Зелёный

                cardHolder.card.setOnClickListener(CardClickListener(this, position, cardHolder))
            }

            2 -> {
                cardHolder.title.text = StringDecoder.decode(-86576631049167L)
                cardHolder.date.text = StringDecoder.decode(-86825739152335L)
                cardHolder.status.text = StringDecoder.decode(-86898753596367L)
                cardHolder.status.setTextColor(cardHolder.status.context.getColor(R.color.green_text)) // Зелёный

                cardHolder.card.setOnClickListener(ClickHandler(this, position, cardHolder, 0))
            }

            3 -> {
                cardHolder.title.text = StringDecoder.decode(-86924523400143L)
                cardHolder.date.text = StringDecoder.decode(-87173631503311L)
                cardHolder.status.text = StringDecoder.decode(-87246645947343L)
                cardHolder.status.setTextColor(cardHolder.status.context.getColor(R.color.green_text)) // Зелёный

                cardHolder.card.setOnClickListener(CardClickListener(this, position, cardHolder))
            }

            4 -> {
                cardHolder.title.text = StringDecoder.decode(-87272415751119L)
                cardHolder.date.text = StringDecoder.decode(-87521523854287L)
                cardHolder.status.text = StringDecoder.decode(-87594538298319L)
                cardHolder.status.setTextColor(cardHolder.status.context.getColor(R.color.green_text)) // Зелёный

                cardHolder.card.setOnClickListener(CardClickListener(this, position, cardHolder))
            }

            5 -> {
                cardHolder.title.text = StringDecoder.decode(-87620308102095L)
                cardHolder.date.text = StringDecoder.decode(-87869416205263L)
                cardHolder.status.text = StringDecoder.decode(-87942430649295L)
                cardHolder.status.setTextColor(cardHolder.status.context.getColor(R.color.green_text)) // Зелёный

                cardHolder.card.setOnClickListener(CardClickListener(this, position, cardHolder))
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_problem_card, parent, false)
        return CardViewHolder(view)
    }

    /**
     * Looks up each view once when the holder is created, so binding does not search the layout
     * again.
     */
    class CardViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val icon: ImageView = itemView.findViewById(R.id.ivIcon)
        val status: TextView = itemView.findViewById(R.id.tvStatus)
        val date: TextView = itemView.findViewById(R.id.tvDate)
        /**
         * card and icon are the views handed to onItemClick.
         */
        val card: CardView = itemView.findViewById(R.id.card)
    }
}
