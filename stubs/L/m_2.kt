// Minified name of Compose's Modifier; a typealias to the real type.
package L

typealias m_2 = androidx.compose.ui.Modifier
