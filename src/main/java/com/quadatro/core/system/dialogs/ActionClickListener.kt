package com.quadatro.core.system.dialogs

/**
 * The numbered click dispatcher under the name its callers import: each case they pass (3
 * EventRollList, 5 FilterList, 10 PersonalProblemPageAdapter, 12 Dashboard, 16 ContentList, 18
 * GeoPicker, 21 Map, 25 FlowSupporters, 27 ReferentFilter) is ClickDispatcher's case for that
 * target.
 */
typealias ActionClickListener = ClickDispatcher
