/*
 * Coroutine body that collects the view model's filter state and, on each emission, rewrites popup
 * items 1 to 5 through the owner's createColoredTitle. Item 0 is never touched.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.appcompat.widget.PopupMenu
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType
import kotlinx.coroutines.CoroutineScope

/** Keeps the filter popup item titles in sync with the currently selected filter. */
class FilterPopupScope(
	private val popup: PopupMenu,
	private val owner: LocationsFragment

): suspend CoroutineScope.() -> Unit {
	/**
	 * Items 1 to 4 map to ALL, AVAILABLE_FOR_ME, NOT_PASSED and PASSED_BY_ME. Each is passed a
	 * flag that is true only for its own type, so at most one of them is marked per emission.
	 */
	override suspend operator fun invoke(scope: CoroutineScope) =
		owner.viewModel.filterState.collectAndTrace { filter ->
				popup.menu.getItem(1).title =
					owner.createColoredTitle(
						popup.menu.getItem(1).title.toString(),
						filter.type == FlatFilterType.ALL
					)
				// Reading the title through toString drops any earlier styling, so each recolor
				// starts from plain text rather than stacking on the last one.
				popup.menu.getItem(2).title =
					owner.createColoredTitle(
						popup.menu.getItem(2).title.toString(),
						filter.type == FlatFilterType.AVAILABLE_FOR_ME
					)
				popup.menu.getItem(3).title =
					owner.createColoredTitle(
						popup.menu.getItem(3).title.toString(),
						filter.type == FlatFilterType.NOT_PASSED
					)
				popup.menu.getItem(4).title =
					owner.createColoredTitle(
						popup.menu.getItem(4).title.toString(),
						filter.type == FlatFilterType.PASSED_BY_ME
					)
				// For PASSED_BY_SOMEONE, item 5 gets a prefix plus the custom user's last and
				// first name, flagged as selected. Any other filter gives item 5 a fixed plain
				// title, which clears the name.
				if(filter.type == FlatFilterType.PASSED_BY_SOMEONE)
					popup.menu.getItem(5).title = owner.createColoredTitle(
						strings.StringDecoder.decode(-1833996960328655L) + filter.customUser?.lastName + ' ' + filter.customUser?.firstName,
						true
					)
				else popup.menu.getItem(5).title = strings.StringDecoder.decode(-1834168759020495L)
		}
}
