/*
 * Builds the home screen: it asks for notification permission, loads slider images and the user
 * profile through two view models, sets up the host activity's shared app bar, runs an
 * auto-advancing image pager and sends taps on the home tiles to other fragments. onCreate gets
 * the view models and starts the slider fetch once per fragment instance, while onCreateView
 * inflates the binding and initViews wires the app bar, click handlers, observers and the profile
 * request for each new view. currentPage and numPages are shared between the timer's runnable and
 * the pager's scroll callback, and both run on the main thread. swipeTimer is replaced by every
 * setSlider call and cancelled in onDestroyView.
 */
package net.velralor.app.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Timer
import java.util.TimerTask
import net.velralor.app.R
import net.velralor.app.adapters.HomeSliderAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.getSessionManager
import net.velralor.app.databinding.FragmentHomeBinding
import net.velralor.app.models.sliders.Slider
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.BoatFragment
import net.velralor.app.view.fragment.ComprehensiveFragment
import net.velralor.app.view.fragment.NotificationsFragment
import net.velralor.app.view.fragment.SelectPolicyFragment
import net.velralor.app.view.fragment.ServicesCatFragment
import net.velralor.app.view.fragment.ThirdPartyFragment
import net.velralor.app.view.fragment.TravelFragment
import net.velralor.app.viewmodel.SliderViewModel
import net.velralor.app.viewmodel.UserAuthViewModel

class HomeFragment() : Fragment() {
    private lateinit var act: MainActivity
    /**
     * Sets act before any lifecycle callback; onAttach sets it again, so the no-argument
     * constructor the framework uses on recreation also ends up with an activity.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The cast throws ClassCastException if the host is not a MainActivity, and every later use of
     * act assumes it succeeded.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    private val TAG = "HomeFragment"
    lateinit var binding: FragmentHomeBinding
    lateinit var userAuthViewModel: UserAuthViewModel
    lateinit var sliderViewModel: SliderViewModel

    /**
     * Index of the page the timer shows next; it wraps to 0 once it reaches numPages.
     */
    var currentPage = 0
    var numPages = 0
    var swipeTimer: Timer = Timer()
    var mSliderAdapter: HomeSliderAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {

            // The request is launched only when the permission is missing; the answer arrives in
            // requestPermissionLauncher's callback, not here.
            if (ContextCompat.checkSelfPermission(act,
                    Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(permissionsWithNotifi)
                Log.e("permissions","POST_NOTIFICATIONS asked for")

            }
            else{
                Log.e("permissions","POST_NOTIFICATIONS granted")

            }
            // Scoped to the fragment rather than its view, so the same view models and their
            // LiveData outlive view recreation and are observed again in observeViewModel.
            userAuthViewModel = ViewModelProvider(this)[UserAuthViewModel::class.java]
            sliderViewModel = ViewModelProvider(this)[SliderViewModel::class.java]

            // Started before any view exists; the result reaches the slider only after
            // observeViewModel attaches a viewLifecycleOwner observer, which then receives the
            // latest value.
            sliderViewModel.getSlider()

        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString())
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        try {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = FragmentHomeBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString())
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The slider's timer pages this view; a new view gets its own timer from setSlider.
        swipeTimer.cancel()
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        // The app bar belongs to the activity and is shared with other fragments, so it is reset
        // here every time this view is created.
        act.tabNumber = 1
        act.setupDefaultSettings()
        act.binding.appBarHome.logo.visibility = View.VISIBLE
        act.binding.appBarHome.back.visibility = View.GONE
        act.binding.appBarHome.title.visibility = View.INVISIBLE
        act.binding.appBarHome.imgLang.visibility = View.VISIBLE
        // The language icon passes the current language from LanguageSessionManager and true to
        // the activity's updateViews.
        act.binding.appBarHome.imgLang.setOnClickListener { act.updateViews(LanguageSessionManager.getLanguage(),true) }
        act.binding.appBarHome.imgWhats.visibility = View.VISIBLE
        act.binding.appBarHome.notificationsLayout.visibility = View.VISIBLE
        // Unlike the home tiles, which pass an empty string, this navigation passes "home" as the
        // last argument.
        act.binding.appBarHome.notificationsLayout.setOnClickListener { Navigator.loadFragment(act, NotificationsFragment(act), R.id.content_home,true,"home") }

        act.setTextFonts(binding.root)
        setData()
        onClicks()
        observeViewModel()
        // Falls back to "0" when the session manager or the stored user code is null.
        val userCode = getSessionManager()?.getUserCode() ?: "0"
        userAuthViewModel.myProfile(userCode)
        act.binding.appBarHome.mloading.visibility = View.GONE

    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {

        // Only the exact string "0" hides the badge; any other value, such as "3", is shown as the
        // badge text.
        userAuthViewModel.getUser.observe(viewLifecycleOwner) {
            if (it.notifCount == "0"){
                act.binding.appBarHome.notificationsCount.visibility = View.INVISIBLE
            }else{
                act.binding.appBarHome.notificationsCount.visibility = View.VISIBLE
                act.binding.appBarHome.notificationsCount.text = it.notifCount
            }
        }
        // A non-empty list makes imgBg INVISIBLE, which keeps its space, and builds the slider; a
        // null or empty list makes it GONE instead.
        sliderViewModel.sliderList.observe(viewLifecycleOwner){
            if (it != null && it.size > 0 ) {
                binding.imgBg.visibility = View.INVISIBLE
                setSlider(it)

            }else
                binding.imgBg.visibility = View.GONE
        }

        // While loading, both the activity root and this fragment's root are disabled; a false
        // value re-enables both, and a null value changes nothing.
        sliderViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                }else{
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setSlider(sliderList: ArrayList<Slider>) {
        // Slider Code
        swipeTimer.cancel()
        swipeTimer = Timer()
        mSliderAdapter = HomeSliderAdapter(act, sliderList)
        binding.vpSlider.adapter = mSliderAdapter

        // Gives each pager page a tab in pageIndicator with the tab_selector icon.
        TabLayoutMediator(binding.pageIndicator, binding.vpSlider) { tab, _ ->
            tab.setIcon(R.drawable.tab_selector)
        }.attach()

        numPages = sliderList.size
        // Created on the main thread, so posted runnables run there; the TimerTask itself runs on
        // the Timer's background thread and must not touch views.
        val handler = Handler()
        // With 3 slides, currentPage values 0, 1 and 2 are shown in turn; when it reaches 3 it is
        // reset to 0 before the page is set, then incremented after use.
        val update = Runnable {
            if (currentPage == numPages) {
                currentPage = 0
            }
            binding.vpSlider.setCurrentItem(
                currentPage++, true
            )
        }

        swipeTimer = Timer()
        // The first page change comes 5000 ms after scheduling, and later ones follow every 5000
        // ms.
        swipeTimer.schedule(
            (object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }
            }), 5000, 5000
        ) // Pager Auto Scrolling

        // Keeps currentPage in step with the page the pager is actually on, including manual
        // swipes, so the timer continues from the visible page.
        binding.vpSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                currentPage = position
                if (currentPage == numPages) {
                    currentPage = 0
                }
            }
        })
        // End Slider
    }

    private fun setData() {

    }

    /**
     * Held as an array because the launcher uses the multiple-permissions contract, even though it
     * asks for only one permission.
     */
    val permissionsWithNotifi = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )


    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * AndroidX rejects a fragment's registration after onCreate, and onCreate launches it.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            if (permissions.isNotEmpty()) {
                // Logs once, at the first denied entry; an empty result map, as when the request
                // is dismissed without an answer, logs nothing.
                for (isGranted in permissions.values) {
                    if (!isGranted) {
                        Log.e(TAG, "Notification permission not granted")
                        break
                    }
                }
            }
        }

    private fun onClicks() {
        // Each tile loads its fragment into R.id.content_home through Navigator, except the car
        // tile, which first opens a bottom sheet of car options.
        binding.linearBoat.setOnClickListener {
            val fragment = BoatFragment(act)
            Navigator.loadFragment(act, fragment, R.id.content_home, true,"") }
        binding.linearCar.setOnClickListener{

            showCarDialog()

        }

        // Services
        binding.linearServices.setOnClickListener{
            val args = Bundle()
            // ServicesCatFragment receives CatId 0 and the service_cat string as its name.
            args.putInt("CatId", 0)
            args.putString("name", act.getString(R.string.service_cat))
            val fragment = ServicesCatFragment(act)
            fragment.arguments = args
            Navigator.loadFragment(act, fragment, R.id.content_home, true,"")
        }
        //End Services

        //Travel
        binding.linearTravel.setOnClickListener {
            val fragment = TravelFragment(act)
            Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
        }
        //End Travel

    }

    private fun showCarDialog(){
        // The sheet's options and close buttons are looked up after setContentView, so the layout
        // must be set first.
        val dialog = BottomSheetDialog(act)
        dialog.setContentView(R.layout.car_dialog)

        // A transparent window background means only the car_dialog layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )

        // Dialog.findViewById returns null when the layout lacks the id, so each view below is
        // null-checked before use.
        val relativeOptionDialog = dialog.findViewById<RelativeLayout>(
            R.id.relative_option_dialog
        )
        val imgClose = dialog.findViewById<ImageView>(
            R.id.img_close
        )
        val tvCancel = dialog.findViewById<TextView>(
            R.id.tv_cancel
        )
        val renewContent = dialog.findViewById<LinearLayout>(
            R.id.renew_content
        )
        val tplContent = dialog.findViewById<LinearLayout>(
            R.id.tpl_content
        )
        val comprehensiveContent = dialog.findViewById<LinearLayout>(
            R.id.comprehensive_content
        )
        val accidentContent = dialog.findViewById<LinearLayout>(
            R.id.accident_content
        )

        if (relativeOptionDialog != null)
            act.setTextFonts(relativeOptionDialog)

        if (renewContent!=null){
            renewContent.setOnClickListener {

                val args = Bundle()
                // The renew and third-party options both open ThirdPartyFragment and differ only
                // in IsExtract: true here, false for the tpl option.
                args.putBoolean("IsExtract", true)
                val fragment = ThirdPartyFragment(act)
                fragment.arguments = args
                Navigator.loadFragment(act, fragment, R.id.content_home, true,"")

                // The sheet is dismissed after navigation starts, so it does not stay over the new
                // fragment.
                dialog.dismiss()
            }
        }

        if (tplContent!=null){
            tplContent.setOnClickListener {

                val args = Bundle()
                args.putBoolean("IsExtract", false)
                val fragment = ThirdPartyFragment(act)
                fragment.arguments = args
                Navigator.loadFragment(act, fragment, R.id.content_home, true,"")

                dialog.dismiss()
            }
        }

        if (comprehensiveContent!=null){
            comprehensiveContent.setOnClickListener {

                val args = Bundle()
                // ComprehensiveFragment gets an empty arguments bundle rather than null.
                val fragment = ComprehensiveFragment(act)
                fragment.arguments = args
                Navigator.loadFragment(act, fragment, R.id.content_home, true,"")

                dialog.dismiss()
            }
        }
        if (accidentContent!=null){
            accidentContent.setOnClickListener {
                val fragment = SelectPolicyFragment(act)
                Navigator.loadFragment(act, fragment, R.id.content_home, true,"")

                dialog.dismiss()
            }
        }

        // The close icon and the cancel text only dismiss the sheet, without navigating.
        imgClose?.setOnClickListener {
            dialog.dismiss()
        }
        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }
        // Shown only after every listener is attached, so no option can be tapped before it is
        // wired.
        dialog.show()
    }

}
