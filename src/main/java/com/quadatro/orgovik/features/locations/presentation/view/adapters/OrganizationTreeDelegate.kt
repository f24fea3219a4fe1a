/*
 * Builds an adapter delegate that shows a LocationListItem2 as a searchable tree of organizations.
 * Each created holder gets its own empty root node and TreeView, which are passed to
 * onTreeViewCreate. Binding attaches the tree's view and reads the first voter list to collect
 * workplace ids. It then rebuilds the nodes under the root from a copy of the item's organization.
 * Typing in the search field rebuilds the nodes again, either from the ids of names matching any
 * query word or, for an empty query, from the whole copy. The root, tree, workplace set and copy
 * are shared by the voter and search callbacks, and every subscription goes into the given
 * CompositeDisposable.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.data.LocationListItem2
import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import com.quadatro.orgovik.features.locations.domain.removeRecurs
import com.quadatro.orgovik.features.locations.domain.markOrganizationTree
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.logDebug
import com.quadatro.orgovik.system.extensions.subscribeSingle
import androidx.recyclerview.widget.DefaultItemAnimator
import app.tree.TreeNode
import app.tree.TreeView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import strings.StringDecoder

fun organizationTreeDelegate(checkedItem: io.reactivex.subjects.BehaviorSubject<TreeObjectHolder>,
                             compositeDisposable: io.reactivex.disposables.CompositeDisposable,
                             workplaceIds: io.reactivex.Flowable<List<Voter>>,
                             onTreeViewCreate: (treeView: TreeView) -> Unit): AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<LocationListItem2, DiffItem>(
        R.layout.item_location_tree,
        { item, _, _ -> item is LocationListItem2 },
        block = {
            val root = TreeNode.empty()
            val tree = TreeView(root, context,
                    TreeViewHolderFactory(checkedItem))
            onTreeViewCreate(tree)
            var orgTree: OrganizationsTreeObj? = null
            bind {
                itemView.findViewById<TextInputEditText>(R.id.etSearch).hint = StringDecoder.decode(
                        -1810366050266063L)
                orgTree = item.organization
                // Without an organization, bind stops before any view is attached or subscription
                // made.
                var local = orgTree?.copy() ?: return@bind
                itemView.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer).removeView(tree.createView())
                itemView.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer).addView(tree.createView())
                // The tree keeps its animator and hands it to its list view if that already exists
                val itemAnimator = DefaultItemAnimator()
                tree.itemAnimator = itemAnimator
                tree.recyclerView?.itemAnimator = itemAnimator
                // Starts empty, so a search that runs before the voter list arrives marks the tree
                // against no workplace ids.
                var workplaces: Set<Long> = setOf()
                // firstOrError takes only the first emitted list, so later voter updates don't
                // rebuild the tree.
                compositeDisposable.add(workplaceIds.firstOrError().applySchedulersSingle().subscribeSingle { voters ->
                    workplaces = voters.filter { it.workplaceId != null }.map { it.workplaceId!! }.toSet()
                    logDebug { StringDecoder.decode(-1822563757386703L) + voters.size }
                    // The children are copied with toList before removal, so the loop doesn't walk
                    // the list it is changing.
                    root.children.toList().forEach { root.removeChild(it) }
                    markOrganizationTree(root, local, 1, workplaces, null)
                    tree.refresh()
                })
                val searchText = itemView.findViewById<TextInputEditText>(R.id.etSearch)
                afterTextChangedRx(searchText, true, {
                    compositeDisposable.add(it)
                }, { query ->
                    if (query.isNotEmpty()) {
                        root.children.toList().forEach { root.removeChild(it) }
                        val words = query.split(StringDecoder.decode(-1826364803443663L)).toList()
                        // A fresh copy per query keeps each search from filtering the result of
                        // the previous one.
                        local = orgTree?.copy()
                                ?: return@afterTextChangedRx
                        // One set is shared by all words, so it holds the union of matches. For
                        // example, two words "a b" gather the ids matching "a" plus those matching
                        // "b".
                        val filtered = mutableSetOf<Long>()
                        // Collects the ids of the nodes whose name contains any of the search words
                        words.forEach { word ->
                            removeRecurs(local, null, filtered) { name ->
                                name != null && name.toLowerCase().contains(word.toLowerCase())
                            }
                        }
                        markOrganizationTree(root, local, 1, workplaces, filtered)
                    } else {
                        // An empty query rebuilds the full tree with no filter, as after the voter
                        // list loads.
                        local = orgTree?.copy()
                                ?: return@afterTextChangedRx
                        root.children.toList().forEach { root.removeChild(it) }
                        markOrganizationTree(root, local, 1, workplaces, null)
                    }
                }, {
                    // The last callback emits a holder with null to clear the checked item, then
                    // redraws the tree.
                    checkedItem.onNext(TreeObjectHolder(null))
                    tree.refresh()
                })
            }
        },
        layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) })
