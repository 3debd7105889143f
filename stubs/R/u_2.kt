// Stand-in for Compose's internal ReusableGraphicsLayerScope under its minified name: it hands every
// property on to the GraphicsLayerScope that Compose passes to a graphicsLayer block. j is the mask of
// the fields changed through it.
package R

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

class u_2(scope: GraphicsLayerScope) : GraphicsLayerScope by scope {
    @JvmField var j = 0

    fun a(value: Float) { alpha = value }
    fun b(value: Float) { scaleX = value }
    fun d(value: Float) { scaleY = value }
    fun e(value: TransformOrigin) { transformOrigin = value }
    fun f(value: Float) { translationX = value }
    fun h(value: Float) { translationY = value }
    fun J(): Float = density

    var p: Float by scope::shadowElevation
    var q: Color by scope::ambientShadowColor
    var r: Color by scope::spotShadowColor
    var s: Float by scope::rotationX
    var t: Float by scope::rotationY
    var u: Float by scope::rotationZ
    var v: Float by scope::cameraDistance
    var x: Shape by scope::shape
    var y: Boolean by scope::clip
    var z: CompositingStrategy by scope::compositingStrategy
}
