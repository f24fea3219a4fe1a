package com.quadatro.orgovik.features.settings.presentation.backup.view.delegates

import android.widget.TextView
import backup.BackupFile
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

/** A row of the backup files list: name and size; a tap on the row hands the file to [onShare]. */
fun backupFileItemDelegate(onShare: (BackupFile) -> Unit): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<BackupFile, DiffItem>(R.layout.item_backup_file) {
        itemView.setOnClickListener { onShare(item) }
        bind {
            itemView.findViewById<TextView>(R.id.tvFileName).text = item.name
            itemView.findViewById<TextView>(R.id.tvFileSize).text = item.size
        }
    }
