// Minified facade of the content scales of Compose's ContentScale companion that the compiled pieces read.
package c0

import androidx.compose.ui.layout.ContentScale

object h_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val c: ContentScale = ContentScale.FillWidth
}
