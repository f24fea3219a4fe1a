/*
 * Builds one category row the way the geo card's list would and checks its text, its buttons and
 * the callbacks they fire. The row helper puts a category item at position 0 and the add item at
 * position 1 into a ListDelegationAdapter with categoriesDelegate and addCategoryDelegate. It then
 * creates and binds a holder for the requested position and hands back its view. Each test reads
 * views of that view by id and clicks them.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The geo card's category list: a point being created lets each category be removed
 * from it; a stored point shows its categories only. The last row adds a category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the rows alone: the app's own start is not needed
class GeoCardCategoryRowsTest {
    /**
     * Parent for every created holder; its context is a fully set up activity, so the row layouts
     * inflate with real resources.
     */
    private val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
    /**
     * The delete callback is expected to receive this category's id, 42, and tvCategory to show
     * "Kiosk".
     */
    private val category = GeoCategory(42L, GeoCategory.Type.LEAF, "Kiosk", 7L)

    private fun row(isNewPoint: Boolean, onDelete: (Long) -> Unit = {}, onAdd: () -> Unit = {}, position: Int = 0): View {
        val adapter = ListDelegationAdapter<List<DiffItem>>(categoriesDelegate(isNewPoint, onDelete), addCategoryDelegate(onAdd))
        adapter.items = listOf(GeoCategoryItem(category), GeoCardListItem())
        // getItemViewType asks the delegates which one accepts the item at this position, so the
        // holder is the one that delegate creates.
        val holder: RecyclerView.ViewHolder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        // Binding is what fills the text, sets the delete button's visibility and attaches the
        // click listeners; an unbound holder would fail every assertion.
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun aNewPointsCategoryCanBeRemovedByItsId() {
        val removed = mutableListOf<Long>()
        val view = row(isNewPoint = true, onDelete = { removed += it })
        assertEquals("Kiosk", view.findViewById<TextView>(R.id.tvCategory)!!.text.toString())
        val delete = view.findViewById<ImageView>(R.id.tvDelete)!!
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        assertEquals(listOf(42L), removed)
    }

    @Test
    fun aStoredPointsCategoryHasNoDeleteButtonAndKeepsItsSpace() {
        val view = row(isNewPoint = false)
        assertEquals(View.GONE, view.findViewById<ImageView>(R.id.tvDelete)!!.visibility)
        // The expected padding is 16 dp rounded to pixels: 16 px at density 1.0, 24 px at density
        // 1.5.
        val expectedPadding = (16 * view.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals(expectedPadding, view.findViewById<TextView>(R.id.tvCategory)!!.paddingRight)
    }

    @Test
    fun theLastRowAddsACategory() {
        var added = 0
        // Position 1 holds the GeoCardListItem, which addCategoryDelegate renders as the add
        // button.
        row(isNewPoint = true, onAdd = { added++ }, position = 1).findViewById<View>(R.id.btnNewCategory)!!.performClick()
        assertEquals(1, added)
    }
}
