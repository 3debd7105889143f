// Stand-in for an internal Compose type under its minified name; only cast to.
package f0

interface j0_2
