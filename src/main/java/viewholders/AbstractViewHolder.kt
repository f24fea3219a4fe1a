package viewholders

/** Holder of a voters table cell: the table library's view holder. */
typealias AbstractViewHolder = com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
