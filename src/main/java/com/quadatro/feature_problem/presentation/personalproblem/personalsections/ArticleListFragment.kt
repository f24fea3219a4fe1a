/*
 * Lists a section's articles in a vertical RecyclerView under the header that BaseHeaderFragment
 * builds from the title and layout given here. ArticleAdapter reports taps by row position. Row 0
 * adds a video player sheet through the parent fragment manager, every other row navigates to the
 * article screen, and back navigates up.
 */
package com.quadatro.feature_problem.presentation.personalproblem.personalsections

import androidx.appcompat.widget.PostedReceiverAction
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animators.ItemAnimatorFactory
import articles.ArticleAdapter
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.feature_media.presentation.VideoPlayerSheet
import com.quadatro.orgovik.R
import strings.StringDecoder

class ArticleListFragment : BaseHeaderFragment() {

    override fun getTitle(): String =
        StringDecoder.decode(-45065772133327L)
    override fun getLayoutId(): Int =
        R.layout.fragment_article_list
    /**
     * The View argument is ignored, so back always pops one destination off the navigation stack.
     */
    override val backAction: (android.view.View) -> Unit = {
        findNavController().navigateUp()
    }


    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var onItemClick: (Int) -> Unit =
            { position ->
                // The first item opens the video player, the others open the article screen
                if (position == 0) {
                    val fragmentManager = parentFragmentManager
                    val videoPlayerSheet = VideoPlayerSheet()
                    // The sheet is added with no container view and is tagged with its class name.
                    fragmentManager.beginTransaction()
                        .add(videoPlayerSheet, VideoPlayerSheet::class.java.name)
                        .commit()
                } else {
                    findNavController().navigate(R.id.action_articleListFragment_to_articleFragment)
                }
            }

        val adapter = ArticleAdapter(onItemClick)

        with(requireView().findViewById<RecyclerView>(R.id.rvArticles)) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        }

        requireView().findViewById<RecyclerView>(R.id.rvArticles).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvArticles).itemAnimator = ItemAnimatorFactory.create()

        // Posting delays the full refresh until onViewCreated has returned, when the layout
        // manager, adapter and animator are already installed. The action posted on the next line
        // runs after this one, in queue order.
        requireView().findViewById<RecyclerView>(R.id.rvArticles).post {
            adapter.notifyDataSetChanged()
        }
        requireView().findViewById<RecyclerView>(R.id.rvArticles).post(PostedReceiverAction(adapter, 11)) // the section's articles
    }
}
