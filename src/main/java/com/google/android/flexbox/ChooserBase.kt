package com.google.android.flexbox

/** Base of the UI kit's chooser: it holds no state of its own. */
open class ChooserBase
