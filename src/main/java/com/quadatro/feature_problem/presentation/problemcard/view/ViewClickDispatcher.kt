/*
 * Click handling for several unrelated screens is gathered into one listener. Each instance is
 * built with a target fragment, a payload and a flag, and the flag picks the branch. onClick casts
 * target and payload to the types that branch expects, so a flag paired with the wrong objects
 * fails with ClassCastException when the click happens. Most branches hand work on to the
 * fragment's own code, an adapter or a listener. The tab branches and the priority branch act
 * directly on navigation and on the dialog views.
 */
package com.quadatro.feature_problem.presentation.problemcard.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.qr.presentation.view.QRConfirmFragment
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestPriorityDialogListener
import com.quadatro.orgovik.features.requests.presentation.card.view.StringPickerTextListener
import com.quadatro.orgovik.features.ware.presentation.view.WareCardFragment
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.Navigation
import strings.StringDecoder

/**
 * Обработчик кликов для нескольких фрагментов, ветка выбирается по flag:
 * 0 открытие вложения в карточке проблемы
 * 1, 3 вкладки задач и заявок
 * 2 экран QR-кода
 * 4 диалог выбора приоритета заявки
 * остальные значения карточка товара
 */

class ViewClickDispatcher(@JvmField val target: Fragment?,
                          @JvmField val payload:Any?, @JvmField val flag:Int):View.OnClickListener
{

    override fun onClick(view: View?) {
        when (flag){
            // Here the payload is the card's attachment list. The viewer opens at position 1, with
            // ivIcon1 as the shared view.
            0->{
                // Make a selected media as start page
                val attachmentsList = payload as List<*>
                val target = (target as ProblemCardFragment)
                // context is null once the fragment is detached, so a late click ends in this
                // exception.
                val context = target.context ?: throw NullPointerException(StringDecoder.decode(-49047206816719L))
                val activity = context as Activity
                val imageView = target.requireView().findViewById<ImageView>(R.id.ivIcon1)

                // The transition name ends in the same index 1 that is passed to showMedia as the
                // start position.
                imageView.transitionName = StringDecoder.decode(-49296314919887L) + 1
                MediaViewerActivity.showMedia(activity, 1, imageView, attachmentsList)

            }
            1->{
                // Единый обработчик кликов по табулаторам
                val v = payload as LinearLayout
                // Обработчик для таба
                val groups = (target as FlowTaskFragmentUnscopped).tabToFragmentIds[v.id]
                groups?.forEach {
                    // popBackStack with inclusive false pops down to each listed destination and
                    // keeps it on the stack. Nothing is popped while the fragment has no activity.
                    target.activity?.let {activity->
                        Navigation.findNavController(activity, R.id.taskhost)
                            .popBackStack(it, false)// Переход, генерируемый тапом
                    }
                }

            }
            2->{
                QRConfirmFragment.submitConfirmation(target as QRConfirmFragment, payload as View, view)
            }
            3->{
                // This branch works like flag 1, but it uses the requests screen's tab map and the
                // requests_host navigation host.
                val target = (target as FlowRequestsFragmentUnscopped)
                val v = payload as LinearLayout
                // Обработчик для таба
                val groups = target.tabFragmentIds[v.id]
                groups?.forEach {
                    target.activity?.let {activity->
                        Navigation.findNavController(activity, R.id.requests_host)
                            .popBackStack(it, false)// Переход, генерируемый тапом
                    }
                }
            }
            4->{
                // Диалог выбора приоритета заявки
                val target = (target as RequestCardFragment)
                val membersList = payload as List<String> // Список приоритетов

                val title = StringDecoder.decode(-1656254033750991L)
                val request = target.getViewModel().getRequest()
                // A null request or priority gives 0. indexOf gives -1 for a priority missing from
                // the list, and the +1 below turns that into 0, the prepended entry.
                val position = request?.priority?.let { membersList.indexOf(it) } ?: 0
                val dialogView = target.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
                dialogView.findViewById<TextView>(R.id.tvTitle).text = title
                val numberPicker = dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker)
                // The extra first entry moves every priority up one place. That is why maxValue is
                // membersList.size, which is the last index of filteredMembers.
                val filteredMembers = listOf(StringDecoder.decode(-1656331343162319L)) + membersList
                numberPicker.displayedValues = filteredMembers.toTypedArray()
                numberPicker.minValue = 0
                numberPicker.maxValue = membersList.size
                // Example: with priorities [A, B, C] and a current priority of B, indexOf gives 1
                // and the value becomes 2. That is B's index in filteredMembers.
                numberPicker.value = position+1 // Учет добавленного первого члена
                numberPicker.setOnScrollListener(FastPickerScrollListener(numberPicker))

                val tilSearch = dialogView.findViewById<TextInputEditText>(R.id.etSearch)

               // The search field filters through StringPickerTextListener, which gets the
               // unshifted list and the dialog view holding the picker.
               tilSearch.afterTextChangedRx (true, filterFunc = StringPickerTextListener(membersList,dialogView))

                val dialogBuilder = AlertDialog.Builder(target.requireContext())
                dialogBuilder.setView(dialogView)
                    .setPositiveButton(StringDecoder.decode(-1656941228518351L), RequestPriorityDialogListener(dialogView, membersList, target))
                val dialog = dialogBuilder.create()
                StringDecoder.decode(-1656954113420239L)
                dialog.show()
            }

            else->{
                // Every flag other than 0 to 4 lands here, so the payload must then be a
                // CoroutineScope and the target a WareCardFragment.
                WareCardFragment.onCheckClicked(target as WareCardFragment, payload as CoroutineScope, view)
            }
        }
    }
}
