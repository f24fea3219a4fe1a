/*
 * Shows and edits one geo point card (name, type, indoor flag, owner, format, description, volume,
 * categories, map location and photo gallery) and saves it to local storage. The point arrives as
 * a navigation argument in onCreate and is pushed into geoPointSubject on a view model shared
 * across the geoCardScope navigation graph. Each emission of that subject rebinds the form, the
 * map placemark and the gallery in onViewCreated. Text edits write straight into the current point
 * object, while image imports re-emit the point and category changes reload the category list.
 * validateAndSave checks the fields in a fixed order and then either inserts or updates the point,
 * depending on the sign of its id.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.core.data.EntityMapper
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.dialogs.hideTextViews
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.domain.insertGeoPoint
import com.quadatro.orgovik.features.territories.domain.updateLocalGeoPoint
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.AddCategoryItem
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.GeoCategoryItem
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.PhotoGalleryAdapter
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.addCategoryDelegate
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.categoriesDelegate
import com.quadatro.orgovik.features.territories.presentation.geocard.viewmodel.GeoCardViewModel
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.attachTo
import com.quadatro.orgovik.system.extensions.highlight
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybe
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.system.extensions.takeUntilView
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.ui_view.ViewProvider
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_geo_card.*

class GeoCardFragment : Fragment() {
    // Must be assigned before viewModel is first read, because the navGraphViewModels factory
    // lambda reads this lateinit field lazily and would throw if it were still unset.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Assigned in onViewCreated; its items are replaced on every geoCategoriesSubject emission.
    lateinit var categoriesAdapter: SectionedDiffAdapter

    // Read once in onCreate to seed geoPointSubject.
    private val navArgs by navArgs<GeoPointArgs>()
    // Scoped to the geoCardScope graph, so any destination in that graph gets the same instance
    // and the same geoPointSubject while the graph stays on the back stack.
    val viewModel: GeoCardViewModel by navGraphViewModels(R.id.geoCardScope) { viewModelFactory }
    private val galleryAdapter by lazy{
        // The add callback starts an implicit intent with request code 8098, which
        // onActivityResult matches. The picture callback passes the tapped picture and the current
        // point id, or 0 when no point is set.
        PhotoGalleryAdapter(
            onAddClick = {
                val intent = Intent()
                intent.type = strings.StringDecoder.decode(-1314314507447247L)
                intent.action = strings.StringDecoder.decode(-1314348867185615L)
                intent.flags= Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivityForResult(intent,8098)
            },
            onTakePhotoClick = {
                findNavController().navigate(R.id.action_geoCardFragment_to_geoCameraFragment, Bundle(), null, null)
            },
            onPictureClick = { picture ->
                val controller = findNavController()
                val pointId = viewModel.geoPointSubject.value?.id ?: 0L
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GeoPoint.Picture::class.java)) {
                    // The check looks at the class, not the instance, so the same branch runs on
                    // every click: Parcelable if Picture implements it, otherwise Serializable.
                    bundle.putParcelable(strings.StringDecoder.decode(-1303285031431119L), picture as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(GeoPoint.Picture::class.java)) {
                        // Reached only when Picture implements neither interface; the click then
                        // throws instead of navigating.
                        throw UnsupportedOperationException(GeoPoint.Picture::class.java.name + strings.StringDecoder.decode(-1303422470384591L))
                    }
                    bundle.putSerializable(strings.StringDecoder.decode(-1303353750907855L), picture as Serializable)
                }
                bundle.putLong(strings.StringDecoder.decode(-1303693053324239L), pointId)
                controller.navigate(R.id.action_geoCardFragment_to_picturesFragment, bundle, null, null)
            }
        )
    }
    // Set once the leftover pictures of a previous card have been removed for this fragment.
    private var picturesCleared = false
    // Built on first access, when a Point-type location is drawn. It inflates map_object into a
    // LinearLayout with the address text hidden, and the same view is reused for every redraw.
    private val placemarkViewLazy = lazy {
        val rootView = LinearLayout(context)
        layoutInflater.inflate(R.layout.map_object, rootView, true)
        rootView.findViewById<TextView>(R.id.tvAddress).hideTextViews()
        rootView
    }

    companion object {
        /**
         * Takes the fragment explicitly because it lives in the companion. The checks form an
         * else-if chain, so only the first failure shows a warning: blank name, missing type,
         * indoor or location, owner over 256 characters, volume outside 0..100000, name over 200,
         * format over 256, description over 4000. The view parameter is not read.
         */
        fun validateAndSave(geoCardFragment: GeoCardFragment, view: View?) {
            var isValid = true

            geoCardFragment.viewModel.geoPointSubject.value.let {
                // A null current point also makes this true, so it is reported as a name failure
                // before any later check runs.
                if (it?.name.isNullOrBlank()) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1315877875542991L), strings.StringDecoder.decode(-1315976659790799L), iconRes = 2000, type = SneakType.ATTENTION)
                    isValid = false
                } else if (it?.type == null) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1316088328940495L), strings.StringDecoder.decode(-1316187113188303L), iconRes = 2000, type = SneakType.ATTENTION)
                    isValid = false
                } else if (it?.indoor == null) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1316281602468815L), strings.StringDecoder.decode(-1316380386716623L), iconRes = 2000, type = SneakType.ATTENTION)
                    isValid = false
                } else if (it?.point == null) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1316513530702799L), strings.StringDecoder.decode(-1316612314950607L), iconRes = 2000, type = SneakType.ATTENTION)
                    isValid = false
                } else if (it?.owner?.length ?:0 > 256) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1316754048871375L), strings.StringDecoder.decode(-1316852833119183L), 2000, type = SneakType.ATTENTION)
                    isValid = false
                } else if((it?.volume?:0)<0 || (it?.volume?:0)>100000){
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1317041811680207L), strings.StringDecoder.decode(-1317140595928015L),2000,type = SneakType.ATTENTION)
                    isValid = false
                } else if (it?.name?.length ?: 0 > 200) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1317333869456335L), strings.StringDecoder.decode(-1317432653704143L), 2000, type = SneakType.ATTENTION)
                    isValid = false
                } else if ((it?.format?.length?:0) > 256) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1317591567494095L), strings.StringDecoder.decode(-1317690351741903L), 2000, type = SneakType.ATTENTION)
                    isValid = false
                } else if (it?.description?.length ?: 0 > 4000) {
                    geoCardFragment.showSneakOnFragment(strings.StringDecoder.decode(-1317840675597263L), strings.StringDecoder.decode(-1317939459845071L), 2000, type = SneakType.ATTENTION)
                    isValid = false
                }
            }

            if (isValid) {
                (geoCardFragment.viewModel.geoPointSubject.value ?: throw Exception(strings.StringDecoder.decode(-1301463965297615L))).run {
                    // Non-positive ids mark points not yet stored; onCreate gives new points a
                    // random id in -1000000..-1, so they are inserted here, while positive ids
                    // update the local copy.
                    if(id<=0L) {
                        geoCardFragment.viewModel.treeInteractor.insertGeoPoint(this)
                            .applySchedulersCompletable()
                    } else {
                        geoCardFragment.viewModel.treeInteractor.updateLocalGeoPoint(this)
                            .applySchedulersCompletable()
                    }
                }.attachTo(geoCardFragment.requireView()).subscribeCompletableAndTrace({}, {
                    geoCardFragment.findNavController().popBackStack()
                })
            }
        }
    }

    // Handles the image picked from the intent sent with code 8098. It copies the content into the
    // images directory, prepends a Picture to the current point and re-emits the point. Nothing
    // happens when the intent, its data or the current point is null.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if(requestCode==8098) {
            viewModel.apply {
                if (data != null && data.data != null && geoPointSubject.value != null) {

                    // The same random negative number goes into the file name and into the
                    // Picture's first field, linking the entry to its file. For example, point id
                    // 15 and rand -4821 give imageDir/15.-4821.date, where date is the current
                    // milliseconds plus a fixed suffix.
                    val rand = (-1000000..-1).random()
                    val date = System.currentTimeMillis().toString() + strings.StringDecoder.decode(-1301816152615887L)
                    val picturesFolder = com.quadatro.orgovik.features.territories.data.GeoPointRepository.imageDir
                    // The directory must exist before FileOutputStream can create the file inside
                    // it.
                    if (!AppUtils.exists(picturesFolder)) AppUtils.createDirectories(picturesFolder)
                    val fileName = StringBuilder().append(picturesFolder)
                        .append(File.separator).append(geoPointSubject.value?.id).append('.')
                        .append(rand).append('.').append(date).toString()
                    val f = File(fileName)
                    val os = FileOutputStream(f)
                    val contentResolver = App.appContext.contentResolver
                    // data.data was checked above; the elvis return would leave onActivityResult
                    // without adding a picture.
                    contentResolver?.openInputStream(data.data ?: return)?.copyTo(os)

                    // New pictures go to index 0, so the gallery shows them first, right after its
                    // two fixed leading entries. A point without a list gets a new one.
                    geoPointSubject.value?.pictures?.let { list ->
                        list.add(0, GeoPoint.Picture(rand.toString(), null, date))
                    } ?: geoPointSubject.value?.apply {
                        pictures = mutableListOf(GeoPoint.Picture(rand.toString(), null, date))
                    }
                    // Re-emitting the same object triggers the onViewCreated subscriber, which
                    // rebuilds the gallery from pictures.
                    geoPointSubject.value?.let { geoPointSubject.onNext(it) }
                }
            }
        }
    }

    /** The point type picker (the card's type row). */
    fun showPointTypePicker() =
        com.quadatro.orgovik.features.territories.presentation.card.view.ActionClickListener(this, 1).onClick(view)

    /** The indoor/outdoor picker (the card's indoor row). */
    fun showPointIndoorPicker() =
        com.quadatro.orgovik.features.tasklist.presentation.view.ViewClickListener(this, 5).onClick(requireView())

    // Registers with MainActivity's fragmentVisitor when present, then seeds geoPointSubject. This
    // must happen before onViewCreated, which reads geoPointSubject.value with !!.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.apply {
            fragmentVisitor?.apply {
                visitGeoCardFragment(this@GeoCardFragment)
            }
        }

        viewModel.geoPointSubject.apply {
            val point = navArgs.point
            // Id 0 marks a new point. Replacing it with a random value in -1000000..-1 keeps it
            // non-positive, so validateAndSave still inserts it, and it gives picture file names a
            // distinct prefix. The navigation argument object itself is mutated.
            if(point.id==0L)
                point.id = (-1000000..-1).random().toLong()
            onNext(point)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // MapKit expects start and stop to be forwarded to both the MapView and MapKitFactory; onStop
    // mirrors this.
    override fun onStart() {
        super.onStart()

        mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()

        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }


    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remove pictures left over from a previous card
        val picturesFolder = com.quadatro.orgovik.features.territories.data.GeoPointRepository.imageDir
        if (!AppUtils.exists(picturesFolder)) AppUtils.createDirectories(picturesFolder)
        val picturesCacheFolder = com.quadatro.orgovik.features.territories.data.GeoPointRepository.cacheDir
        if (!AppUtils.exists(picturesCacheFolder)) AppUtils.createDirectories(picturesCacheFolder)
        // picturesCleared lives on the fragment instance, so the wipe runs once per instance and
        // not again when the view is recreated, such as after returning from the camera screen.
        // Every file in both directories is deleted, whichever point it belongs to.
        if (!picturesCleared) {
            File(picturesFolder).listFiles()?.forEach { file ->
                file.delete()
            }
            File(picturesCacheFolder).listFiles()?.forEach { file ->
                file.delete()
            }
            picturesCleared = true
        }

        // Shows only the two fixed leading entries until the first point emission replaces the
        // list.
        galleryAdapter.apply {
            photoList = listOf(
                GeoPoint.Picture(strings.StringDecoder.decode(-1314658104830927L), null, null),
                GeoPoint.Picture(strings.StringDecoder.decode(-1314666694765519L), null, null)
            )
        }

        // Four columns on configurations flagged is600dp, three otherwise.
        rvGallery.layoutManager =
            GridLayoutManager(requireContext(), if(resources.getBoolean(R.bool.is600dp)) 4 else 3)
        rvGallery.adapter = galleryAdapter

        // Decided once per view: it controls whether category rows get the removal callback's
        // isNew flag and whether the add row is appended.
        val isNew = viewModel.geoPointSubject.value!!.id <= 0L
        rvCategories.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Removal filters the id out of the point's category set and reloads categories so the
        // list refreshes.
        categoriesAdapter = SectionedDiffAdapter(listOf(
            categoriesDelegate(isNew, { id -> viewModel.geoPointSubject.value?.apply { geoCategoryIdSet = (viewModel.geoPointSubject.value?.geoCategoryIdSet?.filter { it != id }?: emptyList()).toSet() }; viewModel.loadGeoCategories() }),
            addCategoryDelegate {
                // Queries categories, keeps those passed by EntityMapper.nonLeafFilter and offers
                // their titles in a picker dialog; takeUntilView ends the query with the view.
                viewModel.treeInteractor.geoPointRepository.database.dao().query().map { EntityMapper.nonLeafFilter.apply(it) as List<com.quadatro.core.data.model.GeoCategory> }
                    .applySchedulersMaybe()
                    .takeUntilView(view)
                    .subscribeMaybe { list ->
                        val dialogView = layoutInflater.inflate(R.layout.dialog_stringpicker, null)
                        dialogView.findViewById<TextView>(R.id.tvTitle).text = strings.StringDecoder.decode(-1311767591840719L)
                        val numberPicker = dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker)
                        numberPicker.displayedValues = list.map { it.title }.toTypedArray()
                        numberPicker.minValue = 0
                        numberPicker.maxValue = list.size - 1
                        numberPicker.value = 0
                        numberPicker.setOnScrollListener(PickerScrollListener(numberPicker))
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setView(dialogView)
                        // The picker value is read from the dialog view on confirm; getOrNull
                        // leaves the point unchanged when the index matches no category.
                        builder.setPositiveButton(strings.StringDecoder.decode(-1312321642621903L)) { _, _ ->
                            list.getOrNull(dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).value)?.let { category ->
                                viewModel.geoPointSubject.value?.apply {
                                    // Set union, so picking a category that is already present
                                    // changes nothing.
                                    geoCategoryIdSet = viewModel.geoPointSubject.value?.geoCategoryIdSet!! + setOf(category.id)
                                }
                                viewModel.loadGeoCategories()
                            }
                        }
                        // The negative button only dismisses the dialog.
                        builder.setNegativeButton(strings.StringDecoder.decode(-1312334527523791L), null)
                        builder.show()
                    }
            }
        ))
        rvCategories.adapter = categoriesAdapter

        // Each emission rebinds the whole form from the subject's current value, not from the
        // emitted item.
        viewModel.geoPointSubject
            .applySchedulersObservable()
            .takeUntilView(view)
            .subscribeObservable({}) {
                val point = viewModel.geoPointSubject.value
                // Colours the required-field labels red with highlight on each emission.
                typeTv.text = typeTv.text.highlight(ContextCompat.getColor(requireContext(), R.color.red), true, strings.StringDecoder.decode(-1314726824307663L))
                indoorTv.text = indoorTv.text.highlight(ContextCompat.getColor(requireContext(), R.color.red), true, strings.StringDecoder.decode(-1314795543784399L))
                pointTv.text = pointTv.text.highlight(ContextCompat.getColor(requireContext(), R.color.red), true, strings.StringDecoder.decode(-1314859968293839L))
                typeEt.setText(point?.type?.text, TextView.BufferType.EDITABLE)
                indoorEt.setText(point?.indoor?.text, TextView.BufferType.EDITABLE)
                etName.setText(point?.name, TextView.BufferType.EDITABLE)
                ownerEt.setText(point?.owner, TextView.BufferType.EDITABLE)
                formatEt.setText(point?.format, TextView.BufferType.EDITABLE)
                descriptionEt.setText(point?.description, TextView.BufferType.EDITABLE)
                // A null volume shows a fixed text instead of a number.
                volumeEt.setText(point?.volume?.toString() ?: strings.StringDecoder.decode(-1314868558228431L), TextView.BufferType.EDITABLE)

                // These listeners write into the point captured for this emission without
                // re-emitting, so edits reach the object that validateAndSave reads. Volume text
                // that is not an Int becomes null, which validation treats as 0.
                etName.afterTextChangedRx(true) { point?.name = it }
                ownerEt.afterTextChangedRx(true) { point?.owner = it }
                formatEt.afterTextChangedRx(true) { point?.format = it }
                descriptionEt.afterTextChangedRx(true) { point?.description = it }
                volumeEt.afterTextChangedRx(true) { point?.volume = it.toIntOrNull() }

                type.setOnClickListener { showPointTypePicker() }
                indoor.setOnClickListener { showPointIndoorPicker() }
                // Map objects are cleared first, so repeated emissions never stack placemarks.
                mapView.map.apply {
                    isRotateGesturesEnabled=false
                    isZoomGesturesEnabled=true
                    isFastTapEnabled=true
                    mapObjects.clear()
                }

                viewModel.geoPointSubject.value?.point?.let{
                    // Only Point-type locations are drawn. The camera moves to zoom 12 with no
                    // azimuth or tilt, using a one-second smooth animation.
                    if (it.type == GeoPoint.PolygonType.Point) {
                    val point = Point(it.lat, it.lon)
                    mapView.map.mapObjects.addPlacemark(
                        point,
                        ViewProvider(placemarkViewLazy.value)
                    ).apply {
                        zIndex = 1f
                    }
                        mapView.map.move(
                            CameraPosition(point, 12f, 0f, 0f),
                            Animation(Animation.Type.SMOOTH, 1f),
                            null
                        )
                }
                }

                btnBack.setOnClickListener { requireActivity().onBackPressed() }
                // Map taps go to ActionClickListener2 with code 29.
                mapView.setOnClickListener(ActionClickListener2(this@GeoCardFragment, 29))
                btnSave.setOnClickListener { validateAndSave(this@GeoCardFragment, it) }
                // The gallery gets the point id and the two fixed entries followed by the point's
                // pictures, newest import first.
                galleryAdapter.apply{
                    geoPointId=  viewModel.geoPointSubject.value?.id ?: 0
                    photoList = listOf(
                        GeoPoint.Picture(strings.StringDecoder.decode(-1315074716658639L),null,null),
                        GeoPoint.Picture(strings.StringDecoder.decode(-1315083306593231L),null,null))+ (viewModel.geoPointSubject.value?.pictures ?: emptyList())
                }
            }
        // Each category emission replaces the adapter items, with an AddCategoryItem appended last
        // for new points.
        viewModel.geoCategoriesSubject
            .applySchedulersObservable()
            .takeUntilView(view)
            .subscribeObservable({}) { list ->
                categoriesAdapter.items = list.map { GeoCategoryItem(it) } +
                    if (isNew) listOf(AddCategoryItem()) else emptyList()
            }
        // Initial load; the removal and add paths call it again after changing the category set.
        viewModel.loadGeoCategories()
    }

    // Inflated without attaching; the synthetic view references used in onViewCreated resolve
    // against this view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? =
        inflater.inflate(R.layout.fragment_geo_card, container, false)
}
