package callbacks

/** DialogClickListener's name for a view owner holding the action a tap runs: an ActionHolder. */
typealias ActionHost = actions.ActionHolder
