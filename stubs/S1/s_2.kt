// Minified facade of Kotlin's text functions: c0 is isBlank.
package S1

object s_2 {
    @JvmStatic fun c0(text: CharSequence): Boolean = text.isBlank()
}
