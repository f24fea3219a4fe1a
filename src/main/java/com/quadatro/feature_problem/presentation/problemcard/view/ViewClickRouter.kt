/*
 * Clicks on the problem card, address lists and trees, and supporter tables are dispatched here by
 * flag. The constructor fixes the target, the payload and the flag. onClick casts them to what the
 * chosen branch needs and passes the event to that object's listener or static handler. Flag 0
 * also installs a callback on the media viewer. The default branch runs an action unless a shared
 * boolean asks it to skip one click.
 */
package com.quadatro.feature_problem.presentation.problemcard.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.view.adapters.AddressListAdapter
import com.quadatro.orgovik.features.locations.presentation.view.adapters.GeoMiddleLevelNodeViewBinder
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.RowHeader
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterTableAdapter
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.VoterTableAdapter2
import com.quadatro.orgovik.features.territories.presentation.tree.view.adapters.MiddleLevelNodeViewBinder
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import app.tree.TreeNode

/**
 * Обработчик кликов, ветка выбирается по flag;
 * target и payload зависят от ветки.
 */
class ViewClickRouter(
    @JvmField val target:Any?,
    @JvmField val payload:Any?, @JvmField val flag:Int
):View.OnClickListener {


    override fun onClick(view: View?)
    {

        when (flag){

            0-> {
                // The viewer opens at position 0 on ivIcon, and the transition name ends in that
                // same index.
                val attachments = payload as List<*>
                val target = (target as ProblemCardFragment)
                val context = target.context ?: throw NullPointerException(StringDecoder.decode(-48467386231759L))
                val activity = context as Activity
                val imageView = target.requireView().findViewById<ImageView>(R.id.ivIcon)
                imageView.transitionName = StringDecoder.decode(-48716494334927L) + 0

                MediaViewerActivity.showMedia(activity, 0, imageView, attachments)
                // The callback goes into a field on MediaViewerActivity after showMedia. Opening
                // another card replaces the callback set here.
                val callback = ProblemCardViewCreatedCallback(target)
                MediaViewerActivity.viewerCallback = callback
            }
            1->{
                // Обработчик клика по элементу списка адресов
                AddressListAdapter.startDownload(target as RecyclerView.ViewHolder, payload as AddressListAdapter, view)
            }

            2->{ // Клик по узлу дерева адресов
                val v = target as TreeNode
                val holder = payload as GeoMiddleLevelNodeViewBinder
                val listener = (holder).onExpandChanged
                // Для точки с id 0 передаём категорию родителя, иначе её locationId
                val node = v.data as? GeoPointUI
                // A point with id 0 hands the listener a category. If the parent's data is a
                // GeoCategoriesTreeObj with id 7, the call is (true, 7). Otherwise it is (false,
                // the point's locationId).
                if (node != null && node.id==0L) {
                    val categoryId = (v.parent.data as? GeoCategoriesTreeObj)?.id
                    // node is non-null here, so v.data cannot be null.
                    val locationId = (v.data ?: throw NullPointerException(StringDecoder.decode(-1812247245941711L))
                            ) as GeoPointUI
                    listener.invoke(categoryId!=null, categoryId ?: locationId.locationId)
                } else {
                    // Every other node, including one whose data is null or not a GeoPointUI, has
                    // its data pushed to expandedState.
                    holder.expandedState.setValue(v.data)
                }
            }

            3->{
                val listener = (target as SupporterTableAdapter)
                    .onNameClick
                // A null payload throws before the cast, so the name click needs a SupporterEntry.
                val item = (payload ?: throw NullPointerException(StringDecoder.decode(-1232568394902479L))) as SupporterEntry
                listener(item.id, item.phone)
            }

            4->{
                val listener = (target as VoterTableAdapter2)
                    .onVoterSelected
                // The payload must be a non-null RowHeader, and only its id reaches the listener.
                val item = (payload ?: throw NullPointerException(StringDecoder.decode(-1224171733838799L))) as RowHeader
                listener(item.id)
            }

            5->{
                val target = (target as MiddleLevelNodeViewBinder)
                val treeNode = payload as TreeNode
                // The node's data must be a non-null GeoPoint.
                target.onGeoPointClick((treeNode.data?:throw NullPointerException(
                    StringDecoder.decode(-1285035715390415L))) as GeoPoint)
            }

            else->{
                // Установленный флаг пропускает один клик
                val layout = (target as Ref.BooleanRef)
                val t = (payload as Function0<*>)
                // When the flag is set, this click clears it and skips the action. Later clicks
                // run the action until someone holding the same BooleanRef sets it again.
                if (!layout.element){
                    t.invoke()
                } else layout.element = false
            }
        }
    }

}
