/*
 * Maps a menu item to its title wherever a (MenuItem) -> CharSequence function is expected.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import android.view.MenuItem

/**Возвращает заголовок пункта меню*/
class ShowFieldsTitle : (MenuItem) -> CharSequence {
    override fun invoke(item: MenuItem): CharSequence = item.title
}
