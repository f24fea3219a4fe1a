/*
 * Full-screen help dialog whose overlay tints the screen except around the list's filter button,
 * and which closes on any tap. onViewCreated wires the dismiss handlers and makes the window
 * background transparent. It then reads the button's screen position from the parent
 * ProblemRollListFragment and installs a ButtonHighlightDrawable as the overlay's background.
 */
package com.quadatro.feature_problem.presentation.problemlist.view

import android.app.Dialog
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton

class HelpListDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Устанавливаем стиль для диалогового окна
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Устанавливаем анимацию для диалога
        dialog.window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Возвращаем макет диалогового окна
        return inflater.inflate(R.layout.dialog_help_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Обработчик для кнопки закрытия
        val closeButton = requireView().findViewById<StyledButton>(R.id.btnClose)
        closeButton.setOnClickListener {
            dismiss()  // Закрыть диалоговое окно
        }

        // A tap anywhere on the overlay also dismisses the dialog.
        requireView().findViewById<ConstraintLayout>(R.id.clHelp).setOnClickListener {
            dismiss()  // Закрыть диалоговое окно
        }

        // Делаем фон диалога прозрачным
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Настроим Paint для рисования прозрачного квадрата вокруг кнопки
        val paint = Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.accent)
            // Under CLEAR the color has no effect, and every shape drawn with this paint erases
            // pixels to transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Получаем координаты кнопки на экране

        val button = (parentFragment as? ProblemRollListFragment)?.view?.findViewById<Button>(
            R.id.btnFilter
        )

        // If this dialog's parent is not a ProblemRollListFragment, or btnFilter is not found, the
        // overlay keeps its layout background and nothing is highlighted.
        if (button != null) {
            val location = intArrayOf(0, 0)
            // Fills location with [x, y] once, so later moves of the button are not tracked.
            button.getLocationOnScreen(location)

            requireView().findViewById<ConstraintLayout>(R.id.clHelp).background = ButtonHighlightDrawable(
                this, location, button, paint
            )
        }
    }
}
