// Stand-in for the MutableFloatState that Compose's mutableFloatStateOf makes (an internal class):
// it hands on to a real one, so reads in a composition are observed. h reads, i writes.
package z

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class W_2(initial: Float) : MutableFloatState by mutableFloatStateOf(initial) {
    fun h(): Float = floatValue

    fun i(value: Float) {
        floatValue = value
    }
}
