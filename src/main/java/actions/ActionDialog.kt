package actions

/** ClickActionDispatcher's name for a dialog holding the action its button runs: an ActionHolder. */
typealias ActionDialog = ActionHolder
