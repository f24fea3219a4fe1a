package functions

import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TREE_ROOT_ID
import io.reactivex.functions.Function

/** Steps of TaskLocationsInteractor.loadLocationTree. */
object LocationTreeFunctions {

    /**
     * The task's location rows (one list per loaded task) as a tree: each row hangs under its
     * parent row, and a row whose parent is not among them hangs under the root.
     */
    @JvmField
    val TREE_HANDLER: Function<List<List<Location>>, LocationsTreeObj> = Function { lists ->
        val rows = lists.flatten().distinctBy { it.id }
        val ids = rows.map { it.id }.toSet()
        val nodes = rows.map { row ->
            LocationsTreeObj(row.type, row.id, mutableListOf(), row.title).apply {
                parent = row.parent?.takeIf { it in ids } ?: TREE_ROOT_ID
            }
        }
        LocationsTreeObj.getDefault().apply {
            data = mutableListOf()
            populateChildren(nodes.toMutableList())
        }
    }
}
