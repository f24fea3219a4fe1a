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
import com.quadatro.orgovik.features.locations.domain.filterOrganizationTree
import com.quadatro.orgovik.features.locations.domain.markOrganizationTree
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.logDebug
import com.quadatro.orgovik.system.extensions.subscribeObservable
import strings.StringDecoder

fun organizationTreeDelegate(checkedItem: io.reactivex.subjects.a<TreeObjectHolder>,
                             compositeDisposable: io.reactivex.disposables.a,
                             workplaceIds: io.reactivex.Flowable<List<Voter>>,
                             onTreeViewCreate: (treeView: rj.b) -> Unit): yb.c<List<DiffItem>> = zb.b<LocationListItem2, DiffItem>(
        R.layout.item_location_tree,
        { item, _, _ -> item is LocationListItem2 },
        {
            val root = rj.a.e()
            val tree = rj.b(root, w,
                    TreeViewHolderFactory(checkedItem))
            onTreeViewCreate(tree)
            var orgTree: OrganizationsTreeObj? = null
            x {
                a.findViewById<TextInputEditText>(R.id.etSearch).hint = StringDecoder.decode(
                        -1810366050266063L)
                orgTree = z().organization
                // Works on a copy of the organization, so the stored orgTree stays the starting
                // point for each rebuild. With no organization, nothing below is bound.
                var local = orgTree?.copy() ?: return@x
                // A view can have only one parent, so it is removed first. Rebinding into the same
                // container would otherwise throw when it is added again.
                a.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer).removeView(tree.a())
                a.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer).addView(tree.a())
                // The tree keeps its animator and hands it to its list view if that already exists
                val itemAnimator = sj.a()
                tree.f = itemAnimator
                tree.d?.itemAnimator = itemAnimator
                // Stays empty until the voters arrive, so searches made before then are marked
                // without workplaces.
                var workplaces: Set<Long> = setOf()
                // Kept in compositeDisposable so the subscription is disposed together with the
                // other ones.
                compositeDisposable.b(workplaceIds.f().applySchedulersSingle().subscribeObservable { voters ->
                    workplaces = voters.filter { it.workplaceId != null }.map { it.workplaceId!! }.toSet()
                    logDebug { StringDecoder.decode(-1822563757386703L) + voters.size }
                    root.b()?.forEach { root.d(it) }
                    markOrganizationTree(root, local, 1, workplaces, null)
                    tree.b()
                })
                val searchText = a.findViewById<TextInputEditText>(R.id.etSearch)
                afterTextChangedRx(searchText, true, {
                    compositeDisposable.b(it)
                }, { query ->
                    if (query.isNotEmpty()) {
                        root.b()?.forEach { root.d(it) }
                        val words = query.split(StringDecoder.decode(-1826364803443663L)).toList()
                        // Every non-empty query starts again from a fresh copy, so matches from an
                        // earlier query do not carry over.
                        local = orgTree?.copy()
                                ?: return@afterTextChangedRx
                        val filtered = mutableSetOf<Long>()
                        // Collects the ids of the nodes whose name contains any of the search words
                        words.forEach { word ->
                            filterOrganizationTree(local, null, filtered) { name ->
                                name != null && name.toLowerCase().contains(word.toLowerCase())
                            }
                        }
                        markOrganizationTree(root, local, 1, workplaces, filtered)
                    } else {
                        // An empty query rebuilds from the whole organization with no filter set.
                        local = orgTree?.copy()
                                ?: return@afterTextChangedRx
                        root.b()?.forEach { root.d(it) }
                        markOrganizationTree(root, local, 1, workplaces, null)
                    }
                }, {
                    checkedItem.onNext(TreeObjectHolder(null))
                    tree.b()
                })
            }
        },
        { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) })
