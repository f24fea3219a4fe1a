/*
 * Walks the user through questions in a horizontal ViewPager2 with swiping turned off, so pages
 * change only through the lambdas handed to QuestionPagerAdapter. These step forward or back one
 * page with a smooth scroll, show a success splash whose block navigates back up, or open the poll
 * expert screen. HeaderPageCallback rewrites the header title on each page selection with the
 * 1-based page number and the page count. Views come from findCachedViewById, whose cache lives
 * until onDestroyView clears it.
 */
package com.quadatro.feature_polls.presentation.poll

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.orgovik.R
import app.helpers.ViewHelpers
import androidx.navigation.fragment.NavHostFragment
import questions.QuestionPagerAdapter
import strings.StringDecoder
import java.util.Locale

class QuestionFragment : BaseHeaderFragment() {

    val viewCache: MutableMap<Int, View> = mutableMapOf()


    override val backAction: (View) -> Unit get() = {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun getTitle(): String = StringDecoder.decode(-130101829626831L)


    override fun getLayoutId() = R.layout.fragment_question

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedViewById(R.id.vp) as ViewPager2).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)

        // Lambda order matters: next page, previous page, success splash, expert screen. Each
        // re-reads currentItem when called, so steps are relative to the page shown at that
        // moment.
        val pagerAdapter = QuestionPagerAdapter(
            context!!,
            {
                      (findCachedViewById(R.id.vp) as ViewPager2).setCurrentItem((findCachedViewById(R.id.vp) as ViewPager2).currentItem + 1, true)
            },
            {
                (findCachedViewById(R.id.vp) as ViewPager2).setCurrentItem((findCachedViewById(R.id.vp) as ViewPager2).currentItem - 1, true)
            },
            {
              // The trailing block passed to the splash navigates up from this screen. The
              // two-number text lookup goes through parentFragmentManager.
              SuccessSplash.show(
                  parentFragmentManager,
                  ViewHelpers.getFragmentText(-129418929826767L, parentFragmentManager, -129513419107279L) ,
                  StringDecoder.decode(-129612203355087L) ,
                  R.drawable.ic_success_4,
                  null
              ) {
                  NavHostFragment.findNavController(this).navigateUp()
              }
            },
            {
                // Opens the expert screen with an empty Bundle and no navigation options or
                // extras.
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_questionFragment_to_pollExpertFragment, Bundle(), null, null
                )
            }
        )

        (findCachedViewById(R.id.vp) as ViewPager2).setAdapter(pagerAdapter)

        (findCachedViewById(R.id.vp) as ViewPager2).setUserInputEnabled(false)

        (findCachedViewById(R.id.vp) as ViewPager2).registerOnPageChangeCallback(HeaderPageCallback( view, this ))


    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // A miss is not cached, so if the view does not exist yet, the lookup is retried on
            // the next call.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Holds the root view given at registration and reads the pager through the fragment's cache,
     * so it relies on the fragment still having its view.
     */
    class HeaderPageCallback(private val view: View, private val fragment: QuestionFragment) :
        ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
           // If the layout has no tvHeaderTitle, the safe call skips the update.
           view.findViewById<TextView>(R.id.tvHeaderTitle)?.apply {
               // The page number is position + 1, so the first page (0) of five shows 1 and 5. The
               // whole string, with its trailing space, is upper-cased in the default locale, and
               // a missing adapter prints the count as "null".
               text = "${StringDecoder.decode(-129874196360143L)}${position+1}${StringDecoder.decode(-129908556098511L)}${(fragment.findCachedViewById(R.id.vp) as ViewPager2).adapter?.itemCount} ".uppercase(Locale.getDefault())
           }
        }
    }

}
