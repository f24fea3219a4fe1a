/*
 * Shows attachments as buttons labelled with their filenames, each with a start-side icon picked
 * by the file's content type. Assigning files passes the old and new lists to autoNotify, with
 * equal id marking the same item. Each bind sets the text, the click listener and the icon, so
 * nothing from a recycled holder's earlier item stays visible.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.FileAttachment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.autoNotify
import kotlin.properties.Delegates
import ui.adapters.ButtonClickListener
import strings.StringDecoder

/** Аттачменты заявки. */
class AttachmentsAdapter(
	private val context: Context,
	var onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder>() {

	/** Список вложений. */
	var files: List<FileAttachment> by Delegates.observable(emptyList()) { _, oldList, newList ->
		autoNotify(oldList, newList) { old, new -> old.id == new.id }
	}

	/**
	 * Counts the current files list, so the count changes only after files is reassigned.
	 */
	override fun getItemCount(): Int = files.size

	override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
		holder.button.text = files[position].filename

		// The position is fixed when the holder is bound, and is passed to ButtonClickListener
		// together with this adapter and 1.
		holder.button.setOnClickListener(ButtonClickListener(this, position, 1))

		// Content types fall into three groups matched against decoded strings, and each group
		// sets one icon at the start edge; any other type clears all four drawables, so a recycled
		// button loses the icon from its earlier item.
		when (files[position].contentType) {
			StringDecoder.decode(-1994714636544975L), StringDecoder.decode(
				-1994289434782671L
			), StringDecoder.decode(
				-1996411148626895L
			), StringDecoder.decode(
				-1993202808056783L
			), StringDecoder.decode(
				-1993554995375055L
			) -> holder.button.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.ic_attach_word), null, null, null)

			StringDecoder.decode(-1993864233020367L), StringDecoder.decode(
				-1996303774444495L
			), StringDecoder.decode(
				-1996101910981583L
			), StringDecoder.decode(
				-1993353131912143L
			), StringDecoder.decode(
				-1994499888180175L
			), StringDecoder.decode(
				-1996621602024399L
			), StringDecoder.decode(
				-1995513500462031L
			) -> holder.button.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.ic_attach_excel), null, null, null)

			StringDecoder.decode(-1995023874190287L), StringDecoder.decode(
				-1993284412435407L
			), StringDecoder.decode(
				-1995195672882127L
			), StringDecoder.decode(
				-1994160585763791L
			), StringDecoder.decode(
				-1995796968303567L
			) -> holder.button.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.ic_attach_powerpoint), null, null, null)

			else -> holder.button.setCompoundDrawables(null, null, null, null)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): AttachmentViewHolder {
		// attachToRoot is false because RecyclerView adds the item view to the list itself.
		val view = LayoutInflater.from(context).inflate(R.layout.li_attachment, parent, false)
		return AttachmentViewHolder(view)
	}

	/**
	 * Отображение вложения.
	 * */
	class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

		/** Кнока для вложения. */
		var button = view.findViewById<Button>(R.id.btnAttachment)
	}
}
