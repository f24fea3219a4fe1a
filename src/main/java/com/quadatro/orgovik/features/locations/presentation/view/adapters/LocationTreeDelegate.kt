/*
 * Builds an adapter delegate that shows a LocationListItem's location tree in a TreeView and
 * filters it from a search field. Each bind empties the shared root node, rebuilds it from the
 * item's tree and places the tree's view in the container layout. Typed text, after a delay, is
 * split into parts, and each part is matched case-insensitively against node names on a copy of
 * the tree. The root is then rebuilt from that copy with the collected ids. The search disposable
 * goes into the caller's CompositeDisposable, and the callback clears the checked item and
 * refreshes the tree.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.data.LocationListItem
import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import com.quadatro.orgovik.features.locations.domain.removeRecurs
import com.quadatro.orgovik.features.locations.domain.markLocationTree
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import strings.StringDecoder
import app.tree.TreeNode
import app.tree.TreeView

fun locationTreeDelegate(checkedItem: BehaviorSubject<TreeObjectHolder>, compositeDisposable: CompositeDisposable): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<LocationListItem, DiffItem>(R.layout.item_location_tree) {
        // Set on every bind and read by the search callback, whose !! throws if the search fires
        // before any bind.
        var locationTree: LocationsTreeObj? = null
        // Created once per view holder and reused across binds, so each rebuild must first drop
        // the old children.
        val root = TreeNode.empty()
        val tree = TreeView(root, context, TreeViewHolderFactory(checkedItem))

        bind {
            locationTree = item.locationsTree

            tree.apply {
                // toList takes a snapshot so removeChild does not change the collection being
                // iterated.
                root.children.toList().forEach { treeNode ->
                    root.removeChild(treeNode)
                }
                markLocationTree(root, locationTree!!, 1)
                refresh()
                itemView
                    .findViewById<LinearLayout>(R.id.linearLayoutTreeContainer)
                    .removeView(createView())
                itemView
                    .findViewById<LinearLayout>(R.id.linearLayoutTreeContainer)
                    .addView(createView())
            }

            itemView.findViewById<TextInputEditText>(R.id.etSearch).afterTextChangedRx(
                afterDelay = true,
                customAttach = { disposable ->
                    compositeDisposable.add(disposable)
                },
                onValueChanged = {
                    if (it.isNotEmpty()) {
                        root.children.toList().forEach { treeNode ->
                            root.removeChild(treeNode)
                        }
                        // Every search part marks the matching locations on a copy of the tree
                        val parts: MutableList<String> = it.split(StringDecoder.decode(-1828018365852623L)).toMutableList()
                        parts.removeIf { p ->
                            p == StringDecoder.decode(-1828082790362063L)
                        }
                        // Parts run against tmp, while the empty-text branch rebuilds from
                        // locationTree.
                        val tmp = locationTree!!.copy()

                        // One set for all parts, so ids found for each part add up before
                        // markLocationTree receives them.
                        val markedIds = mutableSetOf<Long>()
                        parts.forEach {
                            // A null name never matches; part "Ware" matches "main warehouse"
                            // because both sides are lowercased with the default locale.
                            removeRecurs(tmp, null, markedIds) { name ->
                                name?.lowercase(Locale.getDefault())?.contains(it.lowercase(Locale.getDefault())) == true
                            }
                        }

                        markLocationTree(root, tmp, 1, markedIds)
                    } else {
                        // Empty text restores the full tree from the bound item, with no marked
                        // ids.
                        root.children.toList().forEach { treeNode ->
                            root.removeChild(treeNode)
                        }
                        markLocationTree(root, locationTree!!, 1)
                    }
                },
                onCallback = {
                    checkedItem.onNext(TreeObjectHolder(null))
                    tree.refresh()
                }
            )
        }
    }
