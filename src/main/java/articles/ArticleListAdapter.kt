package articles

/** The personal section's article list adapter. */
typealias ArticleListAdapter = ArticleAdapter
