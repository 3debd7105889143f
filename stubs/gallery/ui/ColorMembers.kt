// Minified members of Compose's Color companion called by gallery.ui's compiled pieces; as there, a colour travels as its packed Long and invoke boxes it.
package gallery.ui

import androidx.compose.ui.graphics.Color

val Color.Companion.c: Long get() = White.value.toLong()

val Color.Companion.b: Long get() = Black.value.toLong()

val Color.Companion.f: Long get() = Transparent.value.toLong()

/** copy(alpha = alpha) of the packed colour. */
fun Color.Companion.b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

operator fun Color.Companion.invoke(color: Long): Color = Color(color.toULong())
