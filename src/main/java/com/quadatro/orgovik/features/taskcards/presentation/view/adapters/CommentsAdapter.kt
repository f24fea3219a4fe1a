/*
 * Binds comments into rows showing the author, the reformatted creation date and the text.
 * Assigning comments passes the old and new lists to autoNotify, and items match only when both
 * text and id are equal. Comments flagged new are reported through onNewComment, drawn green and
 * handed to a delayed animation.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.Comment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.autoNotify
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.properties.Delegates
import strings.StringDecoder

/** Строки с комментариями в карточке заявки. */
class CommentsAdapter(
	val context: Context,
	private val onNewComment: (item: Comment) -> Unit,
) : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

	/** Список комментариев. */
	var comments: List<Comment> by Delegates.observable(emptyList()) { _, oldList, newList ->
		autoNotify(oldList, newList) { old, new ->
			old.text == new.text && old.id == new.id
		}
	}

	/** Формат даты. */
	private val dateFormat = SimpleDateFormat(StringDecoder.decode(-1991549245647823L))

	override fun getItemCount(): Int = comments.size

	override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
		val creator = comments[position].creator

		// The author is shown as last name, a space, then first name: last "B" and first "A" give
		// "B A".
		holder.authorView.text = creator.name.last + " " + creator.name.first

		// createdAt is parsed with the core mapper's shared format and shown in this adapter's own
		// format; the date text is set only when parsing returns a non-null Date.
		val date: Date? = com.quadatro.core.data.mapper.dateFormat.parse(comments[position].createdAt)

		if (date != null) {
			holder.dateView.text = dateFormat.format(date)
		}

		holder.textView.text = comments[position].text

		with(comments[position]) {
			// onNewComment runs each time such an item is bound, not only the first time.
			if (isNew) {
				onNewComment.invoke(this)

				holder.textView.setTextColor(context.getColor(R.color.badge_green))
				holder.dateView.setTextColor(context.getColor(R.color.badge_green))
				holder.authorView.setTextColor(context.getColor(R.color.badge_green))

				// The animator runs from 0 to 1 over 1000 ms after a 2000 ms delay, so
				// ColorAnimationListener gets updates from 2 s to 3 s after binding.
				ValueAnimator.ofFloat(0f, 1f).apply {
					addUpdateListener(
						ColorAnimationListener(
							this@CommentsAdapter,
							holder
						)
					)
					startDelay = 2000
					duration = 1000
					start()
				}
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): CommentViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.li_comment, parent, false)
		return CommentViewHolder(view)
	}

	/**
	 * Отображение комментария.
	 * */
	class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

		/** Автор комментария. */
		val authorView = view.findViewById<TextView>(R.id.tvAuthor)

		/** Дата комментария. */
		val dateView = view.findViewById<TextView>(R.id.tvDate)

		/** Текст комментария. */
		val textView = view.findViewById<TextView>(R.id.tvText)
	}
}
