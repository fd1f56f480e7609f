package net.velralor.app.classes

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows a screen in the container. loadFragment replaces the screen on show; loadFragment2 adds the
 * new one above it, so that the screen below keeps its views (the pickers and overlays that write
 * back into it).
 */
object Navigator {

    fun loadFragment(act: AppCompatActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean, tag: String) {
        val transaction = act.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    fun loadFragment2(act: AppCompatActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean, tag: String) {
        val transaction = act.supportFragmentManager.beginTransaction().add(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
