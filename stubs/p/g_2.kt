// Stand-in for Compose's internal AndroidEdgeEffectOverscrollEffect: c..k its edge effects, p_3 the
// container size, i() and e() update and invalidate the effects.
package p

import android.widget.EdgeEffect
import androidx.compose.ui.geometry.Size

interface g_2 {
    val c: EdgeEffect
    val d: EdgeEffect
    val e: EdgeEffect
    val f: EdgeEffect
    val h: EdgeEffect
    val i: EdgeEffect
    val j: EdgeEffect
    val k: EdgeEffect
    var p_3: Size

    fun i()
    fun e()
}
