// Minified name of Compose's Dp; a typealias to the real type. Its minified members are declared in the callers' packages.
package x0

typealias e_2 = androidx.compose.ui.unit.Dp
