package com.quadatro.orgovik.features.requests.presentation.card.view

import com.quadatro.core.data.model.Request
import com.quadatro.core.data.offline.OfflineChanges
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

/**
 * The card's listeners set the draft through the Request property references of this package
 * (RequestNameProperty, RequestCredibilityProperty, ...): each stands for a Request property.
 */
@Suppress("UNCHECKED_CAST")
internal operator fun <V> OfflineChanges<Request>.set(property: PropertyReference1Impl, newValue: V) =
    set(property as KProperty1<Request, V>, newValue)
