package viewhelpers

/** The camera sheets' layout animations (views.ViewUtils). */
typealias ViewUtils = views.ViewUtils
