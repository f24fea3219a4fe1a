/*
 * Shows the top-level category list under a header whose back button pops the navigation stack.
 * Tapping a row puts the tapped category's name into a Bundle and navigates to the subcategory
 * list. That screen reads the name back through SubCategoryListFragmentArgs and uses it as its
 * title. Once the RecyclerView is wired up, a UiTaskRunnable holding the adapter is posted to the
 * list's queue.
 */
package com.quadatro.feature_problem.presentation.category

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import animators.ItemAnimators

import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.feature_problem.presentation.category.adapters.CategoryListAdapter
import com.quadatro.orgovik.R

import kotlinx.android.synthetic.main.fragment_category_list.*

import androidx.navigation.fragment.NavHostFragment

import strings.StringDecoder

import app.uiactions.UiTaskRunnable

class CategoryListFragment : BaseHeaderFragment() {

    override val backAction: (View) -> Unit
        get() = {
            NavHostFragment.findNavController(this).navigateUp()
        }

    override fun getLayoutId() = R.layout.fragment_category_list

    override fun getTitle(): String = StringDecoder.decode(-33319036578767L)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //initialize adapter
        val adapter = CategoryListAdapter { categoryName ->
            val navController = NavHostFragment.findNavController(this)
            StringDecoder.decode(-33873087359951L)
            StringDecoder.decode(-33422115793871L)
            val arguments = Bundle()
            // SubCategoryListFragmentArgs.fromBundle throws IllegalArgumentException when its key
            // is absent or maps to null. This key and the one it reads must therefore stay in
            // step.
            arguments.putString(StringDecoder.decode(-33477950368719L), categoryName)
            // The null navOptions and navigator extras leave the action's own settings in effect.
            navController.navigate(
                R.id.action_categoryListFragment_to_subCategoryListFragment,
                arguments,
                null,
                null
            )
        }


        //initialize list
        rvCategoryList.layoutManager = LinearLayoutManager(context!!,
            RecyclerView.VERTICAL, false)
        rvCategoryList.itemAnimator = ItemAnimators.create()
        rvCategoryList.adapter = adapter

        // actions
        rvCategoryList.post(UiTaskRunnable(adapter, 3))
    }
}
