package session

import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.Response

/**
 * Hands a server call on as a Maybe of its response, whatever its HTTP code: the caller reads
 * code() and errorBody() itself; a network failure stays an error.
 */
fun <T> Single<Response<T>>.handleResponse(): Maybe<Response<T>> = toMaybe()
