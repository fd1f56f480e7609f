package net.velralor.app.classes

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

import androidx.core.view.children

/** Saves view states of immediate child views of this view group */
fun ViewGroup.saveChildViewStates(
): SparseArray<Parcelable> = SparseArray<Parcelable>()
    .also { childViewStates ->
        children.forEach { child ->
            child.saveHierarchyState(childViewStates)
        }
    }

/** Restores view states of immediate child views of the calling object from a previously
 *  saved [childViewStates] instance.
 */
fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) = children
    .forEach { child -> child.restoreHierarchyState(childViewStates) }
