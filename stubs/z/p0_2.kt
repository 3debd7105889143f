// Stand-in for Compose's Recomposer, whose state is private: b the state lock, c the runner job, r the
// state flow (i sets it), o the work continuation, d the close cause.
package z

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.Job

interface p0_2 {
    val b: Any
    val c: Job?
    val r: StateFlow
    var o: Any?
    var d: Throwable?

    interface StateFlow {
        fun i(expected: Any?, value: Recomposer.State)
    }
}
