// Stand-in for an internal Compose type under its minified name; only cast to.
package L

interface k_2
