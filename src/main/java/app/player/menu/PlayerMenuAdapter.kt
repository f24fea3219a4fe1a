/*
 * Shows player menu items as RecyclerView rows: onCreateViewHolder wraps each row view in a
 * MenuItemHolder, and onBindViewHolder fills it from the item at that position. getItemCount reads
 * items.size live, so the row count follows the list the adapter was given.
 */
package app.player.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ViewHelpers
import com.quadatro.orgovik.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem
import strings.StringDecoder
import java.util.Objects

class PlayerMenuAdapter(
  context: Context,
  val items: List<MenuItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount() = items.size

  /**
   * This cast only holds for holders built in onCreateViewHolder. Binding sets the listener and
   * text from the item, so a recycled view keeps neither from an earlier row.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as MenuItemHolder
    Objects.requireNonNull(items[position])
    holder.itemView.setOnClickListener(items[position].onClickListener)
    Objects.requireNonNull(items[position])
    holder.label.setText(items[position].text)
    Objects.requireNonNull(items[position])
  }

  /**
   * All rows share one view type, so viewType is ignored; each holder wraps a view built from
   * ayp_menu_item for parent.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return MenuItemHolder(
      ViewHelpers.inflateLayout(
        -1113082404727759L, parent, R.layout.ayp_menu_item, parent, false
      )
    )
  }

  inner class MenuItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Found once in init, so each bind sets text without searching the view tree.
     */
    val label: TextView

    init {
      StringDecoder.decode(-1112829001657295L)
      StringDecoder.decode(-1112859066428367L)
      label = itemView.findViewById(R.id.text)
    }
  }
}
