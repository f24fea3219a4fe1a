/*
 * Shows and edits one request card. onCreate injects dependencies, builds the view model from the
 * navigation arguments and seeds the selected voter. onViewInit then wires the controls to that
 * view model and collects its flows for state, request, voter, address visibility, files,
 * categories and save-button updates. User events leave through one-line methods that build
 * listener or callback objects of this package around the fragment itself. The map view is started
 * and stopped with the fragment and redrawn by showPlaceOnMap, while the companion's house picker
 * loads houses under the chosen town through an Rx Maybe bound to the view's lifecycle.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.app.SharedElementCallback
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.mapper.clearFromIDs
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Request
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.watchTextIn
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.media.presentation.PhotoViewerActivity
import com.quadatro.orgovik.features.media.presentation.adapters.buttonDelegate
import com.quadatro.orgovik.features.media.presentation.adapters.pathImageDisplayDelegate
import com.quadatro.orgovik.features.requests.presentation.card.view.delegates.addRequestCategoryDelegate
import com.quadatro.orgovik.features.requests.presentation.card.view.delegates.requestCategoryDelegate
import com.quadatro.orgovik.features.requests.presentation.card.viewmodel.RequestCardViewModel
import com.quadatro.orgovik.features.requests.presentation.card.viewmodel.RequestCardViewModelFactory
import com.quadatro.orgovik.features.requests.presentation.card.viewmodel.SelectedVoterIdState
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.observeResult
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.uikit.OutlineButton
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import javax.inject.Inject
import strings.StringDecoder.decode as sD

class RequestCardFragment : BaseFragment() {
    /** Looks a view of this fragment up by id (the listeners of this screen call it). */
    // Its own JVM name: the Android Extensions plugin generates a method of this name in the class.
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Both colors are resolved on first read and then cached; requireContext makes a read before
     * the fragment is attached throw instead of returning a wrong color.
     */
    val primaryTextColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.primary_text)
    }
    val secondaryTextColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.secondary_text)
    }

    /**
     * Built once on first use and reused by every showPlaceOnMap call: the map_object layout is
     * inflated into a fresh LinearLayout and its address text is hidden, so the placemark shows
     * only the marker.
     */
    val emptyPlaceMark: ViewGroup by lazy {
        ((LinearLayout(context))).also {
            layoutInflater.inflate(R.layout.map_object, it, true)
            it.findViewById<TextView>(R.id.tvAddress).hide()
        }
    }

    /**
     * The title argument doubles as a member local id: it preselects the voter in onCreate, feeds
     * setLocationSameAsMember and, when present, hides the member actions button.
     */
    val navArgs by navArgs<RequestCardFragmentArgs>()

    init {
        // Set in the initializer so the flag is already in place when BaseFragment's lifecycle
        // callbacks run.
        keepStateAfterFinish = true
    }

    /**
     * Filled by injector2.visitRequestCardFragment in onCreate, which must happen before the
     * ViewModelProvider call reads it.
     */
    @Inject
    lateinit var viewModelFactory: RequestCardViewModelFactory

    /**
     * Assigned in onCreate; every collector and listener wired in onViewInit dereferences it, so
     * onCreate has to run first.
     */
    lateinit var viewModel: RequestCardViewModel

    @SuppressLint("SetTextI18n")
    override fun onViewInit(view: View) {
        launchOnView {
            viewModel.stateFlow.collectAndTrace { handleCardState(it) }
        }

        launchOnView {
            viewModel.requestFlow.collectAndTrace {
                bindRequest(it)
            }
        }

        launchOnView {
            // voterFlow emits a list, but only its first entry is bound, and an empty list binds
            // null.
            viewModel.voterFlow.collectAndTrace { bindVoter(it.firstOrNull()) }
        }

        launchOnView {
            viewModel.sameLocationAsMember.collectAndTrace { setAddressVisibility(it) }
        }

        // Each title or description change goes through onTitleChanged or onDescriptionChanged,
        // which build a fresh listener object per call.
        requireView().findViewById<AppCompatEditText>(R.id.etTitle).watchTextIn(this, false) {
            onTitleChanged(it)
        }
        // The safe call leaves the row without a listener when the layout has no
        // plannedToFinishedAtDate view; the requestHouse row below is handled the same way.
        requireView().findViewById<LinearLayout>(R.id.plannedToFinishedAtDate)?.setOnClickListener {
            onSelectPlannedFinishDateClick(it)
        }

        requireView().findViewById<TextInputEditText>(R.id.etDescription).watchTextIn(this, false) {
            onDescriptionChanged(it)
        }
        requireView().findViewById<AppCompatSeekBar>(R.id.credibilityPicker).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // fromUser is ignored, so progress set from code while binding a request also
                // reaches onCredibilityChanged, not only drags by the user.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    onCredibilityChanged(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
        )

        requireView().findViewById<MapView>(R.id.mapView).setOnClickListener {
            onPickPlaceOnMapClick(it)
        }

        requireView().findViewById<ConstraintLayout>(R.id.btnChooseMember).setOnClickListener {
            onChooseMemberClick(it)
        }

        requireView().findViewById<OutlineButton>(R.id.btnSave).setOnClickListener {
            onSaveClick(it)
        }

        requireView().findViewById<ImageView>(R.id.btnMemberActions).isVisible =
            navArgs.title == null

        requireView().findViewById<ImageView>(R.id.btnMemberActions).setOnClickListener {
            onMoreClick(it)
        }

        // Checking the box takes the member id from the title argument and falls back to the
        // merged request's memberLocalId; if both are null nothing is requested. Unchecking always
        // resets the location.
        requireView().findViewById<CheckBox>(R.id.isSameAsMemBerAddress)
            .setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    (navArgs.title ?: viewModel.getMergedRequest()?.memberLocalId)?.let { viewModel.setLocationSameAsMember(it) }
                } else
                    viewModel.resetLocaton()
            }

        // The dialog reports the picked index, and that index is looked up in this same list, so
        // the order of the three labels fixes which value each row sends to onPriorityChanged.
        val generatedSet = listOf(
            sD(-1655218946632655L),
            sD(-1655249011403727L),
            sD(-1655296256043983L)
        )
        requireView().findViewById<LinearLayout>(R.id.llPriority).setOnClickListener {
            DesignedQuestionDialog.show(
                childFragmentManager,
                positiveI = {
                    viewModel.onPriorityChanged(generatedSet[it])
                },
                elements = generatedSet.toMutableList()
            )
        }
        requireView().findViewById<AppCompatEditText>(R.id.requestApartmentEt).watchTextIn(this, true) {
            viewModel.onApartmentChanged(it)
        }

        // The three location rows share pickLocation, which routes by type to a separate listener
        // code.
        requireView().findViewById<LinearLayout>(R.id.requestMunicipality).setOnClickListener {
            pickLocation(Location.Type.REGION)
        }
        requireView().findViewById<LinearLayout>(R.id.requestCity).setOnClickListener {
            pickLocation(Location.Type.TOWN)
        }
        requireView().findViewById<LinearLayout>(R.id.requestStreet).setOnClickListener {
            pickLocation(Location.Type.STREET)
        }
        requireView().findViewById<LinearLayout>(R.id.requestHouse)?.setOnClickListener {
            setupHousePicker(requireView())
        }
        requireView().findViewById<TextView>(R.id.tvRequesterPhone).setOnClickListener {
            onCallClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvRequesterAddress)
            .setOnClickListener {
                onOpenNavigatorClick(it)
            }

        // The files grid uses 4 columns where the is600dp resource is true, otherwise 3.
        requireView().findViewById<RecyclerView>(R.id.rvFiles).layoutManager = GridLayoutManager(
            requireContext(),
            if (resources.getBoolean(R.bool.is600dp)) 4 else 3
        )

        // Declared before construction so the delegate lambdas can refer to the adapter they
        // belong to; it is assigned by the time any item can be clicked.
        var filesAdapter: SectionedDiffAdapter? = null
        // The first two adapter items are not images, so a long press at adapter position 5 opens
        // the viewer at index 3 over currentList with those two items dropped. The delete dialog's
        // message is built from a text prefix, the file path passed through clearFromIDs with 4,
        // and a question mark.
        filesAdapter = SectionedDiffAdapter(
            listOf(
                pathImageDisplayDelegate(onItemLongClick = { pos, view ->
                    var selectedPosition = pos - 2
                    requireActivity().setExitSharedElementCallback(object : SharedElementCallback() {})
                    PhotoViewerActivity.launch(
                        requireActivity(), pos - 2, view,
                        items = filesAdapter?.currentList?.drop(2) ?: listOf(),
                        { selectedPosition = it }
                    )
                } , onDeleteClick = {
                    DesignedQuestionDialog.show(
                        childFragmentManager,
                        sD(-1678119712254927L),
                        sD(-1677969388399567L) + clearFromIDs(it.path, 4) + "?",
                        action1 = {},
                        positive = sD(-1678175546829775L),
                        negative = sD(-1678209906568143L)
                    )
                }, onItemSelected = null),
                buttonDelegate { _, _ -> },
            )
        ).also {
            // Setting the adapter inside also attaches it to rvFiles in the same expression that
            // stores it in filesAdapter.
            requireView().findViewById<RecyclerView>(R.id.rvFiles).adapter = it
        }

        // The files section starts hidden, while its adapter is still fed from categoryItems
        // below.
        requireView().findViewById<LinearLayout>(R.id.llFiles).hide()

        launchOnView {
            viewModel.categoryItems.collectAndTrace {
                filesAdapter?.setItems(it)
            }
        }

        // Category rows delete their category through the view model; the add row opens
        // RequestTypesDialog and adds whichever type is chosen there.
        val categoriesAdapter = SectionedDiffAdapter(
            listOf(requestCategoryDelegate {
                viewModel.deleteRequestCategory(it)
            }, addRequestCategoryDelegate {
                RequestTypesDialog.show(childFragmentManager, null) {
                    viewModel.addRequestCategory(it)
                }
            })
        )

        launchOnView {
            viewModel.categories.collectAndTrace {
                categoriesAdapter.setItems(it)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvCategories).also {
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }.also {
            it.adapter = categoriesAdapter
        }

        launchOnView {
            // Every request item emitted is handed to updateSaveButton.
            viewModel.requestItemFlow.collectAndTrace { updateSaveButton(it) }
        }
    }

    /**
     * Every call clears all map objects first, so at most one placemark is shown. Only a place of
     * type Point is drawn and centred with a smooth move at zoom 12; a null place or any other
     * polygon type leaves the map empty.
     */
    fun showPlaceOnMap(request: Request) {
        requireView().findViewById<MapView>(R.id.mapView).map.isRotateGesturesEnabled = false
        requireView().findViewById<MapView>(R.id.mapView).map.isZoomGesturesEnabled = true
        requireView().findViewById<MapView>(R.id.mapView).map.isFastTapEnabled = true
        requireView().findViewById<MapView>(R.id.mapView).map.mapObjects.clear()
        request.place?.let {
            if (it.type == GeoPoint.PolygonType.Point) {
                val coordinate = Point(
                    it.lat,
                    it.lon
                )
                requireView().findViewById<MapView>(R.id.mapView).map.mapObjects.addPlacemark(
                    coordinate,
                    ViewProvider(emptyPlaceMark)
                ).zIndex = 1F
                requireView().findViewById<MapView>(R.id.mapView).map.move(
                    CameraPosition(coordinate, 12F, 0F, 0F),
                    Animation(Animation.Type.SMOOTH, 1f),
                    null
                )
            }
        }
    }

    // The card's controls hand their events to the listeners of this package.
    fun onTitleChanged(text: String) = RequestNameListener(this)(text)

    /**
     * Each handler builds a new listener object per event, and the integer passed alongside the
     * fragment selects that listener's action.
     */
    fun onDescriptionChanged(text: String) = RequestDescriptionListener(this)(text)

    fun onCredibilityChanged(progress: Int) =
        CredibilitySeekBarListener(this).onProgressChanged(null, progress, true)

    /**
     * RequestCardPickerClickListener serves three codes here: 0 saves, 1 opens towns, 2 picks the
     * planned finish date.
     */
    fun onSelectPlannedFinishDateClick(view: View) = RequestCardPickerClickListener(this, 2).onClick(view)

    fun onSaveClick(view: View) = RequestCardPickerClickListener(this, 0).onClick(view)

    /**
     * RequestCardContactClickListener: 0 picks a place on the map, 1 calls the requester.
     */
    fun onPickPlaceOnMapClick(view: View) = RequestCardContactClickListener(this, 0).onClick(view)

    fun onCallClick(view: View) = RequestCardContactClickListener(this, 1).onClick(view)

    /**
     * RequestCardNavigationClickListener: 0 chooses a member, 1 opens the navigator, 2 opens
     * regions.
     */
    fun onChooseMemberClick(view: View) = RequestCardNavigationClickListener(this, 0).onClick(view)

    fun onOpenNavigatorClick(view: View) = RequestCardNavigationClickListener(this, 1).onClick(view)

    /**
     * RequestCardMenuClickListener: 0 shows more actions, 1 opens streets.
     */
    fun onMoreClick(view: View) = RequestCardMenuClickListener(this, 0).onClick(view)

    /** Regions open the municipality picker; towns and streets load under the chosen parent. */
    fun pickLocation(type: Location.Type) = when (type) {
        // The fragment's root view, not the tapped row, is passed on as the click's view.
        Location.Type.TOWN -> RequestCardPickerClickListener(this, 1).onClick(view)
        Location.Type.STREET -> RequestCardMenuClickListener(this, 1).onClick(view)
        else -> RequestCardNavigationClickListener(this, 2).onClick(view)
    }

    /**
     * Result entry points: each wraps its argument in a fresh callback object bound to this
     * fragment, with load success and load failure paired per location level.
     */
    fun onGeoPointPicked(point: Point) = RequestPlaceListener(this)(point)

    fun onMunicipalitiesLoaded(locations: List<Location>) = MunicipalityPickerCallback(this)(locations)

    fun onMunicipalitiesLoadFailed(error: Throwable) = MunicipalityPickerErrorCallback(this)(error)

    fun onCitiesLoaded(locations: List<Location>) = CityListLoadedAction(this)(locations)

    fun onCitiesLoadFailed(error: Throwable) = CityLoadErrorHandler(this)(error)

    fun onStreetsLoaded(locations: List<Location>) = StreetPickerCallback(this)(locations)

    fun onStreetsLoadFailed(error: Throwable) = StreetPickerErrorCallback(this)(error)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.injector2?.visitRequestCardFragment(
            this
        )
        // The provider returns the view model stored in this fragment's viewModelStore, creating
        // it with the factory only when none is stored yet.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(RequestCardViewModel::class.java)
        // category is set before initialize so that initialize can already see it.
        viewModel.category = navArgs.category
        viewModel.initialize(navArgs.requestId, navArgs.parentId)
        // A navigation result delivered to this destination under the given key stores the
        // returned member local id as the SELECTED voter.
        observeResult<String?>(R.id.requestCardFragment, sD(-1654432967617487L), true) {
            viewModel.selectedVoterIdFlow.value = SelectedVoterIdState.SELECTED.apply {
                this.selectedLocalId = it
            }
        }
        // A title argument preselects that member right away, before any navigation result
        // arrives.
        navArgs.title?.let { title ->
            viewModel.selectedVoterIdFlow.value = SelectedVoterIdState.SELECTED.apply {
                this.selectedLocalId = title
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_request_card
    }

    override fun onStart() {
        super.onStart()
        // MapView and MapKitFactory are started and stopped together with the fragment;
        // requireView is valid here because the view already exists while the fragment is started.
        requireView().findViewById<MapView>(R.id.mapView).onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<MapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The house row's click (ClickActionDispatcher code 18): opens the house picker. */
        @JvmStatic
        fun handleClick(fragment: RequestCardFragment, view: View) = fragment.setupHousePicker(view)

        /**
         * Only runs when the merged request already has a town with an id; without one, no spinner
         * is shown and nothing is loaded.
         */
        private fun RequestCardFragment.setupHousePicker(view: View) {
            (viewModel.getMergedRequest()?.address?.town?.id)?.let { parentId ->
                requireView().findViewById<ProgressBar>(R.id.pbrequestHouse).show2()
                // Houses are loaded under that town id on computation schedulers, and the
                // subscription is bound to the passed view's lifecycle.
                subscribeMaybeAndTrace(this.viewModel.loadLocations(
                    parentId, Location.Type.HOUSE
                ).applyComputationSchedulersMaybe().bindToLifecycle(view), {
                    view.findViewById<ProgressBar>(R.id.pbrequestHouse).hide()
                    // Titles are asserted non-null, so a house without a title throws inside this
                    // success callback before the dialog opens.
                    val generatedSet = it.map { it.title!! }
                    // The chosen index is mapped back to a title and then to the first house with
                    // that title, so when titles repeat the earliest house is picked.
                    DesignedQuestionDialog.show(
                        fragmentManager = childFragmentManager,
                        elements = generatedSet.toMutableList(),
                        positiveI = { selectedIndex ->
                            viewModel.onHouseChanged(it.find { it.title == generatedSet[selectedIndex] }!!)
                        },
                        negativeI = {}
                    )
                }, {
                    // On failure only the spinner is hidden and no dialog is shown.
                    view.findViewById<ProgressBar>(R.id.pbrequestHouse).hide()
                })
            }
        }
    }
}
