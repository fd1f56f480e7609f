/*
 * Extensions that change the list held by a MutableLiveData and then assign it back to value,
 * which notifies observers; a null value starts a new empty list.
 */
package net.velralor.app.extensions

import androidx.lifecycle.MutableLiveData

fun <T : Any> MutableLiveData<MutableList<T>>.addNewItem(item: T) {
    val list = value ?: mutableListOf()
    list.add(item)
    value = list
}

fun <T : Any> MutableLiveData<MutableList<T>>.addNewItemAt(index: Int, item: T) {
    val list = value ?: mutableListOf()
    list.add(index, item)
    value = list
}

fun <T : Any> MutableLiveData<MutableList<T>>.removeItemAt(index: Int) {
    // A null or empty list becomes a new empty list, so index is ignored.
    if (value.isNullOrEmpty())
        value = mutableListOf()
    else {
        val list = value
        list?.removeAt(index)
        value = list
    }
}
