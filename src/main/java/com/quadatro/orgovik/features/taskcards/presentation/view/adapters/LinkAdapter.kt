package com.quadatro.orgovik.features.taskcards.presentation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.autoNotify
import kotlin.properties.Delegates

/** Адаптер ссылок. */
class LinkAdapter(
	private val context: Context,
	var onLinkClick: (String) -> Unit,
) : RecyclerView.Adapter<LinkAdapter.LinkViewHolder>() {

	/** Список ссылок. */
	var links: List<String> by Delegates.observable(emptyList()) { _, oldList, newList ->
		autoNotify(oldList, newList) { old, new -> old == new }
	}

	override fun getItemCount(): Int = links.size

	override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
		holder.button.text = links[position]

		// The position is read from the holder at click time, so the listener gets the current
		// position, along with this adapter and 0.
		holder.button.setOnClickListener { v ->
			val currentPosition = holder.adapterPosition
			if (currentPosition != RecyclerView.NO_POSITION) {
				AdapterClickListener(this, currentPosition, 0).onClick(v)
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): LinkViewHolder {
		// attachToRoot is false because RecyclerView attaches the item view itself.
		val view = LayoutInflater.from(context).inflate(R.layout.li_link, parent, false)
		return LinkViewHolder(view)
	}

	/**
	 * Отображение ссылки.
	 * */
	class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {

		/** Кнопка для ссылки. */
		var button = view.findViewById<Button>(R.id.btnAttachment)
	}
}
