/*
 * Implements the player library's menu as a PopupWindow: addItem and removeItem edit an item list,
 * and show builds a RecyclerView over that same list and opens it under the anchor view.
 */
package app.player.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu
import strings.StringDecoder

class PlayerMenuPopup(val context: Context) : YouTubePlayerMenu {
  val items = ArrayList<MenuItem>()

  /** The popup while it is shown, so that dismiss() can close it. */
  private var popupWindow: PopupWindow? = null

  override val itemCount: Int
    get() = items.size

  override fun addItem(menuItem: MenuItem): YouTubePlayerMenu {
    items.add(menuItem)
    return this
  }

  override fun removeItem(itemIndex: Int): YouTubePlayerMenu {
    // removeAt throws IndexOutOfBoundsException for an index outside 0 until itemCount.
    items.removeAt(itemIndex)
    return this
  }

  override fun removeItem(menuItem: MenuItem): YouTubePlayerMenu {
    // Removes only the first equal item and leaves the list unchanged when none matches.
    items.remove(menuItem)
    return this
  }

  override fun dismiss() {
    // Does nothing before the first show; afterwards it closes the latest popup, since each show
    // overwrites this reference.
    popupWindow?.dismiss()
  }

  override fun show(view: View) {
    val inflater = context.getSystemService(StringDecoder.decode(-1112481109306319L)) as LayoutInflater

    val contentView = inflater.inflate(R.layout.ayp_player_menu, null)
    contentView.findViewById<RecyclerView>(R.id.recycler_view).apply {
      setLayoutManager(LinearLayoutManager(context))
      setAdapter(PlayerMenuAdapter(context, items))
      setHasFixedSize(true)
    }
    // -2 is WRAP_CONTENT for both dimensions.
    PopupWindow(contentView, -2, -2).apply {
      popupWindow = this
      setContentView(contentView)
      setFocusable(true)
      setWidth(-2)
      setHeight(-2)

      // Both offsets are minus twelve times ayp_8dp, shifting the popup left and up from the
      // anchor; if ayp_8dp resolves to 24 px, each offset is -288 px.
      showAsDropDown(
        view,
        -context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12,
        -context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12
      )
    }
    if (items.size == 0) {
      StringDecoder.decode(-1112326490483663L)
    }
  }

  init {
    StringDecoder.decode(-1112244886105039L)
  }
}
