/*
 * Drives the documents screens of a logged-in session through their UI under Robolectric and
 * checks the results against the test server's records. The private helpers follow one path:
 * Account tab, then My documents, then the add form. Each step waits with waitFor until the next
 * fragment is shown or its list has loaded, so the tests that use them start from a list of three
 * documents. The tests attach a photo by camera or gallery, save it, then read both the list rows
 * and the server's uploads and gallery records. One test checks that incomplete forms are refused,
 * and the last checks the picker activity's selection limit and the result it returns.
 */
package net.velralor.app

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO

import net.velralor.app.models.GalleryResponse
import net.velralor.app.view.activity.DocumentsPickerActivity
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.AddDocumentFragment
import net.velralor.app.view.fragment.DocumentsFragment
import net.velralor.app.view.fragment.MyAccountFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class DocumentsTest : StubServerTest() {

    /** Account tab -> My documents, once its list has loaded. */
    private fun openDocuments(main: MainActivity): DocumentsFragment {
        // The click only queues the fragment change. waitFor runs the main looper until
        // MyAccountFragment is the fragment in content_home.
        main.binding.appBarHome.accountBtn.performClick()
        waitFor { shown(main) is MyAccountFragment }
        (shown(main) as MyAccountFragment).binding.cardDocuments.performClick()
        // The as? cast gives null, so the condition stays false, while another fragment is still
        // shown. Waiting for exactly three rows means every test starts from the account's three
        // documents.
        waitFor { (shown(main) as? DocumentsFragment)?.mAdapter?.itemCount == 3 }
        return shown(main) as DocumentsFragment
    }

    /** My documents -> add: the form, with the title typed in. */
    private fun openAddForm(main: MainActivity, title: String): AddDocumentFragment {
        // Built on openDocuments, so the add button is tapped only after the list has loaded.
        openDocuments(main).binding.tvAddPolicy.performClick()
        waitFor { shown(main) is AddDocumentFragment }
        // The title goes into the field's inner EditText. An empty string leaves the field blank,
        // which the refusal test relies on.
        return (shown(main) as AddDocumentFragment).also { it.binding.title.editText!!.setText(title) }
    }

    /**
     * Flattens the non-blank texts of each laid-out row in order. The assertions compare this with
     * titles alone, so each row must show no other non-blank text.
     */
    private fun titles(list: RecyclerView) = rows(list).flatMap { texts(it) }

    @Test
    fun addADocumentSeeItListedAndDeleteIt() {
        // Granted before launch, so the camera item below can lead straight to the
        // ACTION_IMAGE_CAPTURE request that the next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = launchLoggedIn("1")
        val add = openAddForm(main, "Passport")

        add.binding.photo.performClick()
        // Item 0 of the chooser dialog is the camera, as the asserted action shows. The gallery
        // test taps item 1 instead.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Takes the request the app started for a result, so its intent can be answered below.
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera app writes the photo where the FileProvider Uri points (its "cache" path).
        File(main.cacheDir, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!.removePrefix("/cache/")).writeBytes(photo())
        // Answered with an empty Intent. The photo therefore has to come from the file written at
        // EXTRA_OUTPUT, not from the result data.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // Both must hold before saving: photoName is filled and the upload's loading flag has
        // dropped back to false.
        waitFor { add.photoName.isNotEmpty() && add.uploadViewModel.isLoading.value == false }
        add.binding.tvSave.performClick()

        // Four rows and the added_done snackbar show that saving went back to the list and the
        // list reloaded with the new entry.
        waitFor { (shown(main) as? DocumentsFragment)?.mAdapter?.itemCount == 4 }
        assertEquals(main.getString(R.string.added_done), snackbarText(main))
        val list = (shown(main) as DocumentsFragment).binding.myRecyclerview
        // The new document is listed last, after the three the account started with.
        assertEquals(listOf("Civil ID", "Car book", "Driving licence", "Passport"), titles(list))

        // Row 3 is the entry just added. Its delete icon opens a confirmation dialog, and only the
        // positive button goes on to delete.
        rows(list)[3].findViewById<View>(R.id.img_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Back to three rows means the deletion reached the server and the list refreshed.
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Civil ID", "Car book", "Driving licence"), titles(list))
    }

    @Test
    fun aGalleryPhotoReachesTheServerUnderTheNameTheFormSends() {
        val main = launchLoggedIn("1")
        val add = openAddForm(main, "Receipt")

        add.binding.photo.performClick()
        // Item 1 of the chooser is the gallery, started as ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // The resolver's shadow serves the picked content Uri as the 40x30 JPEG from photo(), so
        // the app can read it as a real picked image.
        shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(photo()))
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { add.photoName.isNotEmpty() && add.uploadViewModel.isLoading.value == false }

        // The upload record is looked up by the name the form holds, and single() fails if no
        // record or more than one carries it.
        val upload = server.where("uploads", "Name", add.photoName).single()
        assertEquals("users_gall", upload["Type"].asString)
        // Data holds the image in Base64. A decoded width of 40, the width photo() writes, shows
        // the picture arrived readable and not scaled down.
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(upload["Data"].asString)))
        assertEquals(40, image.width)

        add.binding.tvSave.performClick()
        waitFor { (shown(main) as? DocumentsFragment)?.mAdapter?.itemCount == 4 }
        // The gallery record saved under the title Receipt must name the uploaded file, which ties
        // the form's photoName to what the server stored.
        assertEquals(add.photoName, server.where("gallery", "Title", "Receipt").single()["FileName"].asString)
        // Row 3 is the new entry, after the three existing documents.
        val shownImage = rows((shown(main) as DocumentsFragment).binding.myRecyclerview)[3].findViewById<ImageView>(R.id.img_post)!!
        // Frames pass, so Picasso measures the row's image and loads the file from the stub.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); shownImage.drawable.javaClass.simpleName == "PicassoDrawable" }
    }

    @Test
    fun savingWithoutTitleOrPhotoIsRefused() {
        val main = launchLoggedIn("1")
        val add = openAddForm(main, "")

        // snackbarText idles the main looper before reading, so the refusal needs no waitFor.
        add.binding.tvSave.performClick()
        assertEquals(main.getString(R.string.DataMissing), snackbarText(main))
        add.binding.title.editText!!.setText("Passport")
        // With a title but still no photo, the save is refused the same way.
        add.binding.tvSave.performClick()
        assertEquals(main.getString(R.string.DataMissing), snackbarText(main))
        // The gallery still holds its three starting records, so neither refused save reached the
        // server.
        assertEquals(3, server.list("gallery").size())
    }

    @Test
    fun documentsPickerReturnsUpToCountItems() {
        val main = launchLoggedIn("1")
        // A form's picker opens the documents picker with the number of free photo slots.
        val picker = Robolectric.buildActivity(DocumentsPickerActivity::class.java, Intent(main, DocumentsPickerActivity::class.java).putExtra("Count", 2)).setup().get()
        // The picker fetches the gallery through its view model, and its rows exist only once
        // isLoading turns false.
        waitFor { picker.viewModel.isLoading.value == false }
        val list = picker.findViewById<RecyclerView>(R.id.list_rv)!!

        // Three taps against a Count of 2: the first two select their rows and the third is turned
        // away with max_photo.
        for (i in 0..2) rows(list)[i].performClick()
        assertEquals(picker.getString(R.string.max_photo), snackbarText(picker))
        // Only the first two rows show the selection mark; the refused third row stays unmarked.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows(list).map { it.findViewById<View>(R.id.img_select)!!.visibility })

        picker.findViewById<View>(R.id.done_btn)!!.performClick()
        // Done finishes the picker with RESULT_OK and the Model extra, which holds ids 1 and 2,
        // the first two rows.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val chosen = shadowOf(picker).resultIntent.getParcelableArrayListExtra<GalleryResponse>("Model")!!
        assertEquals(listOf(1, 2), chosen.map { it.id })
    }
}
