// Minified name of Compose's ComposableLambda, a composable lambda invoked with an explicit composer; a typealias to the real type.
package H

typealias c_2 = androidx.compose.runtime.internal.ComposableLambda
