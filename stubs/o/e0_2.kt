// Stand-in for an internal Compose type under its minified name; only cast to.
package o

interface e0_2
