package com.quadatro.core.presentation.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.quadatro.core.system.base.baseAdapter.DiffItem

/** The title row delegate under the name the poll and store cards call it by. */
fun titleDelegate(): AdapterDelegate<List<DiffItem>> = titleTextBlockDelegate()
