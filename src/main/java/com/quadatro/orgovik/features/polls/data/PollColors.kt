package com.quadatro.orgovik.features.polls.data

import com.quadatro.orgovik.R
import app.config.AppConfig
import com.quadatro.core.data.model.ColumnStructure
import strings.StringDecoder

object PollColors {
	/**
	 * Order matters because resolveColor picks a color by selection index. With 15 entries, the
	 * 16th option and later get defValue.
	 */
	val paletteColors = listOf(
		R.color.pallete_green_dark,
		R.color.pallete_green_light,
		R.color.pallete_yellow_light,
		R.color.pallete_yellow,
		R.color.pallete_red_light,
		R.color.pallete_red,
		R.color.pallete_purple_light,
		R.color.pallete_blue_light,
		R.color.pallete_blue_dark,
		R.color.pallete_blue_dark1,
		R.color.pallete_blue_dark2,
		R.color.pallete_blue_dark3,
		R.color.pallete_blue_dark4,
		R.color.pallete_blue_dark5,
		R.color.pallete_blue_dark6
	)
	val colorsByName = mapOf(
		Pair(StringDecoder.decode(-1378683182312399L), R.color.badge_green),
		Pair(StringDecoder.decode(-1378799146429391L), R.color.red_text),
		Pair(StringDecoder.decode(-1378927995448271L), R.color.pallete_red_light),
	)

	// Status columns and columns whose name contains every label take the palette color
	// by the value's position in the selection; others look the value up by name.
	fun resolveColor(structure: ColumnStructure?, value: String?, defValue: Int): Int {
		// If AppConfig.labels is empty, all() returns true, so every column takes the palette
		// branch. A null structure then yields defValue.
		return if (structure?.tag == ColumnStructure.Tags.STATUS ||
			AppConfig.labels.all { structure?.name?.contains(it) == true }
		) {
			val selection = structure?.availableSelection ?: emptyList()
			val index = selection.indexOf(value)
			if (index == -1) return defValue

			return paletteColors.getOrNull(index) ?: defValue
		} else {
			// The name lookup is exact, and unknown values return defValue.
			colorsByName[value] ?: defValue
		}
	}

	/** The colour of [value] in [structure] (the locations screen's name for resolveColor). */
	fun getColorRes(structure: ColumnStructure?, value: String?, defValue: Int): Int =
		resolveColor(structure, value, defValue)
}
