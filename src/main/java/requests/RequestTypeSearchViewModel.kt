/*
 * Finds the first repository Poll whose subtitle exactly equals the given text, or null if none
 * does.
 */
package requests

import androidx.lifecycle.ViewModel
import app.poll.Poll
import repository.RequestRepository

class RequestTypeSearchViewModel
(val repository: RequestRepository
) : ViewModel() {

    fun findRequestType(subtitle: String): Poll? {
        return repository.getPolls().find { it.subtitle == subtitle }
    }
}
