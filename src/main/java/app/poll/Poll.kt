/*
 * Plain value holding a poll's title, subtitle and its options.
 */
package app.poll

data class Poll(
    val title: String,
    val subtitle: String,
    val options: List<PollOption>
)
