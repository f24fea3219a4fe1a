package com.quadatro.orgovik.system.extensions

/** Kind of a sneaker message: sets its colours and icon. */
enum class SneakType {
    SUCCESS,
    ATTENTION,
    ERROR
}
