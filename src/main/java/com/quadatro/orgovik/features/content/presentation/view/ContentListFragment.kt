/*
 * Shows a searchable list of content items and opens each one when tapped. A link opens through an
 * intent, a file is downloaded into a cache directory and handed to another app, and a predefined
 * item opens either the media viewer or a bundled raw file. The view model is shared with the
 * grandparent fragment, so onCreate has to run before onViewCreated can use it. The list is loaded
 * once from a combined sort, filter and repository stream and kept in contents; each search edit
 * filters that cached list again and pushes the result to the adapter.
 */
package com.quadatro.orgovik.features.content.presentation.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.core.data.MultiActionFunction
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.data.model.Content
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.core.system.extensions.showSneaker
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.feature_media.data.YoutubeItem
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.orgovik.AppHelpers
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.content.data.ContentSortState
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.features.content.presentation.view.adapters.contentDelegate
import com.quadatro.orgovik.features.content.presentation.view.adapters.predefinedDelegate
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace

import strings.StringDecoder
import loader.withForceRefresh
import loader.withLoader
import loader.withLoaderAndForceRefresh
import app.content.list.ContentListViewModel
import app.content.list.ContentViewModelFactory

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.internal.operators.completable.CompletableCreate

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_content_list.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import animators.InterpolatedItemAnimator
import okhttp3.ResponseBody
import retrofit2.Response

class ContentListFragment : Fragment() {
    /**
     * Search text typed into etSearch, split into terms by filterContents. It starts as a decoded
     * constant and is replaced on every text change.
     */
    var searchQuery: String = StringDecoder.decode(-1541028651133903L)

    /**
     * Last list taken from the combined stream in onViewCreated. Search filtering always starts
     * from this list, so typing needs no new request.
     */
    var contents: List<Content> = emptyList()

    /**
     * Staggers add and remove animations by a quarter of their duration. With the 250 ms durations
     * set in onViewCreated, each delay comes out as 250 / 4 = 62 ms after integer division.
     */
    class ContentItemAnimator(interpolator: OvershootInterpolator) : InterpolatedItemAnimator(interpolator) {
        override fun getAddDelay(holder: RecyclerView.ViewHolder?): Long {
            return addDuration / 4
        }

        override fun getRemoveDelay(holder: RecyclerView.ViewHolder?): Long {
            return removeDuration / 4
        }
    }

    // Keeps only the items that match every search term by name, author or creator.
    fun filterContents(): List<Content> {
        // With no query the full list comes back unchanged. Otherwise each term narrows the result
        // of the one before it, and each term may match a different field. With terms "a" and "b",
        // an item whose name holds "a" and whose author holds "b" stays, while an item matching
        // only "a" is dropped.
        if (searchQuery.isNotEmpty()) {
            val restrictions = searchQuery.split(StringDecoder.decode(-1541196154858447L))

            var filteredList: List<Content>? = contents

            for (restriction in restrictions) {
                filteredList = filteredList?.filter { model ->
                    val name = model.name.contains(restriction, ignoreCase = true)
                    val author = model.author.contains(restriction, ignoreCase = true)
                    val lName = model.createdBy.name.last.contains(restriction, ignoreCase = true)
                    val fName = model.createdBy.name.first.contains(restriction, ignoreCase = true)

                    (name || author || lName || fName)
                }
            }

            // toList() copies the result, and the null fallback only applies because filteredList
            // is typed nullable.
            return filteredList?.toList() ?: listOf<Content>()
        }

        return contents
    }

    /**
     * Takes the text after the last decoded separator as the extension and asks the platform MIME
     * table for it. An unknown extension gives null, and callers then fall back or show an error.
     */
    fun getMimeType(url: String?): String? {
        val extension = url?.substringAfterLast(StringDecoder.decode(-1541926299298767L))
        return if (extension != null)
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        else
            null
    }

    private fun isInsideDirectory(file: File, directory: File): Boolean {
        // Both paths are made canonical, so ".." segments and links are resolved before comparing.
        // The added separator stops a sibling such as /a/cache2 from passing as a child of
        // /a/cache.
        val base = directory.canonicalPath + File.separator
        return file.canonicalPath.startsWith(base)
    }

    /**
     * Does nothing when the adapter is not a SectionedDiffAdapter, which includes before
     * onViewCreated sets it.
     */
    fun submitContents(models: List<Content>) {
        (rvContent.adapter as? SectionedDiffAdapter)?.setItems(models)
    }

    /**
     * Does nothing when linkUrl is null. Otherwise the URL is normalized in two rounds: each round
     * adds a decoded prefix only when the URL starts with none of that round's decoded prefixes,
     * and the final string is parsed into the intent data.
     */
    fun openLink(content: Content) {
        var url = content.linkUrl
        if (url != null) {
            url =
                if (!url.startsWith(StringDecoder.decode(-1541969248971727L))
                    && !url.startsWith(StringDecoder.decode(-1541990723808207L))
                    && !url.startsWith(StringDecoder.decode(-1542025083546575L)))
                    StringDecoder.decode(-1542063738252239L) + url
                else url

            val fullUrl =
                if (!url.startsWith(StringDecoder.decode(-1542085213088719L))
                    && !url.startsWith(StringDecoder.decode(-1542119572827087L)))
                    StringDecoder.decode(-1542158227532751L) + url
                else url

            val intent = Intent(StringDecoder.decode(-1542192587271119L))
            intent.data = Uri.parse(fullUrl)

            // No ActivityNotFoundException handling here, unlike the file-opening paths.
            startActivity(intent)
        }
    }

    /**
     * Shows a notice for 4000 ms, then fetches the file for content.id from fileDao under
     * AppHelpers.bindLoader. onComplete runs on every error except cancellation and on every
     * response, so the caller can hide its progress view.
     */
    fun saveAndOpenFile(content: Content, onComplete: () -> Unit) {
        activity?.showSneaker(
            StringDecoder.decode(-1541793155312591L),
            content.file?.filename.toString(),
            4000,
            SneakType.SUCCESS
        )

        val request = viewModel.repository.fileDao.fileFor(content.id).applySchedulersMaybe()
        val rootView = requireView()
        AppHelpers.bindLoader(-1541866169756623L, rootView, request, rootView).subscribeMaybeAndTrace(
            { e ->
                if (e !is CancellationException) {
                    onComplete()
                    activity?.showSneaker(
                        StringDecoder.decode(-1537051511417807L),
                        StringDecoder.decode(-1537081576188879L),
                        3000,
                        SneakType.ERROR
                    )
                }
            },
            { response: Response<ResponseBody> ->
                onComplete()
                // The order of checks matters. A response with no body takes this branch even when
                // its code is 403.
                if (response.body() == null) {
                    activity?.showSneaker(
                        StringDecoder.decode(-1539508232711119L),
                        "${StringDecoder.decode(-1539538297482191L)}${content.file?.filename}${StringDecoder.decode(-1539564067285967L)}",
                        3000,
                        SneakType.ERROR
                    )
                } else if (response.code() == 403) {
                    activity?.showSneaker(
                        StringDecoder.decode(-1539658556566479L),
                        StringDecoder.decode(-1539688621337551L) + content.file?.filename,
                        3000,
                        SneakType.ERROR
                    )
                } else {
                    // Creates the cache directory on first use, before a file is written into it.
                    if (!File(cacheDir).exists()) {
                        AppHelpers.createDirectory(cacheDir)
                    }
                    // Putting content.id in front of the filename keeps two items with the same
                    // filename from overwriting each other.
                    val path = "$cacheDir${File.separator}${content.id}_${content.file?.filename}"
                    val file = File(path)
                    // The filename comes from content data, so the resolved path must stay under
                    // cacheDir. Otherwise nothing is written and the generic error is shown.
                    if (!isInsideDirectory(file, File(cacheDir))) {
                        activity?.showSneaker(
                            StringDecoder.decode(-1537051511417807L),
                            StringDecoder.decode(-1537081576188879L),
                            3000,
                            SneakType.ERROR
                        )
                    } else {
                        // The body stream is copied in full before the FileProvider URI is built,
                        // so the receiving app sees the complete file.
                        val output = FileOutputStream(file)
                        response.body()?.byteStream()?.copyTo(output)
                        output.close()

                        val uri = FileProvider.getUriForFile(requireContext(), StringDecoder.decode(-1539851830094799L), file)
                        val intent = Intent()
                        // The MIME type guessed from the extension wins, and the server-reported
                        // contentType is only used when that guess is null. If both are null, the
                        // elvis branch below shows an error instead.
                        val mimeType = getMimeType(content.file?.filename) ?: content.file?.contentType

                        mimeType?.let { type ->
                            intent.action = StringDecoder.decode(-1539963499244495L)
                            intent.setDataAndType(uri, type)
                            // The receiving app can only read the FileProvider URI with this
                            // grant.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                activity?.showSneaker(
                                    StringDecoder.decode(-1540079463361487L),
                                    "${StringDecoder.decode(-1540109528132559L)}${content.file?.filename?.substringAfterLast(StringDecoder.decode(-1540251262053327L))}${StringDecoder.decode(-1540259851987919L)}",
                                    3000,
                                    SneakType.ERROR
                                )
                            }
                        } ?: activity?.showSneaker(
                            StringDecoder.decode(-1540491780221903L),
                            StringDecoder.decode(-1540521844992975L),
                            3000,
                            SneakType.ERROR
                        )
                    }
                }
            }
        )
    }

    /**
     * Tints the ImageView's current drawable with the accent color. SRC_ATOP keeps the icon's
     * shape and replaces its color, and clearTint undoes this by removing the filter.
     */
    fun tintWithAccent(view: ImageView) {
        val icon = view.drawable
        val context = view.context
        icon.setColorFilter(ContextCompat.getColor(context, R.color.accent), PorterDuff.Mode.SRC_ATOP)
    }

    fun clearTint(view: ImageView) {
        view.drawable.setColorFilter(null)
    }

    /**
     * Registers with MainActivity's fragmentVisitor when hosted there. The view model is scoped to
     * the grandparent fragment, so fragments under that same grandparent get the same instance.
     * Without a grandparent, this throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitContentListFragment(this)
        viewModel = parentFragment?.parentFragment?.let {
            ViewModelProviders.of(it, viewModelFactory).get(ContentListViewModel::class.java)
        } ?: throw Throwable(StringDecoder.decode(-1541239104531407L))
    }

    companion object {
        /**
         * Built once per class load: the app id from appendAppId, followed by two decoded segments
         * joined with File.separator. saveAndOpenFile writes into it and also uses it as the
         * containment root.
         */
        private val cacheDir: String = StringBuilder().also { appendAppId(it) }
            .append(File.separator)
            .append(StringDecoder.decode(-1542428810472399L))
            .append(File.separator)
            .append(StringDecoder.decode(-1542501824916431L))
            .toString()
    }

    /**
     * Must be set before onCreate, which reads it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ContentViewModelFactory

    /**
     * Set in onCreate. Any access before that throws, because the property is lateinit.
     */
    lateinit var viewModel: ContentListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_content_list, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up a vertical list. The animator durations below also drive ContentItemAnimator's
        // staggered delays.
        rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        rvContent.itemAnimator = ContentItemAnimator(OvershootInterpolator(1f)).apply {
            moveDuration = 100
            addDuration = 250
            removeDuration = 250
            changeDuration = 250
        }

        // The first callback handles a tap on a regular item. The second runs MultiActionFunction
        // with mode 1 for the item as a Completable, showing the loader and forcing a refresh once
        // it completes.
        val contentDelegate = contentDelegate(
            { content, itemView ->
                val pbWait = itemView.findViewById<View>(R.id.pbWait)
                // Hides the item's progress view right away. For files, onComplete hides it again
                // through AppHelpers.hideProgress once the download request ends.
                pbWait.hide()

                // Items whose type equals the decoded constant are opened as links, and every
                // other type is downloaded as a file.
                if (content.type == StringDecoder.decode(-1549648650496975L)) {
                    openLink(content)
                } else {
                    saveAndOpenFile(content) {
                        val progress = itemView.findViewById<View>(R.id.pbWait)
                        AppHelpers.hideProgress(-1540779543030735L, progress, progress)
                    }
                }
            },
            { content ->
                CompletableCreate(MultiActionFunction(viewModel.repository, content, 1))
                    .applySchedulersCompletable()
                    .withLoaderAndForceRefresh(view)
                    .subscribe()
            }
        )

        // A predefined item with a path opens the media viewer. One without a path opens the
        // bundled raw resource instead.
        val predefinedContentDelegate = predefinedDelegate { prdf, itemView, path ->
            if (path.isNotEmpty()) {
                // Passes a single-item list starting at index 0, and uses the same path for both
                // URL fields of YoutubeItem.
                MediaViewerActivity.open(
                    requireActivity(),
                    0,
                    itemView,
                    listOf(YoutubeItem(
                        prdf.name,
                        StringDecoder.decode(-1549416722262991L),
                        false,
                        path,
                        path
                    ))
                )
            } else {
                // Runs on Dispatchers.IO because it copies a raw resource to disk, inside a scope
                // tied to the item view.
                itemView.viewCoroutineScope().launch(Dispatchers.IO) {
                    val stream = requireContext().resources.openRawResource(R.raw.gazeta_ep)
                    val file = File(requireContext().filesDir, StringDecoder.decode(-1538288461999055L))
                    // Any old copy is deleted and the file recreated, so the resource is copied
                    // fresh on every tap.
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    FileOutputStream(file).use { stream.copyTo(it) }
                    stream.close()

                    val uri = FileProvider.getUriForFile(requireContext(), StringDecoder.decode(-1538348591541199L), file)
                    val intent = Intent()
                    // The MIME type is taken only from the fixed file name, with no server
                    // fallback as in saveAndOpenFile.
                    val mimeType = getMimeType(file.name)

                    mimeType?.let { type ->
                        intent.action = StringDecoder.decode(-1538460260690895L)
                        intent.setDataAndType(uri, type)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            activity?.showSneaker(
                                StringDecoder.decode(-1538576224807887L),
                                "${StringDecoder.decode(-1538606289578959L)}${file.name?.substringAfterLast(StringDecoder.decode(-1538748023499727L))}${StringDecoder.decode(-1538756613434319L)}",
                                4000,
                                SneakType.ERROR
                            )
                        }
                    } ?: activity?.showSneaker(
                        StringDecoder.decode(-1538988541668303L),
                        StringDecoder.decode(-1539018606439375L),
                        4000,
                        SneakType.ERROR
                    )
                }
            }
        }

        // Each delegate handles its own item kind within the same sectioned list.
        val adapter = SectionedDiffAdapter(listOf(contentDelegate, predefinedContentDelegate))
        rvContent.adapter = adapter

        val strategy = BackpressureStrategy.LATEST
        // Combines the latest sort state, filter state and unique repository contents through
        // MultiActionHandler into one list. firstOrError keeps only the first combined value, so
        // later changes to sort, filter or repository data do not reach this subscription.
        Flowable.combineLatest(
            viewModel.sortStates.toFlowable(strategy),
            viewModel.filterStates.toFlowable(strategy),
            viewModel.repository.uniqueContents(),
            MultiActionHandler(viewModel, 3) as io.reactivex.functions.Function3<Any, Any, Any, List<Content>>
        )
            .firstOrError()
            .applySchedulersSingle()
            .withForceRefresh(view)
            .subscribeAndTrace({ }) { list ->
                this.contents = list
                // The current search text is applied to the fresh list before it is shown.
                submitContents(filterContents())
            }

        // Each text change re-filters the cached contents locally, without a new request.
        etSearch.afterTextChangedRx {
            this@ContentListFragment.searchQuery = it
            submitContents(filterContents())
        }

        // Both buttons sit in the grandparent fragment's view. If that view is missing, no
        // listener is attached.
        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnContentSort)
            ?.setOnClickListener(ActionClickListener(this, 16))

        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnContentFilter)
            ?.setOnClickListener(ScreenClickListener(this, 10))

        viewModel
            .sortStates
            .applySchedulersObservable()
            .withLoader(view)
            .subscribeObservableAndTrace({ }) {
                // The sort button stays untinted only while the first state matches the default
                // and the second matches the empty state. Any other pair tints it with the accent
                // color.
                if (it.first.state == ContentSortState.createDefault().state
                    && it.second.state == ContentSortState.createEmpty().state
                ) {
                    activity?.findViewById<ImageView>(R.id.btnContentSort)?.let { button -> clearTint(button) }
                } else {
                    activity?.findViewById<ImageView>(R.id.btnContentSort)?.let { button -> tintWithAccent(button) }
                }
            }

        viewModel
            .filterStates
            .applySchedulersObservable()
            .withLoader(view)
            .subscribeObservableAndTrace({ }) {
                // The filter button is tinted whenever the state differs from noFilter, using
                // equality on FilterState.
                if (it != FilterState.noFilter()) {
                    activity?.findViewById<ImageView>(R.id.btnContentFilter)?.let { button -> tintWithAccent(button) }
                } else {
                    activity?.findViewById<ImageView>(R.id.btnContentFilter)?.let { button -> clearTint(button) }
                }
            }
    }
}
