package com.quadatro.orgovik.features.taskcards.presentation.view.adapters

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.quadatro.core.data.model.Comment
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.Name
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The task card's comments: a comment the user has not seen is reported once it is shown
 * (the card then marks it as shown) and stands out in green; one already seen is neither.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the comment rows alone: the app's own start is not needed
class TaskCardCommentsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // createdAt in the form the shared mapper format reads (its pattern is an encoded string here)
    private val createdAt = com.quadatro.core.data.mapper.dateFormat.toPattern()

    private fun comment(id: Int, isNew: Boolean) =
        Comment(id, createdAt, Creator(1, Name("Anna", null, "Petrova")), "Text $id", isNew)

    private fun bind(adapter: CommentsAdapter, position: Int): CommentsAdapter.CommentViewHolder {
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun onlyAnUnseenCommentIsReportedAndHighlighted() {
        val shown = mutableListOf<Comment>()
        val adapter = CommentsAdapter(activity) { shown += it }
        adapter.comments = listOf(comment(1, isNew = false), comment(2, isNew = true))

        val seen = bind(adapter, 0)
        val unseen = bind(adapter, 1)

        assertEquals(listOf(2), shown.map { it.id })
        val green = activity.getColor(R.color.badge_green)
        assertEquals(green, unseen.textView.currentTextColor)
        assertNotEquals(green, seen.textView.currentTextColor)
        assertEquals("Petrova Anna", seen.authorView.text.toString())
    }
}
