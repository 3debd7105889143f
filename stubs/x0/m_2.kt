// Minified facade of Compose's TextUnit members the compiled pieces call (the TextUnit travels as its packed Long, whose constructor is internal): c is its value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x0

import androidx.compose.ui.unit.TextUnit

object m_2 {
    @JvmStatic fun c(packed: Long): Float = TextUnit(packed).value
}
