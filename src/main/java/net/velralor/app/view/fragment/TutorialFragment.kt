/*
 * Shows a swipeable tutorial of six drawable images in a ViewPager2, with a tab strip as page dots
 * and Prev/Skip buttons. onCreateView inflates the binding, then initViews hides the host
 * activity's bars, fills the image list and builds the adapter. A page-change callback keeps
 * currentPage up to date, and the click handlers read it. On the last page, Skip finishes the
 * tutorial: on first run it clears the first-time flag and loads home or login depending on the
 * session, otherwise it pops the back stack.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import net.velralor.app.R
import net.velralor.app.adapters.TutorialAdapter
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.getSessionManager
import net.velralor.app.databinding.FragmentTutorialBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity

class TutorialFragment() : Fragment() {
    /**
     * Assigned either by the secondary constructor or in onAttach; onAttach casts the context, so
     * the fragment needs a MainActivity host.
     */
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * onAttach runs before onCreateView, so act is set before initViews uses it, even when the
     * system recreates the fragment through the no-argument constructor.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = "TutorialFragment"
    lateinit var binding: FragmentTutorialBinding

    var mSliderAdapter: TutorialAdapter? = null
    var sliderList = ArrayList<Int>()
    /**
     * Mirrors the pager position reported by onPageScrolled; both click handlers decide their
     * moves from it.
     */
    var currentPage = 0
    var numPages = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        try {
            binding = FragmentTutorialBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            // The log tag carries a line number read from the current thread's stack trace.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {
        // Setup Top bar
        act.tabNumber = 1  // manage bar elements
        act.setupDefaultSettings()
        // The tutorial is shown full screen, without the activity's top and bottom bars.
        act.hideTopBar()
        act.hideBottomBar()
        act.setTextFonts(binding.root)

        // setData and observeViewModel have empty bodies, and onClicks only registers listeners
        // that read sliderList when clicked, so filling the list after these calls still works.
        setData()
        onClicks()
        observeViewModel()

        // Fill sliderList data with resource image
        sliderList.add(R.drawable.t1)
        sliderList.add(R.drawable.t2)
        sliderList.add(R.drawable.t3)
        sliderList.add(R.drawable.t4)
        sliderList.add(R.drawable.t5)
        sliderList.add(R.drawable.t6)

        // Function to setup slider adapter
        setSlider()
    }

    private fun setSlider() {
        // Set adapter to slider
        mSliderAdapter = TutorialAdapter(act, sliderList)
        binding.viewPager.adapter = mSliderAdapter

        // Attach slider with dots
        TabLayoutMediator(binding.pageIndicatorView, binding.viewPager) { tab, _ ->
            tab.setIcon(R.drawable.tab_selector)
        }.attach()

        // numPages takes the list size, six here, once the adapter is built.
        numPages = sliderList.size

        // For checking current page position
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // onPageScrolled fires repeatedly during a swipe, and position is the first page
                // currently shown.
                currentPage = position

                if (position == numPages) {
                    currentPage = 0
                }

                // With six images, reaching index 5 switches the Skip label to the done string.
                if(position == sliderList.size-1){
                    binding.tvSkip.setText(act.getString(R.string.done_label))
                }
            }
        })
    }

    private fun onClicks() {
        // Code to move to previous
        binding.tvPrev.setOnClickListener {
            // On the first page (0) Prev does nothing.
            if (currentPage > 0) {
                binding.viewPager.currentItem = currentPage - 1
            }
        }

        // Code to skip
        binding.tvSkip.setOnClickListener {

            // Only on the last slide does Skip finish the tutorial; on every other slide it moves
            // forward one page.
            if(currentPage == sliderList.size-1){
                // First run goes on to home or login, later runs return to the previous screen
                if (getSessionManager()?.isFirstTime() == true) {
                    // Clearing the flag before navigating means later visits to the tutorial take
                    // the popBackStack branch.
                    getSessionManager()?.setFirstTime(false)
                    if (getSessionManager()?.isLoggedin() == true) {
                        Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, false, "")
                    } else {
                        Navigator.loadFragment(act, LoginFragment(act), R.id.content_home, false, "")
                    }
                } else {
                    act.supportFragmentManager.popBackStack()
                }
            }else {
                // If there is next slide, then go to that slide
                if (sliderList.size > currentPage + 1) {
                    binding.viewPager.currentItem = currentPage + 1
                }
            }

        }
    }

    private fun observeViewModel() {
        // Live data observers
    }

    private fun setData() {
        // Methods to setup data on views
    }
}
