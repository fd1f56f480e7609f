/*
 * Each image is compressed, its path and a generated name go into the injury lists, and
 * uploadViewModel receives both with "acc_ip".
 */
package net.velralor.app.view.fragment

import android.net.Uri

import id.zelory.compressor.Compressor

import net.velralor.app.classes.FileUtils

suspend fun handleInjuiryImages(images: List<Uri>, f: AccidentFragment) = with(f) {
    for (i in images) {
        // Compressor.compress suspends, so images are handled one at a time in order.
        val compress = Compressor.compress(act, FileUtils.getFile(act, i))
        injuiryImagesList.add(compress.absolutePath)
        val name = getNameOfImage("6")
        injuiryNamesList.add(name)
        uploadViewModel.uploadImage("acc_ip", compress.absolutePath, name)
    }
    mInjuiryAdapter?.notifyDataSetChanged()
}
