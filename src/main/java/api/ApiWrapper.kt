package api

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.PhoneInputDto

/** The organizer server's calls as the settings screens make them (the employees' invitations). */
class ApiWrapper(@JvmField val api: OrganizerApi) {

    val phoneApi: PhoneApi get() = PhoneApi(api)

    /** The invitation of a new user by phone number. */
    class PhoneApi(private val api: OrganizerApi) {
        fun task_inviteUser(phone: PhoneInputDto) = api.inviteUser(phone)
    }
}
