/*
 * Fills the drawer header with the user's first and last name on separate lines, plus the first
 * phone number reformatted by the match formatter.
 */
package com.quadatro.orgovik

import android.widget.TextView
import com.quadatro.core.data.model.User
import kotlin.jvm.internal.Lambda
import strings.StringDecoder

internal class MainActivityUserHeaderUpdater(
    private val activity: MainActivity
) : Lambda<Unit>(1), (User) -> Unit {
    override operator fun invoke(user: User) {
        // This requires the drawer to exist, or the !! throws; header index 0 holds both fields.
        val view = activity
            .navigationView!!
            .getHeaderView(0)
        view.findViewById<TextView>(R.id.tvUserName)
            .text = user.name.first + "\n" + user.name.last
        // With no phones or an empty list the text becomes null, and a number that fails to match
        // the pattern is shown unchanged.
        view.findViewById<TextView>(R.id.tvUserPhone)
            .text = user.phones
            ?.getOrNull(0)
            ?.replace(Regex(StringDecoder.decode(-1141747016461263L)), MainActivityInitUserInfoName)
    }
}
