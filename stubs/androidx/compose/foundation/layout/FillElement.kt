// Stand-in for Compose's FillElement (private to its file), which the compiled pieces only hold as the Modifier that fillMaxSize() gives.
package androidx.compose.foundation.layout

typealias FillElement = androidx.compose.ui.Modifier
