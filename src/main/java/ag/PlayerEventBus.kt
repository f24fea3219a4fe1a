package ag

/** The YouTube player's event bus (events.PlayerEventBus). */
typealias PlayerEventBus = events.PlayerEventBus
