// Minified name of Compose's SkippableUpdater, the receiver of a layout's modifier materializer; a typealias to the real type.
package z

typealias u0_2 = androidx.compose.runtime.SkippableUpdater<Any>
