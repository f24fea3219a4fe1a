/*
 * Provides RxJava Function objects for repository streams, each fixed by an integer kind. The jobs
 * are sorting voters, collecting column names, building the geo category tree root, merging
 * voters, joining lists, wrapping lists as Flowables and taking the first user.
 */
package com.quadatro.core.data

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.VoterExt
import io.reactivex.Flowable
import io.reactivex.functions.Function

class RepositoryMapper(private val kind: Int) : Function<Any?, Any?> {

    override fun apply(t: Any): Any? {
        return when (kind) {
			// Sorts by page, then by lastName within a page. A null key sorts before any other
			// value. For example, (2,"A") and (1,"Z") give page 1 first.
			0 -> {
				(t as List<Voter>).sortedWith(compareBy<Voter>({ it.page }, { it.lastName }))
			}
			// Takes each task's apartment, member and other columns in that order, treating null
			// lists as empty. distinct then keeps the first occurrence of each name, so [a,b] and
			// [b,c] give [a,b,c].
			1 -> {
				return (t as List<FullTask>)
					.fold(mutableListOf<ColumnStructure>()) { list, ftask ->
						list.addAll(ftask.apartmentColumns.orEmpty().plus(ftask.memberColumns.orEmpty()).plus(ftask.columns.orEmpty()))
						list
					}.map {
						it.name
					}.distinct()
			}
			// Builds the tree the same way as the location tree branch of GeoMapper, using
			// GeoCategoriesTreeObj.default when there is no ROOT.
			2 -> {
				val groups = t as List<GeoCategoriesTreeObj>
				val root = groups.firstOrNull {
					it.type == GeoCategory.Type.ROOT
				}
				root?.populateChildren(groups.toMutableList())
				return (root ?: GeoCategoriesTreeObj.default) to groups
			}
			3 -> {
				Flowable.fromIterable(t as List<*>)
			}
			4 -> {
				(t as List<VoterExt>).map { it.merged }
			}
			5 -> {
				(t as List<List<Any?>>).fold(mutableListOf<Any?>()) { acc, apply ->
					acc.addAll(apply)
					return@fold acc
				}
			}
			6 -> {
				Flowable.fromIterable(t as List<*>)
			}
			else -> {
				(t as List<*>).get(0) as UserExt
			}
		}
    }

    /**
     * Kind 7 casts the first element to UserExt. An empty list throws IndexOutOfBoundsException.
     */
    companion object {
		val voterListByLocation = RepositoryMapper(0)
		val columnNames = RepositoryMapper(1)
		val geoCategoryRoot = RepositoryMapper(2)
		val flowableOfRecords = RepositoryMapper(3)
		val mergedVoters = RepositoryMapper(4)
		val flattenedLists = RepositoryMapper(5)
		val flowableOfItems = RepositoryMapper(6)
		val firstUser = RepositoryMapper(7)
    }
}
