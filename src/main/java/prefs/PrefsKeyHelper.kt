package prefs

import android.content.SharedPreferences
import strings.StringDecoder

/** Preference keys made of two hidden string parts. */
object PrefsKeyHelper {

    /** The key [first] + [second] under which [editor]'s caller writes its value. */
    @JvmStatic
    fun editorKey(first: Long, editor: SharedPreferences.Editor, second: Long): String =
        StringDecoder.decode(first) + StringDecoder.decode(second)
}
