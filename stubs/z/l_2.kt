// Minified name of the companion of Compose's Composer (which holds Composer.Empty); a typealias to the real object.
package z

typealias l_2 = androidx.compose.runtime.Composer.Companion
