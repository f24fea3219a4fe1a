package collections

fun <T> listOfValues(vararg values: T): List<T> = values.toList()
