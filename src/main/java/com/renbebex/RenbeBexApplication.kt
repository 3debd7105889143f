package com.renbebex

import android.app.Application
import com.renbebex.data.ArtworkRepository

/** Holds the one ArtworkRepository that the view model reads. */
class RenbeBexApplication : Application() {
    val repository: ArtworkRepository by lazy { ArtworkRepository(this) }
}
