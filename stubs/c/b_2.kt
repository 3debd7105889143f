// Stand-in for a compiled lambda of Compose under its minified name (the result of a DisposableEffect);
// it is only built.
package c

class b_2(opCode: Int, receiver: Any?)
