package tablescroll

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView
import strings.StringDecoder
import tablelayout.TableLayoutHolder

/**
 * This listener class allows the column header recyclerView to be synchronized with the cell recyclerView
 * so any horizontal scrolling is coordinated across to the header or cells that are not visible anymore.
 *
 */
class ColumnHeaderScrollSync(
    /**
     * The TableLayout.
     */
    private val tableLayout: TableLayoutHolder
) : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Based on the assumption that cells are being scrolled while the row headers and column header scrolls.
     * This value records the current scrolling recyclerView.
     */
    private var scrollingView: RecyclerView? = null

    /**
     * Used to know the previous scrolling radio.
     * If the current scrolledX is not equal to this position then we know there is an ongoing scrolling. If this value
     * is equal is to current scrolledX then it means that the previously scrolling event has been finished.
     */
    private var lastScrollX = 0

    /**
     * Keeps track if the user is scrolling the RecyclerView.
     */
    private var userScrolling = false

    /**
     * Variables to track first visible cell position.
     */
    private var firstVisiblePosition = 0
    /**
     * The left edge, in pixels, of the first visible child. It is always set together with
     * firstVisiblePosition by recordVisibleOffset.
     */
    private var firstVisibleLeft = 0

    // Keeps track of the RecyclerView that was last touched.
    private var touchedRecycler: RecyclerView? = null

    /**
     * Column header recycler view.
     */
    private val columnHeaderRecycler: CellRecyclerView = tableLayout.columnHeaderRecyclerView

    /**
     * Layout manager of the cell recycler view.
     */
    private val rowLayoutManager: RecyclerView.LayoutManager? = tableLayout.cellRecyclerView.layoutManager

    /**
     * Listener that operates on the vertical scrolling of the cell recycler view.
     */
    private val verticalListener: RowHeaderScrollSync = tableLayout.verticalRecyclerViewListener

    /**
     * Tracks which recycler view leads a horizontal gesture. touchedRecycler is set on DOWN and
     * MOVE and cleared on UP and CANCEL. scrollingView keeps the view last released, so a later
     * DOWN on another view can stop it first.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        // If there is an on-going scrolling then ignore touch event for this recyclerView.
        if (touchedRecycler != null && recyclerView != touchedRecycler) {
            // Returning true routes the event to the empty onTouchEvent, so a second recycler view
            // cannot scroll while another one holds the gesture.
            return true
        }

        // First event in the touch event sequence.
        if (e.action == MotionEvent.ACTION_DOWN) {
            touchedRecycler = recyclerView

            // If the current touched recycler view is not currently scolling and this new touch event will be
            // the event that will start the scrolling action then do the following:
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // If another recyclerView than the one being touched now was the last to scroll.
                if (scrollingView != null && recyclerView !== scrollingView) {
                    // If the scrolling recyclerView is the column header
                    if (scrollingView === columnHeaderRecycler) {
                        // stop receiving events from this recyclerView and make the column header's scroll
                        // immediately stop
                        columnHeaderRecycler.h0(this)
                        columnHeaderRecycler.v0()
                    } else {
                        // Current scrolling RecyclerView is a row RecyclerView, we don't know what row is it for
                        // so use the layout manager to get the correct view.
                        val rowCount = rowLayoutManager!!.I()
                        // -1 means the scrolling view was not found among the rows checked below,
                        // and then nothing is stopped.
                        var scrollingViewIndex = -1
                        for (i in 0 until rowCount) {
                            val rowView = ((rowLayoutManager.H(i)
                                ?: throw NullPointerException(StringDecoder.decode(-915531088980943L))
                                    ) as ViewGroup).getChildAt(0)
                            if (rowView === scrollingView) {
                                scrollingViewIndex = i
                                break
                            }
                        }
                        if (scrollingViewIndex >= 0 && scrollingViewIndex < rowLayoutManager.I()) {
                            if (!((scrollingView ?: throw NullPointerException(StringDecoder.decode(-911193172011983L)))
                                    as CellRecyclerView).W0
                            ) {
                                ((((rowLayoutManager.H(scrollingViewIndex)
                                    ?: throw NullPointerException(StringDecoder.decode(-911626963708879L))
                                        ) as ViewGroup).getChildAt(0)
                                    ?: throw NullPointerException(StringDecoder.decode(-911884661746639L))) as RecyclerView).h0(this)
                                ((((rowLayoutManager.H(scrollingViewIndex)
                                    ?: throw NullPointerException(StringDecoder.decode(-912558971612111L))
                                        ) as ViewGroup).getChildAt(0)
                                    ?: throw NullPointerException(StringDecoder.decode(-912816669649871L))) as RecyclerView).v0()
                            }
                        }
                    }
                }
                // This listener may only be attached to CellRecyclerView instances, because this
                // cast throws for any other RecyclerView.
                val cellRecyclerView = recyclerView as CellRecyclerView
                // This is the baseline for the ACTION_UP check that tells a tap from a scroll.
                lastScrollX = cellRecyclerView.getScrolledX()

                // To detect the scrolling stopped, we set this listener on the current touched recycler view.
                // We know when scrolling stopped because the state becomes RecyclerView.SCROLL_STATE_IDLE when scrollingInPixel stops
                recyclerView.h(this)
                // Only the first child of each row is examined, and rows whose first child is not
                // a CellRecyclerView are skipped.
                var i = 0
                val rowCount = rowLayoutManager!!.I()
                while (i < rowCount) {
                    val cellView = ((rowLayoutManager.H(i)
                        ?: throw NullPointerException(StringDecoder.decode(-913155972066255L))
                            ) as ViewGroup).getChildAt(0)
                    if (cellView is CellRecyclerView) {
                        if (cellView !== cellRecyclerView) {
                            // Stop receiving events from the other cell recyclerViews
                            cellView.h0(this)
                        }
                    }
                    i++
                }
            }
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            // user is moving fingers from the touch screen and still has not raised their fingers yet.
            touchedRecycler = recyclerView
            // This is set on any move, even one that scrolls nothing. It is cleared only when
            // scrolling goes idle or the gesture is cancelled.
            userScrolling = true
        } else if (e.action == MotionEvent.ACTION_UP) {
            // user just released their fingers off the touch screen.
            touchedRecycler = null
            val cellRecyclerView = recyclerView as CellRecyclerView
            val scrollX = cellRecyclerView.getScrolledX()

            // If user moved his fingers but there still no scrolling happening but decided
            // to release fingers the from the RecyclerView then we need to reset the things:
            if (lastScrollX == scrollX && !userScrolling) {
                // For a tap, the offset is unchanged since DOWN and no MOVE was seen. No scroll
                // ran, so onScrollStateChanged will not do this for the view.
                recyclerView.h0(this)
            }
            // Remembered so that the next DOWN on a different view can stop this one if it is
            // still moving.
            scrollingView = cellRecyclerView
        } else if (e.action == MotionEvent.ACTION_CANCEL) {
            // Canceled
            recordVisibleOffset(recyclerView)
            recyclerView.h0(this)
            // Reset flag
            userScrolling = false

            // Set scrolling recyclerView to current recyclerView
            scrollingView = recyclerView

            // Reset touchedRecycler
            touchedRecycler = null
        }
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    /**
     * At idle the row headers are told to stop. The cells are stopped too, unless the column
     * header was the last view scrolled.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recordVisibleOffset(recyclerView)
            recyclerView.h0(this)
            // Reset flag
            userScrolling = false

            // Synchronize the recyclerView states by calling this synchronizing method.
            // Stop any remaining scroll at row headers
            verticalListener.syncHeaderScroll(scrollingView !== columnHeaderRecycler)
        }
    }

    /**
     * The dx of the source view is replayed on every other row so all rows stay at the same
     * horizontal offset. dy is never forwarded.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When the header is the source, every row follows, because none of the rows produced this
        // dx.
        if (recyclerView === columnHeaderRecycler) {
            val rowCount: Int = rowLayoutManager!!.I()
            for (i in 0 until rowCount) {
                val rightView = ((rowLayoutManager.H(i)
                    ?: throw NullPointerException(StringDecoder.decode(-914178174282703L))
                        ) as ViewGroup).getChildAt(0)!!
                rightView.scrollBy(dx, 0)
                // P is read through a cast, so the holder must be a TableView; any other
                // TableLayoutHolder throws here.
                if ((tableLayout as TableView).P) {
                    val leftView = ((rowLayoutManager.H(i)
                        ?: throw NullPointerException(StringDecoder.decode(-914435872320463L))
                            ) as ViewGroup).getChildAt(1)!!
                    leftView.scrollBy(dx, 0)
                }
            }
        } else {
            // The column header follows the scrolling cell row.
            columnHeaderRecycler.scrollBy(dx, 0)
            // Use a for loop because we don't know which is the recyclerView is the one that scrolling.
            // so all of them must be synchronized according to the position of one of them.
            val rowCount = rowLayoutManager!!.I()
            for (i in 0 until rowCount) {
                val rowView = ((rowLayoutManager.H(i)
                    ?: throw NullPointerException(StringDecoder.decode(-914693570358223L))
                        ) as ViewGroup).getChildAt(0)
                // The source row is skipped, because scrolling it again would double its movement.
                if (rowView !== recyclerView) {
                    rowView!!.scrollBy(dx, 0)
                }

                // Freeze columns
                if ((tableLayout as TableView).P) {
                    ((rowLayoutManager.H(i)
                        ?: throw NullPointerException(StringDecoder.decode(-914951268395983L))
                            ) as ViewGroup).getChildAt(1)!!.scrollBy(dx, 0)
                }
            }
        }
    }

    /**
     * Stores the first visible position and the left edge of its child. This throws if the layout
     * manager is not a LinearLayoutManager or the chosen child is not laid out.
     */
    fun recordVisibleOffset(recyclerView: RecyclerView) {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        // Find first visible cell
        firstVisiblePosition = linearLayoutManager!!.h1()
        // On NO_POSITION, the second query's result is used, moved one forward unless it equals
        // the third's. For example, 3 and 7 give 4, while 5 and 5 stay 5.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            firstVisiblePosition = linearLayoutManager.k1()
            val lastVisible: Int = linearLayoutManager.l1()
            if (firstVisiblePosition != lastVisible) {
                firstVisiblePosition++
            }
        }

        // Get firstVisibleChild child
        val firstVisibleChild: View = linearLayoutManager!!.C(firstVisiblePosition)!!

        // Get child left
        firstVisibleLeft = firstVisibleChild.getLeft()
    }
}
