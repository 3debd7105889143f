// Minified facade of Compose's TextUnit factories (sp, and pack, PublishedApi internal), returning the packed Long the compiled pieces pass around.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u0

import androidx.compose.ui.unit.pack
import androidx.compose.ui.unit.sp

object b_2 {
    @JvmStatic fun f(value: Int): Long = value.sp.packedValue

    /** A TextUnit of the given value and packed unit type (4294967296 is sp). */
    @JvmStatic fun j(unitType: Long, value: Float): Long = pack(unitType, value).packedValue
}
