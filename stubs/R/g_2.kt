// Stand-in for a compiled lambda of Compose under its minified name (the Recomposer's shutdown handler);
// it is only built.
package R

class g_2(recomposer: Any?, opCode: Int, cause: Any?)
