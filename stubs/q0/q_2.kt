// Second minified name of Compose's FontFamily under which the compiled pieces declare a family; a typealias to the real type.
package q0

typealias q_2 = androidx.compose.ui.text.font.FontFamily
