package com.quadatro.orgovik

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics.functions.MultiListener
import app.navigation.ScreenInjector
import com.google.android.material.navigation.NavigationView
import app.data.requests.AppServiceLocator
import com.quadatro.core.DI.NonNullComponent
import com.quadatro.core.DI.ScopedComponentProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.global.data.SyncStateRepository
import com.quadatro.core.global.data.TaskUpdaterRepository
import com.quadatro.core.system.dialogs.ClickDispatcher
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.global.presentation.syncDialog.view.SyncProgressDialog
import com.quadatro.orgovik.features.main.data.MenuRepository
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.system.AudioRecorder
import com.quadatro.orgovik.system.extensions.applySchedulersFlowable
import com.quadatro.orgovik.workers.SyncWorker
import com.quadatro.orgovik.workers.UploadWorker
import com.quadatro.uikit.drawer.DrawerLayoutContainer
import content.ContentRepository
import io.reactivex.Completable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import strings.StringDecoder

/**
 * The shell that LoginActivity opens: the drawer with the flows (host_main), the user header, the
 * badges, the start-up sync and the background loops of MainActivity*.kt.
 */
class MainActivity : AppCompatActivity(), drawer.DrawerHost, flow.FlowHost, ScopedComponentProvider {

    /** The feature flows' (events, store, problems, account, polls) scope: the core component, never null. */
    override fun getScopedComponent(): AppServiceLocator = NonNullComponent(App.instance.component, null)

    /** A feature flow (events, store, problems) ends: back to the drawer's start screen. */
    override fun finishFlow() {
        navController().popBackStack(navController().graph.startDestination, false)
    }

    /** The flow ends with its result handed on (after its success splash): the same way back. */
    override fun submitFlow() = finishFlow()

    /** Closes the drawer at once (ScreenClickListener code 2: the points screen). */
    override fun closeDrawer() = (findCachedViewById(R.id.drawerContainer) as DrawerLayoutContainer).closeDrawer(true)

    enum class SyncState { IDLE, TASK_UPDATE, SYNC, UPLOAD }

    interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    companion object {
        /** The shell's last known sync state, for readers without the activity. */
        @JvmStatic
        var state: SyncState = SyncState.IDLE

        /** The drawer header opens the user's own card. */
        @JvmStatic
        fun handleClick(activity: MainActivity, view: View) {
            activity.navController().navigate(R.id.flowUserFragment)
            (activity.findCachedViewById(R.id.drawerContainer) as DrawerLayoutContainer).closeDrawer(false)
        }

        /** Navigates to the pair's destination id with the pair's arguments. */
        @JvmStatic
        fun handleNavigationPair(activity: MainActivity, pair: Pair<*, *>) {
            activity.navController().navigate(pair.first as Int, pair.second as Bundle?)
        }
    }

    /**
     * Starts the server sync (SyncWorker) that onCreate and the sync lambdas ask for. The start's
     * subscriber takes completion for the end of the session (MainActivityOnCreateLogout), so the
     * returned Completable does not complete once the sync is started: the worker's own state is
     * followed by observeWorkers, and a failed token refresh ends the session through TokenUIHandler.
     */
    class SyncRepository {
        fun sync(): Completable = Completable.fromAction { SyncWorker.start(true) }.andThen(Completable.never())
    }

    lateinit var dataRepository: DataRepository
    lateinit var menuRepository: MenuRepository
    lateinit var database: AppDatabase
    lateinit var userRepository: UserRepository
    lateinit var contentRepository: ContentRepository
    lateinit var syncStateRepository: SyncStateRepository
    lateinit var taskUpdaterRepository: TaskUpdaterRepository

    val syncRepository = SyncRepository()
    var isSyncing: Boolean = false
    var audioRecorder: AudioRecorder? = null
    var navigationView: NavigationView? = null
    var contentFrame: View? = null
    var topBar: View? = null
    val activityResultListeners: MutableCollection<ActivityResultListener> = mutableListOf()

    private val _syncState = MediatorLiveData<SyncState>().apply { value = SyncState.IDLE }
    val syncState: LiveData<SyncState> get() = _syncState
    private val _isRecording = MutableLiveData(false)
    val isRecording: LiveData<Boolean> get() = _isRecording
    private val _sendingState = MutableLiveData(false)
    val sendingState: LiveData<Boolean> get() = _sendingState

    /** The screens' component, under every name the screens read it by. */
    var component: ScreenInjector? = null
    val fragmentVisitor get() = component
    val components get() = component
    val appComponent get() = component
    val activityComponent get() = component
    val visitor get() = component
    val viewsDispatcher get() = component
    val uiPresenter get() = component
    val serviceLocator get() = component
    val mainGraph get() = component
    val injector get() = component
    val injector2 get() = component
    val flowHolder get() = component
    val authStorage get() = component

    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoActionBar)
        // Before super.onCreate, which restores the flows' screens (a rotation): they take their factories from it.
        component = ScreenInjector.create(App.instance.component).also {
            it?.visitMainActivity(this)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        contentFrame = findViewById(R.id.host_main)
        navigationView = findViewById<NavigationView>(R.id.navigationView).also { nav ->
            nav.setNavigationItemSelectedListener(MultiListener(this, 0))
            nav.getHeaderView(0).setOnClickListener(ClickDispatcher(this, 11))
        }
        navController().addOnDestinationChangedListener(NavDestinationListener(this, 0))
        observeWorkers()

        // Header, badges and the drawer menu follow the database.
        userRepository.getUser().collectInto(this) { user -> user?.let { MainActivityUserHeaderUpdater(this)(it) } }
        dataRepository.tasks.collectInto(this, MainActivityTaskBadgeUpdater(this))
        // The task list's LiveData (DataRepository.tasksLiveData) follows the stored tasks (DispatchingCallback kind 0).
        dataRepository.tasks.collectInto(this, com.quadatro.core.data.DispatchingCallback(dataRepository, 0)::accept)
        contentRepository.counterFlow().collectInto(this, MainActivityContentBadgeUpdater(this))
        lifecycleScope.launch { MainActivityInitMenu(this@MainActivity)(this) }

        // Sync on start; the offline progress dialog while it runs without network.
        MainActivityOnCreateSync(this, findViewById(R.id.host_main))()
        val dialog = Ref.ObjectRef<SyncProgressDialog?>()
        lifecycleScope.launch {
            combine(
                syncState.asFlow().map { it == SyncState.SYNC },
                connectivity(),
                MainActivityOnCreateCombine()
            ).distinctUntilChanged().collectAndTrace(onNext = MainActivityOnCreateDialog(dialog, this@MainActivity))
        }
        // Uploads every 60 s, background task updates, the recording cap, the session wipe.
        lifecycleScope.launch { MainActivityOnCreateUploadLoop()(this) }
        taskUpdaterRepository.startUpdater()
        lifecycleScope.launch { taskUpdaterRepository.refreshEvents.collectAndTrace(onNext = MainActivityOnCreateTaskUpdater()) }
        lifecycleScope.launch {
            flow { while (true) { emit(System.currentTimeMillis()); delay(10_000L) } }
                .collectAndTrace(onNext = MainActivityOnCreateRecorderCheck(this@MainActivity))
        }
        lifecycleScope.launch { AppDatabase.destructiveMigrationFlow.collectAndTrace(onNext = MainActivityOnCreateClear(this@MainActivity)) }
    }

    /** SYNC, UPLOAD or TASK_UPDATE while a worker of that kind runs or waits to run again after a failed run, IDLE otherwise. */
    private fun observeWorkers() {
        val workManager = WorkManager.getInstance(applicationContext)
        val sources = listOf(
            SyncState.SYNC to workManager.getWorkInfosByTagLiveData(StringDecoder.decode(-2088121585298383L)),
            SyncState.UPLOAD to workManager.getWorkInfosByTagLiveData(StringDecoder.decode(-2085815187860431L)),
            SyncState.TASK_UPDATE to workManager.getWorkInfosByTagLiveData(StringDecoder.decode(-2071349738007503L))
        )
        val update = {
            val running = sources.firstOrNull { (_, live) -> live.value.orEmpty().any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } }
            val newState = running?.first ?: SyncState.IDLE
            if (newState != SyncState.SYNC) isSyncing = false
            state = newState
            if (_syncState.value != newState) _syncState.value = newState
        }
        sources.forEach { (_, live) -> _syncState.addSource(live) { update() } }
    }

    private fun connectivity() = flow {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        while (true) {
            emit(manager.activeNetworkInfo?.isConnected == true)
            delay(5_000L)
        }
    }

    /** Delivers each value on the main thread until the activity is destroyed. */
    private fun <T> io.reactivex.Flowable<T>.collectInto(activity: MainActivity, block: (T) -> Unit) {
        val disposable = applySchedulersFlowable().subscribe({ block(it) }, { it.printStackTrace() })
        activity.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = disposable.dispose()
        })
    }

    fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.host_main) as NavHostFragment).navController

    @Suppress("FunctionName")
    // Its own JVM name: the Android Extensions plugin generates a method of this name in the class.
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = findCachedViewById(id)

    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /** Shows [count] on the drawer item's title; zero shows the title alone. */
    fun setBadgeCount(count: Int, menuItemId: Int) {
        val view = navigationView?.menu?.findItem(menuItemId)?.actionView ?: return
        val badge = view.findViewById<TextView>(R.id.tvBadge) ?: return
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun stopRecording(onFinished: () -> Unit) {
        val recorder = audioRecorder ?: return onFinished()
        recorder.stopRecording {
            audioRecorder = null
            _isRecording.postValue(false)
            onFinished()
        }
    }

    /** Runs [block] at once when forced or not recording; otherwise after the recording stops. */
    fun checkAndRun(force: Boolean, block: () -> Unit) {
        if (force || audioRecorder == null) block() else stopRecording(block)
    }

    fun updateTopBar(forceCompact: Boolean, cb: () -> Unit) {
        topBar?.visibility = if (forceCompact) View.GONE else View.VISIBLE
        cb()
    }

    /** The task flow's stop-recording button: ends the recording, then runs [cb]. */
    fun brdcstLocationUnavailable(force: Boolean, cb: () -> Unit) = stopRecording(cb)

    fun prepareNavigation() = hideKeyboard()

    /** Before a poll card saves: the keyboard is closed so the field being edited is committed. */
    fun prepareForSave() = hideKeyboard()

    // The other poll card calls the same step under this name.
    fun swipeEnabled() = prepareForSave()

    fun onPollPageSelected() = hideKeyboard()

    /** Asks the upload loop for an upload of the local changes. */
    fun sendSyncBroadcast() {
        UploadWorker.enqueueUpload()
    }

    fun refresh() = sendSyncBroadcast()

    fun hideKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultListeners.toList().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
