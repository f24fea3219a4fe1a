package m1

/** Collects the worker class to factory-provider entries that App hands to MapWorkerFactory. */
class ProviderMapBuilder(expectedSize: Int) {
    val map: MutableMap<Any, Any> = LinkedHashMap(expectedSize)
}
