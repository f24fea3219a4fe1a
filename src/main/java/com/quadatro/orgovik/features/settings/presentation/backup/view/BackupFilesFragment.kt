/*
 * Lists the entries of a backup directory passed in through navigation arguments and lets the user
 * share any one of them. onViewInit attaches a lazily built sectioned adapter to the RecyclerView.
 * It then reads the directory on the IO dispatcher and maps each entry to a BackupFile. Back on
 * the main thread it fills the adapter, the title and the send-all button label. Tapping an item
 * builds a FileProvider content URI for that file, grants access to every app that can handle the
 * share intent, and opens a chooser.
 */
package com.quadatro.orgovik.features.settings.presentation.backup.view

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backup.BackupFile
import base.BaseFragment
import com.facebook.appevents.ml.e
import com.quadatro.core.data.mapper.monthDateFormat
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.pluralForm
import com.quadatro.core.system.extensions.wordFormsN
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.settings.presentation.backup.view.delegates.backupFileItemDelegate
import com.quadatro.uikit.OutlineButton
import crash.CrashReporter
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringDecoder

class BackupFilesFragment : BaseFragment() {
    /**
     * The adapter is created on first access from onViewInit; requireContext inside the click
     * lambda runs only when an item is tapped.
     */
    val adapter by lazy {
        SectionedDiffAdapter(
            listOf(
                backupFileItemDelegate { file ->
                    val fileUri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + StringDecoder.decode(-1156156631739343),
                        File(file.path)
                    )

                    val sharingIntent = Intent().apply {
                        action = StringDecoder.decode(-1156199581412303)
                        putExtra(StringDecoder.decode(-1156315545529295), StringDecoder.decode(-1156440099580879))
                        putExtra(StringDecoder.decode(-1156508819057615), fileUri)
                        type = StringDecoder.decode(-1156629078141903)
                    }
                    val chooser = Intent.createChooser(sharingIntent, null)

                    // Every app that can receive the share gets access to the file
                    val resInfoList: List<ResolveInfo> =
                        requireContext().packageManager.queryIntentActivities(
                            sharingIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    if (resInfoList != null) {
                        for (resolveInfo in resInfoList) {
                            val packageName = resolveInfo.activityInfo.packageName
                            // Other apps cannot open a FileProvider URI unless access is granted,
                            // and the sharing intent sets no grant flags. So each package that
                            // resolves it is granted read and write access before the chooser
                            // starts.
                            requireContext().grantUriPermission(
                                packageName,
                                fileUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                    }
                    requireContext().startActivity(chooser)
                }
            )
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val navArgs: BackupFilesFragmentArgs by navArgs()

    override fun getLayoutId(): Int {
        return R.layout.fragment_backup_files
    }

    override fun onViewInit(view: View) {
        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // The load runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val files: List<BackupFile> = withContext(Dispatchers.IO) {
                try {
                    val path = navArgs.path
                    val file = File(path)
                    // A missing path gives an empty list rather than an error. So does a path that
                    // is not a directory or cannot be listed, since listFiles then returns null.
                    if (!file.exists()) return@withContext emptyList()
                    val filesList =
                        file.listFiles()?.map {
                            BackupFile(
                                it.path,
                                it.name,
                                e.formatFileSize(it.length()) ?: StringDecoder.decode(-1152243916532687)
                            )
                        } ?: return@withContext emptyList()
                    filesList
                } catch (t: Throwable) {
                    // Cancellation is not reported, but every failure, cancellation included, ends
                    // in an empty list.
                    if (t !is CancellationException) {
                        CrashReporter.getInstance().report(t)
                        t.printStackTrace()
                    }
                    emptyList()
                }
            }
            adapter.setItems(files)
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                StringDecoder.decode(-1155087184882639) + monthDateFormat.format(Date(navArgs.date))
            // The label is a decoded prefix, then the entry count, a word form that pluralForm
            // picks for that count, and a closing parenthesis. With 3 entries it reads prefix, 3,
            // a space, the form for 3, then ")".
            requireView().findViewById<OutlineButton>(R.id.btnSendAll).text = "${
                StringDecoder.decode(
                    -1155173084228559
                )
            }${files.size} ${pluralForm(wordFormsN, files.size.toLong())})"
        }
        requireView().findViewById<OutlineButton>(R.id.btnClose).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<OutlineButton>(R.id.btnSendAll).setOnClickListener {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
