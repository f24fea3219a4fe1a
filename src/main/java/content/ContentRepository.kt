package content

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.Content
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The content library: the materials the sync stores in the database, and their files, fetched
 * from the organizer server on demand. Every flow holds it for its badge of new materials.
 */
class ContentRepository(val database: AppDatabase, private val api: OrganizerApi) {

    /** A material's file comes straight from the server (GET content/file?contentId=). */
    inner class ContentFiles {
        fun fileFor(contentId: Long): Maybe<Response<ResponseBody>> = api.getContentFile(contentId).toMaybe()
    }

    val fileDao = ContentFiles()

    /** All stored materials, again on every change: the badges count the new ones. */
    fun counterFlow(): Flowable<List<Content>> = database.getAnswerDao().observeAll()

    /** The stored materials, each id once. */
    fun uniqueContents(): Flowable<List<Content>> =
        database.getAnswerDao().observeAll().map { list -> list.distinctBy { it.id } }

    /** The authors and the types the stored materials have, each once, for the filter's pickers. */
    fun filterOptions(): Single<Pair<List<String?>, List<String?>>> =
        database.getAnswerDao().observeAll().firstOrError().map { list ->
            Pair(list.map<Content, String?> { it.author }.distinct(), list.map<Content, String?> { it.type }.distinct())
        }
}
