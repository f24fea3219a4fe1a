package com.quadatro.orgovik

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import strings.StringDecoder.decode
import java.time.Duration

/**
 * The shell as the user reaches it (shared by the start tests): logged in, MainActivity started as
 * LoginActivity starts it after the PIN, idle on its start destination (the task flow).
 */
object MainStart {
    /**
     * The host and token the login stored, where OrganizerApi reads them (its setters write under
     * other hidden names; the organizer server itself is -Dorganizer.base.url).
     */
    fun logIn() {
        App.instance.getSharedPreferences(decode(-160222435273679L), Context.MODE_PRIVATE).edit()
            .putString(decode(-160265384946639L), "127.0.0.1").commit()
        App.instance.getSharedPreferences(decode(-160428593703887L), Context.MODE_PRIVATE).edit()
            .putString(decode(-160471543376847L), "test-token").commit()
        // The task list reads its saved sort and filter as JSON from the default preferences; the
        // defaults the code falls back to are hidden strings (digits, not JSON): a saved state.
        val gson = Gson()
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
            .putString(decode(-1730857615682511L), gson.toJson(SortState.defaultStartState()))
            .putString(decode(-1730900565355471L), gson.toJson(SortState.defaultEndState()))
            .putString(decode(-1731188328164303L), gson.toJson(FilterState.default()))
            .commit()
    }

    /** Logs in, then starts the shell with LoginActivity.navigateToMain's extra, and idles. */
    fun start(): MainActivity = controller().get()

    /** As [start], with the controller (to pause, stop or destroy the shell). */
    fun controller(): ActivityController<MainActivity> {
        logIn()
        val intent = Intent(App.instance, MainActivity::class.java).putExtra(decode(-1322801362824143L), false)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        check(!controller.get().isFinishing) { "the shell closed at its start" }
        return controller
    }

    /** A tap on the drawer item [navId] (its NavigationView listener), then its follow-up ran. */
    fun openDrawerItem(activity: MainActivity, navId: Int) {
        check(activity.navigationView!!.menu.performIdentifierAction(navId, 0)) { "drawer item $navId did not navigate" }
        idle(Duration.ofMillis(200))
    }

    /** Runs what the main looper holds (and what falls due within [forward]). */
    fun idle(forward: Duration = Duration.ZERO) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        if (!forward.isZero) looper.idleFor(forward)
    }

    /** Idles (and moves on [forward] each round) until [done] holds, for up to five seconds (requests run off the main thread). */
    fun idleUntil(forward: Duration = Duration.ZERO, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle(forward) }
    }

    /**
     * An uncaught error that is not the running test's: an earlier test's session wipe still clearing its database off the
     * main thread (its statement is hidden SQL), or the crash reporter's handler failing on this JVM's missing default
     * handler as it passes an error on.
     */
    fun notThisTests(e: Throwable): Boolean = e.stackTraceToString().let { "ViewHelpersDatabase" in it || "CrashlyticsUncaughtExceptionHandler" in it }

    /** The nav graph [graphRes] as a flow host inflates it (fragment and dialog screens), for checks of a graph alone. */
    fun graph(graphRes: Int): androidx.navigation.NavGraph {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val provider = androidx.navigation.NavigatorProvider()
        provider.addNavigator(androidx.navigation.NavGraphNavigator(provider))
        provider.addNavigator(androidx.navigation.fragment.FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        provider.addNavigator(androidx.navigation.fragment.DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return androidx.navigation.NavInflater(activity, provider).inflate(graphRes)
    }

    /** The class of this graph's screen [id]. */
    fun androidx.navigation.NavGraph.screen(id: Int): String = when (val node = findNode(id)) {
        is androidx.navigation.fragment.FragmentNavigator.Destination -> node.className
        is androidx.navigation.fragment.DialogFragmentNavigator.Destination -> node.className
        else -> throw AssertionError("not a screen: $id ($node)")
    }

    /** Where this graph's action [action], fired at [from], leads. */
    fun androidx.navigation.NavGraph.target(from: Int, action: Int): Int {
        val node = findNode(from) ?: throw AssertionError("no destination $from")
        return (node.getAction(action) ?: throw AssertionError("no action $action at $from")).destinationId
    }

    /** [start], then a tap on the drawer item [navId]. */
    fun startOn(navId: Int): MainActivity = start().also { openDrawerItem(it, navId) }

    /** The first fragment of type [T] in [activity], the flows' nested hosts included (depth first). */
    inline fun <reified T> find(activity: androidx.fragment.app.FragmentActivity): T? = find(T::class.java, activity.supportFragmentManager.fragments)

    fun <T> find(type: Class<T>, fragments: List<androidx.fragment.app.Fragment>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager.fragments)
    }

    /** The texts shown under [view]. */
    fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The organizer server answers [path] (after the base url: the app's url interceptor sends the whole url there)
     * with [status] and the body [reply] gives for each request (none for null). Gives the context for @After to remove.
     */
    fun answer(path: String, status: Int = 200, reply: (com.sun.net.httpserver.HttpExchange) -> String? = { null }): String {
        val context = "/" + com.quadatro.core.data.OrganizerApi.getBaseUrl() + path
        AppTestRunner.organizerServer.createContext(context) { exchange ->
            val body = reply(exchange)?.toByteArray()
            exchange.sendResponseHeaders(status, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> body?.let { out.write(it) } }
        }
        return context
    }
}
