/*
 * Puts the gallery on screen: the activity's GalleryViewModel supplies a UI state flow that
 * GalleryContent renders, and the screen's two actions call back into that same view model.
 */
package com.renbebex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import gallery.ui.GalleryContent
import gallery.ui.GalleryViewModel

/** Shows the gallery, driven by the view model's UI state. */
class MainActivity : ComponentActivity() {
    private val viewModel: GalleryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Collecting the flow as Compose state means each new state value recomposes
            // GalleryContent.
            val uiState by viewModel.uiStateFlow.collectAsState()
            GalleryContent(uiState, onOpen = viewModel::showNextArtwork, onBack = viewModel::toggleOverlay)
        }
    }
}
