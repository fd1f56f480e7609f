package net.velralor.app.classes

/** True while the app shows English; MainActivity.updateViews sets it from the stored language. */
var isEnglish: Boolean = true

@JvmName("isEnglishNow")
fun isEnglish(): Boolean = isEnglish
