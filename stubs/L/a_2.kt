// Minified facade of the alignments of Compose's Alignment companion that the compiled pieces read.
package L

import androidx.compose.ui.Alignment

object a_2 {
    @JvmField val j: Alignment = Alignment.TopStart
    @JvmField val k: Alignment = Alignment.CenterStart
    @JvmField val l: Alignment = Alignment.Center
    @JvmField val m: Alignment = Alignment.CenterEnd
    @JvmField val n: Alignment = Alignment.BottomStart
    @JvmField val o: Alignment = Alignment.BottomCenter
    @JvmField val p: Alignment = Alignment.BottomEnd
    @JvmField val s: Alignment.Horizontal = Alignment.Start
    @JvmField val u: Alignment.Horizontal = Alignment.End
}
