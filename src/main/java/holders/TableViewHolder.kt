package holders

/** Holder of a supporter table cell: the table library's view holder. */
typealias TableViewHolder = com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
