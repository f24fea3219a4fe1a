package preferences

import com.quadatro.core.data.OrganizerApi

/**
 * The data store of the member-code (QR) screens: the organizer server they look members up on
 * and confirm codes with. The DI component builds one from the server API.
 */
class PreferencesStore(val organizerApi: OrganizerApi) {
    /** The server API under the name the code check reads it by. */
    val api: OrganizerApi get() = organizerApi
}
