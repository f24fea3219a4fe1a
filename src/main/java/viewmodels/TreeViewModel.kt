package viewmodels

/** The location card scope's view model, under the name the point map imports. */
typealias TreeViewModel = app.territories.viewmodel.TreeViewModel2
