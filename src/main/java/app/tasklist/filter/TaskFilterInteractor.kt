package app.tasklist.filter

/** The task list's filter interactor, held by TaskListViewModel (no calls go to it). */
class TaskFilterInteractor
