package app.poll

/**
 * A poll's title, subtitle and options, compared by value.
 */
internal data class Poll(
    val title: String,
    val subtitle: String,
    val options: List<PollOption>
)
