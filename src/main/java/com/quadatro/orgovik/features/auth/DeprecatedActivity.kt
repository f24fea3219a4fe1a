/*
 * Shows an update notice built from a VersionBound passed in the launching intent's extras: a
 * title, the bound's message, and an update button labelled with the bound's first action and
 * wired to it. Setup stops early if the extra is absent or not a VersionBound, or if the bound has
 * no actions, and the rest of the layout then stays as inflated. View lookups go through
 * findCachedView, which remembers them in viewCache.
 */
package com.quadatro.orgovik.features.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quadatro.core.data.model.VersionBound
import com.quadatro.feature_filter.presentation.filterPropertyList.view.adapters.ActionClickListener
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import strings.StringDecoder

class DeprecatedActivity : AppCompatActivity() {

    /**
     * Id-to-view cache filled by findCachedView; nothing here ever removes entries.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object {
        const val INITIAL_VALUE = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deprecated)
        val versionBound = intent.extras?.getSerializable(StringDecoder.decode(-1327878014168015L)) as? VersionBound ?: return
        (findCachedView(R.id.tvTitle) as TextView).text = getString(R.string.app_name) + StringDecoder.decode(-1327955323579343L)
        (findCachedView(R.id.tvDesc) as TextView).text = versionBound.message
        val action = versionBound.actions.getOrNull(0) ?: return
        (findCachedView(R.id.btnUpdate) as OutlineButton).text = action.title
        ActionClickListener(this, action, 2).let {
            (findCachedView(R.id.btnUpdate) as OutlineButton).setOnClickListener(it)
        }
    }

    // Looks a view up through the delegate and caches it once found.
    fun findCachedView(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = delegate.findViewById(id)
            // A missing view is not cached, so a later call for the same id searches again.
            if (view == null) {
                return null
            }
            map[id] = view
        }
        return view
    }
}
