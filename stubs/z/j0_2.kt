// Minified name of Compose's Recomposer.State; a typealias to the real type.
package z

typealias j0_2 = androidx.compose.runtime.Recomposer.State
