package api

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.PhoneInputDto
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/** The server calls of the settings and employees screens, around the app's OrganizerApi. */
class ApiWrapper(val api: OrganizerApi) {

    /** The phone calls (the same wrapper). */
    val phoneApi: ApiWrapper get() = this

    /** Invites a user by phone number. */
    fun task_inviteUser(phone: PhoneInputDto): Single<Response<ResponseBody>> = api.inviteUser(phone)
}
