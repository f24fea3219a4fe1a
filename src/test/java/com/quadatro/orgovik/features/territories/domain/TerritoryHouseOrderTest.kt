package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.model.Location
import org.junit.Assert.assertEquals
import org.junit.Test

/** The territory tree lists houses by the number their title starts with. */
class TerritoryHouseOrderTest {
    private fun house(id: Long, title: String?) = Location(id, Location.Type.HOUSE, title, 1L)

    @Test
    fun housesSortByLeadingNumberAndUnnumberedOnesComeFirst() {
        val street = Location(9L, Location.Type.STREET, "5", null)
        val sorted = listOf(house(1, "12A"), house(2, "3"), street, house(3, null), house(4, "10"), house(5, "Annex"))
            .sortedWith(HouseNumberComparator())
        // street, untitled and unnumbered houses have no key and keep their order ahead of the numbered ones
        assertEquals(listOf(9L, 3L, 5L, 2L, 4L, 1L), sorted.map { it.id })
    }
}
