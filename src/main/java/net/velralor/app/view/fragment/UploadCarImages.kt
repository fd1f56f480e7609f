/*
 * For each image, compresses it, records its path and a name in the car lists, and passes both to
 * uploadViewModel with "acc_ph".
 */
package net.velralor.app.view.fragment

import android.net.Uri

import id.zelory.compressor.Compressor

import net.velralor.app.classes.FileUtils

suspend fun handleCarImages(images: List<Uri>, f: AccidentFragment) = with(f) {
    for (i in images) {
        val compress = Compressor.compress(act, FileUtils.getFile(act, i))
        // The path and name are appended in the same pass, so the two lists stay index-aligned.
        carImagesList.add(compress.absolutePath)
        val name = getNameOfImage("3")
        carNamesList.add(name)
        uploadViewModel.uploadImage("acc_ph", compress.absolutePath, name)
    }
    mCarAdapter?.notifyDataSetChanged()
}
