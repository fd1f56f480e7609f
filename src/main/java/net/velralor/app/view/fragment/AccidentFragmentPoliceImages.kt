/*
 * Picked URIs are compressed one at a time, with each image's path and generated name appended to
 * the fragment's lists in matching order and an upload started per image.
 */
package net.velralor.app.view.fragment

import android.net.Uri

import id.zelory.compressor.Compressor

import net.velralor.app.classes.FileUtils

// Compresses each picked police image, records its path and name, and uploads it.
suspend fun handlePoliceImages(uris: List<Uri>, f: AccidentFragment) = with(f) {
    for (selectedUri in uris) {
        val originalFile = FileUtils.getFile(act, selectedUri)
        // Suspends until this image is compressed, so images are handled in sequence.
        val compressedImageFile = Compressor.compress(act, originalFile)
        policeImagesList.add(compressedImageFile.absolutePath)
        val policeImgName = getNameOfImage("5")
        policeNamesList.add(policeImgName)
        uploadViewModel.uploadImage("acc_pp", compressedImageFile.absolutePath, policeImgName)
    }
    // Runs once after the loop and is skipped when the adapter is null.
    mPoliceAdapter?.notifyDataSetChanged()
}
