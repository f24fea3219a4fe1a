/*
 * Pairs an id and optional title with a value that defaults to the id.
 */
package model

data class RadioItem(@JvmField val id: Int, @JvmField val title: String?, @JvmField val value: Any = id)
