// Minified name of Compose's FontWeight; a typealias to the real type. Its companion's minified members are declared in the callers' packages.
package q0

typealias y_2 = androidx.compose.ui.text.font.FontWeight
