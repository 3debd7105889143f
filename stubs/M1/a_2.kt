// Minified facade of library functions that the compiled pieces call, each handing on to the real one.
package M1

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic fun e0(value: Float): Int = value.roundToInt()
}
