/*
 * Holds one content item whose fields are read and written under the JsonKey names shown. Only id
 * and isNew can change after construction. It is Serializable, and it implements DiffItem by
 * exposing listId.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.system.base.baseAdapter.DiffItem
import json.JsonKey
import strings.StringDecoder
import java.io.Serializable

@Keep
data class Content(
    @JsonKey("id") var id: Long,
    @JsonKey("name") val name: String,
    @JsonKey("author") val author: String,
    @JsonKey("createdBy") val createdBy: Creator,
    @JsonKey("createdAt") val createdAt: Long,
    @JsonKey("archived") val archived: Boolean,
    @JsonKey("type") val type: String,
    @JsonKey("linkUrl") val linkUrl: String?,
    @JsonKey("file") val file: FileAttachment?,
    @JsonKey("pages") val pages: Long?,
    @JsonKey("canDownload") val canDownload: Boolean,
    @JsonKey("beginsAt") val beginsAt: Long?,
    @JsonKey("endsAt") val endsAt: Long?,
    @JsonKey("is_new") var isNew: Boolean,
) : Serializable, DiffItem {
    /**
     * Recomputed from id on every read, so changing the mutable id also changes listId; for
     * example, id 42 gives "42".
     */
    override val listId: String
        get() = id.toString()

    @Keep
    object Type {
        // Each constant is computed by StringDecoder.decode once, when Type is first accessed, and
        // JvmField exposes it as a plain static field to Java callers.
        @JvmField val AUDIO = StringDecoder.decode(-194075367500751L)
        @JvmField val VIDEO = StringDecoder.decode(-194101137304527L)
        @JvmField val TEXT = StringDecoder.decode(-194126907108303L)
        @JvmField val IMAGE = StringDecoder.decode(-194208511486927L)
        @JvmField val LINK = StringDecoder.decode(-194260051094479L)
        @JvmField val OTHER = StringDecoder.decode(-194290115865551L)
    }

}
