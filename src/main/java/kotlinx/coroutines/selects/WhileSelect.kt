/*
 * Runs select with the same builder again and again until the chosen clause returns false.
 */
package kotlinx.coroutines.selects

suspend inline fun whileSelect(crossinline builderAction: SelectBuilder<Boolean>.() -> Unit): Unit {
    do {
        val result = select(builderAction)
    } while(result)
}
