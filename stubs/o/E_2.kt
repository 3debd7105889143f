// Minified name of the State<Float> that an InfiniteTransition's animateFloat gives; a typealias to the real type.
package o

typealias E_2 = androidx.compose.runtime.State<Float>
