// Minified member of Compose's AnimatedContentTransitionScope as package app.compose.lambdas reads it: d is
// the internal targetSizeMap of the real scope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambdas

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

val AnimatedContentTransitionScope<*>.d: MutableScatterMap<Any?, State<IntSize>>
    get() = (this as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap
