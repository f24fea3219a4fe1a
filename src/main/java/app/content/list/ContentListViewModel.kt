/*
 * Holds the content list's sort and filter settings as Rx BehaviorSubjects, each seeded once at
 * construction from JSON kept in the given SharedPreferences. When loadJsonPref yields null, the
 * matching default state is used instead. A static helper picks the value that a Content is sorted
 * by for a given column index.
 */
package app.content.list

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quadatro.core.data.model.Content
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.content.data.ContentSortState
import com.quadatro.orgovik.features.content.data.FilterState
import content.ContentRepository
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import strings.StringDecoder

class ContentListViewModel(
    @JvmField val repository: ContentRepository,
    @JvmField val preferences: SharedPreferences
) : ViewModel() {

    /**
     * Emits a pair of sort states, first and second. Because it is a BehaviorSubject seeded here,
     * each new subscriber gets the stored or default pair at once.
     */
    @JvmField
    val sortStates =
        BehaviorSubject.create<Pair<ContentSortState, ContentSortState>>().apply {
            onNext(
                Pair(
                    loadJsonPref(
                        -1534487415942095L,
                        preferences, StringDecoder.decode(-1534388631694287L),
                        Gson(),
                        ContentSortState::class.java
                    )
                        ?: ContentSortState.defaultFirst(),
                    loadJsonPref(
                        -1534616264960975L,
                        preferences, StringDecoder.decode(-1534491710909391L),
                        Gson(),
                        ContentSortState::class.java
                    )
                        ?: ContentSortState.defaultSecond()
                )
            )
        }

    /**
     * Being a var, it can be replaced; subscribers of the earlier subject do not see values sent
     * to a new one.
     */
    @JvmField
    var filterStates: BehaviorSubject<FilterState> =
        BehaviorSubject.create<FilterState>().apply {
            onNext(
                loadJsonPref(
                    -1534921207638991L,
                    preferences, StringDecoder.decode(-1534839603260367L),
                    Gson(),
                    FilterState::class.java
                ) ?: FilterState.defaultFilter()
            )
        }

    companion object {

        @JvmStatic
        fun sortKey(content: Content, index: Int): Comparable<*> {
            // Maps a column index to a sort value: 0 name, 1 author, 2 type, 3 creation time. Text
            // values are lowercased in the default locale so comparison ignores case, and any
            // other index returns the constant 1, so all items tie.
            return when (index) {
                0 -> content.name.lowercase(Locale.getDefault())
                // A blank author, empty or whitespace only, falls back to the creator's last name;
                // author "  " with last name "Smith" gives "smith".
                1 -> if (content.author.isBlank()) content.createdBy.name.last.lowercase(Locale.getDefault()) else content.author.lowercase(Locale.getDefault())
                2 -> content.type.lowercase(Locale.getDefault())
                3 -> content.createdAt
                else -> 1
            }
        }
    }
}
