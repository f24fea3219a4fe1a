/*
 * Shows the subcategories of one category, reusing the category list layout and
 * CategoryListAdapter. NavArgsLazy parses its arguments into SubCategoryListFragmentArgs, whose
 * categoryName becomes the header title, and back pops the stack. Tapping any row opens the
 * new-problem screen. Once the list is set up, a DeferredTargetAction holding the adapter is
 * posted to the list's queue.
 */
package com.quadatro.feature_problem.presentation.category

import android.os.Bundle
import android.view.View

import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import animators.ItemAnimators

import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.feature_problem.presentation.category.adapters.CategoryListAdapter
import com.quadatro.orgovik.R

import kotlinx.android.synthetic.main.fragment_category_list.*

import androidx.navigation.fragment.NavHostFragment

import strings.StringDecoder

class SubCategoryListFragment : BaseHeaderFragment() {

    /**
     * The arguments are parsed only on first access, through
     * SubCategoryListFragmentArgs.fromBundle. A fragment with no arguments Bundle throws
     * IllegalStateException, and the message includes this fragment's toString.
     */
    private val args: SubCategoryListFragmentArgs
            by NavArgsLazy(SubCategoryListFragmentArgs::class) {
                arguments
                    ?: throw IllegalStateException(
                        StringDecoder.decode(-33954691738575L) + this + StringDecoder.decode(-33997641411535L)
                    )
            }

    override fun getLayoutId() = R.layout.fragment_category_list

    override val backAction: (View) -> Unit
        get() = {
            NavHostFragment.findNavController(this).navigateUp()
        }

    override fun getTitle(): String {
        return args.categoryName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //initialize adapter
        val adapter = CategoryListAdapter { _ ->
            NavHostFragment.findNavController(this).navigate(
                R.id.action_subCategoryListFragment_to_newProblemFragment,
                null,
                null,
                null
            )
        }


        //initialize list
        rvCategoryList.layoutManager = LinearLayoutManager(
            context!!,
            RecyclerView.VERTICAL, false
        )
        rvCategoryList.itemAnimator = ItemAnimators.create()
        rvCategoryList.adapter = adapter

        // actions
        rvCategoryList.post(androidx.room.DeferredTargetAction(adapter, 7))
    }
}
