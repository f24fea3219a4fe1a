/*
 * Shows the settings list, wires clicks for a recording test entry and a backup entry, and keeps
 * the backup entry's summary in step with a history count from the view model. onCreate injects
 * dependencies through the hosting MainActivity's component, then builds the view model from the
 * injected factory, so both exist before onViewInit's handlers run. A backup click checks a
 * permission, shows a progress HUD, asks the view model for a backup, and on its callback
 * dismisses the HUD and navigates to the backup files screen with the result's path and date.
 */
package com.quadatro.orgovik.features.settings.presentation.view

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.core.system.extensions.pluralForm
import com.quadatro.core.system.extensions.wordFormsN
import com.quadatro.core.system.extensions.TypefaceSpan2
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.settings.presentation.viewmodel.SettingsListViewModel
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.showSneakOnFragment

import base.BaseFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_settings_list.*
import kotlinx.coroutines.launch

import strings.StringDecoder

/** A fragment that lists possible settings for application */
class SettingsListFragment : BaseFragment() {

	companion object {
		/**
		 * Serves as the zero for the count threshold, the initial click time and the span start.
		 */
		const val NONE: Int = 0
	}

	@Inject
	lateinit var viewModelFactory: SettingsListViewModel.ViewModelFactory
	private lateinit var viewModel: SettingsListViewModel
	/**
	 * Kept as a field so the createBackup callback can dismiss the HUD shown by the click.
	 */
	private var progressHud: KProgressHUD? = null

	override fun onViewInit(view: View) {

		// Hide the audio card
		cardAudio.hide()

		// Audio recording test preference
		mpRecordTest.setOnPreferenceClick(com.quadatro.core.system.base.ClickHandler(this, 21)::onClick)

		// Backup preference
		mpCreateBackup.setSummary(StringDecoder.decode(-1149941814062031L))

		// Local to onViewInit and captured by the click lambda; starting at zero lets the first
		// click pass the two-second check.
		var lastClickTime = NONE.toLong()
		mpCreateBackup.setOnPreferenceClick { _ ->
			// Ignore repeated clicks within two seconds
			if (System.currentTimeMillis() - lastClickTime < 2000) return@setOnPreferenceClick
			lastClickTime = System.currentTimeMillis()

			val permission = StringDecoder.decode(-1150371310791631L)
			// Without the permission a short message is shown and no HUD or backup request
			// follows.
			if (requireActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				showSneakOnFragment(
					this,
					StringDecoder.decode(-1150551699418063L),
					StringDecoder.decode(-1150714908175311L),
					long = false,
				)
				return@setOnPreferenceClick
			}

			// Not cancellable, so it stays until the backup callback dismisses it.
			progressHud = KProgressHUD(activity)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setLabel(StringDecoder.decode(-1151088570330063L))
				.setAnimationSpeed(1000)
				.setDimAmount(0.5f)
				.setCancellable(false)
				.show()

			viewModel.createBackup { path, date ->
				progressHud?.dismiss()

				val navController = findNavController()
				val arguments = Bundle()
				arguments.putString(StringDecoder.decode(-1153876004105167L), path)
				arguments.putLong(StringDecoder.decode(-1154644803251151L), date)
				navController.navigate(
					R.id.action_settingsListFragment_to_backupFilesFragment, arguments, null, null
				)
			}
		}

		// Backup history
		viewLifecycleOwner.lifecycleScope.launch {
			// Collected in the view lifecycle scope, so collection ends when the view is
			// destroyed.
			viewModel.historyCount.collectAndTrace {

				// For a count of 3 the text is the decoded prefix, then "3 ", then the word form
				// pluralForm picks for 3; zero falls back to plain text.
				if (it > NONE) {
					val resultText = StringDecoder.decode(-1148215237209039L) + it + " " +
						pluralForm(wordFormsN, it.toLong())

					val spannableStringBuilder = SpannableStringBuilder()
					spannableStringBuilder.append(
						resultText, ForegroundColorSpan(
							requireContext().getColor(R.color.pallete_red_light)
						), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
					)
					// The Typeface-based TypefaceSpan constructor exists only from API 28, so
					// older versions use TypefaceSpan2; the result is null if the font cannot be
					// loaded.
					val span: MetricAffectingSpan? = ResourcesCompat.getFont(requireContext(), R.font.sfuidisplaybold)
						?.let { font ->
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
								TypefaceSpan(font)
							} else {
								TypefaceSpan2(font)
							}
						}
					spannableStringBuilder.setSpan(
						span,
						NONE, resultText.length - 1,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
					)
					// Appended after the colour span, whose exclusive end keeps this text
					// uncoloured.
					spannableStringBuilder.append(StringDecoder.decode(-1148266776816591L))

					mpCreateBackup.setSummary(spannableStringBuilder)
				} else {
					mpCreateBackup.setSummary(StringDecoder.decode(-1148576014461903L))
				}
			}
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_settings_list
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		(activity as? MainActivity)?.also { activity ->
			activity.component?.visitSettingsListFragment(this)
		}

		// Scoped to this fragment's store, so the view model survives configuration changes of
		// this fragment.
		viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[SettingsListViewModel::class.java]
	}
}
