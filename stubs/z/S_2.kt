// Minified name of Compose's MutableState; a typealias to the real type.
package z

typealias S_2 = androidx.compose.runtime.MutableState<Any?>
