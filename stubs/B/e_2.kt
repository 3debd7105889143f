// Stand-in for an internal Compose node type under its minified name; only cast to.
package B

interface e_2
