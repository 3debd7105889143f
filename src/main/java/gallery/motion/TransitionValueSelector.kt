/*
 * Supplies the animation specs and target values of a fade and a scale driven by an EnterExitState
 * transition. Kind 0 returns the fade spec, 1 the alpha, 2 the scale spec, and any other kind the
 * scale value. Specs come from the enter transition on PreEnter to Visible and from the exit
 * transition on Visible to PostExit. Any other segment, or a missing entry, falls back to
 * MotionDefaults.defaultSpring. The Suppress annotation lets the code reach members not visible
 * from this module, such as data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gallery.motion

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition

public class TransitionValueSelector(
    private val enterAnim: EnterTransition,
    private val exitAnim: ExitTransition,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Fade spec of the segment being run.
                val segment = value as Transition.Segment<EnterExitState>
                // isTransitioningTo checks both ends of the segment, so a reversed Visible to
                // PreEnter segment matches neither branch and gets the default spring.
                if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
                    return enterAnim.data.fade?.animationSpec ?: MotionDefaults.defaultSpring
                } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
                    return exitAnim.data.fade?.animationSpec ?: MotionDefaults.defaultSpring
                }
                return MotionDefaults.defaultSpring
            }
            1 -> {
                // Alpha for the given state.
                return when (value as EnterExitState) {
                    // A missing fade leaves the start alpha at 1, fully opaque;
                    // fadeIn(initialAlpha = 0.3f) would make it 0.3.
                    EnterExitState.PreEnter -> enterAnim.data.fade?.alpha ?: 1.0f
                    EnterExitState.Visible -> 1.0f
                    // The exit alpha is the end value of the Visible to PostExit segment, again 1
                    // when no fade is set.
                    EnterExitState.PostExit -> exitAnim.data.fade?.alpha ?: 1.0f
                }
            }
            2 -> {
                // Scale spec of the segment being run.
                val segment = value as Transition.Segment<EnterExitState>
                // This uses the same segment matching as kind 0 but reads the scale entries
                // instead.
                if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
                    return enterAnim.data.scale?.animationSpec ?: MotionDefaults.defaultSpring
                } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
                    return exitAnim.data.scale?.animationSpec ?: MotionDefaults.defaultSpring
                }
                return MotionDefaults.defaultSpring
            }
            else -> {
                // Scale for the given state.
                return when (value as EnterExitState) {
                    // Without a scale entry the value is 1, so that state draws unscaled.
                    EnterExitState.PreEnter -> enterAnim.data.scale?.scale ?: 1.0f
                    EnterExitState.Visible -> 1.0f
                    EnterExitState.PostExit -> exitAnim.data.scale?.scale ?: 1.0f
                }
            }
        }
    }
}
