// Minified members of library types as the code in package app.compose.lambdas calls them, each handing
// on to the real member.
package app.compose.lambdas

import androidx.collection.MutableScatterMap
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

fun Color.Companion.c(a: Color, b: Color): Boolean = a == b

fun CompositingStrategy.Companion.h(a: CompositingStrategy, b: CompositingStrategy): Boolean = a == b

val TransformOrigin.Companion.b: TransformOrigin get() = TransformOrigin.Center

fun EnterTransition.a(enter: EnterTransition): EnterTransition = this + enter

fun ExitTransition.a(exit: ExitTransition): ExitTransition = this + exit

val IntRange.j: Int get() = first

val IntRange.k: Int get() = last

// The packed value (width in the high 32 bits, height in the low ones), which IntSize keeps internal.
val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

fun LayoutCoordinates.e(): Long = size.a

fun SubcomposeLayoutState.PrecomposedSlotHandle.a() = dispose()

fun MutableVector<Any?>.i(element: Any?): Int = indexOf(element)

fun <K : Any, V> MutableScatterMap<K, V>.j(key: K, value: V) = set(key, value)

fun Channel<Unit>.i(element: Unit) = trySend(element)

fun MutableIntState.h(value: Int) {
    intValue = value
}

val StateObject.k: StateRecord get() = firstStateRecord

fun Job.a(cause: CancellationException) = cancel(cause)
