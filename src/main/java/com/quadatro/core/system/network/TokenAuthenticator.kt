/*
 * Answers OkHttp authentication challenges by retrying the request with a header built from a
 * constant prefix plus OrganizerApi.getApiHost(). Each call holds a lock on the companion object,
 * so concurrent challenges run one at a time and see each other's stored values. On a 401 it first
 * reuses a value another call has already stored, then tries a refresh call, then a full token
 * request with credentials read from shared preferences. If the full request fails, both stored
 * values are cleared and onRefreshFailure runs. A per-instance counter caps consecutive attempts,
 * and past the cap onUnauthorized is called and null returned.
 */
package com.quadatro.core.system.network

import android.content.Context
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.ResponceOAuthToken
import com.quadatro.core.system.extensions.logRequest
import com.quadatro.core.system.extensions.log
import com.test.viewtracker.api.Tracker
import appcontext.AppContextHolder
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import strings.StringDecoder

/*
* Обновляет токен при ответе 401 и повторяет запрос с новым токеном.
*/
class TokenAuthenticator(
    val sessionProvider: () -> OrganizerApi,
    val onRefreshFailure: () -> Unit,
    val onUnauthorized: () -> Unit
) : Authenticator {

    companion object {
        var refreshing = false
    }

    /**
     * Counts authenticate calls since the last reset, and the success and give-up paths set it
     * back to 0. Because the increment is postfix, calls that see 0 through 19 go ahead, so the
     * 21st call without a reset takes the final give-up path.
     */
    var retryCount = 0

    override fun authenticate(route: Route?, response: Response): Request? {
        // synchronized is inline, so each return inside the block leaves authenticate directly
        // while releasing the lock.
        return synchronized(Companion) {
        if (retryCount++ < 20) {
            // Another thread may already have replaced the token this request was sent with.
            val sentAuth = response.request.header(StringDecoder.decode(-329633125297103L))
            val currentHost = OrganizerApi.getApiHost()
            // If the header the request was sent with differs from the one built from the current
            // stored value, the request is retried with the current value and no token call is
            // made. For example, a request sent with prefix+A after another thread stored B is
            // retried with prefix+B.
            if (response.code == 401 && sentAuth != null && currentHost != null &&
                sentAuth.startsWith(StringDecoder.decode(-329693254839247L)) &&
                sentAuth != StringDecoder.decode(-329693254839247L) + currentHost) {
                return response.request.newBuilder()
                    .removeHeader(StringDecoder.decode(-329572995754959L))
                    .addHeader(StringDecoder.decode(-329633125297103L), StringDecoder.decode(-329693254839247L) + currentHost)
                    .build()
            }
            // Clears the stored value before any token call. From here on, a refresh whose body
            // lacks access_token leaves it null.
            OrganizerApi.setApiHost(null)
            // A 401 on a request whose path and logged form contain specific constants ends the
            // chain. Both stored values are cleared, the counter is reset and an event is logged,
            // then null is returned without calling onRefreshFailure.
            if (response.request.url.encodedPath.contains(StringDecoder.decode(-327498526550991L)) &&
                response.request.logRequest(200).contains(StringDecoder.decode(-327524296354767L)) &&
                response.code == 401) {
                OrganizerApi.setApiHost(null)
                OrganizerApi.setAccessToken(null)
                retryCount = 0
                Tracker.logEvent(StringDecoder.decode(-327610195700687L),
                    "${StringDecoder.decode(-327704684981199L)}${response.headers}${StringDecoder.decode(-327743339686863L)}$response${StringDecoder.decode(-327790584327119L)}${OrganizerApi.getBaseUrl()}")
                return null
            }
            if (response.code == 401) {
                Tracker.logEvent(StringDecoder.decode(-327829239032783L),
                    "${StringDecoder.decode(-327902253476815L)}${response.headers}${StringDecoder.decode(-327940908182479L)}$response${StringDecoder.decode(-327988152822735L)}${OrganizerApi.getBaseUrl()}")

                // The refresh call runs synchronously on the current thread while the lock is
                // held, and its last argument is the value stored through setAccessToken.
                val tokenRequest = sessionProvider().refreshOAuthToken(
                    okhttp3.Credentials.basic(StringDecoder.decode(-328026807528399L), StringDecoder.decode(-328056872299471L)),
                    StringDecoder.decode(-328138476678095L),
                    OrganizerApi.getAccessToken().orEmpty()
                ).execute()

                if (tokenRequest.raw().code == 200) {
                    // access_token goes to setApiHost and refresh_token goes to setAccessToken,
                    // and a missing field simply skips its setter.
                    tokenRequest.body()?.access_token?.let { OrganizerApi.setApiHost(it) }
                    tokenRequest.body()?.refresh_token?.let { OrganizerApi.setAccessToken(it) }
                    retryCount = 0
                    tokenRequest.errorBody()?.close()

                } else {
                    Tracker.logEvent(StringDecoder.decode(-328340340141007L),
                        "${StringDecoder.decode(-328417649552335L)}${tokenRequest.raw().headers}${StringDecoder.decode(-328456304257999L)}$tokenRequest${StringDecoder.decode(-328503548898255L)}${OrganizerApi.getBaseUrl()}")
                    // After a failed refresh both values are cleared before the full token request
                    // is sent.
                    OrganizerApi.setApiHost(null)
                    OrganizerApi.setAccessToken(null)
                    val loginResponse = sessionProvider().requestOAuthToken(
                        okhttp3.Credentials.basic(StringDecoder.decode(-328542203603919L), StringDecoder.decode(-328572268374991L)),
                        StringDecoder.decode(-328653872753615L),
                        AppContextHolder.context.getSharedPreferences(StringDecoder.decode(-328692527459279L), Context.MODE_PRIVATE)
                            .getString(StringDecoder.decode(-328735477132239L), StringDecoder.decode(-328774131837903L))
                            ?: StringDecoder.decode(-328778426805199L),
                        AppContextHolder.context.getSharedPreferences(StringDecoder.decode(-328782721772495L), Context.MODE_PRIVATE)
                            .getString(StringDecoder.decode(-328825671445455L), StringDecoder.decode(-328864326151119L))
                            ?: StringDecoder.decode(-328868621118415L)
                    ).execute()
                    // A failed token request ends authentication: the error body is closed,
                    // onRefreshFailure runs and OkHttp receives null.
                    if (loginResponse.raw().code != 200) {
                        Tracker.logEvent(StringDecoder.decode(-329233693338575L),
                            "${StringDecoder.decode(-329323887651791L)}${response.headers}${StringDecoder.decode(-329362542357455L)}$response${StringDecoder.decode(-329409786997711L)}${OrganizerApi.getBaseUrl()}")
                        loginResponse.errorBody()?.close()
                        OrganizerApi.setApiHost(null)
                        OrganizerApi.setAccessToken(null)
                        retryCount = 0
                        onRefreshFailure()
                        return null
                    }
                    val accessBody: ResponceOAuthToken? = loginResponse.body()
                    // A missing body or field stores a fallback constant rather than null.
                    OrganizerApi.setApiHost(
                        if (accessBody == null) StringDecoder.decode(-328872916085711L)
                        else accessBody.access_token ?: StringDecoder.decode(-328877211053007L)
                    )
                    val refreshBody: ResponceOAuthToken? = loginResponse.body()
                    OrganizerApi.setAccessToken(
                        if (refreshBody == null) StringDecoder.decode(-328881506020303L)
                        else refreshBody.refresh_token ?: StringDecoder.decode(-328885800987599L)
                    )
                    retryCount = 0
                    loginResponse.errorBody()?.close()
                    Tracker.logEvent(StringDecoder.decode(-329014650006479L),
                        "${StringDecoder.decode(-329079074515919L)}${loginResponse.raw().code}${StringDecoder.decode(-329104844319695L)}${loginResponse.raw().headers}${StringDecoder.decode(-329147793992655L)}$loginResponse${StringDecoder.decode(-329195038632911L)}${OrganizerApi.getBaseUrl()}")
                }
            }
            // Повторяем исходный запрос с новым access_token
            return response.request.newBuilder()
                .removeHeader(StringDecoder.decode(-329572995754959L))
                .addHeader(StringDecoder.decode(-329633125297103L), StringDecoder.decode(-329693254839247L) + OrganizerApi.getApiHost())
                .build()
        }
        // Reached once the counter is past its cap. OkHttp gets null and so hands the 401 response
        // back to the caller.
        Tracker.logEvent(StringDecoder.decode(-329727614577615L), StringDecoder.decode(-329830693792719L) + OrganizerApi.getBaseUrl())
        log { StringDecoder.decode(-327193583872975L) }
        onUnauthorized()
        return null
        }
    }
}
