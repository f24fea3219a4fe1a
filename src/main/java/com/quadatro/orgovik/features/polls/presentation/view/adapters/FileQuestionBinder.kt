/*
 * Shows a poll question whose answer is a list of images or files, keeps that answer's JSON in
 * NodeStructureHolder.text in step with files on disk, and starts camera or document pickers.
 * bindNode builds a SectionedDiffAdapter whose first item is a MediaHeaderItem (1 for images, 0
 * for other files), followed by the items from buildFileItems. The header's button goes through
 * the validator into launchPicker, and each item's delete action goes through a confirmation
 * dialog into removeFile. launchPicker starts an activity for result, then collects the shared
 * BasePollFragment.pickedFiles stream until a file for this column arrives. Every change to the
 * text is followed by onResultChanged and a full list rebuild through buildFileItems.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.SharedElementCallback
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.mapper.buildDottedKey
import com.quadatro.core.data.mapper.clearFromIDs
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.App
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.media.presentation.PhotoViewerActivity
import com.quadatro.orgovik.features.media.presentation.adapters.buttonDelegate
import com.quadatro.orgovik.features.media.presentation.adapters.pathFileDisplayDelegate
import com.quadatro.orgovik.features.media.presentation.adapters.pathImageDisplayDelegate
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.uikit.multilineChips.MultilineChip
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import media.MediaHeaderItem
import media.MediaItemBinding
import strings.StringDecoder
import app.tree.TreeNode

/**
 * validator returns a validity flag plus the error text put into tvError when the flag is false;
 * onItemSelected is passed unchanged to both display delegates built in bindNode.
 */
class FileQuestionBinder(
    val rootView: View,
    group: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val fragment: BasePollFragment<*>,
    val onItemSelected: (String) -> io.reactivex.Completable,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    subject: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, rootView, subject)
{

    override fun onTreeNodeBound(node: TreeNode) {
        // Nodes whose data is not a NodeStructureHolder are skipped, leaving the error view in
        // whatever state it already had.
        val nodeStructure = node.data as? NodeStructureHolder
            ?: return
        // Shows the validator's message when the column is invalid and hides the error view
        // otherwise, so a rebound row never keeps a stale error.
        val (valid, error) = validator(nodeStructure.structure)
        if(!valid){
            rootView.findViewById<TextView>(R.id.tvError)?.show()
            rootView.findViewById<TextView>(R.id.tvError)?.text = error
        }else{
            rootView.findViewById<TextView>(R.id.tvError)?.hide()
        }
    }

    companion object{
        const val ZERO_INDEX = 0
    }
    fun createCaptureIntent(): Intent {
        val captureIntent = Intent()
        captureIntent.type = StringDecoder.decode(-1459454337280975L)
        captureIntent.action = StringDecoder.decode(-1459488697019343L)
        // The random UUID is the temp file's name prefix, so every capture gets a new file and
        // never overwrites an earlier photo.
        val uniqueId = UUID.randomUUID().toString()
        val imagesFolder = File(App.getInstance().filesDir.absolutePath + File.separator + StringDecoder.decode(-2111804034968527L))
        // mkdir creates only one level, which is enough here because filesDir itself already
        // exists.
        if (!imagesFolder.exists()) {
            imagesFolder.mkdir()
        }
        val imageFile = File.createTempFile(uniqueId, StringDecoder.decode(-1459737805122511L),imagesFolder)
        // The URI is kept in the shared BasePollFragment.pendingUri rather than on this binder; it
        // is null when the fragment has no context, and the returned intent then carries a null
        // extra.
        BasePollFragment.pendingUri = fragment.context?.applicationContext?.let {
            FileProvider.getUriForFile(
                it,
                it.packageName.toString() + StringDecoder.decode(-1459759279958991L), imageFile
            )
        }

        val takePictureIntent = Intent(StringDecoder.decode(-1459802229631951L))
        takePictureIntent.putExtra(StringDecoder.decode(-1459952553487311L), BasePollFragment.pendingUri)
        return takePictureIntent
    }

    override fun getLayoutId(): Int {
        return R.layout.li_question_chips_text
    }

    /**
     * asFile only picks the header item of the rebuilt list: false gives header 1 (image grid) and
     * true gives header 0 (file list), matching bindNode.
     */
    fun removeFile(fileItem: MediaItemBinding, adapter: SectionedDiffAdapter, nodeStructure: NodeStructureHolder, asFile: Boolean) {
        // If the file is already gone from disk, the JSON answer is also left unchanged.
        if(!File(fileItem.path).exists()) return
        // Files under the local media dir are copied into the archive dir instead of being
        // deleted; buildFileItems drops any item whose name exists in the archive dir, and that is
        // how such a file leaves the list.
        if(fileItem.path.startsWith(MediaRepository.getLocalMediaDir()))
            File(fileItem.path).copyTo(File(
                "${MediaRepository.getArchiveDir()}${File.separator}" +
                        fileItem.path.substringAfterLast(StringDecoder.decode(-1455567391878095L))),
                false)
        else
            File(fileItem.path).delete()

        // fromJson may return null, in which case the safe calls skip the removal and toJson
        // receives null.
        val files = PollFile.fromJson(nodeStructure.text)?.toMutableList()

        // Matching is by filename, so every entry with that name is removed, not only the first.
        files?.removeIf { o -> o.filename == fileItem.filename }
        nodeStructure.text = PollFile.toJson(files)
        // onResultChanged runs after the text is rewritten so listeners see the shortened list.
        nodeStructure.onResultChanged()

        val items =
            (if (!asFile) listOf(MediaHeaderItem(1L))
            else listOf(MediaHeaderItem(0L))) +
            buildFileItems(PollFile.fromJson(nodeStructure.text), nodeStructure)
        adapter.differ.submitList(items, null)
    }

    fun launchPicker(viewType: Int, adapter: SectionedDiffAdapter, nodeStructure: NodeStructureHolder, asFile: Boolean) {
        var intent: Intent? = null
        // viewType 0 opens the document chooser only when asFile is true and the camera otherwise;
        // viewType 1 always opens the camera; any other value leaves intent null and nothing is
        // started.
        when (viewType) {
            0 -> {

                if (!asFile){
                    val takePictureIntent = createCaptureIntent()
                    intent = takePictureIntent
                }else {
                    // The chooser intent takes its type, extra MIME list from pickerMimeTypes,
                    // action and category from fixed values.
                    val galleryIntent = Intent()
                    galleryIntent.type = StringDecoder.decode(-1457616091278287L)
                    galleryIntent.putExtra(
                        StringDecoder.decode(-1457633271147471L),
                        pickerMimeTypes.toTypedArray()
                    )
                    galleryIntent.action = StringDecoder.decode(-1458243156503503L)
                    galleryIntent.addCategory(StringDecoder.decode(-1458389185391567L))
                    val chooser = Intent.createChooser(galleryIntent, StringDecoder.decode(-1458530919312335L))
                    intent = chooser
                }
            }
            1 -> {
                val takePictureIntent = createCaptureIntent()

                intent = takePictureIntent
            }
        }

        // Assigning flags replaces any flags the intent already had with the read grant alone.
        intent?.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The request code is the column's number, or 0 when the number is null.
        intent?.let { fragment.startActivityForResult(it, nodeStructure.structure.number?.toInt() ?: 0) }

        // job is declared before launch so the collector can cancel its own coroutine once it has
        // handled a file.
        var job: Job ?= null
        job = lifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only picked files whose columnId equals this column's id are taken, so several file
            // questions on screen never receive each other's results.
            BasePollFragment.pickedFiles.filter { pickedFile -> pickedFile != null && pickedFile.columnId == nodeStructure.structure.id }.collect { pickedFile ->
                if (pickedFile != null) {
                    when (nodeStructure.structure.fileType){
                        // Single-file types replace the whole list: an answer [a] becomes [b]
                        // after picking b.
                        ColumnStructure.FileType.IMAGE_ONE,
                        ColumnStructure.FileType.DOC_ONE,
                        ColumnStructure.FileType.AUDIO_ONE,
                        ColumnStructure.FileType.VIDEO_ONE -> {
                            nodeStructure.text = PollFile.toJson(
                                listOf(
                                    PollFile(
                                        StringDecoder.decode(-1455786435210191L),
                                        pickedFile.file.name
                                    )
                                )
                            )
                            nodeStructure.onResultChanged()
                            val items =
                                (if (!asFile) listOf(MediaHeaderItem(1L))
                                else listOf(MediaHeaderItem(0L))) +
                                    buildFileItems(PollFile.fromJson(nodeStructure.text), nodeStructure)
                            adapter.differ.submitList(items, null)
                            adapter.notifyItemChanged(2)
                        }
                        ColumnStructure.FileType.IMAGE_MANY,
                        ColumnStructure.FileType.DOC_MANY,
                        ColumnStructure.FileType.AUDIO_MANY,
                        ColumnStructure.FileType.VIDEO_MANY -> {
                            // Multi-file types append to the parsed list: [a] becomes [a, b]; when
                            // the text parses to null the list becomes just [b].
                            var list = PollFile.fromJson(nodeStructure.text)?.toMutableList()

                            list?.add(
                                PollFile(
                                    StringDecoder.decode(-1455859449654223L),
                                    pickedFile.file.name
                                )
                            )
                            if (list == null)
                                list = listOf(
                                    PollFile(
                                        StringDecoder.decode(-1455932464098255L),
                                        pickedFile.file.name
                                    )
                                ).toMutableList()

                            nodeStructure.text = PollFile.toJson(list)

                            nodeStructure.onResultChanged()

                            val items =
                                (if (!asFile) listOf(MediaHeaderItem(1L))
                                else listOf(MediaHeaderItem(0L))) +
                                    buildFileItems(PollFile.fromJson(nodeStructure.text), nodeStructure)
                            adapter.differ.submitList(items, null)
                        }
                        else -> {}
                    }
                    // Clearing the shared value and cancelling the job means each launch consumes
                    // at most one file, and a later collector cannot take the same file again;
                    // this also runs for file types that neither branch handles.
                    BasePollFragment.pickedFiles.value = null
                    job?.cancel()
                }

            }
        }
    }

    /**
     * Returns this column's media items: files listed in the JSON answer, plus files found in the
     * sent and ready folders whose names match this task, poll and column. Entries present in the
     * deletion or archive dirs are removed, and the rest are sorted.
     */
    fun buildFileItems(
        list: List<PollFile>?,
        nodeStructure: NodeStructureHolder
    ): List<MediaItemBinding> {
        // A null list (no answer or unparsable text) returns no items at all, so the sent and
        // ready folders are not scanned in that case.
        if (list == null) return emptyList()
        // taskId, pollId and the column id make up the naming pattern used for renaming and for
        // matching files on disk.
        val taskId = fragment.taskId
        val pollId = IdMapper.toSubjectId(fragment.subjectStream.value as BaseSurveySubject)
        val groupingId = nodeStructure.structure.id
        // Files not yet named after the task, poll and column get a generated name
        list.forEach { pollFile ->
            val filename = pollFile.filename
            // The rename changes the PollFile objects in the passed list only; nodeStructure.text
            // is not rewritten here.
            if (!Regex("$taskId${StringDecoder.decode(-1460042747800527L)}$pollId${StringDecoder.decode(-1460055632702415L)}$groupingId${StringDecoder.decode(-1460068517604303L)}").matches(filename)) {
                pollFile.filename = pollFile.filename.buildDottedKey(
                    taskId,
                    pollId,
                    groupingId,
                    pollFile.id
                )
            }
        }
        // Entries with one particular id are skipped. The others are mapped to a path under a
        // fixed three-level folder below filesDir, and that folder is created on first use.
        val additionalFileItems =
            list.filter { o -> o.id != StringDecoder.decode(-1460094287408079L) }.map { pollFile ->
                val newFilesDir = App.getInstance().filesDir.absolutePath + File.separator +
                        StringDecoder.decode(-2002372563233743L) + File.separator +
                        StringDecoder.decode(-2002445577677775L) + File.separator +
                        StringDecoder.decode(-2002467052514255L)
                if (!File(newFilesDir).exists()) {
                    File(newFilesDir).mkdirs()
                }
                MediaItemBinding(
                    pollFile.filename,
                    pollFile.id,
                    "${newFilesDir}${File.separator}${pollFile.filename}"
                )
            }

        // The sent folder is listed directly, so files there show up even when the JSON answer no
        // longer names them.
        val sentDir = App.getInstance().filesDir.absolutePath + File.separator +
                StringDecoder.decode(-2002690390813647L) + File.separator +
                StringDecoder.decode(-2002763405257679L) + File.separator +
                StringDecoder.decode(-2002784880094159L)
        if (!File(sentDir).exists()) {
            File(sentDir).mkdirs()
        }
        // list() returns null if the folder cannot be read, and the ?: fallback then gives an
        // empty list.
        val alreadySentFiles = File(sentDir).list()?.filter {
                "$taskId${StringDecoder.decode(-1460115762244559L)}$pollId${StringDecoder.decode(-1460128647146447L)}$groupingId${StringDecoder.decode(-1460141532048335L)}".toRegex().matches(it)
        }?.toList()?.map { p ->
            MediaItemBinding(
                p,
                StringDecoder.decode(-1460205956557775L),
                "${sentDir}${File.separator}${p}"
            )
        } ?: emptyList()

        // The ready folder is scanned with the same pattern as the sent folder, and its items get
        // their own fixed id.
        val readyDir = App.getInstance().filesDir.absolutePath + File.separator +
                StringDecoder.decode(-2002849304603599L) + File.separator +
                StringDecoder.decode(-2002922319047631L) + File.separator +
                StringDecoder.decode(-2002943793884111L) + File.separator +
                StringDecoder.decode(-2002965268720591L)
        if (!File(readyDir).exists()) {
            File(readyDir).mkdirs()
        }
        val alreadyReadyFiles = File(readyDir).list()?.filter {
            "$taskId${StringDecoder.decode(-1460227431394255L)}$pollId${StringDecoder.decode(-1460240316296143L)}$groupingId${StringDecoder.decode(-1460253201198031L)}".toRegex().matches(it)
        }?.toList()?.map { p ->
            MediaItemBinding(
                p,
                StringDecoder.decode(-1460317625707471L),
                "${readyDir}${File.separator}${p}"
            )
        } ?: emptyList()

        // For single-file columns, ready items come first and distinctBy keeps the first of each
        // name: ready [a] and sent [a, b] give [ready a, sent b]. For multi-file columns both
        // lists are kept whole, including duplicates.
        val alreadyFiles = if (nodeStructure.structure.isSingleFile)
            (alreadyReadyFiles + alreadySentFiles).distinctBy { s -> s.filename }
        else (alreadySentFiles + alreadyReadyFiles)

        // Each item is checked by the part of its path after the last separator. The sort key is
        // the filename with IDs stripped by clearFromIDs, so generated prefixes do not affect the
        // order.
        return (additionalFileItems + alreadyFiles).filter { mediaItemBinding ->
            !File(
                "${MediaRepository.getDeletionDir()}${File.separator}${
                    mediaItemBinding.path.substringAfterLast(StringDecoder.decode(-1460326215642063L))
                }"
            ).exists() && !File(
                "${MediaRepository.getArchiveDir()}${File.separator}${
                    mediaItemBinding.path.substringAfterLast(StringDecoder.decode(-1460334805576655L))
                }").exists()
        }.toList().sortedWith(compareBy { o -> o.filename.clearFromIDs() })
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        (rootView.findViewById<ConstraintLayout>(R.id.linearLayout).layoutTransition?.setAnimateParentHierarchy(false))
        // A hard cast: unlike onTreeNodeBound, this throws if the node carries other data.
        val nodeStructure = node.data as NodeStructureHolder
        // The adapter is declared before it is built so the click lambdas can capture it; they
        // read it only when clicked, after it has been assigned.
        var adapter : SectionedDiffAdapter? = null
        // Only IMAGE_ONE and IMAGE_MANY get the image grid delegate; every other file type,
        // including null, uses the file list branch.
        if (nodeStructure.structure.fileType == ColumnStructure.FileType.IMAGE_MANY ||
            nodeStructure.structure.fileType == ColumnStructure.FileType.IMAGE_ONE){
            val files = buildFileItems(PollFile.fromJson(nodeStructure.text), nodeStructure)
            adapter = SectionedDiffAdapter(listOf(
                pathImageDisplayDelegate(
                    onItemLongClick =
                    { position, view ->
                        var mediaViewerItemPosition = position - 1
                        fragment.activity?.setExitSharedElementCallback(object : SharedElementCallback() {
                            // Points the exit shared element at the grid view tagged with the
                            // position the photo viewer last reported, so the return animation
                            // lands on that photo.
                            override fun onMapSharedElements(list: MutableList<String>?, map: MutableMap<String, View>?) {
                                rootView.findViewById<RecyclerView>(R.id.rvPhoto)?.findViewWithTag<ImageView>(
                                    StringDecoder.decode(-1463951168039887L) + mediaViewerItemPosition
                                )?.let {
                                    // The map is cleared first so only this one view is used for
                                    // the transition.
                                    map?.clear()
                                    map?.put(it.transitionName, it)
                                }
                            }
                        })
                        PhotoViewerActivity.launch(
                            fragment.activity ?: throw NullPointerException(
                                StringDecoder.decode(-1499723950648271L)
                            ),
                            (position - 1),
                            view,
                            adapter?.differ?.items?.drop(1) ?: emptyList(),
                            { resultPosition -> mediaViewerItemPosition = resultPosition }
                        )
                    },
                    onDeleteClick =
                    { mediaItemBinding ->
                        if (nodeStructure.structure.readonly != true && fragment.report?.readonlyMode != true) {
                            // Deleting is offered only when neither the column nor the report is
                            // readonly; a null flag counts as editable.
                            DesignedQuestionDialog.show(
                                fragment.childFragmentManager,
                                StringDecoder.decode(-1485048047397839L),
                                StringDecoder.decode(-1484897723542479L) + mediaItemBinding.filename.clearFromIDs() + "?",
                                onPositiveAction = { adapter?.let { removeFile(mediaItemBinding, it, nodeStructure, false) } },
                                positiveText = StringDecoder.decode(-1485103881972687L) ,
                                negativeText = StringDecoder.decode(-1485138241711055L)
                            )
                        }
                    },
                    onItemSelected = onItemSelected
                ),
                buttonDelegate(
                    onItemClick = { position, view ->

                        if (nodeStructure.structure.readonly != true && fragment.report?.readonlyMode != true) {
                            // A failed validation shows the error, sets isErrorShown and stops
                            // before the picker opens.
                            val (valid, error) = validator(nodeStructure.structure)
                            if (!valid) {
                                rootView.findViewById<TextView>(R.id.tvError).show()
                                rootView.findViewById<TextView>(R.id.tvError).text = error
                                isErrorShown = true
                                return@buttonDelegate
                            }
                            rootView.findViewById<TextView>(R.id.tvError).hide()
                            // The click position is passed as launchPicker's viewType; with asFile
                            // false, both 0 and 1 lead to the camera.
                            adapter?.let {a->
                                launchPicker(
                                    position,
                                    a,
                                    nodeStructure,
                                    false
                                )
                            }
                        }
                    }
                ))
            )
            // The header goes first, so positions in the grid are one higher than indexes into
            // files, hence the position - 1 used for the viewer.
            val items = listOf(MediaHeaderItem(1L)) + files
            adapter.differ.submitList(items, null)
        }else {
            val files = buildFileItems(PollFile.fromJson(nodeStructure.text), nodeStructure)
            adapter = SectionedDiffAdapter(listOf(pathFileDisplayDelegate(
                    onItemClick =  {position, view ->

                        adapter?.differ?.items?.getOrNull(position)?.let {a ->
                            if(a is MediaItemBinding) {
                                // getOrNull guards against a position that is no longer in the
                                // list; only MediaItemBinding entries are opened.
                                val intent = Intent(StringDecoder.decode(-1471609094728655L))
                                // The file is shared through FileProvider with the app's package
                                // name plus a fixed suffix, matching createCaptureIntent.
                                intent.data = FileProvider.getUriForFile(
                                    App.getInstance().applicationContext,
                                    App.getInstance().applicationContext.packageName + StringDecoder.decode(
                                        -1471725058845647L
                                    ),
                                    File(a.path)
                                )
                                // The read grant lets the app chosen in the chooser open the
                                // content URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                val intentC = Intent.createChooser(
                                    intent,
                                    StringDecoder.decode(-1471768008518607L) + a.filename
                                )
                                fragment.startActivity(intentC)
                            }
                        }

                                             },
                    onDeleteClick = { mediaItemBinding ->
                        if (nodeStructure.structure.readonly != true && fragment.report?.readonlyMode != true) {
                            // Same readonly check and dialog as the image branch, but removeFile
                            // is called with asFile true so the rebuilt list keeps header 0.
                            DesignedQuestionDialog.show(
                                fragment.childFragmentManager,
                                StringDecoder.decode(-1466785846455247L),
                                StringDecoder.decode(-1466635522599887L) + mediaItemBinding.filename.clearFromIDs() + "?",
                                onPositiveAction = {  adapter?.let { removeFile(mediaItemBinding, it, nodeStructure, true) } },
                                positiveText = StringDecoder.decode(-1466841681030095L),
                                negativeText = StringDecoder.decode(-1466876040768463L)
                            )
                        }
                    },
                    onItemSelected = onItemSelected),
                buttonDelegate(onItemClick = { position, view -> if (nodeStructure.structure.readonly != true && fragment.report?.readonlyMode != true) {
                    // Unlike the image branch, a passing validation does not hide the error view
                    // here.
                    val (valid, error) = validator(nodeStructure.structure)
                    if(!valid){
                        rootView.findViewById<TextView>(R.id.tvError).show()
                        rootView.findViewById<TextView>(R.id.tvError).text = error
                        isErrorShown = true
                        return@buttonDelegate
                    }
                    // With asFile true, position 0 opens the document chooser and 1 opens the
                    // camera.
                    adapter?.let {a ->
                        launchPicker(position, a, nodeStructure, true)
                }
                } }))
            )

            val items =
                listOf(MediaHeaderItem(0L)) + files
            adapter.differ.submitList(items, null)
        }
        // Both branches use the same RecyclerView, while the chip button and file-name text are
        // hidden in favour of the header item.
        rootView.findViewById<RecyclerView>(R.id.rvPhoto).show()
        rootView.findViewById<MultilineChip>(R.id.btnAddFile).hide()
        rootView.findViewById<AppCompatTextView>(R.id.fileNames).hide()
        // Wide layouts flagged by is600dp get four grid columns, others three.
        rootView.findViewById<RecyclerView>(R.id.rvPhoto).layoutManager  = GridLayoutManager(rootView.context, if(fragment.resources.getBoolean(R.bool.is600dp)) 4 else  3)
        rootView.findViewById<RecyclerView>(R.id.rvPhoto).adapter        = adapter
        (node.data as? NodeStructureHolder)?.let { holder ->
            rootView.findViewById<TextView>(R.id.tvDescription).visibility =  if(holder.structure.description?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // The description view is shown only when the description is non-empty, so a null or
            // blank description leaves it gone.
            rootView.findViewById<TextView>(R.id.tvDescription).text = holder.structure.description
        }
    }
}
