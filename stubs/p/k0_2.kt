// Stand-in for Compose's ScrollState under its minified name: it holds the real ScrollState that
// verticalScroll is given, with the members the compiled pieces read.
package p

import androidx.compose.foundation.ScrollState

class k0_2(@JvmField val scrollState: ScrollState)
