/*
 * Records, for each column name, whether the supporters table shows it. The companion derives the
 * default column list once, when the class is initialised, from AppConfig.flags, so later flag
 * changes are not picked up. createDefault marks every listed column visible, and create and
 * default return the same result.
 */
package com.quadatro.orgovik.features.supporters.data

import app.config.AppConfig
import strings.StringDecoder
import java.io.Serializable

data class ColumnState(val visibleColumns: MutableMap<String, Boolean>) : Serializable { // ============================ DATA STRUCTURES ========================

    companion object {
        // Visible columns of the configuration, except those listed here
        val columnNames: List<String> = AppConfig.flags.filter {
            // Keeps a flag's key only when its value is true and the key is not in the fixed
            // exclusion list; the order follows the flags map's iteration.
            it.value && !listOf(StringDecoder.decode(-1181608607935439L), StringDecoder.decode(-1181625787804623L),
                StringDecoder.decode(-1181660147542991L), StringDecoder.decode(-1181698802248655L),
                StringDecoder.decode(-1181733161987023L), StringDecoder.decode(-1181788996561871L),
                StringDecoder.decode(-1181844831136719L), StringDecoder.decode(-1181926435515343L),
                StringDecoder.decode(-1182063874468815L)).contains(it.key)
        }.keys.toList();

        /**
         * A fixed list of seven names, not taken from the configuration.
         */
        val referentColumnNames: List<String> = listOf(StringDecoder.decode(-1182154068782031L),
            StringDecoder.decode(-1182274327866319L), StringDecoder.decode(-1182308687604687L),
            StringDecoder.decode(-1182381702048719L), StringDecoder.decode(-1182519141002191L),
            StringDecoder.decode(-1182669464857551L), StringDecoder.decode(-1182742479301583L));

        /**
         * Each call builds a new map, so instances never share one. For example, flags {a=true,
         * b=false} with a not excluded give {a=true}.
         */
        fun createDefault(): ColumnState { return ColumnState(columnNames.associateWith { true }.toMutableMap()); };
        fun create() = createDefault()
        fun default() = createDefault()

    };
}
