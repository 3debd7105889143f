// Stand-in for an internal Compose type under its minified name; only cast to.
package j0

interface h_2
