/*
 * Handles a tap on a voter by calling that voter, unless a call is already in progress. A stored
 * boolean preference decides whether an ongoing call is detected through the SIP core or through
 * the audio manager. Tasks flagged for voice over IP call through SIPDialer and leave a callback
 * that, when the call ends, saves a poll answer pointing at the recording. Other tasks set
 * PhoneCallRecorder's file name and start an activity for the phone number. Task data comes from
 * the fragment's navigation arguments.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.widget.Toast
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.mapper.buildDottedKey
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.system.extensions.ioToMainCompletable
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.features.dialer.SIPDialer
import com.quadatro.orgovik.features.supporters.presentation.table.view.PhoneCallRecorder
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.IdMapper
import com.test.viewtracker.api.Tracker
import com.quadatro.orgovik.system.extensions.bindToView
import common.toVoterPoll
import strings.StringDecoder
import android.preference.PreferenceManager
import java.io.File

/**
 * Implements the (VoterUI) -> Unit function type, so an instance can serve directly as a voter
 * callback.
 */
class VotersTableCallClickListener(private val fragment: VotersTableFragment) : (VoterUI) -> Unit {

    override fun invoke(ui: VoterUI) {

        val context = fragment.requireContext()
        // The preference defaults to false. When it is set, the SIP core is asked whether a call
        // is active, and a missing core counts as no call; otherwise the audio manager must report
        // MODE_IN_CALL.
        val inCall = if (PreferenceManager.getDefaultSharedPreferences(App.getInstance().applicationContext)
                .getBoolean(StringDecoder.decode(-1946129966492623L), false)
        ) {
            // Provjera preko SIP poziva
            SIPDialer.core?.inCall() ?: false
        } else {
            // Provjera preko telefonskog poziva
            val audioManager = context.getSystemService(StringDecoder.decode(-1946164326230991L)) as AudioManager
            audioManager.mode == AudioManager.MODE_IN_CALL
        }


        // While a call is active, the click only shows a short toast and places no new call.
        if (inCall) {
            AppUtils.showToast(
                -1931247904811983L,
                fragment.requireContext(),
                Toast.LENGTH_SHORT
            )
        } else {
            // Recording file path; falls back to the generic file directory
            val audioStructureId =
                if (fragment.navArgs.args.task?.type == TaskType.CALL_TASK && fragment.navArgs.args.task?.memberColumns?.firstOrNull { it.type == ColumnStructure.Type.AUDIO } != null) {
                    // Only call tasks that have an audio member column get a path under the poll
                    // record directory, built as a dotted key of task id, voter id and audio
                    // column id. Every other task gets a file under the generic file directory,
                    // named around the voter id.
                    val audioColumn = fragment.navArgs.args.task?.memberColumns?.firstOrNull { it.type == ColumnStructure.Type.AUDIO }
                    val taskId = fragment.navArgs.args.task?.id
                    if (taskId != null && audioColumn != null)
                        FileUploadWorker.getPollRecordDirectory() + File.separator + buildDottedKey(StringDecoder.decode(-1931368163896271L), taskId, ui.id, audioColumn.id, StringDecoder.decode(-1931411113569231L))
                    else
                        null
                }
                else
                    FileUploadWorker.getFileDirectory() + File.separator + StringDecoder.decode(-1931419703503823L) + "${ui.id}" + StringDecoder.decode(-1931445473307599L)

            // A null path comes only from a call task with an audio column but no task id, and it
            // falls back to the generic file directory.
            val audioFileName = audioStructureId ?: FileUploadWorker.getFileDirectory() + File.separator + StringDecoder.decode(-1931466948144079L) + "${ui.id}" + StringDecoder.decode(-1931492717947855L)

            // A null task or a false flag takes the phone-dialer branch below.
            if (fragment.navArgs.args.task?.voiceOverIp == true){

                val marker =  fragment.navArgs.args.task?.memberColumns?.firstOrNull { it.type == ColumnStructure.Type.AUDIO }
                val name = ui.id

                // Without a phone number or an audio column, the SIP branch does nothing.
                if (ui.phone != null && marker != null){
                    val phoneNo = ui.phone!!

                    val mCore = SIPDialer.core
                    // The core is checked again here, so a SIP call that is still running shows a
                    // toast instead of starting a second call.
                    if (mCore != null && mCore.inCall()) {
                        Toast.makeText(App.getInstance(), StringDecoder.decode(-1717702130854863L), Toast.LENGTH_SHORT).show()
                    } else {
                        // The callback is stored on SIPDialer, replacing any earlier one, and runs
                        // when the call ends. It rewrites ui.id through IdMapper first, so the
                        // poll changes, the file key and the save all use the mapped id.
                        SIPDialer.onCallEnded = {
                            fragment.tableViewModel.apply {
                                ui.id = IdMapper.toVoterId(ui.id)
                                val changes = ChangesMapper.toVoterPollChanges(ui.toVoterPoll())
                                val file = PollFile(
                                    StringDecoder.decode(-1923267855576015L), buildDottedKey(StringDecoder.decode(-1923276445510607L), ui.taskId, ui.id, marker.id, StringDecoder.decode(-1923319395183567L)))
                                // An existing answer for the audio column gets its value replaced
                                // by a one-file JSON list; otherwise a new answer is appended, so
                                // the column keeps a single answer.
                                val answers = changes.answers.toMutableList()
                                val answer = answers.firstOrNull { it.id == marker.id }
                                if (answer != null) {
                                    answer.value = PollFile.toJson(listOf(file))
                                } else {
                                    answers.add(Answer(marker.id, PollFile.toJson(listOf(file))))
                                }
                                changes.answers = answers
                                val completable = dataRepository.saveVoterPollChanges(ui.taskId, ui.id, changes)
                                // The save is bound to the fragment view when there is one, so the
                                // subscription follows the view's lifetime.
                                val fragmentView = fragment.view
                                if (fragmentView != null)
                                    completable.ioToMainCompletable().bindToView(fragmentView).subscribeCompletableAndTrace {}
                                else
                                    completable.ioToMainCompletable().subscribeCompletableAndTrace {}
                            }


                        }
                        // The DTMF sequence takes the voter id from before the callback's
                        // remapping, and it is set before the invite is sent.
                        SIPDialer.dtmfSequence = SIPDialer.DtmfSequence(name, marker.id)
                        // Pokreni poziv
                        val address =  SIPDialer.core?.createAddress(StringDecoder.decode(-1717809505037263L) + phoneNo.replace(StringDecoder.decode(-1717830979873743L), StringDecoder.decode(-1717839569808335L)) + StringDecoder.decode(-1717843864775631L))
                        // A null address or null call params, as when SIPDialer.core is null,
                        // means no call starts and no message is shown.
                        if (address != null) {
                            val params = SIPDialer.core?.createCallParams(null)
                            if (params != null) {
                                params.enableAudio(true) // Enable audio stream
                                params.enableVideo(false)
                                SIPDialer.core?.inviteAddressWithParams(address, params)
                            }
                        }
                    }
                }



            }else {
                // The recording name is set before the activity is started.
                PhoneCallRecorder.recordingName = audioFileName
                // The logged message carries the voter id, phone number and recording path.
                Tracker.logEvent(
                    StringDecoder.decode(-1931514192784335L),
                    StringDecoder.decode(-1931561437424591L) + ui.id + " " + ui.phone + StringDecoder.decode(
                        -1931737531083727L
                    ) + audioFileName
                )
                val intent = Intent(
                    StringDecoder.decode(-1931767595854799L),
                    Uri.parse(StringDecoder.decode(-1931883559971791L) + ui.phone)
                )
                fragment.startActivity(intent)
            }

        }

    }

}
