package repository

import app.poll.Poll

/** The request types the filter screens offer, each a poll with its options. */
interface RequestRepository {
    fun getPolls(): List<Poll>
}
