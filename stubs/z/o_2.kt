// Minified name of Compose's Composer; a typealias to the real type. Its minified members are declared in the callers' packages.
package z

typealias o_2 = androidx.compose.runtime.Composer
