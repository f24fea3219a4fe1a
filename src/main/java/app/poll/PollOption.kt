/*
 * One poll choice with its label, index, nullable value and selected flag.
 */
package app.poll

data class PollOption(
    val label: String,
    val index: Int,
    val value: Int?,
    val selected: Boolean
)
