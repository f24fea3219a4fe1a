/*
 * Runs one background sync that pulls menus, the current user, members, tasks, requests with their
 * steps, content lists and five reference trees from the server into the local database, reporting
 * each stage to SyncStateRepository through addTask followed by completeTask or failTask. Each
 * reference tree is checked against a server timestamp, downloaded to a line-based file in a
 * private directory, and inserted in chunks whose position is saved in shared preferences, so an
 * interrupted run resumes where it stopped. When the input flag asks for it, task data is then
 * loaded per house, pending local changes are moved to generated ids, and change rows that no
 * saved chunk reported are deleted. Connection errors make WorkManager retry the work; any other
 * exception is logged and ends the work as successful.
 */
package com.quadatro.orgovik.workers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.generateLocalId
import com.quadatro.core.data.mapper.mapToContent
import com.quadatro.core.data.mapper.mapToInvoker
import com.quadatro.core.data.mapper.mapToOther
import com.quadatro.core.data.mapper.mapToOtherPoll
import com.quadatro.core.data.mapper.mapToRequest
import com.quadatro.core.data.mapper.mapToRequestStep
import com.quadatro.core.data.mapper.mapToUser
import com.quadatro.core.data.mapper.mapToUserDto
import com.quadatro.core.data.mapper.mapToVoterUpdate
import com.quadatro.core.data.mapper.parseGeocategory
import com.quadatro.core.data.mapper.parseOrganization
import com.quadatro.core.data.mapper.parseRequestCategory
import com.quadatro.core.data.mapper.parseSocialStatus
import com.quadatro.core.data.mapper.parseTerritory
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.global.data.SyncStateRepository
import com.quadatro.core.global.data.SyncWorkerTaskType
import com.quadatro.core.global.data.TaskUpdaterRepository
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.extensions.ErrorHandler
import com.quadatro.core.system.extensions.collectAll
import com.quadatro.core.system.extensions.runChunked
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppUtils.createDirectories
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import com.quadatro.orgovik.features.locations.data.GeocategoryTreeRepository
import com.quadatro.orgovik.features.locations.data.TerritoryTreeRepository
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.organizations.data.OrganizationTreeRepository
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.system.extensions.logDebug
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import config.FeatureFlags
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import okhttp3.ResponseBody
import retrofit2.Call
import app.analytics.functions.PathUtils
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Takes repositories and the API as constructor arguments besides the usual Context and
 * WorkerParameters, so WorkManager's default reflective factory cannot build it and a custom
 * WorkerFactory has to supply these dependencies.
 */
class SyncWorker(
	appContext: Context,
	params: WorkerParameters,
	val db: AppDatabase,
	private val retrofit: OrganizerApi,
	private val mediaRepository: MediaRepository,
	val trackRepo: WorkTrackerRepository,
	private val userRepository: UserRepository,
	val syncStateRepository: SyncStateRepository,
	private val taskUpdaterRepository: TaskUpdaterRepository
) : Worker(appContext, params) {

	/** The database under the name the sync's tasks read it by. */
	val database: AppDatabase get() = db

	/**
	 * Holds the resume state shared by checkIfNeedUpdateSomething, downloadFile and
	 * insertCSVToDatabase: per-tree timestamps, downloaded flags, inserted-row offsets and done
	 * flags, each under the key string the caller passes in.
	 */
	private val preferences: SharedPreferences =
		App.instance().applicationContext.getSharedPreferences(strings.StringDecoder.decode(-2093919791147983L), Context.MODE_PRIVATE)

	companion object {

		// These five paths are built once, when the companion is first used, and that first call
		// to getDirectory also creates the directory. The last path segment of each one is the key
		// doWork uses in updateFilesMap.
		val TERRITORIES_PATH: String = getDirectory() + File.separator + strings.StringDecoder.decode(-2109647961385935L)
		val ORGANIZATIONS_PATH: String = getDirectory() + File.separator + strings.StringDecoder.decode(-2109690911058895L)
		val GEOCATEGORIES_PATH: String = getDirectory() + File.separator + strings.StringDecoder.decode(-2109751040601039L)
		val REQUEST_CATEGORIES_PATH: String = getDirectory() + File.separator + strings.StringDecoder.decode(-2109811170143183L)
		val SOCIAL_STATUSES_PATH: String = getDirectory() + File.separator + strings.StringDecoder.decode(-2109867004718031L)

		// Work queued with these constraints only runs while a network connection is available.
		val CONSTRAINTS: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

		// Creates the directory on each call if it has gone missing, and returns the path without
		// a trailing separator so callers can append File.separator and a file name.
		fun getDirectory(): String {
			val path = App.instance().filesDir.path + File.separator + strings.StringDecoder.decode(-2087992736279503L)
			if (!PathUtils.exists(path)) {
				createDirectories(path)
			}
			return path
		}

		// File with the ids of the members received during the last sync
		fun getMembersFilePath(): String {
			val path = App.instance().filesDir.path + File.separator + strings.StringDecoder.decode(-2088014211115983L)
			// Creating an empty file on first use lets doWork read it without a missing-file
			// error; an empty file gives no saved ids, so every member received in that run counts
			// as added.
			if (!PathUtils.exists(path)) {
				File(path).createNewFile()
			}
			return path
		}

		// Returns without queueing anything when the sync feature flag is off. loadTaskData
		// travels in the input data and is read back in doWork, which treats a missing value as
		// true.
		fun start(loadTaskData: Boolean) {
			if (!FeatureFlags.syncEnabled) {
				return
			}
			val workManager = WorkManager.getInstance(App.instance().applicationContext)
			val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java)
				.setConstraints(CONSTRAINTS)
				.addTag(strings.StringDecoder.decode(-2088121585298383L))
				.setBackoffCriteria(BackoffPolicy.LINEAR, 1000L, TimeUnit.MILLISECONDS)
				.setInputData(workDataOf(strings.StringDecoder.decode(-2088143060134863L) to loadTaskData))
				.build()
			// The unique name with KEEP means a request is dropped while another sync under the
			// same name is still queued or running, so two syncs never overlap.
			workManager.enqueueUniqueWork(
				strings.StringDecoder.decode(-2088082930592719L),
				ExistingWorkPolicy.KEEP,
				workRequest
			)
		}
	}

	/**
	 * Stages run in a fixed order on the worker thread, each waiting on blocking calls. An inner
	 * try around the reference-tree download and insert logs its failures and lets the sync go on
	 * to task data; the outer try turns any other exception into the retry or success result at
	 * the end.
	 */
	@SuppressLint("CheckResult")
	override fun doWork(): Result {
		// Worker code runs off the main thread, so progress-view updates are posted through a
		// handler bound to the main looper.
		val handler = Handler(Looper.getMainLooper())
		var hud: KProgressHUD? = null
		// Clears the previous run's stage state before the first addTask so observers only see
		// this run's stages.
		syncStateRepository.reset()
		// Defaults to true, so task data is loaded when the request carries no value for this key.
		val loadTaskData = inputData.getBoolean(strings.StringDecoder.decode(-2093997100559311L), true)
		try {
			syncStateRepository.addTask(SyncWorkerTaskType.USER)

			// A missing response body maps to an empty list, which replaceAll then writes inside
			// one transaction, so the menu table is never left half replaced.
			val invoker = retrofit.getMenus().execute().body()?.map { it.mapToInvoker() } ?: listOf()
			db.runInTransaction { db.menuDao().replaceAll(invoker) }

			// Send additional info
			val osInfo = strings.StringDecoder.decode(-2094078704937935L) +
			             (Build.VERSION.RELEASE ?: Build.VERSION.CODENAME)
			val buildVersion = strings.StringDecoder.decode(-2094117359643599L)
			val userDto = retrofit.getCurrentUser().execute().body()
			val dbCurrentUser = db.userDao().getUser()?.mapToUser()
			// With both a stored and a server user, the server copy plus OS and version is saved
			// and pushed back only when it differs from the stored one under the model's equals.
			// With only a server user it is saved and always pushed. With no server user, nothing
			// in this block runs.
			when {
				dbCurrentUser != null && userDto != null -> {
					userDto.mapToUser().let {
						it.organizerOs = osInfo
						it.organizerVersion = buildVersion
						db.getSurveyDao().insertUser(it)
						if (it != dbCurrentUser) userRepository.updateUser(it.mapToUserDto()).blockingAwait()
					}
				}
				dbCurrentUser == null && userDto != null -> {
					userDto.mapToUser().let {
						it.organizerOs = osInfo
						it.organizerVersion = buildVersion
						db.getSurveyDao().insertUser(it)
						userRepository.updateUser(it.mapToUserDto()).blockingAwait()
					}
				}
			}

			syncStateRepository.completeTask()
			syncStateRepository.addTask(SyncWorkerTaskType.ALL_MEMBERS)

			// Download all other members
			val savedMemberIds = File(getMembersFilePath()).bufferedReader().use { reader ->
				reader.lineSequence().toList()
			}.mapNotNull { line -> line.toLongOrNull() }

			// Added and removed ids are set differences against the file from the last run.
			// Example: saved 1, 2, 3 and server 2, 3, 4 give added {4} and removed {1}. A null
			// response gives no member ids, so every saved id counts as removed.
			val voterUpdates = retrofit.getVoters().execute().body()?.map { it.mapToVoterUpdate() }
			val memberIds = voterUpdates?.map {
				it.id
			} ?: listOf()
			val addedMemberIds = memberIds.subtract(savedMemberIds)
			val removedMemberIds = savedMemberIds.subtract(memberIds)
			// Passing the whole member update as one Runnable to runInTransaction makes it commit
			// or roll back as a unit.
			db.runInTransaction(VoterSyncTask(voterUpdates, removedMemberIds, addedMemberIds, this))
			// The id file is rewritten only after the transaction returns, so if anything above
			// throws, the old list stays in place for the next run's diff.
			val membersFile = File(getMembersFilePath())
			membersFile.delete()
			membersFile.createNewFile()
			membersFile.bufferedWriter().use { writer ->
				memberIds.forEach { it ->
					writer.write(it.toString())
					writer.newLine()
				}
			}
			syncStateRepository.completeTask()
			syncStateRepository.addTask(SyncWorkerTaskType.TASKS)

			taskUpdaterRepository.syncTasks(false) { }
			syncStateRepository.completeTask()
			syncStateRepository.addTask(SyncWorkerTaskType.REQUESTS)

			// A request present in both lists is handled once below, because of distinctBy, with
			// both isOwn and isRelated true. A null body from either call counts as an empty list.
			val requests = retrofit.getRequests()
				.execute()
				.body()
				?: listOf()
			val relatedRequests = retrofit.getRelatedRequests()
				.execute()
				.body()
				?: listOf()

			val savedRequestIds = mutableListOf<Long>()
			(requests + relatedRequests).distinctBy { it.id }.forEach { requestDto ->
				val isOwn = requests.map { it.id }.contains(requestDto.id)
				val isRelated = relatedRequests.map { it.id }.contains(requestDto.id)
				var memberLocalId: String? = null
				val member = requestDto.member
				if (member != null) {
					// The member is saved before the request so its returned local id can be
					// passed into mapToRequest.
					db.runInTransaction { memberLocalId = db.voterDao().saveRequestMember(member, requestDto) }
				}
				val request = requestDto.mapToRequest(memberLocalId, isRelated, isOwn)
				// An existing row keeps its localId on update, so rows that reference the request
				// by local id still point to it after the sync.
				val savedRequest = db.getCommentDao().getExtByLocalId(request.id)
				if (savedRequest != null) {
					request.localId = savedRequest.request.localId
					db.requestDao().update(request)
				} else {
					db.requestDao().insert(request)
				}
				savedRequestIds.add(request.id)
			}

			// Requests that are not on the server anymore
			db.getCommentDao().getAllIds()
				.subtract(savedRequestIds.toSet())
				.filter { it > 0L }
				.chunked(700)
				.forEach { ids ->
					db.runInTransaction { db.requestDao().deleteByIds(ids) }
				}

			// For every stored request the steps are fetched again. A step keeps the local id of
			// the saved step with the same server id, and saved steps whose local id is absent
			// from the new list are deleted. Example: saved local ids a and b, with the server
			// returning only the step behind a, leave b to be deleted.
			db.getCommentDao().getAllExt().forEach { requestExt ->
				val savedSteps = db.getRequesterDao().getExtByRequest(requestExt.merged.localId)
				val stepDtos = retrofit.getRequest(requestExt.merged.id).execute().body()?.steps ?: listOf()
				val steps = stepDtos.map { stepDto ->
					val localId = savedSteps.firstOrNull { it.merged.id == stepDto.id }?.merged?.localId
					stepDto.mapToRequestStep(localId, requestExt.merged.localId)
				}
				db.getRequesterDao().insertSteps(*steps.toTypedArray())
				val removedStepIds = savedSteps.map { it.requestStep.localId }
					.subtract(steps.map { it.localId }.toSet())
				db.runInTransaction { db.getRequesterDao().deleteByIds(*removedStepIds.toTypedArray()) }
			}

			syncStateRepository.completeTask()
			syncStateRepository.addTask(SyncWorkerTaskType.CONTENT)

			// Download content lists
			val contents = retrofit.getContents().execute().body()?.map { it.mapToContent() }
			// Updating an existing content row carries over its isNew flag, so the server copy
			// does not reset it.
			contents?.forEach { content ->
				val savedContent = db.contentDao().getById(content.id)
				if (savedContent != null) {
					content.isNew = savedContent.isNew
					db.contentDao().update(content)
				} else {
					db.contentDao().insert(content)
				}
			}
			// Removes stored content that is missing from the server list. When the response was
			// null, the lookup always yields null, so every stored content row is deleted.
			db.contentDao().getAll().forEach { content ->
				if (contents?.firstOrNull { it.id == content.id } == null) {
					db.contentDao().delete(content)
				}
			}

			syncStateRepository.completeTask()
			syncStateRepository.addTask(SyncWorkerTaskType.CHECK_DATA_ACTUAL)
			// Keyed by file name rather than full path, so later lookups use substringAfterLast on
			// the same path constants.
			val updateFilesMap = LinkedHashMap<String, Boolean>()
			// Each call fetches a tree's info, compares its timestamp with the stored one and,
			// when the server's is newer, clears that tree's table and resets its download and
			// progress keys so the file is fetched and inserted again.
			checkIfNeedUpdateSomething(
				TERRITORIES_PATH,
				strings.StringDecoder.decode(-2094624165784527L),
				strings.StringDecoder.decode(-2094748719836111L),
				strings.StringDecoder.decode(-2094899043691471L),
				{ db.getFilterDao().deleteAllLocations() },
				updateFilesMap,
				retrofit.getTerritoriesInfo()
			)
			checkIfNeedUpdateSomething(
				ORGANIZATIONS_PATH,
				strings.StringDecoder.decode(-2095075137350607L),
				strings.StringDecoder.decode(-2095216871271375L),
				strings.StringDecoder.decode(-2095384374995919L),
				{ db.organizationDao().deleteAll() },
				updateFilesMap,
				retrofit.getOrganizationsInfo()
			)
			checkIfNeedUpdateSomething(
				GEOCATEGORIES_PATH,
				strings.StringDecoder.decode(-2095577648524239L),
				strings.StringDecoder.decode(-2095715087477711L),
				strings.StringDecoder.decode(-2095878296234959L),
				{ db.geocategoryDao().deleteAll() },
				updateFilesMap,
				retrofit.getGeocategoriesInfo()
			)
			checkIfNeedUpdateSomething(
				REQUEST_CATEGORIES_PATH,
				strings.StringDecoder.decode(-2096067274795983L),
				strings.StringDecoder.decode(-2096226188585935L),
				strings.StringDecoder.decode(-2096410872179663L),
				{ db.requestCategoryDao().deleteAll() },
				updateFilesMap,
				retrofit.getRequestCategoriesInfo()
			)
			checkIfNeedUpdateSomething(
				SOCIAL_STATUSES_PATH,
				strings.StringDecoder.decode(-2096621325577167L),
				strings.StringDecoder.decode(-2096767354465231L),
				strings.StringDecoder.decode(-2096939153157071L),
				{ db.socialStatusDao().deleteAll() },
				updateFilesMap,
				retrofit.getSocialStatusesInfo()
			)

			syncStateRepository.completeTask()
			syncStateRepository.addTask(SyncWorkerTaskType.TASK_RELATED_FILES)
			// Only polls belonging to member-request or group tasks are passed on for missing-file
			// download; polls whose task is not found locally are skipped.
			val tasks = db.fullTaskDao().getAll().map { it.task }
			val others = db.getOtherPollDao().getAllOthers().flatMap { otherExt ->
				db.getOtherPollDao().getPollsByParent(otherExt.other.id)
					.map { it.mapToOtherPoll() }
					.map { poll -> OtherUI(otherExt.mapToOther(), poll) }
			}
			val requestOthers = others.filter { other ->
				val type = tasks.firstOrNull { it.id == other.taskId }?.type
				type == TaskType.MEMBER_REQUEST || type == TaskType.GROUP_TASK
			}
			// Asks the user on the main thread before downloading the files
			mediaRepository.downloadMissingFiles(requestOthers) { count, _ ->
				SingleCreate<Boolean> { emitter ->
					if (App.instance().inForeground && FeatureFlags.confirmDownloads) {
						val activity = ActivityTracker.get().tryGetTopActivity() as? FragmentActivity
						if (activity != null) {
							val fragmentManager = activity.supportFragmentManager
							// The wording switches between two forms depending on whether count is
							// exactly 1.
							val message = "${strings.StringDecoder.decode(-2092734380174287L)}$count " +
							              (if (count == 1) strings.StringDecoder.decode(-2092747265076175L) else strings.StringDecoder.decode(-2092777329847247L)) +
							              strings.StringDecoder.decode(-2092811689585615L)
							DesignedQuestionDialog.show(
								fragmentManager,
								strings.StringDecoder.decode(-2093039322852303L),
								message,
								{ emitter.onSuccess(true) },
								{ emitter.onSuccess(false) },
								{ emitter.onSuccess(false) },
								strings.StringDecoder.decode(-2093206826576847L),
								strings.StringDecoder.decode(-2093219711478735L),
								10L
							)
						} else {
							emitter.onSuccess(false)
						}
					} else {
						emitter.onSuccess(false)
					}
				}.subscribeOn(AndroidSchedulers.mainThread()).blockingGet()
			}.blockingAwait()
			if (trackRepo.isDayReset()) {
				FeatureFlags
			}
			syncStateRepository.completeTask()

			// True when any tree needs an update. It is passed to all five downloads, but
			// downloadFile also checks each tree's downloaded flag, so only trees whose flag was
			// reset, or never set, are fetched again.
			val needDownload = updateFilesMap.any { it.value }
			var progress: Progress? = null
			// Failures while downloading or inserting trees are reported here and do not abort the
			// sync, so task data still loads afterwards.
			try {
				// Each tree's stage is added only when that tree needed an update, and it is
				// completed or failed under the same condition, which keeps addTask and
				// completeTask balanced. The isLoaded reset before the download runs either way.
				if (updateFilesMap[TERRITORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.DOWNLOAD_TREE_TERRITORIES)
				}
				TerritoryTreeRepository.isLoaded.set(false)
				val territoriesDownloaded = downloadFile(
					needDownload,
					strings.StringDecoder.decode(-2097317110279119L),
					TERRITORIES_PATH,
					retrofit.downloadTerritories(),
					strings.StringDecoder.decode(-2097493203938255L)
				)
				if (updateFilesMap[TERRITORIES_PATH.substringAfterLast(File.separator)] == true) {
					if (territoriesDownloaded) syncStateRepository.completeTask() else syncStateRepository.failTask()
				}

				if (updateFilesMap[ORGANIZATIONS_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.DOWNLOAD_TREE_ORGANIZATIONS)
				}
				OrganizationTreeRepository.isLoaded.set(false)
				val organizationsDownloaded = downloadFile(
					needDownload,
					strings.StringDecoder.decode(-2097703657335759L),
					ORGANIZATIONS_PATH,
					retrofit.downloadOrganizations(),
					strings.StringDecoder.decode(-2097896930864079L)
				)
				if (updateFilesMap[ORGANIZATIONS_PATH.substringAfterLast(File.separator)] == true) {
					if (organizationsDownloaded) syncStateRepository.completeTask() else syncStateRepository.failTask()
				}

				if (updateFilesMap[GEOCATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.DOWNLOAD_TREE_GEOCATEGORIES)
				}
				GeocategoryTreeRepository.isLoaded.set(false)
				val geocategoriesDownloaded = downloadFile(
					needDownload,
					strings.StringDecoder.decode(-2098124564130767L),
					GEOCATEGORIES_PATH,
					retrofit.downloadGeocategories(),
					strings.StringDecoder.decode(-2098313542691791L)
				)
				if (updateFilesMap[GEOCATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					if (geocategoriesDownloaded) syncStateRepository.completeTask() else syncStateRepository.failTask()
				}

				if (updateFilesMap[REQUEST_CATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.DOWNLOAD_TREE_REQUEST_CATEGORIES)
				}
				val requestCategoriesDownloaded = downloadFile(
					needDownload,
					strings.StringDecoder.decode(-2098536880991183L),
					REQUEST_CATEGORIES_PATH,
					retrofit.downloadRequestCategories(),
					strings.StringDecoder.decode(-2098747334388687L)
				)
				if (updateFilesMap[REQUEST_CATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					if (requestCategoriesDownloaded) syncStateRepository.completeTask() else syncStateRepository.failTask()
				}

				if (updateFilesMap[SOCIAL_STATUSES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.DOWNLOAD_TREE_SOCIAL_STATUSES)
				}
				val socialStatusesDownloaded = downloadFile(
					needDownload,
					strings.StringDecoder.decode(-2098992147524559L),
					SOCIAL_STATUSES_PATH,
					retrofit.downloadSocialStatuses(),
					strings.StringDecoder.decode(-2099189716020175L)
				)
				// Counts lines of whichever tree files exist now. Files inserted in an earlier run
				// were deleted afterwards, so only pending files add to the total that drives
				// progress.
				val totalLines = countLines(
					listOf(
						TERRITORIES_PATH,
						ORGANIZATIONS_PATH,
						GEOCATEGORIES_PATH,
						REQUEST_CATEGORIES_PATH,
						SOCIAL_STATUSES_PATH
					)
				)
				if (updateFilesMap[SOCIAL_STATUSES_PATH.substringAfterLast(File.separator)] == true) {
					if (socialStatusesDownloaded) syncStateRepository.completeTask() else syncStateRepository.failTask()
				}
				syncStateRepository.completeTask()

				if (updateFilesMap[TERRITORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.PROCESSING_TREE_TERRITORIES)
				}
				// Progress starts from the line total; each insert below adds its row count to
				// done.
				progress = Progress(totalLines, 0L, 0L)
				insertCSVToDatabase(
					TERRITORIES_PATH,
					strings.StringDecoder.decode(-2099421644254159L),
					strings.StringDecoder.decode(-2099571968109519L),
					progress!!,
					syncStateRepository,
					hud,
					handler,
					{ it.parseTerritory() }
				) { db.getFilterDao().insertLocations(it) }
				if (updateFilesMap[TERRITORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.completeTask()
				}

				if (updateFilesMap[ORGANIZATIONS_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.PROCESSING_TREE_ORGANIZATIONS)
				}
				insertCSVToDatabase(
					ORGANIZATIONS_PATH,
					strings.StringDecoder.decode(-2100022939675599L),
					strings.StringDecoder.decode(-2100190443400143L),
					progress!!,
					syncStateRepository,
					hud,
					handler,
					{ it.parseOrganization() }
				) { db.organizationDao().insertAll(it) }
				if (updateFilesMap[ORGANIZATIONS_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.completeTask()
				}

				if (updateFilesMap[GEOCATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.PROCESSING_TREE_GEOCATEGORIES)
				}
				insertCSVToDatabase(
					GEOCATEGORIES_PATH,
					strings.StringDecoder.decode(-2100658594835407L),
					strings.StringDecoder.decode(-2100821803592655L),
					progress!!,
					syncStateRepository,
					hud,
					handler,
					{ it.parseGeocategory() }
				) { db.geocategoryDao().insertAll(it) }
				if (updateFilesMap[GEOCATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.completeTask()
				}

				if (updateFilesMap[REQUEST_CATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.PROCESSING_TREE_REQUEST_CATEGORIES)
				}
				insertCSVToDatabase(
					REQUEST_CATEGORIES_PATH,
					strings.StringDecoder.decode(-2101285660060623L),
					strings.StringDecoder.decode(-2101470343654351L),
					progress!!,
					syncStateRepository,
					hud,
					handler,
					{ it.parseRequestCategory() }
				) { db.requestCategoryDao().insertAll(it) }
				if (updateFilesMap[REQUEST_CATEGORIES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.completeTask()
				}

				if (updateFilesMap[SOCIAL_STATUSES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.addTask(SyncWorkerTaskType.PROCESSING_TREE_SOCIAL_STATUSES)
				}
				insertCSVToDatabase(
					SOCIAL_STATUSES_PATH,
					strings.StringDecoder.decode(-2101955674958799L),
					strings.StringDecoder.decode(-2102127473650639L),
					progress!!,
					syncStateRepository,
					hud,
					handler,
					{ it.parseSocialStatus() }
				) { db.socialStatusDao().insertAll(it) }
				if (updateFilesMap[SOCIAL_STATUSES_PATH.substringAfterLast(File.separator)] == true) {
					syncStateRepository.completeTask()
				}
			} catch (e: Exception) {
				Tracker.logEvent(
					NonFatalException(
						e.message ?: strings.StringDecoder.decode(-2102556970380239L),
						e.stackTraceToString()
					)
				)
				crash.CrashReporter.getInstance().recordException(e)
			}

			// Everything in this block runs only when start was called with loadTaskData true.
			if (loadTaskData) {
				// Change ids are read before any task data is saved. Ids that no saved chunk
				// reports, and that no skipped row keeps, are treated as stale and deleted later.
				val flatChangeIds = db.flatPollDao().getChangeIds()
				val voterChangeIds = db.voterDao().getChangeIds()
				val otherChangeIds = db.otherPollDao().getChangeIds()
				val nodeChangeIds = db.locationNodeDao().getChangeIds()
				val keptFlatChangeIds = mutableListOf<Long>()
				val keptVoterChangeIds = mutableListOf<Long>()
				val keptOtherChangeIds = mutableListOf<Long>()
				val keptNodeChangeIds = mutableListOf<Long>()
				var taskDataFailed = false
				syncStateRepository.addTask(SyncWorkerTaskType.TASKDATA)
				// House id -> whether its data is already loaded
				val houseStates = ConcurrentHashMap<Long, Boolean>()
				var housesCount = 0L
				// Tasks of these types are skipped, so no per-house data is requested for them.
				val excludedTypes = listOf(
					TaskType.PICKETING_TASK,
					TaskType.CALL_TASK,
					TaskType.COMMON_TASK,
					TaskType.DELIVERING_TASK
				)
				val taskChunks = mutableListOf<Pair<Long, List<Location>>>()
				db.fullTaskDao().getAll()
					.filter { !excludedTypes.contains(it.task.type) }
					.forEach { taskExt ->
						val parentLocations = collectAll(
							taskExt.task.locations ?: listOf(),
							ParentLocationsQuery(db.getFilterDao())
						).blockingGet()
						val childLocations = collectAll(
							taskExt.task.locations ?: listOf(),
							ChildLocationsQuery(db.getFilterDao())
						).blockingGet()
						val houses = (parentLocations + childLocations)
							.filter { it.type == Location.Type.HOUSE }
							.toMutableList()
						houses.map { it.id }.forEach { houseStates[it] = false }
						taskChunks.addAll(houses.chunked(100).map { taskExt.task.id to it })
					}
				// The count of distinct houses becomes Progress.weight, the denominator for the
				// house half of the percentage.
				housesCount = houseStates.size.toLong()
				progress?.weight = housesCount.toInt()
				taskChunks.forEach { (taskId, locations) ->
					val receivedData = LinkedHashMap<Long, Any>()
					// House ids for the chunk are joined into one request parameter. The buffer
					// strategy lets saveTaskData consume the stream without backpressure errors.
					val taskData = retrofit.getTaskData(
						taskId,
						locations.map { it.id }.joinToString(strings.StringDecoder.decode(-2102694409333711L)) { it.toString() }
					)
						.doOnNext { receivedData[taskId] = it }
						.toFlowable(BackpressureStrategy.BUFFER)
					// Chunks are saved one after another because of blockingAwait. Every emission
					// marks its houses as loaded, keeps its reported change ids and moves the
					// progress. An error is printed, sets taskDataFailed and is swallowed, so the
					// remaining chunks still load.
					DataRepository.saveTaskData(
						taskData,
						db,
						taskId,
						null,
						isUpdate = false,
						task = db.fullTaskDao().getById(taskId)
					)
						.doOnNext { saved ->
							saved.locationIds.forEach { houseStates[it] = true }
							keptFlatChangeIds.addAll(saved.flatChangeIds)
							keptVoterChangeIds.addAll(saved.voterChangeIds)
							keptOtherChangeIds.addAll(saved.otherChangeIds)
							keptNodeChangeIds.addAll(saved.locationNodeChangeIds)
							progress?.extra = houseStates.count { it.value }.toLong()
							handler.post { hud?.setProgress(progress?.percent ?: 0) }
						}
						.ignoreElements()
						.doOnError {
							it.printStackTrace()
							taskDataFailed = true
						}
						.onErrorComplete()
						.blockingAwait()
				}

				// Moves local changes to the ids generated from the task and the subject
				runCatching {
					// New id is abs(generateLocalId(taskId, flatId)). Rows with a non-positive
					// flatId stay as they are and are added to the kept list so they are not
					// deleted as stale; rows already under the new id are skipped. Otherwise
					// delete and insert run in one transaction, so the row is neither lost nor
					// duplicated. Each row has its own runCatching, so one failure does not stop
					// the loop, and CancellationException is not reported.
					db.getVoterDao().getAllFlatPollChanges().forEach { changes ->
						val id = abs(generateLocalId(changes.taskId, changes.flatId))
						if (changes.flatId <= 0L) {
							keptFlatChangeIds.add(changes.id)
							return@forEach
						}
						if (id == changes.id) return@forEach
						val updatedChanges = changes.copy(id = id)
						runCatching {
							db.runInTransaction {
								db.getVoterDao().deleteFlatPollChanges(changes)
								db.getVoterDao().insertFlatPollChanges(updatedChanges)
							}
						}.onFailure {
							if (it !is CancellationException) {
								crash.CrashReporter.getInstance().recordException(it)
								it.printStackTrace()
							}
						}
					}
					// Same re-keying as for flat changes, keyed by taskId and voterId.
					db.getFlatDao().getPendingVoterPollChanges().forEach { changes ->
						val id = abs(generateLocalId(changes.taskId, changes.voterId))
						if (changes.voterId <= 0L) {
							keptVoterChangeIds.add(changes.id)
							return@forEach
						}
						if (id == changes.id) return@forEach
						val updatedChanges = changes.copy(id = id)
						runCatching {
							db.runInTransaction {
								db.getFlatDao().deleteVoterPollChange(changes)
								db.getFlatDao().insertVoterPollChange(updatedChanges)
							}
						}.onFailure {
							if (it !is CancellationException) {
								crash.CrashReporter.getInstance().recordException(it)
								it.printStackTrace()
							}
						}
					}
					// Same re-keying, keyed by taskId and otherId.
					db.getOtherPollDao().getAllPollChanges().forEach { changes ->
						val id = abs(generateLocalId(changes.taskId, changes.otherId))
						if (changes.otherId <= 0L) {
							keptOtherChangeIds.add(changes.id)
							return@forEach
						}
						if (id == changes.id) return@forEach
						val updatedChanges = changes.copy(id = id)
						runCatching {
							db.runInTransaction {
								db.getOtherPollDao().deletePollChanges(changes)
								db.getOtherPollDao().insertPollChanges(updatedChanges)
							}
						}.onFailure {
							if (it !is CancellationException) {
								crash.CrashReporter.getInstance().recordException(it)
								it.printStackTrace()
							}
						}
					}
					// Same re-keying, keyed by taskId and locationNodeId.
					db.getLocationNodeDao().getAllPollChanges().forEach { changes ->
						val id = abs(generateLocalId(changes.taskId, changes.locationNodeId))
						if (changes.locationNodeId <= 0L) {
							keptNodeChangeIds.add(changes.id)
							return@forEach
						}
						if (id == changes.id) return@forEach
						val updatedChanges = changes.copy(id = id)
						runCatching {
							db.runInTransaction {
								db.getLocationNodeDao().deletePollChanges(changes)
								db.getLocationNodeDao().insertPollChanges(updatedChanges)
							}
						}.onFailure {
							if (it !is CancellationException) {
								crash.CrashReporter.getInstance().recordException(it)
								it.printStackTrace()
							}
						}
					}
					// The change ids were read before re-keying, so rows re-inserted under a new
					// id are never in these sets. Only ids that no saved chunk reported and that
					// no skipped row kept are deleted, and nothing is deleted when a chunk failed.
					val staleFlatChanges = flatChangeIds.subtract(keptFlatChangeIds.toSet())
					val staleVoterChanges = voterChangeIds.subtract(keptVoterChangeIds.toSet())
					val staleOtherChanges = otherChangeIds.subtract(keptOtherChangeIds.toSet())
					val staleNodeChanges = nodeChangeIds.subtract(keptNodeChangeIds.toSet())
					if (!taskDataFailed) {
						runChunked(staleFlatChanges.toList(), db.flatPollDao()::deleteByIds, ErrorHandler::handle)
						runChunked(staleVoterChanges.toList(), db.getFlatDao()::deleteVoterPollChangesByIds, ErrorHandler::handle)
						runChunked(staleOtherChanges.toList(), db.otherPollDao()::deleteByIds, ErrorHandler::handle)
						runChunked(staleNodeChanges.toList(), db.locationNodeDao()::deleteByIds, ErrorHandler::handle)
					}
				}.onFailure {
					if (it !is CancellationException) {
						crash.CrashReporter.getInstance().recordException(it)
						it.printStackTrace()
					}
				}

				// Runs the progress up to its end
				progress?.let {
					// Example: at 990 the loop runs steps 0 through 9, posting ten updates about 1
					// ms apart that add each step to the current percent.
					if (it.percent < 999) {
						for (step in 0..(999 - it.percent)) {
							Thread.sleep(1L)
							handler.post { hud?.setProgress((progress?.percent ?: 0) + step) }
						}
					}
				}
				// Ends the task-data stage only after stale changes are handled and the progress
				// has reached its end.
				handler.post { hud?.dismiss() }
				syncStateRepository.completeTask()
			}
			// Changed task ids are cleared only when every stage finished without an exception
			// reaching the outer catch.
			taskUpdaterRepository.clearChangedTaskIds()
		} catch (e: Exception) {
			e.printStackTrace()
			Tracker.logEvent(
				NonFatalException(
					e.message ?: strings.StringDecoder.decode(-2102922042600399L),
					e.stackTraceToString()
				)
			)
			handler.post { hud?.dismiss() }
			syncStateRepository.fail()
			// Unknown host, refused connection and socket timeout return retry, so WorkManager
			// runs the work again with backoff. Any other exception returns success, so it is not
			// retried until start queues a new request. fail() has already marked the state in
			// both cases.
			return if (e is UnknownHostException || e is ConnectException || e is SocketTimeoutException) {
				crash.CrashReporter.getInstance().recordException(e)
				Tracker.logEvent(
					NonFatalException(
						e.message ?: strings.StringDecoder.decode(-2103029416782799L),
						e.stackTraceToString()
					)
				)
				Result.retry()
			} else {
				crash.CrashReporter.getInstance().recordException(e)
				Tracker.logEvent(
					NonFatalException(
						e.message ?: strings.StringDecoder.decode(-2103252755082191L),
						e.stackTraceToString()
					)
				)
				Result.success()
			}
		}
		// Reached only when the outer try finished, so observers see a completed state only after
		// a full run.
		syncStateRepository.complete()
		return Result.success()
	}

	/**
	 * Files that do not exist count as zero. Every line is counted, header included: a file with a
	 * header and 10 rows gives 11, while insertCSVToDatabase inserts only the 10 rows.
	 */
	private fun countLines(filePaths: List<String>): Long {
		var totalLines: Long = 0
		for (filePath in filePaths) {
			val file = File(filePath)
			if (file.exists()) {
				BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 8 * 1024).use { br ->
					br.forEachLine {
						totalLines++
					}
				}
			}
		}
		return totalLines
	}

	/**
	 * Progress on a 0 to 999 scale: tree rows give the first half and loaded houses the second.
	 * Example: total 4000, done 2000, weight 100, extra 50 gives 250 plus 250, so 500. The sum is
	 * clamped to 0 to 999.
	 */
	data class Progress(
		var total: Long,
		var done: Long,
		var extra: Long
	) {
		/**
		 * Stays 1 until task data sets it to the house count.
		 */
		var weight = 1

		val percent: Int get() {
			return try {
				max(
				min((done * 1000f / total / 2f).toInt() + (extra * 1000f / weight / 2f).toInt(), 999),
				0
			)
			} catch (e: Exception) {
				0
			}
		}
	}

	/**
	 * parseLine is noinline because it is passed to Sequence.map, which is not inline and stores
	 * the lambda; insert is only called directly, so it can be inlined.
	 */
	private inline fun <T> insertCSVToDatabase(
		filePath: String,
		percentKey: String,
		doneKey: String,
		progress: Progress,
		stateRepository: SyncStateRepository,
		hud: KProgressHUD?,
		handler: Handler,
		noinline parseLine: (String) -> T,
		insert: (List<T>) -> Unit
	) {
		val fileName = filePath.substringAfterLast(File.separator)
		if (File(filePath).exists()) {
			val startTime = System.currentTimeMillis()
			// The offset is the number of rows inserted in an earlier run, and
			// checkIfNeedUpdateSomething resets it to 0 when a newer tree arrives. Example: after
			// two saved 2000-row chunks it is 4000, so the next run skips the header plus 4000
			// lines.
			val alreadyInserted = preferences.getInt(percentKey, 0)
			progress.done = progress.done + alreadyInserted
			val linesCount = countLines(listOf(filePath)).toFloat()
			stateRepository.updateProgress(alreadyInserted / linesCount)
			val reader = File(filePath).bufferedReader()
			reader.use {
				var inserted = alreadyInserted
				// Skips the first line and the rows inserted in an earlier run
				reader.lineSequence()
					.drop(1)
					.drop(alreadyInserted)
					.map(parseLine)
					.chunked(2000)
					.forEachIndexed { index, chunk ->
						insert(chunk)
						// The offset is written after each insert. A crash between the two
						// re-inserts that chunk on the next run. For a short last chunk the stored
						// value can exceed the rows inserted, and dropping past the end just
						// yields no lines.
						preferences.edit { putInt(percentKey, (index + 1) * 2000 + alreadyInserted) }
						progress.done = progress.done + chunk.size
						inserted += chunk.size
						stateRepository.updateProgress(inserted / linesCount)
						handler.post { hud?.setProgress(progress.percent) }
						reader.logDebug { "$fileName: chunk $index, skipped $alreadyInserted" }
					}
			}
			reader.close()
			val elapsed = System.currentTimeMillis() - startTime
			logDebug { "$fileName inserted in $elapsed ms" }
			// The done flag is set and the file deleted only after every chunk is inserted, so a
			// later run skips this tree until a new download recreates the file.
			preferences.edit { putBoolean(doneKey, true) }
			File(filePath).delete()
		}
	}

	/**
	 * fileName is a full path, but the result is stored under its last segment. A missing body or
	 * timestamp field, or a timestamp not above the stored one (default 0), records false. A newer
	 * timestamp records true, runs the addToMap callback, which clears the tree's table in doWork,
	 * and resets the downloaded flag and the inserted-row offset. Example: stored 0 and server 5
	 * give an update.
	 */
	private fun checkIfNeedUpdateSomething(
		fileName: String,
		timeStampKey: String,
		percentKey: String,
		filesName: String,
		addToMap: () -> Unit,
		updateFilesMap: MutableMap<String, Boolean>,
		fileNameCall: Call<com.google.gson.JsonObject>
	) {
		val cutFileName = fileName.substringAfterLast(File.separator)

		val result = fileNameCall.execute().body()
		val timestamp =
			result?.get(strings.StringDecoder.decode(-2104017259260879L))?.asLong
		var isNeedUpdate = false
		if (timestamp != null && preferences.getLong(timeStampKey, 0) < timestamp) {
			isNeedUpdate = true
			logDebug { "update needed" }
			addToMap()
			preferences.edit {
				putBoolean(filesName, false)
				putInt(percentKey, 0)
			}
		}
		updateFilesMap[cutFileName] = isNeedUpdate
	}

	/**
	 * Downloads only when downloadEnabled is true and the downloaded flag under downloadedFileName
	 * is false; otherwise it returns true without touching the file. Any old file is replaced by
	 * an empty one before the request.
	 */
	private fun downloadFile(
		downloadEnabled: Boolean,
		downloadedFileName: String,
		fileName: String,
		fileCall: Call<ResponseBody>,
		downloadTimestampStamp: String
	): Boolean {
		var result = true
		if (!preferences.getBoolean(downloadedFileName, false) && downloadEnabled) {
			val file = File(fileName)

			if (file.exists()) {
				file.delete()
			}
			file.createNewFile()
			val writer = BufferedOutputStream(FileOutputStream(file))
			val callResult = fileCall.execute()
			var downloaded = false
			// A failed response whose error body contains the marker string removes the file and
			// returns false, which doWork reports through failTask.
			if (!callResult.isSuccessful &&
			    (callResult.errorBody()?.string() ?: strings.StringDecoder.decode(-2104356561677263L))
				    .contains(strings.StringDecoder.decode(-2104360856644559L))
			) {
				if (file.exists()) {
					file.delete()
				}
			} else {
				val input = callResult.body()?.byteStream()
				input?.copyTo(writer)
				writer.close()
				input?.close()
				downloaded = true
			}

			// The time of the attempt is stored whether or not the file was written.
			preferences.edit { putLong(downloadTimestampStamp, System.currentTimeMillis()) }
			result = downloaded
		}
		return result
	}

}
