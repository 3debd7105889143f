// Stand-in for OkHttp's internal DiskLruCache: t is hasJournalErrors.
package a1

interface g_2 {
    var t: Boolean
}
