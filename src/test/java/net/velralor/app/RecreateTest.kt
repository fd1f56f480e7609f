package net.velralor.app

import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.reflect.KClass

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.CompaniesFragment
import net.velralor.app.view.fragment.ComprehensiveFragment
import net.velralor.app.view.fragment.MoreFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

class RecreateTest : StubServerTest() {

    /** Each run starts as a new process would: no company chosen on the form yet. */
    @Before
    fun freshForm() {
        ComprehensiveFragment.companyId = 0
    }

    /** Android recreates the activity, as on a rotation: the activity that takes its place, settled. */
    private fun recreated(main: MainActivity): MainActivity {
        @Suppress("UNCHECKED_CAST")
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(main)) as ActivityController<MainActivity>
        controller.recreate()
        return controller.get().also { waitFor { idle(it) } }
    }

    @Test
    fun aRotatedScreenComesBackInTheNewActivityWithWhatItWasOpenedWith() {
        var main = launchLoggedIn("1")
        // The screen shown comes back in the new activity and writes its title to that activity's bar.
        fun rotate(screen: KClass<out Fragment>, title: Int) {
            main = recreated(main)
            assertTrue(screen.isInstance(shown(main)))
            assertSame(main, shown(main)!!.requireActivity())
            assertEquals(main.getString(title), main.binding.appBarHome.title.text.toString())
        }
        main.binding.appBarHome.moreBtn.performClick()
        waitFor { shown(main) is MoreFragment }
        rotate(MoreFragment::class, R.string.More)
        main.binding.appBarHome.homeBtn.performClick()
        waitFor { shown(main) is HomeFragment }
        main = recreated(main)
        (shown(main) as HomeFragment).binding.linearCar.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.comprehensive_content)!!.performClick()
        waitFor { shown(main) is ComprehensiveFragment }
        rotate(ComprehensiveFragment::class, R.string.comprehensive)

        // The year sheet holds the form's list and listener, which no Bundle carries: it closes, and the field opens it again.
        ComprehensiveFragment.binding.carModel.tvOnClick!!.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("country") != null }
        rotate(ComprehensiveFragment::class, R.string.comprehensive)
        assertNull(main.supportFragmentManager.findFragmentByTag("country"))
        pickYear(main, ComprehensiveFragment.binding.carModel, 2020)
        assertEquals("2020", ComprehensiveFragment.binding.carModel.text)

        // The company list keeps the screen that opened it and the car price, and hands the pick back to the form.
        ComprehensiveFragment.binding.carPrice.editText!!.setText("6000")
        ComprehensiveFragment.binding.etCompany.tvOnClick!!.performClick()
        waitFor { shown(main) is CompaniesFragment }
        rotate(CompaniesFragment::class, R.string.companies)
        val list = (shown(main) as CompaniesFragment).binding.myRecyclerview
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("(150.0 KWD) Gulf Shield Insurance", "(180.0 KWD) Pearl Coast Insurance"), names(list))
        rows(list)[1].performClick()
        waitFor { shown(main) is ComprehensiveFragment }
        assertEquals("Pearl Coast Insurance", ComprehensiveFragment.binding.etCompany.text)
    }
}
