// Stand-in for Compose's internal TypefaceRequest: b weight, c style, d synthesis, e the resource loader's
// cache key (the font family is not read).
package q0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class G_2(
    fontFamily: FontFamily?,
    val b: FontWeight,
    val c: FontStyle,
    val d: FontSynthesis,
    val e: Any?
)
