/*
 * Report screen where the user sets fields, time, date and a map point. Pickers and an address
 * autocomplete write into the views, and picked values go into the AnalyticsViewModel state. The
 * map is redrawn from that state. Picking a point in the geo picker does three things: it stores
 * the point, it starts a MapKit reverse geocoding request whose response fills the location field,
 * and it calls updateMap to place a marker and move the camera. The view model is created in
 * onCreate, after injection sets viewModelFactory, and every later callback reads viewModel.state
 * through it.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import adapters.AddressSuggestAdapter
import app.analytics.AnalyticsViewModel
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.logWarning
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.runtime.Error
import com.yandex.runtime.ui_view.ViewProvider
import dashboard.DashboardViewModelFactory
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_report.*
import views.setPickerClickListener

/**Экран составления отчета: выбор полей, времени, даты и точки на карте*/
class ReportFragment : Fragment() {

    /**
     * Set in onCreate, so any read before that throws UninitializedPropertyAccessException.
     * SearchPointByAddressListener also writes state.point through this property.
     */
    lateinit var viewModel: AnalyticsViewModel

    /**
     * Set by visitReportFragment in onCreate. If the activity is not a MainActivity or has no
     * component, it stays unset and the ViewModelProvider line throws.
     */
    @Inject
    lateinit var viewModelFactory: DashboardViewModelFactory

    /**
     * Resolved on first use, which happens inside a picker callback while the fragment is
     * attached. Reading it before attach would make requireContext throw.
     */
    private val primaryTextColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.primary_text)
    }
    private val secondaryTextColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.secondary_text)
    }

    /**
     * Built once and reused by every updateMap call. The map_object layout is inflated with its
     * address text hidden, so the placemark shows the layout without the address line.
     */
    private val emptyPlaceMark by lazy {
        LinearLayout(context).apply {
            layoutInflater.inflate(R.layout.map_object, this, true)
            findViewById<TextView>(R.id.tvAddress).visibility = View.GONE
        }
    }

    /**
     * Each submitted reverse geocoding session is appended here by showGeoPicker or
     * findLocationAddress. The list is emptied in onStop.
     */
    val searchSessions = mutableListOf<Session>()

    /**
     * Online search manager, created on the first search. Both reverse geocoding paths submit
     * through it.
     */
    val searchManager by lazy {
        SearchFactory.getInstance()
            .createSearchManager(SearchManagerType.ONLINE)
    }

    /**
     * handleClick forwards to onViewClick, so an outside dispatcher opens the same geo picker as a
     * tap on the map.
     */
    companion object {
        const val DEFAULT_FLAG = 0
        /** The flag the report's click listeners read. */
        const val initialValue = DEFAULT_FLAG

        /** A click the dispatcher routes here goes to the screen's own click handling. */
        @JvmStatic
        fun handleClick(fragment: ReportFragment, view: View) = fragment.onViewClick(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout. Listeners are attached in onViewCreated, once the synthetic
        // view properties can be used.
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.appComponent?.visitReportFragment(this)
        // Scoped to this fragment, so the state outlives view recreation and configuration changes
        // but not the fragment itself.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AnalyticsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The MapView and the MapKit instance are started here and stopped in onStop, in matching
        // pairs.
        mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        // Сбрасываем ссылки на сессии поиска
        searchSessions.removeAll { true }
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The time picker opens at 0:00. On set, the hour and minute are formatted into the field,
        // the text turns primary color, and MainActivity sends a sync broadcast.
        etTime.setPickerClickListener {
            val timeListener = TimePickerDialog.OnTimeSetListener { _, h, m ->
                val date = String.format(strings.StringDecoder.decode(-1597155283758031L), h, m)
                etTime.setText(date)
                etTime.setTextColor(primaryTextColor)
                (activity as MainActivity).sendSyncBroadcast()
            }
            // true означает 24 часа
            TimePickerDialog(requireContext(), timeListener, 0, 0, true)
                .show()
        }
        // The date picker opens on today's date. The dialog's month is zero-based, so picking 5
        // March gives m = 2, and 3 is written to the field.
        etDate.setPickerClickListener {
            val dateListener =
                DatePickerDialog.OnDateSetListener { _, y, m, d ->
                    // О классическом моменте с инкрементом месяца можно узнать из доков
                    val date = String.format(strings.StringDecoder.decode(-1596145966443471L), d, m + 1, y)
                    etDate.setText(date)
                    etDate.setTextColor(primaryTextColor)
                    (activity as MainActivity).sendSyncBroadcast()
                }
            val currentData =
                Calendar.getInstance()
            val dialog = DatePickerDialog(
                requireContext(), dateListener, currentData[Calendar.YEAR],
                currentData[Calendar.MONTH], currentData[Calendar.DATE]
            )
            dialog.show()
        }
        // blockingFirst waits on the calling thread for the first address list emitted for the
        // typed hint.
        val adapter = AddressSuggestAdapter(requireContext()) { hint ->
            viewModel.getAddresses(hint.toString()).blockingFirst()
        }
        etLocation.apply {
            setAdapter(adapter)
            // Выпадающий список адреса будет появляться при вводе не менее 3 символов
            threshold = 3
            // Selecting a suggestion is handled by AddressSelectListener, which receives this
            // fragment.
            onItemClickListener = AddressSelectListener(this@ReportFragment)
        }
        // getFields removes this listener while its request runs and puts it back afterwards.
        etFields.setOnClickListener { getFields(it) }
        btnBack.setOnClickListener(NavigateBackListener(this))
        btnSend.setOnClickListener(SuccessBackListener(this))
        // Draws any point already in the state, such as one kept by the view model across view
        // recreation.
        updateMap()
        mapView.setOnClickListener {
            showGeoPicker(it)
        }
    }

    /** The report's tappable area is the map: it opens the point picker. */
    fun onViewClick(view: View) = showGeoPicker(view)

    /**
     * Opens the point picker preset to the stored point. On pick, the point is stored first, so
     * the updateMap call at the end can draw it at once. The location field fills in only when the
     * geocoder answers.
     */
    private fun showGeoPicker(view: View) {
        GeoPickerDialog().apply {
            initialPoint = this@ReportFragment.viewModel.state.point
            onPointPicked = { point ->
                this@ReportFragment.viewModel.state.point = point
                val listener = object : Session.SearchListener {
                    override fun onSearchError(error: Error) {
                        logWarning { strings.StringDecoder.decode(-1596884700818383L) + error }
                    }


                    override fun onSearchResponse(response: Response) {
                        // Takes the first result's toponym address and cuts it at the first
                        // decoded separator; if the separator is absent, the whole text is kept.
                        // With no result, toponym metadata or address, the callback returns and
                        // the field keeps its old text.
                        val address = response.collection.children.firstOrNull()?.obj?.metadataContainer
                                ?.getItem(ToponymObjectMetadata::class.java)?.address?.formattedAddress
                                ?.substringBefore(strings.StringDecoder.decode(-1596103016770511L))
                                ?: return
                        this@ReportFragment.viewModel.state.address = address
                        this@ReportFragment.etLocation.setText(address)
                    }
                }
                searchSessions.add(
                    this@ReportFragment.searchManager.submit(point, null,
                        SearchOptions().setSearchTypes(SearchType.GEO.value), listener)
                )
                updateMap()
            }
        }.show(childFragmentManager, GeoPickerDialog::class.java.name)
    }

    /**
     * Looks up the address of the stored point (reverse geocoding) and shows it in the location
     * field; the map moves to the point at once.
     */
    fun findLocationAddress() {
        // Without a stored point, nothing is searched and the map is left unchanged.
        val point = viewModel.state.point ?: return
        val listener = object : Session.SearchListener {
            override fun onSearchError(error: Error) {
                logWarning { strings.StringDecoder.decode(-1596884700818383L) + error }
            }

            override fun onSearchResponse(response: Response) {
                // Same handling as in showGeoPicker: first toponym address, cut at the separator,
                // or return on any missing link.
                val address = response.collection.children.firstOrNull()?.obj?.metadataContainer
                    ?.getItem(ToponymObjectMetadata::class.java)?.address?.formattedAddress
                    ?.substringBefore(strings.StringDecoder.decode(-1596103016770511L))
                    ?: return
                viewModel.state.address = address
                etLocation.setText(address)
            }
        }
        searchSessions.add(
            searchManager.submit(point, null, SearchOptions().setSearchTypes(SearchType.GEO.value), listener)
        )
        // The map moves at once, before the address arrives.
        updateMap()
    }

    /**
     * The subscription is bound to the tapped view's lifecycle with bindToLifecycle, so its result
     * is not kept.
     */
    @SuppressLint("CheckResult")
    fun getFields(view: View) {
        // Taps are ignored while fields load, so only one request and one popup exist at a time.
        // The listener is restored once the fields request ends.
        etFields.setOnClickListener(null)
        // The listener is put back in two places. doFinally covers error, empty completion and
        // disposal, and its safe call skips a view that is gone. The success branch does it too,
        // before the popup appears.
        viewModel.getFields()
                .applySchedulersMaybe()
                .doFinally { etFields?.setOnClickListener { getFields(it) } }
                .bindToLifecycle(view)
                .subscribeMaybeAndTrace({}) { fields ->
                        etFields.setOnClickListener { getFields(it) }
                        // The popup is anchored to the tapped view. It starts from the table_state
                        // menu and adds one item per field, with id and order equal to the index.
                        // For example, fields [A, B] add ids 0 and 1.
                        PopupMenu(requireContext(), view).apply {
                            menuInflater.inflate(R.menu.table_state, menu)
                            fields.forEachIndexed { index, fieldName -> menu.add(Menu.NONE, index, index, fieldName) }
                            // Items in the default group become checkable with non-exclusive
                            // checks, so several fields can be checked at once.
                            menu.setGroupCheckable(Menu.NONE, true, false)
                            // FieldsMenuListener receives both the popup and this fragment.
                            setOnMenuItemClickListener(FieldsMenuListener(this, fragment = this@ReportFragment))
                            setOnDismissListener(ReportPopupDismissListener.INSTANCE)
                        }.show()
                }
    }

    /**
     * Rebuilds the map from state. Clearing all map objects first leaves at most one placemark. If
     * a point is stored, a placemark is added at it, and the camera animates there at zoom 12 with
     * azimuth 0 and tilt 0, using a smooth animation of duration 1.0.
     */
    fun updateMap() {
        mapView.map.apply {
            // These gesture settings are reapplied on every call: rotation off, zoom and fast tap
            // on.
            isRotateGesturesEnabled = false
            isZoomGesturesEnabled = true
            isFastTapEnabled = true
            mapObjects.clear()
            viewModel.state.point?.let { state ->
                val point = Point(state.latitude, state.longitude)
                // zIndex 1.0 draws this marker above map objects with a lower z.
                mapObjects.addPlacemark(point, ViewProvider(emptyPlaceMark)).zIndex = 1.0f
                move(
                    CameraPosition(point, 12.0f, 0.0f, 0.0f),
                    Animation(Animation.Type.SMOOTH, 1.0f), null)
            }
        }
    }
}
