/*
 * Shows a geo point's pictures full-screen in a horizontal pager and lets the user remove the one
 * on screen. Each emission of the view model's geo point subject is copied into the adapter, which
 * loads every page's image from a file path built from the picture's id and title. Deleting goes
 * through a confirmation dialog, acts on the pager's current page, removes the picture from the
 * geo point and re-emits it, so the same subscription redraws the pager and page label.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.territories.presentation.geocard.viewmodel.GeoCardViewModel
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import com.quadatro.orgovik.system.extensions.subscribeBy
import com.squareup.picasso.Picasso
import java.io.File
import kotlin.properties.Delegates
import strings.StringDecoder

class PicturesFragment internal constructor() : DialogFragment() {

    /**
     * Scoped to the geoCardScope navigation graph, so this fragment reads and changes the same
     * GeoCardViewModel instance as the other destinations of that graph.
     */
    val viewModel by navGraphViewModels<GeoCardViewModel>(R.id.geoCardScope)
    /**
     * Supplies the timestamp used in local file names and the picture to open first.
     */
    private val navArgs: PictureArgs by navArgs()

    /** How many pictures the pager shows (the page indicator's total). */
    val pageCount: Int get() = adapter.itemCount

    /**
     * confirmDelete reads this adapter's list to learn which picture the current page shows, so it
     * must stay in step with the pager.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Each assignment hands the old and new lists to dispatchDiffUpdates with an id-equality
        // check, so items with equal ids are treated as the same item.
        var photoList: List<GeoPoint.Picture> by Delegates.observable(emptyList()) { _, oldList, newList ->
            dispatchDiffUpdates(oldList, newList) { oldItem, newItem -> oldItem.id == newItem.id }
        }

        override fun getItemCount(): Int = photoList.size

        // The id picks the source: "-3" or "0" parse to non-positive numbers and take the local
        // branch, while "17" or a non-numeric id such as "abc", which toLongOrNull turns into
        // null, take the folder branch.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photoHolder = holder as PhotoViewHolder
            val id = photoList[position].id.toLongOrNull()
            // Photos with a non-positive id are stored only on the device
            if (id != null && id <= 0) {

                // Local files are named <timestamp>.<id>.<title>, e.g. "1700.-3.front.jpg", and
                // may sit in imageDir or logDir.
                val filename = "${GeoPointRepository.imageDir}${File.separator}${navArgs.timestamp}.${photoList[position].id}.${photoList[position].title}"
                var targetFile = File(filename)

                val file2 = File("${GeoPointRepository.logDir}${File.separator}${navArgs.timestamp}.${photoList[position].id}.${photoList[position].title}")
                if ( file2.exists()) {
                    Picasso.get().load(file2).into(photoHolder.photoView)
                }

                // Checked after the logDir copy so that, when both exist, the imageDir load is
                // issued last; Picasso cancels the earlier request for the same ImageView, so this
                // copy is the one shown.
                if (targetFile.exists()) {
                    Picasso.get().load(targetFile).into(photoHolder.photoView)
                }
            } else {
                val picasso = Picasso.get()
                val folderBuilder = StringBuilder()
                folderBuilder.appendAppId()
                folderBuilder.append(File.separator).append(StringDecoder.decode(-1259021098478543L))
                    .append(File.separator).append(StringDecoder.decode(-1259094112922575L))
                    .append(File.separator)
                // The folder is the app id followed by three decoded path segments; it is created
                // when missing, then the picture is loaded as <id>.<title> inside it.
                val folderPath = folderBuilder.append(StringDecoder.decode(-1259111292791759L)).toString()
                if (!File(folderPath).exists()) {
                    AppUtils.createDirectory(folderPath)
                }
                picasso.load(File("${folderPath}${File.separator}${photoList[position].id}.${photoList[position].title}"))
                    .into(photoHolder.photoView)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.li_picture_page, parent, false)
            return PhotoViewHolder(view)
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: ImageView = itemView.findViewById(R.id.ivGeoPhoto)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen theme has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pictures, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Errors from the subject are ignored, and bindToLifecycle ends the subscription with the
     * view. A geo point without pictures gives an empty list: the requested id is not found, the
     * page coerces to 0 and the label reads "0/0" because minOf(0 + 1, 0) is 0.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission rebinds the adapter, jumps to the requested picture and registers one
        // more page callback. If that picture is no longer in the list, the pager keeps its
        // current page, limited to the last one, for example "4/4" for four pictures.
        viewModel.geoPointSubject
            .applySchedulersObservable()
            .bindToLifecycle(view).subscribeBy (
                onError = {},
                onNext = {
                    requireView().findViewById<ViewPager2>(R.id.vp).orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    requireView().findViewById<ViewPager2>(R.id.vp).adapter = adapter

                    adapter.photoList =  viewModel.geoPointSubject.value?.pictures?:emptyList()
                    val currentPage = adapter.photoList.indexOfFirst { it.id == navArgs.picture.id }
                        .let { if (it >= 0) it else minOf(requireView().findViewById<ViewPager2>(R.id.vp).currentItem, adapter.photoList.size - 1).coerceAtLeast(0) }
                    requireView().findViewById<ViewPager2>(R.id.vp).setCurrentItem(
                        currentPage,
                        false
                    )

                    requireView().findViewById<TextView>(R.id.tvPage).text = "${minOf(currentPage + 1, adapter.photoList.size)}/${adapter.photoList.size}"
                    requireView().findViewById<ViewPager2>(R.id.vp).registerOnPageChangeCallback(PageIndicatorCallback(this))

                    requireView().findViewById<ImageView>(R.id.btnDelete)
                        .setOnClickListener { confirmDelete(this, it) }
                }
            )
    }

    internal companion object {

        /**
         * Uses decoded title, message and button texts, and only on accept removes the picture on
         * the pager's current page, read at that moment; an empty list or an out-of-range page
         * leaves everything unchanged.
         */
        fun confirmDelete(fragment: PicturesFragment, view: View?) {
            val fragmentManager = fragment.parentFragmentManager
            DesignedQuestionDialog.show(
                fragmentManager = fragmentManager,
                title = StringDecoder.decode(-1305166227106767L),
                message = StringDecoder.decode(-1305204881812431L),
                onAcceptAction = accept@{
                    val currentPage = fragment.requireView().findViewById<ViewPager2>(R.id.vp).currentItem
                    val photo = fragment.adapter.photoList.getOrNull(currentPage) ?: return@accept
                    val id = photo.id.toLongOrNull()

                    if (id != null && id <= 0) {
                        // Local photo: delete its file
                        val filename = "${GeoPointRepository.imageDir}${File.separator}${fragment.navArgs.timestamp}.${photo.id}.${photo.title}"
                        var targetFile = File(filename)
                        val file2 = File("${GeoPointRepository.logDir}${File.separator}${fragment.navArgs.timestamp}.${photo.id}.${photo.title}")

                        // Only one local copy is deleted per accept: the imageDir file if present,
                        // otherwise the logDir file.
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }
                        else if ( file2.exists()) {
                            file2.delete()
                        }
                    } else {
                        // Server photo: copy the cached file to the export folder
                        val file2 = File("${GeoPointRepository.cacheDir}${File.separator}${photo.id}.${photo.title}")
                        if (file2.exists()) {
                            // The export name is <geoPointId>.<photoId>.<title>; copyTo is called
                            // without overwrite, so it throws if that file already exists. When
                            // the cache file is missing nothing is copied, yet the picture is
                            // still removed below.
                            file2.copyTo(File("${GeoPointRepository.exportDir}${File.separator}${fragment.viewModel.geoPointSubject.value?.id}.${photo.id}.${photo.title}"))
                        }
                    }

                    // Removal is by identity, so another picture with an equal id stays in the
                    // list.
                    fragment.viewModel.geoPointSubject.value?.pictures?.removeIf { it === photo }
                    // Re-emitting the same geo point drives the onViewCreated subscription, which
                    // reloads the adapter list, repositions the pager and refreshes the page
                    // label.
                    fragment.viewModel.geoPointSubject.value?.let {fragment.viewModel.geoPointSubject.onNext(it) }
                },
                acceptText = StringDecoder.decode(-1305295076125647L),
                cancelText = StringDecoder.decode(-1305329435864015L)
            )
        }
    }
}
