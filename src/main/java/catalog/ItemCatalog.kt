package catalog

/** A catalog of items that its builders fill in turn (DeferredAction case 2 hands one builder the catalog). */
class ItemCatalog {

    /** Adds its part to the catalog it is handed. */
    fun interface CatalogBuilder {
        fun accept(out: ItemCatalog)
    }
}
