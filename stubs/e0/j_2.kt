// Minified name of the type of Compose's layout-node factory (ComposeUiNode.Constructor, a Function0 of a type the library keeps internal); a typealias to Function0.
package e0

typealias j_2 = () -> Any
