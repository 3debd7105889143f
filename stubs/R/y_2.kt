// Stand-in for Compose's internal SimpleGraphicsLayerModifier: the layer properties it copies into a
// graphics layer scope (w..A scale, alpha, translation; B elevation; C..F rotations and camera
// distance; G transform origin; H shape; I clip; J, K shadow colours; L_3 compositing strategy).
package R

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

interface y_2 {
    val w: Float
    val x: Float
    val y: Float
    val z: Float
    val A: Float
    val B: Float
    val C: Float
    val D: Float
    val E: Float
    val F: Float
    val G: TransformOrigin
    val H: Shape
    val I: Boolean
    val J: Color
    val K: Color
    val L_3: CompositingStrategy
}
