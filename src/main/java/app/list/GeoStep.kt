package app.list

/** A step done at a place: [geoText] is the place chosen, blank until one is. */
class GeoStep(title: String, val geoText: String) : DisabledStep(title)
