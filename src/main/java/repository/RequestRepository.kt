package repository

import app.poll.Poll

/**
 * The properties the filter side sheet lists, each a poll: title, subtitle (the property's id)
 * and its options. Made empty by the sheet; filled by whoever hands it the properties.
 */
class RequestRepository(private val polls: List<Poll> = emptyList()) {
    fun getPolls(): List<Poll> = polls
}
