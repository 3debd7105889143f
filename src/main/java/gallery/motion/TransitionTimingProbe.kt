/*
 * Reads a Transition in one of two modes. Mode 0 gives a Boolean telling whether exit has
 * finished, and any other mode gives the longest running time in nanoseconds. The result is typed
 * Any so the probe can serve as a snapshotFlow producer, as TransitionRunner does with mode 0.
 */
package gallery.motion

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

public class TransitionTimingProbe(
    private val state: Transition<EnterExitState>,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // True once both the current and the target state are PostExit.
                return state.currentState == EnterExitState.PostExit &&
                    state.targetState == EnterExitState.PostExit
            }
            else -> {
                // Longest duration among the own animations and the child transitions.
                var maxDuration = 0L
                // Starting from 0 means a transition with no animations and no children reports 0.
                val animations = state.animations
                for (index in 0 until animations.size) {
                    maxDuration = Math.max(maxDuration, animations[index].animation.durationNanos)
                }
                val transitions = state.transitions
                for (index in 0 until transitions.size) {
                    // A child contributes its whole total duration, not each of its own animations
                    // separately.
                    maxDuration = Math.max(maxDuration, transitions[index].totalDurationNanos)
                }
                return maxDuration
            }
        }
    }
}
