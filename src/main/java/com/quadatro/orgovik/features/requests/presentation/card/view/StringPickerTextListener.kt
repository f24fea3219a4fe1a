package com.quadatro.orgovik.features.requests.presentation.card.view

import android.view.View
import com.quadatro.orgovik.features.global.presentation.StringPickerHandler

/**
 * The search field of a string picker (the request priority picker): the first entry holding
 * every typed word is picked, as StringPickerHandler does over the entries' own texts.
 */
class StringPickerTextListener(list: List<Any>, pickerView: View) :
    (String) -> Unit by StringPickerHandler(list, pickerView, { it.toString() })
