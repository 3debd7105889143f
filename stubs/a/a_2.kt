// Minified facade of library functions that the compiled pieces call, each handing on to the real one.
package a

object a_2 {
    @JvmStatic fun n(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
