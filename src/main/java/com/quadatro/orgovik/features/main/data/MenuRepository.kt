/*
 * Streams the stored menu items and swaps in a fixed two-item default list whenever the stored
 * list is empty, so subscribers never get an empty menu.
 */
package com.quadatro.orgovik.features.main.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.MenuEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import strings.StringDecoder

class MenuRepository(
    private val dataSource: OrganizerApi,
    private val database: AppDatabase
) {
    /**
     * Built once per repository instance, with ids and labels decoded through StringDecoder when
     * the repository is constructed.
     */
    private val defaultMenuItems = listOf(
        MenuEntity(
            id = StringDecoder.decode(-1950424933788623L),
            label = StringDecoder.decode(-1950519423069135L)
        ),
        MenuEntity(
            id = StringDecoder.decode(-1950553782807503L),
            label = StringDecoder.decode(-1950639682153423L)
        )
    )

    /**
     * mapLatest drops any unfinished mapping when a newer list arrives; an empty emission becomes
     * defaultMenuItems, and a non-empty one passes through unchanged.
     */
    fun watchMenuItems(): Flow<List<MenuEntity>> =
        database.getGeoPointDao().observeMenuItems().mapLatest { items ->
            if (items.isEmpty()) defaultMenuItems else items
        }
}
