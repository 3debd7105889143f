// Stand-in for a compiled lambda of Compose under its minified name (drawing a coordinator on a canvas);
// it is only built.
package P

import androidx.compose.ui.graphics.Canvas

class n_2(coordinator: e0.W_2, opCode: Int, canvas: Canvas)
