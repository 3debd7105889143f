// Stand-in for Compose's ScrollState under its minified name: it holds the real ScrollState that
// verticalScroll is given, with the members the compiled pieces read.
package p

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.StateObject

class k0_2(@JvmField val scrollState: ScrollState) {
    // Read by the scroll code copied into SwitchLambda (op 23): c() the value, n the sub-pixel remainder
    // carried between scrolls, m and j the max-value and value states, which ScrollState keeps private.
    fun c(): Int = scrollState.value

    @JvmField var n = 0f

    val m: StateObject get() = TODO("private to ScrollState")

    val j: MutableIntState get() = TODO("private to ScrollState")
}
