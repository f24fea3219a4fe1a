package com.quadatro.orgovik.features.requests.presentation.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locations.LocationHierarchyLoader
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.data.model.RequestChanges
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.offline.ChangesTrackingSet
import com.quadatro.core.data.offline.OfflineChanges.Companion.createChanges
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.features.requests.domain.NewRequestCategoryItem
import com.quadatro.orgovik.features.requests.domain.RequestCategoryItem
import com.quadatro.orgovik.features.requests.domain.RequestItem
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import com.quadatro.orgovik.features.requests.domain.VoterMappingFlow
import com.quadatro.orgovik.workers.UploadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The request card: the stored request, the pending changes made on the card (one change set,
 * also reached as offlineChanges and draft), its member and its categories.
 */
class RequestCardViewModel(
    private val requestsInteractor: RequestsInterator,
    /** Loads the address pickers' locations. */
    val interactor: LocationHierarchyLoader
) : ViewModel() {

    /** A flow whose current value can be read and replaced; publish is the same as assigning. */
    class ValueFlow<T>(initial: T) : Flow<T> {
        private val state = MutableStateFlow(initial)
        var value: T
            get() = state.value
            set(v) {
                state.value = v
            }

        fun publish(v: T) {
            state.value = v
        }

        override suspend fun collect(collector: FlowCollector<T>) = state.collect(collector)
    }

    /** The member shown on the card, as a list of at most one voter. */
    class ItemsFlow(private val state: MutableStateFlow<List<VoterUI>>) : Flow<List<VoterUI>> {
        fun items(): List<VoterUI> = state.value

        override suspend fun collect(collector: FlowCollector<List<VoterUI>>) = state.collect(collector)
    }

    /** An error waiting to be shown; reset once it has been. */
    class ErrorEvent {
        var message: String? = null
            private set

        fun raise(text: String?) {
            message = text
        }

        fun reset() {
            message = null
        }
    }

    /** The category picked before the card opened; a new request starts in it. */
    var category: RequestCategory? = null

    var localId: String = ""
        private set

    /** The request as stored. */
    @get:JvmName("storedRequest") var request: Request? = null
        private set

    lateinit var changes: RequestChanges
        private set

    val offlineChanges: RequestChanges get() = changes
    val draft: RequestChanges get() = changes

    /** The stored request with the card's pending changes applied. */
    val mergedRequest: Request? @JvmName("mergedRequestValue") get() = request?.let { if (::changes.isInitialized) changes.autoMerge(it) else it }

    fun currentRequest(): Request? = mergedRequest

    fun getMergedRequest(): Request? = mergedRequest

    // The card's request as shown now (the priority picker preselects its priority).
    fun getRequest(): Request? = mergedRequest

    val errorEvent = ErrorEvent()

    private val state = MutableStateFlow(RequestCardState.IDLE)
    val stateFlow: StateFlow<RequestCardState> get() = state

    private val requestState = MutableStateFlow<Request?>(null)
    val requestFlow: Flow<Request> = requestState.filterNotNull()

    private val requestItemState = MutableStateFlow<RequestItem?>(null)
    val requestItemFlow: Flow<RequestItem> = requestItemState.filterNotNull()

    private val voterState = MutableStateFlow<List<VoterUI>>(emptyList())
    val voterFlow = ItemsFlow(voterState)

    val selectedVoterIdFlow = ValueFlow(SelectedVoterIdState.NONE)

    val sameLocationAsMember = MutableStateFlow(false)

    private val categoriesState = MutableStateFlow<List<DiffItem>>(listOf(NewRequestCategoryItem()))
    val categories: Flow<List<DiffItem>> get() = categoriesState

    /** Photos of the request; requests hold none, so the list stays empty. */
    val categoryItems: Flow<List<DiffItem>> = MutableStateFlow(emptyList())

    /**
     * Loads the request with that local id, or starts a new one (in the preselected category and
     * under task parentId when it is not -1) when none is stored.
     */
    fun initialize(requestId: String, parentId: Long) {
        viewModelScope.launch {
            state.value = RequestCardState.LOADING
            val stored = withContext(Dispatchers.IO) { requestsInteractor.watchRequest(requestId).first() }
            val source = stored?.request ?: Request.getDefault(
                createdAt = System.currentTimeMillis(),
                clazz = category?.clazz,
                category = category?.id?.toLongOrNull(),
                taskId = parentId.takeIf { it != -1L }
            )
            request = source
            localId = source.localId
            changes = stored?.changes ?: source.createChanges()
            sameLocationAsMember.value = mergedRequest?.sameLocationAsMember ?: false
            requestItemState.value = RequestItem(mergedRequest!!, stored?.mergedSteps ?: emptyList(), source.toExecute)
            mergedRequest?.memberLocalId?.let { watchVoter(it) }
            publishRequest()
            loadCategories()
            state.value = RequestCardState.IDLE
        }
        viewModelScope.launch {
            selectedVoterIdFlow.collect { selection ->
                if (!::changes.isInitialized) return@collect
                when (selection) {
                    SelectedVoterIdState.SELECTED -> selection.selectedLocalId?.let { voterLocalId ->
                        changes.set(Request::memberLocalId, voterLocalId)
                        watchVoter(voterLocalId)
                    }
                    SelectedVoterIdState.NEED_DELETE -> {
                        changes.set(Request::memberLocalId, null)
                        changes.set(Request::member, null)
                        voterState.value = emptyList()
                    }
                    SelectedVoterIdState.NONE -> Unit
                }
            }
        }
    }

    private var voterJob: Job? = null

    private fun watchVoter(voterLocalId: String) {
        voterJob?.cancel()
        voterJob = viewModelScope.launch {
            VoterMappingFlow(requestsInteractor.supRepository.database.voters().streamVoterByCode(voterLocalId))
                .flowOn(Dispatchers.IO)
                .catch { voterState.value = emptyList() }
                .collect { voterState.value = listOf(it) }
        }
    }

    private fun publishRequest() {
        requestState.value = mergedRequest
    }

    private suspend fun loadCategories() {
        val ids = mergedRequest?.categories?.current?.map { it.toString() } ?: emptyList()
        val found = withContext(Dispatchers.IO) { requestsInteractor.requestsRepository.getRequestsByIds(ids) }
        categoriesState.value = found.map { RequestCategoryItem(it) } + NewRequestCategoryItem()
    }

    private fun categorySet(): ChangesTrackingSet<Long> =
        mergedRequest?.categories ?: ChangesTrackingSet(mutableSetOf())

    fun addRequestCategory(item: RequestCategoryItem) {
        val id = item.requestCategory.id.toLongOrNull() ?: return
        changes.set(Request::categories, categorySet().apply { add(id) })
        viewModelScope.launch { loadCategories() }
    }

    fun deleteRequestCategory(item: RequestCategoryItem) {
        val id = item.requestCategory.id.toLongOrNull() ?: return
        changes.set(Request::categories, categorySet().apply { remove(id) })
        viewModelScope.launch { loadCategories() }
    }

    /** The request type: its class follows the picked category. */
    fun selectCategory(item: RequestCategoryItem) {
        category = item.requestCategory
        changes.set(Request::clazz, item.requestCategory.clazz)
        addRequestCategory(item)
        publishRequest()
    }

    fun onPriorityChanged(priority: String) {
        changes.set(Request::priority, priority)
        publishRequest()
    }

    fun onApartmentChanged(flat: String) {
        changes.set(Request::flat, flat)
    }

    fun onHouseChanged(house: Location) {
        changes.set(Request::address, mergedRequest?.address?.apply {
            this.house = Request.ID(house.id)
            houseNumber = house.title
        })
        publishRequest()
    }

    /** The request's place is the member's address; the member becomes the given voter. */
    fun setLocationSameAsMember(voterLocalId: String) {
        sameLocationAsMember.value = true
        changes.set(Request::sameLocationAsMember, true)
        changes.set(Request::memberLocalId, voterLocalId)
    }

    fun resetLocaton() {
        sameLocationAsMember.value = false
        changes.set(Request::sameLocationAsMember, false)
    }

    /** Locations of that type under the parent location, for the address pickers. */
    fun loadLocations(parentId: Long, type: Location.Type) =
        interactor.locationsRepository.getChildLocationsOfType(parentId, type)

    /** Stores the changes, starts the upload and closes the card; a failure is shown on it. */
    fun commit() {
        viewModelScope.launch {
            state.value = RequestCardState.LOADING
            requestsInteractor.saveRequestChanges(changes)
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    errorEvent.raise(error.message)
                    state.value = RequestCardState.ERROR.apply { message = error.message }
                }
                .collect {
                    UploadWorker.runUpload()
                    state.value = RequestCardState.COMPLETE
                }
        }
    }
}
