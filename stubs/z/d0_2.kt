// Minified name of Compose's CompositionLocalMap; a typealias to the real type.
package z

typealias d0_2 = androidx.compose.runtime.CompositionLocalMap
