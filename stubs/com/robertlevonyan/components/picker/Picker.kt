/*
 * Stand-in for the camera/gallery picker library `com.robertlevonyan.components.picker`, which no
 * registry serves. Only what the app's form screens call: `Fragment.pickerDialog { }`, the builder
 * setters they use, `setPickerCloseListener` and `show()`.
 *
 * show() opens an AlertDialog listing the items. Camera asks for the CAMERA permission when it is
 * not granted, then starts ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT set to a FileProvider Uri
 * (authority "<packageName>.provider", a file in cacheDir/picker/); on RESULT_OK the listener gets
 * that file's Uri. ImageGallery starts ACTION_GET_CONTENT for "image" MIME types and the listener
 * gets the picked Uri(s). Any other item calls the listener at once with an empty list. The results
 * come back through the activity's ActivityResultRegistry, so a test answers them as the host would.
 */
package com.robertlevonyan.components.picker

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

sealed class ItemType {
    object Camera : ItemType()
    class ImageGallery : ItemType()
    object Documents : ItemType()
}

enum class ShapeType { TYPE_ROUNDED_SQUARE }

class ItemModel(
    val type: ItemType,
    val backgroundType: ShapeType = ShapeType.TYPE_ROUNDED_SQUARE,
    val itemBackgroundColor: Int = 0,
    val shapeType: ShapeType = backgroundType,
    val backgroundColor: Int = itemBackgroundColor,
    val tintColor: Int = 0,
)

fun Fragment.pickerDialog(init: PickerDialog.() -> Unit): PickerDialog = PickerDialog(this).apply(init)

class PickerDialog(private val fragment: Fragment) {

    enum class ListType { TYPE_GRID }

    var title: String = ""
    var isMultiple: Boolean = false
    var titleTextColor: Int = 0
    var items: Set<ItemModel> = emptySet()
    private var listType = ListType.TYPE_GRID
    private var closeListener: ((ItemType, List<Uri>) -> Unit)? = null

    @JvmName("title") fun setTitle(title: String) { this.title = title }
    @JvmName("multiple") fun setMultiple(multiple: Boolean) { isMultiple = multiple }
    @JvmName("titleTextColor") fun setTitleTextColor(color: Int) { titleTextColor = color }
    @JvmName("items") fun setItems(items: Set<ItemModel>) { this.items = items }
    fun setListType(type: ListType) { listType = type }

    fun setPickerCloseListener(listener: (ItemType, List<Uri>) -> Unit): PickerDialog {
        closeListener = listener
        return this
    }

    fun show() {
        val context = fragment.requireContext()
        val list = items.toList()
        val heading = SpannableString(title)
        if (titleTextColor != 0) heading.setSpan(ForegroundColorSpan(titleTextColor), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        AlertDialog.Builder(context)
            .setTitle(heading)
            .setItems(list.map { label(it.type) }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                pick(list[which].type)
            }
            .show()
    }

    private fun label(type: ItemType) = when (type) {
        ItemType.Camera -> "Camera"
        is ItemType.ImageGallery -> "Gallery"
        ItemType.Documents -> "Documents"
    }

    private fun pick(type: ItemType) {
        val context = fragment.requireContext()
        when (type) {
            ItemType.Camera ->
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) takePicture()
                else startForResult(ActivityResultContracts.RequestPermission(), Manifest.permission.CAMERA) { granted -> if (granted == true) takePicture() }
            is ItemType.ImageGallery ->
                if (isMultiple)
                    startForResult(ActivityResultContracts.GetMultipleContents(), "image/*") { uris -> closeListener?.invoke(type, uris ?: emptyList()) }
                else
                    startForResult(ActivityResultContracts.GetContent(), "image/*") { uri -> closeListener?.invoke(type, listOfNotNull(uri)) }
            else -> closeListener?.invoke(type, emptyList())
        }
    }

    private fun takePicture() {
        val context = fragment.requireContext()
        val file = File(context.cacheDir, "picker/IMG_${System.currentTimeMillis()}.jpg")
        file.parentFile?.mkdirs()
        val output = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        startForResult(ActivityResultContracts.TakePicture(), output) { taken ->
            closeListener?.invoke(ItemType.Camera, if (taken == true) listOf(Uri.fromFile(file)) else emptyList())
        }
    }

    /** Registers a one-shot launcher on the host activity's registry, launches it and unregisters on the result. */
    private fun <I, O> startForResult(contract: ActivityResultContract<I, O>, input: I, onResult: (O?) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        launcher = fragment.requireActivity().activityResultRegistry
            .register("picker_" + System.nanoTime(), contract) { result ->
                launcher?.unregister()
                onResult(result)
            }
        launcher.launch(input)
    }
}
