/*
 * Runs one of several click actions chosen by kind, reading its inputs from three untyped slots
 * cast to what that action needs. Kind 0 commits edited sort states to the content list view
 * model, saves them as JSON and returns to the list. Kind 1 passes a type-only SocialAccount to a
 * callback and closes a dialog. Any other kind opens a URI built from a string and the player's
 * seek bar progress.
 */
package com.quadatro.orgovik.features.content.presentation.view

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.content.data.ContentSortState
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import app.content.list.ContentListViewModel
import app.progress.YouTubePlayerController
import strings.StringDecoder

class ActionClickListener : View.OnClickListener {
    /**
     * The slot contents must match kind, or the first cast in onClick throws ClassCastException.
     */
    @JvmField val first: Any
    @JvmField val second: Any
    @JvmField val third: Any
    @JvmField val kind:Int

    constructor(first: Any, second: Any, third: Any, kind:Int){
        this.first = first
        this.second = second
        this.third = third
        this.kind = kind
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 ->{
                first as MutableLiveData<Pair<ContentSortState, ContentSortState>>
                second as ContentListViewModel
                third as ContentSortFragment
                (first as MutableLiveData<Pair<ContentSortState, ContentSortState>>).value?.let {
                    second.sortStates.onNext(it)
                }
                second.preferences.edit().apply {
                    putString(
                        StringDecoder.decode(-1535234740251599L),
                        Gson().toJson(second.sortStates.value?.first?: ContentSortState.defaultFirstState())
                    )
                    apply()
                }
                second.preferences.edit().apply {
                    putString(
                        StringDecoder.decode(-1535389359074255L),
                        Gson().toJson(second.sortStates.value?.second?: ContentSortState.defaultSecondState())
                    )
                    apply()
                }
                // With inclusive false, contentListFragment stays on the stack and only the
                // screens above it are removed.
                NavHostFragment.findNavController(third)
                    .popBackStack(R.id.contentListFragment, false)
            }
            1 -> {
                first as (SocialAccount?) -> Unit
                second as SocialAccount
                third as Dialog
                (first as (SocialAccount?) -> Unit).invoke(SocialAccount(second.type, null))
                third.dismiss()
            }

            else ->{
                first as String
                second as YouTubePlayerController
                // The URI is the decoded prefix, then first, then a decoded separator, then the
                // seek bar progress at click time.
                val intent = Intent(StringDecoder.decode(-1107833954692047L),
                    Uri.parse(StringDecoder.decode(-1107949918809039L) + first
                            + StringDecoder.decode(-1108087357762511L)
                            + second.seekBarView.seekBar.progress),
                )
                // startActivity throws if no activity handles the intent; the catch keeps the
                // click from crashing.
                try {
                    second.youtubeButton.context.startActivity(intent)
                } catch (e: Exception) {
                    e.message ?: StringDecoder.decode(-1108104537631695L)
                }
            }
        }

    }
}
