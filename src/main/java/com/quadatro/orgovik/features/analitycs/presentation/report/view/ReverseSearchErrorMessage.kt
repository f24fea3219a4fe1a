package com.quadatro.orgovik.features.analitycs.presentation.report.view

import com.yandex.runtime.Error

/**Лямбда возвращающая сообщение об ошибке поиска адреса по координатам*/
class ReverseSearchErrorMessage(
    private val error: Error
) : () -> String {

    /**
     * The message is built on each call: a fixed prefix followed by the error's string form.
     */
    override fun invoke(): String = strings.StringDecoder.decode(-1597666384866255L) + error
}
