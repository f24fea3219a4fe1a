package actions

/** A view's owner that holds the action a tap on it runs (the click dispatchers' case for it calls onAction). */
interface ActionHolder {
    val onAction: () -> Unit
}
