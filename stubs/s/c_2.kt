// Stand-in for Compose's SpacedAligned (internal) under its minified name: the arrangement that Arrangement.spacedBy gives for a space in dp.
package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class c_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
