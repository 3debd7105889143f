/*
 * Streams a Boolean into a produceState scope: it publishes false once the transition has fully
 * exited, and otherwise mirrors the given MutableState.
 */
package gallery.motion

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow

public class TransitionRunner(
    private val state: Transition<EnterExitState>,
    private val scope: MutableState<Boolean>
) {
    public suspend fun run(producer: ProduceStateScope<Boolean>) {
        // snapshotFlow re-runs the probe whenever the transition states it reads change, and
        // collect suspends until the coroutine is cancelled.
        snapshotFlow(TransitionTimingProbe(state, 0)).collect { exited ->
            producer.value = if (exited == true) false else scope.value
        }
    }
}
