// Minified name of Compose's Color; a typealias to the real type. Its companion's minified members
// are declared in the callers' packages.
package R

typealias l_2 = androidx.compose.ui.graphics.Color
