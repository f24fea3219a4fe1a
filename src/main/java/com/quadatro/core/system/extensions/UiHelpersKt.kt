/*
 * Converts dp to pixels, records a navigation destination in an enclosing flow fragment's back
 * stack, and shows a styled Sneaker banner. showSneaker inflates a custom layout against Sneaker's
 * parent and fills in the title and subtitle. It then tints the background and icon by SneakType,
 * makes a tap dismiss the banner, and shows it.
 */
@file:JvmName("UiHelpersKt")

package com.quadatro.core.system.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.irozon.sneaker.Sneaker
import com.quadatro.core.system.base.BaseFlowFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.SneakType

/**
 * Takes this fragment's current NavController destination and checks the fragment two levels up.
 * If that fragment is a BaseFlowFragment, the destination is added to its backStack. Nothing
 * happens when there is no current destination, no such fragment, or the fragment is of another
 * type.
 */
fun Fragment.registerFlowDestination() {
    val navController = NavHostFragment.findNavController(this)
    navController.currentDestination?.let { graph ->
        parentFragment?.parentFragment?.let { activity ->
            (activity as? BaseFlowFragment<*>)?.backStack?.find {
                it == graph
            } ?: (activity as? BaseFlowFragment<*>)?.backStack?.add(graph)
        }
    }
}

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 2.75
    // gives 8.25 + 0.5, which becomes 8, while 5 dp gives 13.75 + 0.5, which becomes 14.
    return (dp * density + 0.5f).toInt()
}

/**
 * Rounds the same way as the Context version, but Fragment.resources throws if the fragment is not
 * attached to a context.
 */
fun Fragment.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

internal fun Activity.showSneaker(
    title: String,
    subtitle: String,
    duration: Int,
    sneakType: SneakType
) {
    val sneaker = Sneaker.with(this)

    val inflater = LayoutInflater.from(this)
    // Passing the parent with attachToRoot false applies the root's layout attributes without
    // adding the view here.
    val sneakContent = inflater.inflate(R.layout.layout_sneak, sneaker.getParentLayout(), false)

    sneakContent.findViewById<TextView>(R.id.tvTitle)?.text = title
    sneakContent.findViewById<TextView>(R.id.tvSubtitle)?.text = subtitle
    sneakContent.findViewById<TextView>(R.id.tvSubtitle)?.let {
        // A blank subtitle, including one that is only whitespace, removes the line so it takes no
        // space.
        it.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
    }

    sneaker.setDuration(duration)

    // Each type sets the content background tint, the icon image and the icon tint. getColor here
    // resolves to the activity's Context.getColor, since View has none.
    when (sneakType) {
        SneakType.ERROR -> sneakContent.apply {
            findViewById<ConstraintLayout?>(R.id.content)?.let {
                it.backgroundTintList = ColorStateList.valueOf(getColor(R.color.pallete_red_light))
            }
            findViewById<ImageView?>(R.id.ivIcon)?.let {
                it.setImageResource(R.drawable.ic_warning_material)
            }
            findViewById<ImageView?>(R.id.ivIcon)?.let {
                it.imageTintList = ColorStateList.valueOf(getColor(R.color.pallete_red))
            }
        }
        SneakType.ATTENTION -> sneakContent.apply {
            findViewById<ConstraintLayout?>(R.id.content)?.let {
                it.backgroundTintList = ColorStateList.valueOf(getColor(R.color.pallete_yellow))
            }
            findViewById<ImageView?>(R.id.ivIcon)?.let {
                it.setImageResource(R.drawable.ic_warning_material)
            }
            findViewById<ImageView?>(R.id.ivIcon)?.let {
                it.imageTintList = ColorStateList.valueOf(getColor(R.color.primary_text))
            }
        }
        SneakType.SUCCESS -> sneakContent.apply {
            findViewById<ConstraintLayout?>(R.id.content)?.let {
                it.backgroundTintList = ColorStateList.valueOf(getColor(R.color.pallete_green_light))
            }
            findViewById<ImageView?>(R.id.ivIcon)?.let {
                it.setImageResource(R.drawable.check_circle_48px)
            }
            findViewById<ImageView?>(R.id.ivIcon)?.let {
                it.imageTintList = ColorStateList.valueOf(getColor(R.color.pallete_green_dark))
            }
        }
    }

    // A tap dismisses the banner before its duration runs out.
    sneakContent.setOnClickListener {
        sneaker.hide()
    }
    // The banner is shown only after all styling and the click handler are in place.
    sneaker.sneakCustom(sneakContent)
}
