/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): uploaded files and the users'
 * document galleries. AppFileUpload keeps the multipart part "pic" under its file name and the
 * query's type ("uploads"); GET files/<name> serves those bytes back, or else the plain file of
 * that name in stubs/files that the data names. Gallery items ("gallery")
 * keep the name of their file, and the list answers it as that file's URL on this server.
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.io.File
import java.util.Base64

fun ApiServer.documentRoutes() {
    routes["AppFileUpload"] = { r ->
        val (name, bytes) = filePart(r.body, "pic")
        list("uploads").add(JsonObject().apply {
            addProperty("Name", name)
            addProperty("Type", r.param("type"))
            addProperty("Data", Base64.getEncoder().encodeToString(bytes))
        })
        name
    }
    routes["files"] = { r ->
        val name = r.endpoint.substringAfter("files/")
        val upload = where("uploads", "Name", name).lastOrNull()
        if (upload != null) Base64.getDecoder().decode(upload["Data"].asString)
        else File(files, name).takeIf { it.isFile }?.readBytes() ?: error("no file $name")
    }
    routes["GetGalleryDatas"] = { r ->
        JsonArray().apply {
            where("gallery", "UserId", r.param("userId"))
                .filter { it["TypeId"].asInt == r.int("type") && (r.int("id") == 0 || it["Id"].asInt == r.int("id")) }
                .forEach { add(withFileUrls(it, "FileName")) }
        }
    }
    routes["AddGalleryData"] = { r ->
        if (where("uploads", "Name", r.param("fileName")).isEmpty()) "-1"
        else store("gallery", r) { remove("Type"); addProperty("TypeId", r.int("type")) }.toString()
    }
    routes["DeleteGalleryData"] = { r ->
        val item = where("gallery", "Id", r.param("id")).firstOrNull()
        if (item == null) "-1" else { list("gallery").remove(item); "1" }
    }
}

/** The URL at which this server serves the file of that name: an upload, or else the one in stubs/files. */
fun ApiServer.fileUrl(name: String): String =
    "http://" + server!!.address.hostString + ":" + server!!.address.port + "/api/files/" + name

/** A copy of the object in which each of those fields that names a file holds that file's URL. */
fun ApiServer.withFileUrls(o: JsonObject, vararg fields: String): JsonObject = o.deepCopy().apply {
    fields.forEach { f -> o[f]?.asString?.takeIf { it.isNotEmpty() }?.let { addProperty(f, fileUrl(it)) } }
}

/** A photo is an uploaded file's name, or the Id of an item of the user's gallery: the name of its file. */
fun ApiServer.photoName(photo: String): String =
    where("gallery", "Id", photo).firstOrNull()?.get("FileName")?.asString ?: photo

/** The file name and the bytes of the part of a multipart body with that name. */
private fun filePart(body: ByteArray, name: String): Pair<String, ByteArray> {
    val text = String(body, Charsets.ISO_8859_1)
    val part = text.split(text.substringBefore("\r\n")).map { it.removePrefix("\r\n") }
        .first { it.substringBefore("\r\n\r\n").contains("name=\"$name\"") }
    val fileName = Regex("filename=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))!!.groupValues[1]
    return fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
}
