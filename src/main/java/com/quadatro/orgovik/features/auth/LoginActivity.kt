/*
 * Runs the login screen as a small state machine held in the view model: a login form, then PIN
 * creation with a repeat check, then PIN entry on later visits. A login tap sends the site
 * address, login and password to an OAuth token request. On success the local database is cleared,
 * the tokens go into OrganizerApi and the screen moves to PIN creation. A matching PIN runs
 * checkAppVersion before MainActivity starts, while a strong update starts DeprecatedActivity
 * instead. The host, login and PIN are kept in SharedPreferences and read back by several methods,
 * so requestPermissionsIfNeeded (run on each resume) decides whether the PIN-entry screen shows.
 * resetToLoginCard clears the user through UserRepository and returns to the form.
 */
package com.quadatro.orgovik.features.auth

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import appcontext.AppContextHolder
import com.chaos.view.PinView
import com.google.android.material.snackbar.Snackbar
import com.quadatro.core.DI.CoreComponentProvider
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.ResponceOAuthToken
import com.quadatro.core.data.model.VersionBound
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.core.system.extensions.showSneaker
import com.quadatro.orgovik.App
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.logInfo
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeSingleAndTrace
import com.quadatro.uikit.OutlineButton
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import crash.CrashReporter
import inputfilter.DefaultFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import okhttp3.Credentials
import retrofit2.HttpException
import strings.StringDecoder.decode

class LoginActivity : AppCompatActivity() {
    /**
     * Counts wrong PINs in onPinEntered; five or more send the user back to the login form, and
     * resetToLoginCard sets it back to zero after the user is cleared.
     */
    private var pinAttempts = 0

    /**
     * Built in onCreate from the core component, and must exist before ViewModelProvider asks it
     * for the LoginViewModel.
     */
    private lateinit var authRepository: ViewModelFactory
    /**
     * Its state value gates every input handler: each text or click listener returns early unless
     * the state matches the screen it belongs to, so listeners on hidden views cannot act.
     */
    lateinit var viewModel: LoginViewModel
    lateinit var database: AppDatabase
    /**
     * The repeated PIN is written here on a match, and onPinEntered and requestPermissionsIfNeeded
     * read a string from it to compare with or to test for emptiness.
     */
    private lateinit var prefs: SharedPreferences
    /**
     * Opened first in onCreate; onActivityResult reads a boolean from it to decide whether to
     * offer the follow-up dialog.
     */
    private lateinit var appPreferences: SharedPreferences
    private val preferences: SharedPreferences get() = prefs
    /**
     * Set in onCreate from the launching intent's extras and forwarded to MainActivity as an extra
     * by both navigate methods.
     */
    private var autoNavigate: Boolean = false

    /**
     * Kept so a later requestPermissionsIfNeeded pass can dismiss the indefinite rationale bar
     * once permissions are granted.
     */
    private var snackbar: Snackbar? = null
    /**
     * Passed with every requestPermissions call and compared in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 13988
    /**
     * The full list checked on each resume; the rationale bar's action also requests this whole
     * list, whatever subset was passed in.
     */
    val permissions = listOf(
        decode(-1331249563495375L),
        decode(-1331429952121807L),
        decode(-1331601750813647L),
        decode(-1331782139440079L)
    )

    companion object {

        val DEFAULT_FLAG = 0

        // Static entry point for the login button; it reads every field through the passed
        // activity and ends in either onLoginFailure or onLoginSuccess.
        fun onLoginButtonClick(activity: LoginActivity, view: View) {
            val vs = activity.viewModel.state
            // Taps while a PIN screen is showing are ignored, because the form views are hidden
            // but the listener stays attached.
            if (vs.value != LoginViewModelState.LOGIN_FORM) {
                return
            }
            // Normalizes the typed address: lowercased with the default locale, run through a
            // fixed chain of literal replacements, then through one regex replacement.
            val host = activity.findViewById<EditText>(R.id.editTextSiteAddress).text.toString().lowercase(Locale.getDefault())
                .replace(decode(-1339878152793039L), decode(-1339921102465999L))
                .replace(decode(-1339925397433295L), decode(-1339942577302479L))
                .replace(decode(-1339946872269775L), decode(-1339964052138959L))
                .replace(decode(-1339968347106255L), decode(-1339985526975439L))
                .replace(decode(-1339989821942735L), decode(-1340011296779215L))
                .replace(decode(-1340015591746511L), decode(-1340049951484879L))
                .replace(decode(-1340054246452175L), decode(-1340092901157839L))
                .replace(decode(-1340097196125135L), decode(-1340118670961615L))
                .replace(decode(-1340122965928911L), decode(-1340144440765391L))
                .replace(decode(-1340148735732687L), decode(-1340157325667279L))
            var cleaned = host.replace(Regex(decode(-1340161620634575L)), decode(-1340251814947791L))
            // strip trailing dots
            while (true) {
                // Removes one trailing dot per pass, e.g. "example.org.." becomes "example.org."
                // and then "example.org", after which takeLastWhile returns an empty string and
                // the loop ends.
                val trailingDots = cleaned.takeLastWhile { it == '.' }
                if (trailingDots.isEmpty()) break
                cleaned = cleaned.dropLast(1)
            }
            // A blank result is not written, so the host saved earlier stays in place and is what
            // the check below reads.
            val finalHost = if (cleaned.isBlank()) null else cleaned
            if (finalHost != null) {
                AppContextHolder.context.getSharedPreferences(
                    decode(-1340462268345295L), 0
                ).edit().putString(
                    decode(-1340535282789327L), finalHost
                ).commit()
            }
            // Both tokens are cleared before the request, so a failed login leaves no earlier
            // session tokens in OrganizerApi.
            OrganizerApi.setAccessToken(null)
            OrganizerApi.setRefreshToken(null)
            val savedHost = AppContextHolder.context
                .getSharedPreferences(decode(-1340573937494991L), 0)
                .getString(decode(-1340646951939023L), decode(-1340685606644687L))
                ?: decode(-1340689901611983L)
            // With no saved host the method stops here, before the spinner starts, so there is
            // nothing to hide again.
            if (savedHost.isBlank()) {
                activity.showSneaker(decode(-1340694196579279L), decode(-1340771505990607L), 4000, SneakType.ERROR)
                return
            }
            // The spinner and button text stay like this until onLoginFailure or onLoginSuccess
            // puts them back.
            activity.findViewById<ProgressBar>(R.id.pbWait).show()
            activity.findViewById<OutlineButton>(R.id.buttonLogin).setText(decode(-1340900355009487L))
            // The login is saved only when not blank, after one literal replacement, and the same
            // value becomes the crash reporter's user id.
            activity.findViewById<EditText>(R.id.editTextLoginUserLogin).text.toString().takeIf { !it.isBlank() }?.also { loginValue ->
                val login = loginValue.replace(decode(-1340904649976783L), decode(-1340913239911375L))
                AppContextHolder.context.getSharedPreferences(
                    decode(-1340917534878671L), 0
                ).edit().putString(decode(-1340960484551631L), login).commit()
                CrashReporter.getInstance().setUserId(login)
            }
            // The password is saved the same way, only when not blank and after its own
            // replacement.
            activity.findViewById<EditText>(R.id.editTextLoginUserPassword).text.toString().takeIf { !it.isBlank() }?.also { pwdValue ->
                val pwd = pwdValue.replace(decode(-1340999139257295L), decode(-1341007729191887L))
                AppContextHolder.context.getSharedPreferences(
                    decode(-1341012024159183L), 0
                ).edit().putString(decode(-1341054973832143L), pwd).commit()
            }
            val model = activity.viewModel
            // Credentials.basic builds a Basic authorization header by base64-encoding the two
            // values joined by a colon.
            val authorization = Credentials.basic(decode(-1341093628537807L), decode(-1341123693308879L))
            // The request sends the raw field text, not the replaced values saved above.
            model.api.requestOAuthTokenAsync(
                authorization,
                decode(-1341205297687503L),
                activity.findViewById<EditText>(R.id.editTextLoginUserLogin).text.toString(),
                activity.findViewById<EditText>(R.id.editTextLoginUserPassword).text.toString()
            ).doOnSuccess { activity.database.clearAllTables() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingleAndTrace(
                    { activity.onLoginFailure(it) },
                    { activity.onLoginSuccess(it) }
                )
        }

        /**
         * Checks the app version against the server. Calls [onValid] when the version
         * is valid, when the check fails or when the user skips a light update.
         * A strong update opens [DeprecatedActivity] instead.
         */
        fun checkAppVersion(activity: LoginActivity, onValid: () -> Unit) {
            val model = activity.viewModel
            model.api.getInternalInfo(decode(-162537422646223L))
                .timeout(3, TimeUnit.SECONDS)
                .map { model.checkVersion(it) }
                .applySchedulersSingle()
                .bindToLifecycle(activity.findViewById<CardView>(R.id.cardView))
                .subscribeSingleAndTrace(
                    { onValid() },
                    { result ->
                        activity.onVersionResult(result, onValid)
                    }
                )
        }
    }

    /**
     * Runs on the main thread for any error from the token request; it writes a value into two
     * preference stores, then restores the button and shows a message chosen from the exception
     * type.
     */
    fun onLoginFailure(it: Throwable) {
        AppContextHolder.context.getSharedPreferences(
            decode(-1328900216384463L), 0
        ).edit().putString(
            decode(-1328943166057423L),
            decode(-1328895921417167L)
        ).commit()
        preferences.edit().putString(
            decode(-1328986115730383L),
            decode(-1328981820763087L)
        ).commit()
        if (it.message == null) {
            decode(-1329041950305231L)
        }
        Tracker.logEvent(decode(-1329046245272527L), decode(-1329106374814671L) + OrganizerApi.baseUrl)
        // Undoes the loading state set in onLoginButtonClick so the user can try again.
        findViewById<ProgressBar>(R.id.pbWait).hide()
        findViewById<OutlineButton>(R.id.buttonLogin).setText(decode(-1329170799324111L))
        // HTTP 400 and 401 map to fixed messages, and any other code shows the raw error body;
        // with no response or body the value is null, and toString below shows it as the text
        // "null".
        val errorMessage = if (it is HttpException) {
            when (it.response()?.code()) {
                400 -> decode(-1329196569127887L)
                401 -> decode(-1329308238277583L)
                else -> it.response()?.errorBody()?.string()
            }
        } else if (it is SocketTimeoutException) {
            decode(-1329591706119119L)
        } else if (it is UnknownHostException) {
            val message = decode(-1330059857554383L) + OrganizerApi.getFormattedHost()
            findViewById<EditText>(R.id.editTextSiteAddress).error = decode(-1330154346834895L)
            message
        } else {
            // Any other exception shows its message; a null message becomes the text "null".
            it.message.toString()
        }
        showSneaker(decode(-1330287490821071L), errorMessage.toString(), 4000, SneakType.ERROR)
    }

    /**
     * Handles a successful token response: it stores the tokens, sets three tracker user
     * properties from saved preferences and switches the screen to PIN creation.
     */
    fun onLoginSuccess(authToken: ResponceOAuthToken) {

        // A blank token is skipped, so OrganizerApi keeps the null set in onLoginButtonClick
        // rather than an empty string.
        authToken.access_token.takeIf { !it.isBlank() }?.also {
            OrganizerApi.setAccessToken(it)
        }

        authToken.refresh_token.takeIf { !it.isBlank() }?.also {
            OrganizerApi.setRefreshToken(it)
        }

        Tracker.setUserProperty(
            Tracker.USER_ID,
            AppContextHolder.context
                .getSharedPreferences(decode(-1342300514347983L), 0)
                .getString(decode(-1342343464020943L), decode(-1342382118726607L))
                ?: decode(-1342386413693903L)
        )
        Tracker.setUserProperty(
            decode(-1342390708661199L),
            AppContextHolder.context
                .getSharedPreferences(decode(-1342412183497679L), 0)
                .getString(decode(-1342485197941711L), decode(-1342523852647375L))
                ?: decode(-1342528147614671L)
        )
        Tracker.setUserProperty(
            decode(-1342532442581967L),
            AppContextHolder.context
                .getSharedPreferences(decode(-1342571097287631L), 0)
                .getString(decode(-1342614046960591L), decode(-1342652701666255L))
                ?: decode(-1342656996633551L)
        )
        findViewById<ProgressBar>(R.id.pbWait).hide()
        findViewById<OutlineButton>(R.id.buttonLogin).setText(decode(-1342691356371919L))
        // The state must change before the PIN field is shown, because onPinCreated and the repeat
        // listener return early unless the state is PIN_CREATE.
        viewModel.state.value = LoginViewModelState.PIN_CREATE
        findViewById<PinView>(R.id.pinCreate).apply { visibility = View.VISIBLE; requestFocus() }
        (getSystemService(decode(-1334685537332175L)) as InputMethodManager)
            .showSoftInput(findViewById<PinView>(R.id.pinCreate), 1)
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        // Hides the form and any repeat field left from an earlier attempt, so only the first PIN
        // field is visible.
        listOf(
            findViewById<View>(R.id.spaceView),
            findViewById<OutlineButton>(R.id.buttonLogin),
            findViewById<CardView>(R.id.cardView),
            findViewById<PinView>(R.id.pinRepeat)
        ).forEach { it.visibility = View.GONE }
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1335102149159887L)
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).visibility = View.VISIBLE
    }

    /**
     * Turns the version check result into an action: VALID calls onValid directly, LIGHT_UPDATE
     * asks the user, STRONG_UPDATE leaves this task, and other statuses do nothing.
     */
    fun onVersionResult(result: LoginViewModel.CheckVersionResult, onValid: () -> Unit) {
        when (result.status) {
            LoginViewModel.VersionStatus.VALID -> {
                onValid()
            }
            LoginViewModel.VersionStatus.LIGHT_UPDATE -> {
                // With a null bound nothing is shown and onValid never runs, so the user stays on
                // the PIN screen.
                result.bound?.also { bound ->
                    DesignedQuestionDialog.show(
                        supportFragmentManager,
                        getString(R.string.app_name) + decode(-1331021930228687L),
                        bound.message,
                        { openTarget(bound) },
                        // Skipping the light update (its cancel button dismisses the dialog) goes
                        // on as valid.
                        onDismissAction = { onValid() },
                        acceptText = bound.actions.getOrNull(0)?.title ?: decode(-1331069174868943L),
                        cancelText = bound.actions.getOrNull(1)?.title,
                        cancelable = false
                    )
                }
            }
            // A strong update gives no way to continue: onValid is never called here.
            LoginViewModel.VersionStatus.STRONG_UPDATE -> {
                result.bound?.also { bound ->
                    Intent(
                        this@LoginActivity,
                        DeprecatedActivity::class.java
                    ).apply {
                        putExtra(
                            decode(-1331172254084047L),
                            bound
                        )
                    }.also {
                        // CLEAR_TASK together with NEW_TASK removes this activity and the rest of
                        // the task, so Back cannot return to the login screen.
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun openTarget(bound: VersionBound) {
        bound.actions.getOrNull(0)?.also {
            startActivity(
                Intent(
                    decode(-1328393410243535L),
                    Uri.parse(it.target ?: (OrganizerApi.getFormattedHost().dropLast(1) + it.relativeTarget))
                )
            )
        }
    }

    /**
     * Handles the return from the settings screen opened with request code 345; other request
     * codes only reach the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 345) {
            logInfo {
                decode(-1328694057954255L)
            }
            // The dialog is offered only while this boolean in appPreferences is still false.
            if (!appPreferences.getBoolean(decode(-1337524510714831L), false)) {
                // 128 is PackageManager.GET_META_DATA; the installed packages are then kept only
                // if their names contain a fixed substring.
                val apps = packageManager.getInstalledPackages(128).filter {
                    it.packageName.contains(
                        decode(-1337868108098511L)
                    )
                }
                if (apps.isNotEmpty()) {
                    logInfo {
                        decode(-1326675423325135L)
                    }
                    DesignedQuestionDialog.show(
                        supportFragmentManager,
                        decode(-1338009842019279L),
                        decode(-1338095741365199L),
                        {
                            Tracker.logEvent(decode(-1325155004902351L), decode(-1325202249542607L))
                            val intent = Intent().apply {
                                // The explicit component uses the same two names that
                                // checkAccessibilityIsRunning builds its service name from.
                                component = ComponentName(
                                    decode(-1325309623725007L),
                                    decode(-1325412702940111L)
                                )
                            }
                            // The activity is started only when resolveActivity finds a handler,
                            // and ActivityNotFoundException is still caught and logged to the
                            // tracker instead of crashing.
                            if (intent.resolveActivity(packageManager) != null) {
                                logInfo {
                                    decode(-1326748437769167L)
                                }
                                appPreferences.edit().putBoolean(decode(-1325661811043279L), true).apply()
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Tracker.logEvent(
                                        decode(-1325721940585423L),
                                        decode(-1325769185225679L)
                                    )
                                }
                            }
                        },
                        acceptText = decode(-1338477993454543L),
                        cancelText = null
                    )
                }
            }
        }
    }

    /**
     * Everything the view model and the preference reads need is set up before super.onCreate, and
     * a missing CoreComponentProvider fails fast with IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        appPreferences = getSharedPreferences(decode(-1332293240548303L), Context.MODE_PRIVATE)
        val component = (App.instance.applicationContext as? CoreComponentProvider)?.component ?: throw IllegalStateException(decode(-158160850971599L))
        authRepository = ViewModelFactory(
            component.appRepository,
            component.sharedPreferences,
            UserRepository(
                component.application,
                component.appDatabase,
                component.sharedPreferences,
                component.changesHistoryTrackerRepository
            )
        )
        database = component.appDatabase
        viewModel = ViewModelProvider(this, authRepository).get(LoginViewModel::class.java)
        prefs = getSharedPreferences(decode(-1332916010806223L), Context.MODE_PRIVATE)

        // setTheme comes before super.onCreate and setContentView so the inflated layout uses this
        // theme.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        kotlin.reflect.full.a_2.setStatusBarColor(this@LoginActivity, android.R.color.white)
        findViewById<ConstraintLayout>(R.id.loginLayout).background =
            ColorDrawable(ContextCompat.getColor(this, android.R.color.white))
        findViewById<TextView>(R.id.tvVersion).text = decode(-1333178003811279L)
        findViewById<EditText>(R.id.editTextSiteAddress).filters = arrayOf<InputFilter>(DefaultFilter)
        findViewById<EditText>(R.id.editTextLoginUserLogin).filters = arrayOf<InputFilter>(DefaultFilter)
        findViewById<EditText>(R.id.editTextLoginUserPassword).filters = arrayOf<InputFilter>(DefaultFilter)
        kotlin.reflect.full.a_2.setStatusBarColor(this@LoginActivity, R.color.primary)
        findViewById<ConstraintLayout>(R.id.loginLayout)?.background =
            ColorDrawable(ContextCompat.getColor(this, R.color.primary))
        findViewById<AppCompatImageView>(R.id.splash)?.visibility = View.GONE
        // Posting the focus request defers it until after the current layout pass, when the field
        // can take focus.
        findViewById<EditText>(R.id.editTextLoginUserPassword)?.post {
            findViewById<EditText>(R.id.editTextLoginUserPassword).requestFocus()
        }
        // Cancels queued work with this tag, then pruneWork drops finished work records from
        // WorkManager.
        WorkManager.getInstance(this).cancelAllWorkByTag(decode(-1333263903157199L))
        WorkManager.getInstance(this).pruneWork()
        // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the layout shrinks above
        // the keyboard instead of being covered.
        window.setSoftInputMode(16)
        // Prefills the site address and login from saved preferences so a returning user only
        // types the password.
        findViewById<EditText>(R.id.editTextSiteAddress).setText(
            AppContextHolder.context
                .getSharedPreferences(decode(-1333302557862863L), 0)
                .getString(decode(-1333375572306895L), decode(-1333414227012559L))
                ?: decode(-1333418521979855L), TextView.BufferType.EDITABLE
        )
        findViewById<EditText>(R.id.editTextLoginUserLogin).setText(
            AppContextHolder.context
                .getSharedPreferences(decode(-1333422816947151L), 0)
                .getString(decode(-1333465766620111L), decode(-1333504421325775L))
                ?: decode(-1333508716293071L), TextView.BufferType.EDITABLE
        )
        val siteAddress = findViewById<EditText>(R.id.editTextSiteAddress)
        siteAddress.afterTextChangedRx(true) { text ->
            onSiteAddressChanged(text)
        }
        findViewById<OutlineButton>(R.id.buttonLogin).setOnClickListener {
            onLoginButtonClick(this, it)
        }
        findViewById<TextView>(R.id.btnResetPin).setOnClickListener {
            resetToLoginCard()
        }
        val pinEnter = findViewById<PinView>(R.id.pinEnter)
        pinEnter.afterTextChangedRx { onPinEntered(it) }
        val pinCreate = findViewById<PinView>(R.id.pinCreate)
        pinCreate.afterTextChangedRx { onPinCreated(it) }
        // A local captured by the repeat listener, so its count lasts for the life of this
        // activity instance and is not kept in saved state.
        var repeatAttempt = 0
        val pinRepeat = findViewById<PinView>(R.id.pinRepeat)
        pinRepeat.afterTextChangedRx { input ->
            if (viewModel.state.value != LoginViewModelState.PIN_CREATE || input.isEmpty()) {
                return@afterTextChangedRx
            }
            findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1330381980101583L)
            findViewById<AppCompatTextView>(R.id.pinCreateDescription).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            // Only a full four-character repeat is compared with the first PIN; shorter input just
            // refreshes the hint.
            if (input.length == 4) {
                if (input == findViewById<PinView>(R.id.pinCreate).text.toString()) {
                    preferences.edit().putString(decode(-1330442109643727L), input).commit()
                    checkAppVersion(this@LoginActivity) { navigateToMainFromCreate() }
                } else {
                    // Post-increment gives three retries: with counts 0, 1 and 2 the repeat field
                    // is cleared with an error hint, and the fourth mismatch, seeing 3, resets the
                    // count and returns to the login form.
                    if (repeatAttempt++ < 3) {
                        findViewById<PinView>(R.id.pinRepeat).setText(decode(-1330459289512911L), TextView.BufferType.EDITABLE)
                        findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1330463584480207L)
                        findViewById<AppCompatTextView>(R.id.pinCreateDescription).setTextColor(ContextCompat.getColor(this, R.color.red))
                    } else {
                        repeatAttempt = 0
                        resetToLoginCard()
                    }
                }
            }
        }
        // True only when the extra exists and contains the given substring; a missing extra yields
        // null, which == true turns into false.
        autoNavigate = intent?.extras?.getString(decode(-1333513011260367L))?.contains(decode(-1333530191129551L)) == true
        checkAccessibilityService()
    }

    /** While the recorder's accessibility service is off, opens the settings (request 345, see onActivityResult). */
    fun checkAccessibilityService() {
        if (!checkAccessibilityIsRunning()) AccessibilitySettingsOpener(this)()
    }

    /** Whether the accessibility services that are on hold the recorder's component (the one onActivityResult opens). */
    fun checkAccessibilityIsRunning(): Boolean {
        // An IntRef keeps the value at 0 when the setting is missing, so the check below treats
        // that case as off.
        val accessibilityEnabled = Ref.IntRef()
        val service = ComponentName(decode(-1325309623725007L), decode(-1325412702940111L)).flattenToString()
        try {
            accessibilityEnabled.element = Settings.Secure.getInt(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
            logInfo(message = AccessibilityEnabledLogMessage(accessibilityEnabled))
        } catch (e: Settings.SettingNotFoundException) {
            logInfo(message = AccessibilitySettingMissingLogMessage(e))
        }
        // Any value other than 1 counts as off, without reading the service list.
        if (accessibilityEnabled.element != 1) {
            logInfo(message = AccessibilityOffLogMessage)
            return false
        }
        logInfo(message = AccessibilityOnLogMessage)
        // ENABLED_ACCESSIBILITY_SERVICES is a colon-separated list of flattened component names; a
        // null setting becomes an empty string, which splits into one empty entry that never
        // matches, and entries are compared ignoring case.
        for (accessibilityService in Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).orEmpty().split(':')) {
            logInfo(message = AccessibilityServiceCompareLogMessage(accessibilityService, service))
            if (accessibilityService.equals(service, true)) {
                logInfo(message = AccessibilityServiceFoundLogMessage)
                return true
            }
        }
        return false
    }

    /**
     *   input procedure when user inputting another address in editText
     */
    private fun onSiteAddressChanged(text: String) {
        // Typing in the address field while a PIN screen is up changes nothing.
        if (viewModel.state.value != LoginViewModelState.LOGIN_FORM) {
            return
        }
        findViewById<EditText>(R.id.editTextSiteAddress).error = null
        // An empty field hides the helper and writes nothing, so the saved host keeps its earlier
        // value.
        if (text.isEmpty()) {
            findViewById<TextView>(R.id.tvSiteHelper).hide()
            findViewById<TextView>(R.id.tvSiteHelper).text = decode(-1324089853012943L)
            return
        }
        // Normalized with its own chain of literal replacements and a regex, then trailing dots
        // are stripped one at a time as in onLoginButtonClick.
        var host = findViewById<EditText>(R.id.editTextSiteAddress).text.toString().lowercase(Locale.getDefault())
            .replace(decode(-1324265946672079L), decode(-1324308896345039L))
            .replace(decode(-1324313191312335L), decode(-1324330371181519L))
            .replace(decode(-1324334666148815L), decode(-1324351846017999L))
            .replace(decode(-1324356140985295L), decode(-1324373320854479L))
            .replace(decode(-1324377615821775L), decode(-1324399090658255L))
            .replace(decode(-1324403385625551L), decode(-1324437745363919L))
            .replace(decode(-1324442040331215L), decode(-1324480695036879L))
            .replace(decode(-1324484990004175L), decode(-1324506464840655L))
            .replace(decode(-1324510759807951L), decode(-1324532234644431L))
            .replace(decode(-1324536529611727L), decode(-1324545119546319L))
        host = host.replace(Regex(decode(-1324549414513615L)), decode(-1324639608826831L))
        // strip trailing dots
        while (true) {
            val trailingDots = host.takeLastWhile { it == '.' }
            if (trailingDots.isEmpty()) {
                break
            }
            host = host.dropLast(1)
        }
        // Only a non-blank host is saved; a blank one leaves the earlier stored host untouched.
        if (host.isBlank()) {
            null
        } else {
            host
        }?.apply {
            AppContextHolder.context.getSharedPreferences(
                decode(-1324850062224335L),
                0
            ).edit()
                .putString(
                    decode(-1324923076668367L),
                    this
                ).commit()
        }
        // The helper shows whatever OrganizerApi.getFormattedHost returns after the save above.
        findViewById<TextView>(R.id.tvSiteHelper).text = OrganizerApi.getFormattedHost()
        findViewById<TextView>(R.id.tvSiteHelper).show()
    }

    /**
     * Checks the entered PIN against the stored one once it reaches the stored length; a match
     * leads to the version check and MainActivity, while repeated misses lead to a reset.
     */
    private fun onPinEntered(text: String) {
        if (viewModel.state.value != LoginViewModelState.PIN_ENTER || text.isEmpty()) {
            return
        }
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1342730011077583L)
        // Nothing happens until the input is as long as the stored PIN, e.g. with "1234" stored,
        // "12" returns here and "1299" goes on to the comparison.
        if (text.length != (preferences.getString(
                decode(-1342781550685135L),
                decode(-1342798730554319L)
            ) ?: decode(-1342803025521615L)).length
        ) {
            return
        }
        if (text != (preferences.getString(
                decode(-1342807320488911L),
                decode(-1342824500358095L)
            ) ?: decode(-1342828795325391L))
        ) {
            // Each wrong full-length PIN clears the field; on the fifth miss the keyboard handling
            // below runs and the user goes back to the login form.
            pinAttempts += 1
            findViewById<PinView>(R.id.pinEnter).setText(decode(-1343159507807183L), TextView.BufferType.EDITABLE)
            findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1343163802774479L)
            findViewById<AppCompatTextView>(R.id.pinCreateDescription).setTextColor(ContextCompat.getColor(this, R.color.red))
            if (pinAttempts >= 5) {
                kotlin.reflect.full.a_2.hideKeyboard(this@LoginActivity)
                resetToLoginCard()
            }
        } else {
            Tracker.logEvent(
                decode(-1342833090292687L),
                decode(-1342880334932943L) + OrganizerApi.baseUrl
            )
            // Even with a correct PIN, a blank value in this stored preference sends the user back
            // to the login form instead of on to the main screen.
            if ((AppContextHolder.context
                    .getSharedPreferences(decode(-1342923284605903L), 0)
                    .getString(decode(-1342996299049935L), decode(-1343034953755599L))
                    ?: decode(-1343039248722895L))
                    .isBlank()
            ) {
                kotlin.reflect.full.a_2.hideKeyboard(this@LoginActivity)
                resetToLoginCard()
                Tracker.logEvent(
                    decode(-1343043543690191L),
                    decode(-1343090788330447L) + OrganizerApi.baseUrl
                )
            } else {
                checkAppVersion(this@LoginActivity) { navigateToMain(this@LoginActivity) }
            }
        }
    }

    /**
     * Waits for a four-character first PIN, then reveals and focuses the repeat field.
     */
    private fun onPinCreated(text: String) {
        if (viewModel.state.value != LoginViewModelState.PIN_CREATE) {
            return
        }
        if (text.length == 4) {
            findViewById<PinView>(R.id.pinRepeat).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1330704102648783L)
            findViewById<PinView>(R.id.pinRepeat).requestFocus()
        } else {
            // Any edit that leaves fewer or more than four characters hides and clears the repeat
            // field, so a changed first PIN cannot match an older repeat.
            findViewById<PinView>(R.id.pinRepeat).visibility = View.GONE
            findViewById<PinView>(R.id.pinRepeat).setText(decode(-1330807181863887L), TextView.BufferType.EDITABLE)
            findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1330811476831183L)
        }
    }

    /**
     * The context is cast back to LoginActivity to read autoNavigate; any other context sends
     * false.
     */
    private fun navigateToMain(context: Context) {
        Intent(context, MainActivity::class.java).apply {
            val intent = context as? LoginActivity
            putExtra(decode(-1322801362824143L), intent?.autoNavigate ?: false)
        }.also {
            startActivity(it)
        }
    }

    /**
     * Same navigation as navigateToMain, but reads autoNavigate from this instance directly; used
     * after PIN creation.
     */
    private fun navigateToMainFromCreate() {
        Intent(this, MainActivity::class.java).apply {
            putExtra(decode(-1330953210751951L), autoNavigate)
        }.also {
            startActivity(it)
        }
    }

    /**
     *   clears the user data, resets the pinEnterAttempts counter and jumps into state LOGIN_FORM
     */
    fun resetToLoginCard() {
        // Records the reset as a non-fatal event in the tracker before any state changes.
        Tracker.logEvent(NonFatalException(decode(-1333710579755983L), decode(-1333783594200015L)))
        WorkManager.getInstance(this).cancelAllWorkByTag(decode(-1333826543872975L))
        WorkManager.getInstance(this).pruneWork()
        // The counter, saved PIN and view changes run only after clearUser completes, and the
        // binding to the PIN view drops them if that view's lifecycle ends first.
        viewModel.userRepository.clearUser()
            .applySchedulersCompletable()
            .bindToLifecycle(findViewById<PinView>(R.id.pinCreate))
            .subscribeCompletableAndTrace {
                pinAttempts = 0
                preferences.edit().putString(decode(-1327319668419535L), decode(-1327315373452239L)).commit()
                findViewById<PinView>(R.id.pinCreate).setText(decode(-1327336848288719L), TextView.BufferType.EDITABLE)
                findViewById<PinView>(R.id.pinRepeat).setText(decode(-1327341143256015L), TextView.BufferType.EDITABLE)
                // The view switch is delayed by 300 ms; if the reset button view is missing the
                // safe call skips it and the state stays as it was.
                findViewById<TextView>(R.id.btnResetPin)?.postDelayed({
                    resetViewStates(this@LoginActivity)
                }, 300L)
            }
    }

    /**
     *   this stuff runs at reset to login form
     */
    fun resetViewStates(activity: LoginActivity) {
        val viewsToGone = listOf(
            activity.findViewById<TextView>(R.id.btnResetPin),
            activity.findViewById<PinView>(R.id.pinEnter),
            activity.findViewById<PinView>(R.id.pinCreate),
            activity.findViewById<PinView>(R.id.pinRepeat),
            activity.findViewById<AppCompatTextView>(R.id.pinCreateDescription)
        )
        viewsToGone.forEach { it.hide() }
        val viewsToVisible = listOf(
            activity.findViewById<View>(R.id.spaceView),
            activity.findViewById<OutlineButton>(R.id.buttonLogin),
            activity.findViewById<CardView>(R.id.cardView)
        )
        viewsToVisible.forEach { it.show() }
        // The state becomes LOGIN_FORM only after the views change, which re-enables the form's
        // click and text handlers.
        activity.viewModel.state.value = LoginViewModelState.LOGIN_FORM
    }

    fun showPinEnter() {
        // The state is set first so the pinEnter listener accepts input as soon as the field is
        // focused.
        viewModel.state.value = LoginViewModelState.PIN_ENTER
        findViewById<PinView>(R.id.pinEnter).visibility = View.VISIBLE
        findViewById<TextView>(R.id.btnResetPin).visibility = View.VISIBLE
        findViewById<PinView>(R.id.pinEnter).requestFocus()
        (getSystemService(decode(-1334084241910735L)) as InputMethodManager)
            .showSoftInput(findViewById<PinView>(R.id.pinEnter), 1)
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        listOf(
            findViewById<View>(R.id.spaceView),
            findViewById<OutlineButton>(R.id.buttonLogin),
            findViewById<CardView>(R.id.cardView),
            findViewById<PinView>(R.id.pinRepeat),
            findViewById<PinView>(R.id.pinCreate)
        ).forEach { it.visibility = View.GONE }
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).text = decode(-1334500853738447L)
        findViewById<AppCompatTextView>(R.id.pinCreateDescription).visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != permissionRequestCode) {
            requestPermissionsIfNeeded(false, *this.permissions.toTypedArray())
        }
    }

    /**
     * Each resume rechecks permissions and, through the same method, whether to show the PIN entry
     * screen; posting it runs the check after onResume returns.
     */
    override fun onResume() {
        super.onResume()

        findViewById<OutlineButton>(R.id.buttonLogin).post {
            requestPermissionsIfNeeded(false, *permissions.toTypedArray())
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Returns false when any listed permission is missing while Analytics.enabled is true, after
     * either showing a rationale bar or requesting the permissions; otherwise it picks the PIN
     * screen or the login button and returns true.
     */
    fun requestPermissionsIfNeeded(force: Boolean, vararg permission: String): Boolean {
        if (!permission.toList().all {
                ContextCompat.checkSelfPermission(this@LoginActivity, it) == PackageManager.PERMISSION_GRANTED
            } && Analytics.enabled
        ) {
            // The rationale bar is shown only if the system asks for a rationale and force is
            // false; the login button is hidden while it is up, so login waits for permissions.
            if (permission.toList().any { shouldShowRequestPermissionRationale(it) } && !force) {
                val bar = Snackbar.make(
                    findViewById<ConstraintLayout>(R.id.loginLayout),
                    decode(-1336089991637967L),
                    Snackbar.LENGTH_INDEFINITE
                )
                bar.setAction(decode(-1336283265166287L)) {
                    ActivityCompat.requestPermissions(
                        this@LoginActivity,
                        permissions.toTypedArray(),
                        permissionRequestCode
                    )
                }
                snackbar = bar
                bar.show()
                findViewById<OutlineButton>(R.id.buttonLogin).visibility = View.GONE
            } else {
                ActivityCompat.requestPermissions(
                    this@LoginActivity,
                    arrayOf(*permission),
                    permissionRequestCode
                )
            }
            return false
        }
        // Both stored strings must be non-empty to skip the form, meaning an earlier login and a
        // saved PIN exist; an empty value in either falls through to the login button.
        if ((AppContextHolder.context
                .getSharedPreferences(decode(-1335922487913423L), 0)
                .getString(decode(-1335965437586383L), decode(-1336004092292047L)) ?: decode(-1336008387259343L)).length > 0 &&
            (preferences.getString(decode(-1336012682226639L), decode(-1336029862095823L)) ?: decode(-1336034157063119L)).length > 0
        ) {
            showPinEnter()
            return true
        }
        // Clears any rationale bar left from an earlier pass and brings the login button back.
        snackbar?.dismiss()
        findViewById<OutlineButton>(R.id.buttonLogin).visibility = View.VISIBLE
        return true
    }
}
