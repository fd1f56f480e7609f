/*
 * Compresses each selected image, saves its path and a name in the license lists, then hands both
 * to uploadViewModel with "acc_lc".
 */
package net.velralor.app.view.fragment

import android.net.Uri

import id.zelory.compressor.Compressor

import net.velralor.app.classes.FileUtils

suspend fun handleLicenseImages(images: List<Uri>, f: AccidentFragment) = with(f) {
    for (i in images) {
        val compress = Compressor.compress(act, FileUtils.getFile(act, i))
        licenseImagesList.add(compress.absolutePath)
        val name = getNameOfImage("4")
        licenseNamesList.add(name)
        uploadViewModel.uploadImage("acc_lc", compress.absolutePath, name)
    }
    // With a null adapter, the lists still grow but no refresh happens.
    mLicenseAdapter?.notifyDataSetChanged()
}
