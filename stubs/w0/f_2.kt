// Minified name of Compose's TextAlign, built from its value (5 Start, 6 End) by its constructor, which the library keeps internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.ui.text.style.TextAlign

fun f_2(value: Int): TextAlign = TextAlign(value)
