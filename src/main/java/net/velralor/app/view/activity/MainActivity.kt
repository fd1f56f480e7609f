/*
 * The activity hosts every screen in one container, content_home, swapping fragments through
 * Navigator inside a shared top toolbar and a four-tab bottom bar. onCreate applies the saved
 * language, which sets the locale and fonts, then builds the UI, marks the home tab, wires the
 * clicks and picks the first screen from session state. It then asks StaticPageViewModel for
 * settings. Settings arrive through LiveData and are copied into the shared sessionManager, while
 * a loading flag shows a spinner and disables the layout. An intent carrying a "type" extra of 1
 * opens notifications, both in onStart and in onNewIntent.
 */
package net.velralor.app.view.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import net.velralor.app.R
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.LocaleHelper
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.SessionManager
import net.velralor.app.classes.context
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.isEnglish
import net.velralor.app.classes.languageSessionManager
import net.velralor.app.classes.openAlertDialog
import net.velralor.app.classes.sessionManager
import net.velralor.app.databinding.ActivityMainBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.fragments.MyPolicyFragment
import net.velralor.app.models.Setting
import net.velralor.app.view.fragment.LoginFragment
import net.velralor.app.view.fragment.MoreFragment
import net.velralor.app.view.fragment.MyAccountFragment
import net.velralor.app.view.fragment.NotificationsFragment
import net.velralor.app.view.fragment.TutorialFragment
import net.velralor.app.viewmodel.StaticPageViewModel

class MainActivity : AppCompatActivity() {
    /**
     * Holds this activity, set in onCreate; it is handed to every fragment constructor and to
     * Navigator.
     */
    lateinit var act: MainActivity
    /**
     * Selected bottom tab: 1 home, 2 policy, 3 account, 4 more; any other value leaves all four
     * drawn unselected by setTabs.
     */
    var tabNumber = 0
    /**
     * tfBold and tf are assigned only by setEnglishView or setArabicView, so updateViews must run
     * before anything reads them, or lateinit throws.
     */
    lateinit var tfBold: Typeface
    lateinit var tf: Typeface
    lateinit var binding: ActivityMainBinding
    lateinit var mImageLoader: ImageLoader
    lateinit var viewModel: StaticPageViewModel

    /**
     * Walks the view tree depth first and gives every text view the regular font tf; views added
     * after the call keep their own font.
     */
    public fun setTextFonts(root: ViewGroup) {
        val count = root.childCount
        var v: View
        for (i in 0 until count) {
            v = root.getChildAt(i)
            if (v is TextView) {
                v.typeface = tf
            } else if (v is Button) {
                v.typeface = tf
            } else if (v is EditText) {
                v.typeface = tf
            } else if (v is ViewGroup) {
                setTextFonts(v)
            }
        }
    }

    /*  ###############################################   Global Functions ########################################   */
    fun setupDefaultSettings() {
        Log.d("setupDefaultSettings", "1")
        val toolbar = binding.appBarHome
        // Redraws the bottom bar for the current tabNumber before the bars are made visible again.
        setTabs()

        act.binding.appBarHome.bottomBar.visibility = View.VISIBLE
        act.binding.appBarHome.tvLine.visibility = View.VISIBLE
        act.binding.appBarHome.appbar.visibility = View.VISIBLE

        // In Arabic the back arrow is turned half a circle to point the other way.
        if (!isEnglish) act.binding.appBarHome.back.rotation = 180f
        toolbar.title.setTypeface(tf, Typeface.BOLD)
        toolbar.title.visibility = View.VISIBLE
        toolbar.logo.visibility = View.GONE
        toolbar.imgShow.visibility = View.GONE
        toolbar.imgShare.visibility = View.GONE
        toolbar.imgLang.visibility = View.GONE
        toolbar.imgWhats.visibility = View.GONE
        toolbar.notificationsLayout.visibility = View.GONE

        // The back button is only ever shown here; nothing in this method sets it to GONE, so with
        // an empty stack it keeps whatever state it already had.
        if (act.supportFragmentManager.backStackEntryCount > 0) {
            toolbar.back.visibility = View.VISIBLE
            toolbar.back.setImageResource(R.drawable.back)
        }

        toolbar.tvNoData.visibility = View.GONE
    }

    /**
     * Hides the bar together with its divider line; setupDefaultSettings makes both visible again.
     */
    fun hideBottomBar() {
        act.binding.appBarHome.bottomBar.visibility = View.GONE
        act.binding.appBarHome.tvLine.visibility = View.GONE
    }

    fun hideTopBar() {
        act.binding.appBarHome.appbar.visibility = View.GONE
    }

    /**
     * Resets all four tabs to their unselected icon with text size 10, then gives the selected tab
     * its selected icon, a bar_dash drawable below it and text size 5. For example, tabNumber 3
     * changes only accountBtn.
     */
    private fun setTabs() {
        binding.appBarHome.homeBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_unsel, 0, 0)
        binding.appBarHome.homeBtn.textSize = 10f
        binding.appBarHome.policyBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.policy_unsel, 0, 0)
        binding.appBarHome.policyBtn.textSize = 10f
        binding.appBarHome.accountBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.profile_unsel, 0, 0)
        binding.appBarHome.accountBtn.textSize = 10f
        binding.appBarHome.moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.more_unsel, 0, 0)
        binding.appBarHome.moreBtn.textSize = 10f
        when (tabNumber) {
            1 -> {
                binding.appBarHome.homeBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_sel, 0, R.drawable.bar_dash)
                binding.appBarHome.homeBtn.textSize = 5f
            }
            2 -> {
                binding.appBarHome.policyBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.policy_sel, 0, R.drawable.bar_dash)
                binding.appBarHome.policyBtn.textSize = 5f
            }
            3 -> {
                binding.appBarHome.accountBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.profile_sel, 0, R.drawable.bar_dash)
                binding.appBarHome.accountBtn.textSize = 5f
            }
            4 -> {
                binding.appBarHome.moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.more_sel, 0, R.drawable.bar_dash)
                binding.appBarHome.moreBtn.textSize = 5f
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context so resources resolve in the saved language before any view is
        // inflated; a null context is passed on as null.
        super.attachBaseContext(newBase?.let { LocaleHelper.onAttach(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The global context must be set before updateViews, because setEnglishView reads fonts
        // through context?.assets.
        act = this
        context = this
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The loader singleton is configured here, before ImageLoader.getInstance is stored in
        // mImageLoader below.
        initImageLoader(this)

        val view = binding.root
        setContentView(view)

        // Both session managers are created before the saved language is read and before
        // sessionManager!! is dereferenced in the first-screen choice.
        languageSessionManager = LanguageSessionManager(this)
        sessionManager = SessionManager(this)

        // Installs a VM policy with no checks and a thread policy that permits all operations, so
        // StrictMode reports nothing for main-thread disk or network access.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        mImageLoader = ImageLoader.getInstance()
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // With no saved language, English is used; passing false applies the code as given without
        // restarting.
        if (!LanguageSessionManager.language.isNullOrEmpty())
            updateViews(LanguageSessionManager.language.toString(), false)
        else
            updateViews("en", false)

        setSupportActionBar(binding.appBarHome.toolbar)

        // Fonts are applied only after updateViews has assigned tf.
        setTextFonts(binding.contentLayout)
        setTextFonts(binding.appBarHome.linearTopBar)
        setTextFonts(binding.appBarHome.bottomBar)

        tabNumber = 1 // Navigate Home Page
        setTabs()
        clicks()

        // A recreated activity (after a rotation or a restore of the process) gets back the screens
        // that the fragment manager kept.
        if (savedInstanceState == null) {
            // A first launch shows the tutorial before anything else; otherwise a logged-in user
            // gets home and everyone else gets login.
            if (sessionManager!!.isFirstTime) {
                Navigator.loadFragment(act, TutorialFragment(act), R.id.content_home, false, "")
            } else if (sessionManager != null && sessionManager!!.isLoggedin) {
                Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, false, "")
            } else {
                Navigator.loadFragment(act, LoginFragment(act), R.id.content_home, false, "")
            }
        }

        clicks()

        // The ViewModel outlives configuration changes. Observers are attached after getSettings,
        // and LiveData still delivers the latest value to them when they attach.
        viewModel = ViewModelProvider(this).get(StaticPageViewModel::class.java)
        viewModel.getSettings()

        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        val intent = intent
        // Handles a notification extra on the intent that started the activity.
        gotoDetails(intent)
        // The notification that opened the app is handled once, not on each return to it.
        intent.removeExtra("type")
    }

    /**
     * Calls super.onBackPressed directly rather than the override below, so the two methods do not
     * call each other endlessly; it pops the fragment back stack or finishes.
     */
    private fun backBtnClick() {
        super.onBackPressed()
        hideKeyboard(this@MainActivity)
    }

    /**
     * Without a reload the given code is applied as is. With a reload the other language is
     * applied and the app restarts; for example, "en" with true switches to Arabic and then opens
     * SplashActivity. Codes other than "en" or "ar" change nothing.
     */
    fun updateViews(languageCode: String, isReloadApp: Boolean) {

        // on reload the other language is applied
        if ((languageCode == "en") && (!isReloadApp)) {
            setEnglishView()
        } else if ((languageCode == "en") && (isReloadApp)) {
            setArabicView()
        } else if ((languageCode == "ar") && (!isReloadApp)) {
            setArabicView()
        } else if ((languageCode == "ar") && (isReloadApp)) {
            setEnglishView()
        }

        if (isReloadApp) onRestartApp() // onRestart the applications
    }

    /*  ###############################################   Language Functions ########################################   */
    private fun setEnglishView() {
        // Stores the language so that the next launch and attachBaseContext pick it up.
        LocaleHelper.setLocale(this, "en")
        isEnglish = true
        tfBold = Typeface.createFromAsset(context?.assets, "fonts/Poppins-Bold.ttf")
        tf = Typeface.createFromAsset(context?.assets, "fonts/Poppins-Regular.ttf")
        LanguageSessionManager.language = "en"
    }

    private fun setArabicView() {
        LocaleHelper.setLocale(this, "ar")
        isEnglish = false
        tfBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        tf = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        LanguageSessionManager.language = "ar"
    }

    /*  ###############################################   setUpClicks Function ########################################   */
    private fun clicks() {

        // Each tab click sets tabNumber, redraws the tabs and loads a new fragment instance with
        // the fourth argument true, unlike the false used for the first screen.
        binding.appBarHome.homeBtn.setOnClickListener {
            tabNumber = 1
            setTabs()
            val fragment = HomeFragment(act)
            Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
        }

        binding.appBarHome.policyBtn.setOnClickListener {
            tabNumber = 2
            setTabs()
            val fragment = MyPolicyFragment(act)
            Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
        }

        binding.appBarHome.accountBtn.setOnClickListener {
            // The account tab opens only for a logged-in user; otherwise a dialog is shown and
            // tabNumber stays unchanged.
            if (sessionManager!!.isLoggedin) {
                tabNumber = 3
                setTabs()
                val fragment = MyAccountFragment(act)
                Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
            } else openAlertDialog(this@MainActivity)
        }

        binding.appBarHome.moreBtn.setOnClickListener {
            tabNumber = 4
            setTabs()
            val fragment = MoreFragment(act)
            Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
        }

        binding.appBarHome.back.setOnClickListener { backBtnClick() }

        // Hides the ad banner for this activity instance only; nothing here stores that it was
        // closed.
        binding.appBarHome.close.setOnClickListener {
            binding.appBarHome.relativeAds.visibility = View.GONE
        }
    }

    /*  ###############################################   RESPONSES ########################################  */
    private fun observeViewModel() {
        // Runs on every settings emission and copies each field into sessionManager; with a null
        // sessionManager the safe calls store nothing.
        val settingsObserver = Observer<Setting> {
            sessionManager?.ads = it.adPhoto
            sessionManager?.adsLink = it.adLink
            sessionManager?.facebook = it.facebook
            sessionManager?.twitter = it.twitter
            sessionManager?.youtube = it.youTube
            sessionManager?.snapChat = it.snapchat
            sessionManager?.instagram = it.instagram
            sessionManager?.android = it.googlePlay
            sessionManager?.ios = it.appStore
            sessionManager?.phone = it.phone
            sessionManager?.travelCharge = it.TIServiceCharge
            sessionManager?.pdf = it.TIDocument
            sessionManager?.tplDelivery = it.TPLServiceCharge
            sessionManager?.boatDelivery = it.boatServiceCharge

            // The phone number in the link is read from sessionManager.snapChat, which is filled
            // from the setting's snapchat field above. Both the found and the not-found branch
            // start the same ACTION_VIEW intent.
            binding.appBarHome.imgWhats.setOnClickListener {
                val whatsappUrl = "https://api.whatsapp.com/send?phone=${sessionManager?.snapChat}"
                try {
                    val packageManager = this@MainActivity.packageManager
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(whatsappUrl)
                    act.startActivity(i)
                } catch (e: PackageManager.NameNotFoundException) {
                    act.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUrl))
                    )
                }
            }

            intent.hasExtra("type")
        }

        // A null value is ignored. True shows the spinner and disables the layout so input is
        // blocked while loading; false undoes both.
        val isLoadingObserver = Observer<Boolean> {
            if (it != null) {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }

        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.settingResponse.observe(this, settingsObserver) // API
        viewModel.isLoading.observe(this, isLoadingObserver)
    }

    /*  ###############################################   METHODS ########################################   */
    private fun checkVersion() {
    }

    //initializer the ImageLoader Class.
    private fun initImageLoader(context: Context) {
        // FIFO processes image loads in request order, and only one size of each image is kept in
        // the memory cache.
        val config =
            ImageLoaderConfiguration.Builder(context)
                .threadPriority(2)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build()
        ImageLoader.getInstance().init(config)
    }

    /*  ###############################################   ACTIVITY Events ########################################   */
    override fun onBackPressed() {
        // System back presses take the same path as the toolbar back button.
        Log.d("backBtnClick", "isVisible")
        backBtnClick()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Starts SplashActivity with an empty comeFrom extra and finishes this activity, so a fresh
     * activity is built under the new locale.
     */
    fun onRestartApp() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("comeFrom", "")
        startActivity(intent)
        finish()
    }

    /**
     * Handles an intent delivered to the already running activity. super.onNewIntent does not
     * replace getIntent, so onStart still sees the original intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        gotoDetails(intent)
    }

    /**
     * Only type 1 is acted on. A "type" extra that is not an int reads as the default 0 and is
     * ignored.
     */
    private fun gotoDetails(intent: Intent) {
        if (intent.hasExtra("type")) {
            val value = intent.getIntExtra("type", 0)
            Log.e("gotoDetails", "type $value")
            if (value == 1) {
                val fragment= NotificationsFragment(act)
                Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
            }
        }
    }

    private fun notificationDetails(id: String) {
    }
}
