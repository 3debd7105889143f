/*
 * The companion holds four fixed function objects. Kinds 0 and 1 convert a TransformOrigin to and
 * from AnimationVector2D, pairing pivotFractionX with v1 and pivotFractionY with v2, so the two
 * round-trip. Kind 2 returns a default spring and any other kind MotionDefaults.fallbackSpec, and
 * both ignore the argument.
 */
package gallery.motion

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.TransformOrigin

public class VectorConverter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val origin = value as TransformOrigin
                return AnimationVector2D(origin.pivotFractionX, origin.pivotFractionY)
            }
            1 -> {
                val vector = value as AnimationVector2D
                return TransformOrigin(vector.v1, vector.v2)
            }
            2 -> {
                // A new default spring is built on each call rather than one shared instance.
                return spring<Any?>()
            }
            else -> {
                return MotionDefaults.fallbackSpec
            }
        }
    }

    public companion object {
        @JvmField
        public val toVector: VectorConverter = VectorConverter(0)

        @JvmField
        public val fromVector: VectorConverter = VectorConverter(1)

        @JvmField
        public val segmentSpring: VectorConverter = VectorConverter(2)

        @JvmField
        public val segmentFallback: VectorConverter = VectorConverter(3)
    }
}
