/*
 * Passes results between navigation destinations, converts dp to pixels and shows a styled Sneaker
 * banner. setNavResult writes a value into the previous back stack entry's SavedStateHandle. On
 * the earlier screen, observeResult attaches a NavResultObserver to the entry for destinationId,
 * and that observer hands the value over on the next ON_RESUME. Both showSneak functions inflate
 * the same layout, fill in title and subtitle, tint the background and icon by SneakType, and make
 * a tap hide the banner.
 */
package com.quadatro.orgovik.system.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.NavHostFragment
import com.irozon.sneaker.Sneaker
import com.quadatro.orgovik.R
import kotlin.jvm.internal.Ref

/**
 * Writes to the previous back stack entry, where that screen's observeResult reads it. Nothing is
 * set when there is no previous entry, and exceptions go to crash.CrashReporter.getInstance().recordException instead of propagating.
 */
fun <T> Fragment.setNavResult(
	resultKey: String,
	value: T?
) {
	try {
		// findNavController throws IllegalStateException when the fragment is not inside a
		// NavHostFragment, and the catch below records that.
		NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set(resultKey, value)
	} catch (e: Exception) {
		crash.CrashReporter.getInstance().recordException(e)
	}
}

fun <T> Fragment.observeResult(
	destinationId: Int,
	resultKey: String,
	keepObserver: Boolean = false,
	callback: (T) -> Unit
) {

	// getBackStackEntry throws IllegalArgumentException when destinationId is not on the back
	// stack, so call this only while that destination is present.
	val navEntry = NavHostFragment
		.findNavController(this)
		.getBackStackEntry(destinationId)

	// Ссылка на наблюдатель, чтобы он мог удалить себя сам
	val observerRef = Ref.ObjectRef<LifecycleEventObserver>()

	// The also block stores the observer in observerRef before addObserver runs, so the observer
	// can find itself when it removes itself. If the entry is already RESUMED, the lifecycle
	// replays events up to ON_RESUME at once, so a result that is already waiting is delivered
	// during this call.
	navEntry.lifecycle.addObserver(
		NavResultObserver(
			navEntry = navEntry,
			resultKey = resultKey,
			callback = callback,
			keepObserver = keepObserver,
			observerRef = observerRef
		).also { observerRef.element = it })
}

// Конвертируем DP в пиксели
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
/**
 * Builds the banner on activity; type selects one of three color and icon sets, and duration goes
 * to setDuration.
 */
fun showSneakOnActivity(
	activity: Activity,
	title: String = strings.StringDecoder.decode(-2035761638992847L),
	subtitle: String = strings.StringDecoder.decode(-2035765933960143L),
	long: Boolean,
	duration: Int = 1000,
	type: SneakType = SneakType.SUCCESS
){
	Sneaker
		.with(activity)
		.apply {
			val inflater = LayoutInflater.from(activity)
			// With attachToRoot false, inflate uses this.getParentLayout() only for layout parameters and does
			// not add the view.
			val sneakerView = inflater.inflate(R.layout.layout_sneak, this.getParentLayout(), false)
			sneakerView.findViewById<TextView>(R.id.tvTitle)?.text = title
			sneakerView.findViewById<TextView>(R.id.tvSubtitle)?.text = subtitle
			// A blank subtitle, including one of only whitespace, gets GONE, so it takes no space
			// and the title stands alone.
			sneakerView.findViewById<TextView>(R.id.tvSubtitle)?.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE

			this.setDuration(duration)
			when(type){
				SneakType.SUCCESS -> {
					// Each branch tints the content container's background and the icon; the safe
					// calls skip silently when the layout lacks that id.
					sneakerView.findViewById<ConstraintLayout>(R.id.content)?.backgroundTintList = ColorStateList.valueOf(
						activity.getColor(R.color.pallete_green_light))
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.check_circle_48px)
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.imageTintList = ColorStateList.valueOf(
						activity.getColor(R.color.pallete_green_dark))
				}
				SneakType.ATTENTION -> {
					sneakerView.findViewById<ConstraintLayout>(R.id.content)?.backgroundTintList = ColorStateList.valueOf(
						activity.getColor(R.color.pallete_yellow))
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.ic_warning_material)
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.imageTintList = ColorStateList.valueOf(
						activity.getColor(R.color.primary_text))
				}
				SneakType.ERROR -> {
					sneakerView.findViewById<ConstraintLayout>(R.id.content)?.backgroundTintList = ColorStateList.valueOf(
						activity.getColor(R.color.pallete_red_light))
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.ic_warning_material)
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.imageTintList = ColorStateList.valueOf(
						activity.getColor(R.color.pallete_red))
				}
			}
			// A tap hides the banner before duration runs out.
			sneakerView.setOnClickListener {
				this.hide()
			}

			// The view is fully set up before sneakCustom hands it to Sneaker to show.
			sneakCustom(sneakerView)
		}
}

/**
 * Builds the same banner as showSneakOnActivity from the fragment's activity and context.
 * requireActivity and requireContext throw IllegalStateException when the fragment is not
 * attached.
 */
fun showSneakOnFragment(
	fragment: Fragment,
	title: String = strings.StringDecoder.decode(-2035619905072079L),
	subtitle: String = strings.StringDecoder.decode(-2035624200039375L),
	long: Boolean = false,
	duration: Int = 1000,
	type: SneakType = SneakType.SUCCESS
){
	Sneaker
		.with(fragment.requireActivity())
		.apply {
			val inflater = LayoutInflater.from(fragment.requireContext())
			val sneakerView = inflater.inflate(R.layout.layout_sneak, this.getParentLayout(), false)
			sneakerView.findViewById<TextView>(R.id.tvTitle)?.text = title
			sneakerView.findViewById<TextView>(R.id.tvSubtitle)?.text = subtitle
			sneakerView.findViewById<TextView>(R.id.tvSubtitle)?.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE

			this.setDuration(duration)
			when(type){
				SneakType.SUCCESS -> {
					sneakerView.findViewById<ConstraintLayout>(R.id.content)?.backgroundTintList = ColorStateList.valueOf(
						fragment.requireContext().getColor(R.color.pallete_green_light))
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.check_circle_48px)
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.imageTintList = ColorStateList.valueOf(
						fragment.requireContext().getColor(R.color.pallete_green_dark))
				}
				SneakType.ATTENTION -> {
					sneakerView.findViewById<ConstraintLayout>(R.id.content)?.backgroundTintList = ColorStateList.valueOf(
						fragment.requireContext().getColor(R.color.pallete_yellow))
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.ic_warning_material)
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.imageTintList = ColorStateList.valueOf(
						fragment.requireContext().getColor(R.color.primary_text))
				}
				SneakType.ERROR -> {
					sneakerView.findViewById<ConstraintLayout>(R.id.content)?.backgroundTintList = ColorStateList.valueOf(
						fragment.requireContext().getColor(R.color.pallete_red_light))
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.ic_warning_material)
					sneakerView.findViewById<ImageView>(R.id.ivIcon)?.imageTintList = ColorStateList.valueOf(
						fragment.requireContext().getColor(R.color.pallete_red))
				}
			}
			sneakerView.setOnClickListener {
				this.hide()
			}

			sneakCustom(sneakerView)
		}
}

/**
 * Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 +
 * 0.5 = 26.75, which becomes 26.
 */
fun Fragment.fragmentDpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** The positional form most callers use (Java's SneakUtilsKt among them): no `long` flag. */
fun showSneakOnActivity(activity: Activity, title: String, subtitle: String, duration: Int, type: SneakType) =
	showSneakOnActivity(activity, title, subtitle, false, duration, type)
