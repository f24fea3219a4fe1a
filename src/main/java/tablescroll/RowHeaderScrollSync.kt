package tablescroll

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView
import tablelayout.TableLayoutHolder
import kotlin.math.abs

/**
 * Class listener for row header.
 *
 * This listener class allows the row header recyclerViews to be synchronized with the cell recyclerViews
 * so any vertical scrolling is coordinated across to the header/cells that are not visible anymore.
 *
 */
class RowHeaderScrollSync(tableLayout: TableLayoutHolder) : RecyclerView.OnScrollListener(),
    RecyclerView.OnItemTouchListener {

    /**
     * Based on the assumption that cells are being scrolled while the row headers scroll.
     * This value records the current scrolling recyclerView.
     */
    private var scrollingView: RecyclerView? = null

    /**
     * Used to know the previous scrolling radio.
     * If the current scrolledY is not equal to this position then we know there is an ongoing scrolling. If this value
     * is equal is to current scrolledY then it means that the previously scrolling event has been finished.
     */
    private var lastScrollY = 0

    /**
     * Keeps track if the user is scrolling the RecyclerView.
     */
    private var userScrolling = false

    // Keeps track of the RecyclerView that was last touched.
    private var touchedRecycler: RecyclerView? = null

    // Last touched x axis.
    private var lastTouchX = 0f
    /**
     * 0f means unset for both coordinates, so a move at exactly 0 is measured from itself and
     * counts as no movement on that axis.
     */
    private var lastTouchY = 0f

    /**
     * Row header recycler view.
     */
    private val rowHeaderRecycler: CellRecyclerView

    /**
     * Cell recycler view.
     */
    private val cellRecycler: CellRecyclerView

    init {
        rowHeaderRecycler = tableLayout.rowHeaderRecyclerView
        cellRecycler = tableLayout.cellRecyclerView
    }

    /**
     * This is the vertical counterpart of the column listener. A MOVE that is mostly sideways
     * clears touchedRecycler and returns false, leaving horizontal handling to others.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        // If there is an on-going scrolling then ignore touch event for this recyclerView.
        if (touchedRecycler != null && recyclerView !== touchedRecycler) {
            return true
        }
        // Events other than MOVE count as vertical, so DOWN and UP always reach the handling
        // below.
        var verticalScrolling = true

        // If the scroll is vertical scrolling.
        if (e.action == MotionEvent.ACTION_MOVE) {
            if (lastTouchX == 0f) {
                lastTouchX = e.x
            }
            if (lastTouchY == 0f) {
                lastTouchY = e.y
            }
            // Direction comes only from the step since the previous MOVE, and ties count as
            // vertical. For example, going from (100, 200) to (104, 209) gives diffX 4 and diffY
            // 9, so the gesture is vertical.
            val diffX: Float = abs(lastTouchX - e.x)
            val diffY: Float = abs(lastTouchY - e.y)
            lastTouchX = e.x
            lastTouchY = e.y

            // Only proceed for vertical scrolling.
            verticalScrolling = diffX <= diffY
        }
        if (!verticalScrolling) {
            // If current scrolling is horizontal scrolling then reset touchedRecycler to ignore horizontal scroll in next step
            touchedRecycler = null
            // Vertical scrolling has not been detected.  We can't do anything else and let other
            // host via OnItemTouchListener interface, handle the touch event.
            return false
        }

        // First event in the touch event sequence.
        if (e.action == MotionEvent.ACTION_DOWN) {
            touchedRecycler = recyclerView

            // If the current touched recycler view is not currently scolling and this new touch event will be
            // the event that will start the scrolling action then do the following:
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                if (scrollingView != null && recyclerView !== scrollingView) {
                    // Another view scrolled last and is halted before this one takes over. Passing
                    // false leaves the cells running when the row header was the last to scroll.
                    syncHeaderScroll(false)
                }

                // To detect the scrolling stopped, we set this listener on the current touched recycler view.
                // We know when scrolling stopped because the state becomes RecyclerView.SCROLL_STATE_IDLE when scrollingInPixel stops
                lastScrollY = (recyclerView as CellRecyclerView).getScrolledY()
                recyclerView.h(this)

                // Reset flag
                userScrolling = false
            }
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            // user is moving fingers from the touch screen and still has not raised their fingers yet.
            touchedRecycler = recyclerView
            userScrolling = true
        } else if (e.action == MotionEvent.ACTION_UP) {
            // user just released their fingers off the touch screen.
            touchedRecycler = null

            // If user moved his fingers but there still no scrolling happening but decided
            // to release fingers the from the RecyclerView then we need to reset the things:
            val scrollY = (recyclerView as CellRecyclerView).getScrolledY()
            // Unlike the column listener, this also requires the idle state, so a view still
            // flinging is left for onScrollStateChanged to handle.
            if (lastScrollY == scrollY && !userScrolling && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.h0(this)
            }
            // Recorded even when nothing scrolled, so the next DOWN on the other view calls
            // syncHeaderScroll.
            scrollingView = recyclerView
        }
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Stop listening to this recyclerView now that scrolling has stopped.
            recyclerView.h0(this)

            // Reset flag
            userScrolling = false
            // Clearing this here, unlike the column listener, releases the gesture lock as soon as
            // a fling ends.
            touchedRecycler = null
        }
    }

    /**
     * Only row header movement is mirrored, and its dy goes to the cell recycler. Scrolling of the
     * cell recycler is not copied back here, and dx is ignored.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView !== cellRecycler) {
            if (recyclerView === rowHeaderRecycler) {
                // We can't guarantee that cellRecycler was scrolled
                cellRecycler.scrollBy(0, dy)
            }
        }
    }

    /**
     * Facilitates synchronization of the vertical scrolling of the rows of the TableView.
     *
     * @param syncCellView If true, the cell recyclerViews will be synchronized with the scrolling currently being
     * scrolled.
     */
    fun syncHeaderScroll(syncCellView: Boolean) {
        // Mouse scrolling the cellRecyclerView
        if (scrollingView === cellRecycler) {
            cellRecycler.h0(this)
            cellRecycler.v0()
        } else {
            rowHeaderRecycler.h0(this)
            rowHeaderRecycler.v0()
            // The cell recycler is stopped too only when syncCellView is true. The column listener
            // passes false when the column header scrolled last.
            if (syncCellView) {
                cellRecycler.h0(this)
                cellRecycler.v0()
            }
        }
    }
}
