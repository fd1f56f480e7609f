/*
 * Compresses every given image, keeps its path and a name in the civil lists, and asks
 * uploadViewModel to upload it with "acc_cv".
 */
package net.velralor.app.view.fragment

import android.net.Uri

import id.zelory.compressor.Compressor

import net.velralor.app.classes.FileUtils

suspend fun handleCivilImages(images: List<Uri>, f: AccidentFragment) = with(f) {
    for (i in images) {
        val compress = Compressor.compress(act, FileUtils.getFile(act, i))
        civilImagesList.add(compress.absolutePath)
        val name = getNameOfImage("1")
        civilNamesList.add(name)
        uploadViewModel.uploadImage("acc_cv", compress.absolutePath, name)
    }
    // One refresh after all images are added, not one per image.
    mCivilAdapter?.notifyDataSetChanged()
}
