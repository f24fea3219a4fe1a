package repository

import app.poll.Poll

/**
 * The properties the filter side sheet lists, each a poll: title, subtitle (the property's id)
 * and its options. The sheet fills it from res/raw/filter_properties.json.
 */
class RequestRepository(private val polls: List<Poll> = emptyList()) {
    fun getPolls(): List<Poll> = polls
}
