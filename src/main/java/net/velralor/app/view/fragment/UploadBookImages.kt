/*
 * Compresses each picked image, then adds its path and a generated name to the fragment's book
 * lists and sends both to uploadViewModel with "acc_cb".
 */
package net.velralor.app.view.fragment

import android.net.Uri

import id.zelory.compressor.Compressor

import net.velralor.app.classes.FileUtils

suspend fun handleBookImages(images: List<Uri>, f: AccidentFragment) = with(f) {
    for (i in images) {
        val compress = Compressor.compress(act, FileUtils.getFile(act, i))
        bookImagesList.add(compress.absolutePath)
        val name = getNameOfImage("2")
        bookNamesList.add(name)
        uploadViewModel.uploadImage("acc_cb", compress.absolutePath, name)
    }
    // Runs once after the loop, even for an empty list.
    mBookAdapter?.notifyDataSetChanged()
}
