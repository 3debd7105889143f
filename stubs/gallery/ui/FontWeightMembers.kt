// Minified members of Compose's FontWeight companion that the compiled pieces of gallery.ui read.
package gallery.ui

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.n: FontWeight get() = Normal

val FontWeight.Companion.o: FontWeight get() = Medium

val FontWeight.Companion.p: FontWeight get() = Bold
