/*
 * Inflates the subclass's layout and wires a shared header: the title is upper-cased, the back
 * button gets backAction or is hidden, and the drawer button gets a ClickHandler built from this
 * fragment. With retainView set, onCreateView hands back one cached View across view recreations
 * instead of inflating anew. onViewCreated then runs the header wiring on whichever View was
 * returned.
 */
package com.quadatro.core.system.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quadatro.core.system.extensions.hide
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.util.Locale

abstract class BaseHeaderFragment : Fragment() {
        /** Действие кнопки назад; EmptyViewAction скрывает кнопку */
        abstract val backAction: (View) -> Unit

        abstract fun getLayoutId(): Int
        abstract fun getTitle(): String

        /** Если true, View сохраняется в cachedView. По умолчанию false (View уничтожается). */
        var retainView = false
        var cachedView: View? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // A View can have only one parent, so a cached View still attached to an old container
            // is detached first. The !! is reached only when the parent cast succeeded, so
            // cachedView is non-null there.
            return if (retainView) {
                (cachedView?.parent as? ViewGroup)?.removeView(cachedView!!)
                cachedView ?: inflater.inflate(getLayoutId(), container, false).also { cachedView = it }
            } else {
                inflater.inflate(getLayoutId(), container, false)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<TextView>(R.id.tvHeaderTitle)?.text = getTitle().uppercase(
                Locale(StringDecoder.decode(-298928404097999L), StringDecoder.decode(-298941288999887L))
            )
            // The test compares against the EmptyViewAction object itself, so only that object
            // hides the button. Any other do-nothing lambda leaves the button visible and
            // clickable.
            if (backAction != EmptyViewAction) {
                view.findViewById<ImageView>(R.id.btnHeaderBack)?.setOnClickListener(ScreenClickListener(backAction, 0))
            } else
                view.findViewById<ImageView>(R.id.btnHeaderBack)?.hide()
            view.findViewById<ImageView>(R.id.btnHeaderOpenDrawer)?.setOnClickListener(ClickHandler(this,
                0
            ))
        }

        object EmptyViewAction : (View) -> Unit {
            override fun invoke(view: View) {

            }
        }
    }
