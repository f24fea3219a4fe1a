package filter

/**
 * Keys of the task filter's choice lists that are not among the decoded ones: the producer's name
 * and the task type.
 */
object TaskFilterKeys {
    const val USER_NAME = "userName"
    const val TYPE = "type"
}
