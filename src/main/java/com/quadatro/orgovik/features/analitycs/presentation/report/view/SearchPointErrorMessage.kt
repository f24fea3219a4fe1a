/*
 * Builds a log message lazily, made of a decoded prefix followed by the error's string form, only
 * when invoked.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import com.yandex.runtime.Error

/**Лямбда возвращающая сообщение об ошибке поиска*/
class SearchPointErrorMessage(
    private val error: Error
) : () -> String {
    override fun invoke(): String {
        return strings.StringDecoder.decode(-1597571895585743L) + error
    }
}
