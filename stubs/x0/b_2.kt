// Minified name of Compose's Density; a typealias to the real type. Its minified members are declared in the callers' packages.
package x0

typealias b_2 = androidx.compose.ui.unit.Density
