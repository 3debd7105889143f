// Minified name of Compose's State, read by the compiled pieces; a typealias to the real type.
package z

typealias M0_2 = androidx.compose.runtime.State<Any?>
