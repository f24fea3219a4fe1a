package com.quadatro.orgovik.features.supporters.presentation.table.view

/**
 * Lets the scanner of [fragment] read again: the pending result is forgotten, the fragment takes
 * the next result and the camera picture restarts.
 */
fun resetScanner(fragment: QRFragment) {
    fragment.scanHandled = false
    fragment.scannerView.resultHandler = fragment
    fragment.scannerView.preview?.startPreview()
}
