/*
 * Checks the artwork transition that SwitchLambda builds for op 17 from a GalleryUiState. Each
 * test compares the enter and exit transforms with ones built from the expected tweens, then reads
 * the slide offsets on a content size of 1100 by 700. Kinds 1 and 2 slide with a fade, and the
 * direction's sign flips them; other kinds scale with a fade. The suppression at the top lets the
 * test read the transitions' internal data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import gallery.ui.GalleryUiState
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class SwitchLambdaTest {
    private val easing = FastOutSlowInEasing
    private val size = IntSize(1100, 700)

    // The transition spec of the artwork's AnimatedContent (op 17) for a state with the given kind and
    // direction; the scope is not read.
    private fun transition(kind: Int, direction: Int): ContentTransform {
        // Proxy.newProxyInstance builds an AnimatedContentTransitionScope at run time, so no real
        // AnimatedContent has to run.
        val scope = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AnimatedContentTransitionScope::class.java)
        ) { _, _, _ -> null }
        // Only the last two arguments, kind and direction, vary between tests; the other fields
        // are fixed values.
        val state = GalleryUiState(null, false, false, "v3a", 0, 0, false, kind, direction)
        return SwitchLambda(17, state).invoke(scope) as ContentTransform
    }

    /**
     * Applies the transition's own slide lambda to the fixed size; this throws when the transition
     * has no slide.
     */
    private val EnterTransition.offset get() = data.slide!!.slideOffset(size)
    private val ExitTransition.offset get() = data.slide!!.slideOffset(size)

    @Test
    fun kind1SlidesHorizontallyWithFadeTowardsTheDirection() {
        val forward = transition(1, 1)
        val enter = forward.targetContentEnter
        val exit = forward.initialContentExit
        // The slide lambda is taken from the actual transition because lambdas compare by
        // identity, so this checks only the fade and slide specs; the offsets are checked
        // separately below.
        assertEquals(fadeIn(tween(680, 80, easing)) + slideIn(tween(760, easing = easing), enter.data.slide!!.slideOffset), enter)
        assertEquals(fadeOut(tween(360)) + slideOut(tween(520, easing = easing), exit.data.slide!!.slideOffset), exit)
        // In from the right by a width / 11, out to the left by a width / 18.
        assertEquals(IntOffset(100, 0), enter.offset)
        // 1100 / 18 is 61.1; the fraction is dropped, giving 61, which is then negated.
        assertEquals(IntOffset(-61, 0), exit.offset)

        // A direction of -1 enters from the left and leaves to the right.
        val backward = transition(1, -1)
        assertEquals(IntOffset(-100, 0), backward.targetContentEnter.offset)
        assertEquals(IntOffset(61, 0), backward.initialContentExit.offset)
    }

    @Test
    fun kind2SlidesVerticallyWithFade() {
        val down = transition(2, 1)
        val enter = down.targetContentEnter
        val exit = down.initialContentExit
        assertEquals(fadeIn(tween(720, 100, easing)) + slideIn(tween(820, easing = easing), enter.data.slide!!.slideOffset), enter)
        assertEquals(fadeOut(tween(380)) + slideOut(tween(540, easing = easing), exit.data.slide!!.slideOffset), exit)
        // In from below by a height / 14, out upwards by a height / 20; -1 mirrors both.
        assertEquals(IntOffset(0, 50), enter.offset)
        // 700 / 14 is 50 and 700 / 20 is 35.
        assertEquals(IntOffset(0, -35), exit.offset)
        assertEquals(IntOffset(0, -50), transition(2, -1).targetContentEnter.offset)
    }

    @Test
    fun otherKindsScaleWithFade() {
        // Kinds 0 and 3 both take the scale branch; they use direction -1, and the expected
        // transitions do not depend on it.
        for (kind in listOf(0, 3)) {
            val scale = transition(kind, -1)
            // With no slide lambda involved, the whole transitions compare directly: enter grows
            // from 0.985, exit grows to 1.018.
            assertEquals(fadeIn(tween(760, 90, easing)) + scaleIn(tween(820, easing = easing), 0.985f), scale.targetContentEnter)
            assertEquals(fadeOut(tween(380)) + scaleOut(tween(540, easing = easing), 1.018f), scale.initialContentExit)
        }
    }
}
