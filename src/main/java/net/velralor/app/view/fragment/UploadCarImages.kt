package net.velralor.app.view.fragment

import android.net.Uri

import id.zelory.compressor.Compressor

import net.velralor.app.classes.FileUtils

private suspend fun AccidentFragment.uploadCarImages(images: List<Uri>) {
    for (i in images) {
        val compress = Compressor.compress(act, FileUtils.getFile(act, i))
        carImagesList.add(compress.absolutePath)
        val name = getNameOfImage("3")
        carNamesList.add(name)
        uploadViewModel.uploadImage("acc_ph", compress.absolutePath, name)
    }
    // The adapter refreshes once after the loop, even for an empty list, so the view rebinds a
    // single time.
    mCarAdapter?.notifyDataSetChanged()
}
