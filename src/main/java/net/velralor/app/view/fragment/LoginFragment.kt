/*
 * Login screen that signs a user in with a mobile number and password, or through Google or
 * Facebook, passing every attempt to UserAuthViewModel. onCreate builds the session managers, may
 * ask for notification permission on first run, and obtains the view model. onCreateView inflates
 * the binding and runs initViews, which sets up observers, click handlers, hints, the Facebook
 * callback and a Google client. It then closes the host activity if the session is already logged
 * in. Each social sign-in ends in registerSocialApi with a numeric type: 2 for Facebook, 3 for
 * Google.
 */
package net.velralor.app.view.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.SessionManager
import net.velralor.app.classes.getSessionManager
import net.velralor.app.classes.iconClick
import net.velralor.app.databinding.FragmentLoginBinding
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.UserAuthViewModel
import org.json.JSONException

/**
 * act is set in two ways: the secondary constructor used by the Navigator calls, and onAttach,
 * which overwrites it by casting the attached context. A host that is not a MainActivity throws
 * ClassCastException there.
 */
class LoginFragment() : Fragment() {
    lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * onAttach runs before onCreate, so act is ready even when the system recreates the fragment
     * through the no-argument constructor.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    lateinit var mSessionManager: SessionManager
    private val TAG = "LoginFragment"
    lateinit var languageSessionManager: LanguageSessionManager
    lateinit var viewModel: UserAuthViewModel
    lateinit var binding: FragmentLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            mSessionManager = SessionManager(act)
            languageSessionManager = LanguageSessionManager(act)
            val sessionManager = getSessionManager()
            if (sessionManager != null) {
                // The permission is requested only on a first-time session, and only while
                // POST_NOTIFICATIONS is not yet granted.
                if (sessionManager.isFirstTime) {

                    if (ContextCompat.checkSelfPermission(
                            act, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {

                    // requestPermissionLauncher is declared further down, but property
                    // initializers run during construction. The launcher is therefore registered
                    // before onCreate, which registerForActivityResult requires.
                    requestPermissionLauncher.launch(
                        permissionsWithNotifi

                    )
                }
                }

            }

            viewModel = ViewModelProvider(this).get(UserAuthViewModel::class.java)
        } catch (e: Exception) {
            // Any failure in onCreate is logged with a frame number from the current stack trace
            // and then swallowed.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        try {
            binding = FragmentLoginBinding.inflate(inflater, container, false)
            initViews()
            val sessionManager = getSessionManager()
            if (sessionManager != null && sessionManager.isLoggedin) {
                Log.e(TAG, "already logged in")
                // The view is still built and returned, but the host activity is finished because
                // a logged-in user has no use for this screen.
                act.finish()
            }
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {

        // These calls reset the host's shared chrome (title, top and bottom bars, fonts) before
        // this screen's own views are wired.
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text =  act.getString(R.string.login)
        act.hideTopBar()
        act.hideBottomBar()
        act.setTextFonts(binding.root)
        observeViewModel()
        onClicks()
        setHints()
        fbInit()

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(act, gso)
        // Signing out right after the client is created clears any remembered Google account, so
        // each tap on the Google button shows the account chooser again.
        mGoogleSignInClient?.signOut()
    }

    private fun setHints() {

        binding.etPassword.hint = act.getString(R.string.password)
        binding.etPassword.title = act.getString(R.string.password)
        binding.etMobile.hint = act.getString(R.string.mobile_num)
        binding.etMobile.title = act.getString(R.string.mobile_num)
    }

    private fun observeViewModel() {

        viewModel.apply {

            isLoading.observe(viewLifecycleOwner, Observer {

                it?.let { isLoadingBool ->

                    act.binding.appBarHome.mloading.visibility = if (isLoadingBool) View.VISIBLE else View.GONE
                    if (isLoadingBool) { DisableLayout(act.binding.root); DisableLayout(binding.root) } else { EnableLayout(act.binding.root); EnableLayout(binding.root) }
                }
            })

            isError.observe(viewLifecycleOwner, Observer {

                if (it) {

                    // errorText is read from the view model when the error flag turns true, so it
                    // must be set before the flag is posted.
                    Snackbar.make(binding.root, viewModel.errorText, Snackbar.LENGTH_LONG).show()
                }
            })
        }
    }

    private fun onClicks() {

        binding.apply {

            tvLogin.setOnClickListener {
                // The login request goes out only when the terms box is checked. A missing
                // registration id is sent as an empty string.
                if (checkTerms.isChecked)
                    viewModel.loginUser(etMobile.text, etPassword.text, LanguageSessionManager.getRegId() ?: "", act)
                else
                    Snackbar.make(binding.root, getString(R.string.MustAgreeFirst), Snackbar.LENGTH_LONG).show()
            }

            tvRegister.setOnClickListener { Navigator.loadFragment(act, RegisterFragment(act), R.id.content_home, true, "login") }
            tvForgotPassword.setOnClickListener { Navigator.loadFragment(act, ForgetPasswordFragment(act), R.id.content_home, true, "login") }
            etPassword.checkboxOnClick?.setOnCheckedChangeListener { compoundButton, b -> etPassword.iconClick() }
            tvTerms.setOnClickListener {

                Navigator.loadFragment(act, TermsFragment(act, ComingFrom.Login), R.id.content_home, true, "home")
            }

            googeBtn.setOnClickListener { signIn() }
            // The visible Facebook button just clicks the bound loginFace button, so the callback
            // registered in fbInit handles the result.
            facebookBtn.setOnClickListener { binding.loginFace.callOnClick() }
        }
    }

    private fun fbInit() {

        val permissionNeeds: List<String> =
                mutableListOf("email")
        binding.loginFace.setPermissions(permissionNeeds)
        callbackManager = CallbackManager.Factory.create()
        // Logging out first means an earlier Facebook session is never reused silently.
        LoginManager.getInstance().logOut()
        binding.loginFace.registerCallback(callbackManager!!, object :
                FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.e(TAG, loginResult.toString())

                val request = GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
                    Log.i(TAG, response.toString())
                    try {
                        val name = `object`!!.getString("name")
                        val email = `object`.getString("email")
                        // The name is split on single spaces, and only the first two parts are
                        // kept. "Ana Maria Lopez" becomes "Ana Maria", while "Cher" becomes "Cher
                        // " with a trailing space.
                        val titleParts: Array<String> = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // A missing "email" field makes getString throw a JSONException, which is
                        // caught. An empty email shows a snackbar instead of registering.
                        if (email.isNotEmpty()) {
                            viewModel.registerSocialApi((if (titleParts.isNotEmpty()) titleParts[0] else "") + " " + (if (titleParts.size > 1) titleParts[1] else ""), email, 2, LanguageSessionManager.getRegId() ?: "", act)
                        } else
                            Snackbar.make(binding.root, getString(R.string.fb_no_email), Snackbar.LENGTH_SHORT).show()


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val parameters = Bundle()
                // Only these fields are requested, so the graph response object carries id, name
                // and email.
                parameters.putString("fields", "id,name,email")
                request.parameters = parameters
                request.executeAsync()

            }

            override fun onCancel() {
                Log.e(TAG, "cancel")
            }

            override fun onError(exception: FacebookException) {
                Log.e(TAG, exception.message!!)
            }
        })
    }

    /**
     * callbackManager is created in fbInit. requestCode marks which launch the shared launcher
     * result belongs to.
     */
    private var callbackManager: CallbackManager? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var requestCode = 0

    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null && requestCode == 2) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleSignInResult(task)
            }
        }

    private fun signIn() {
        Log.e(TAG, "signIn")
        val signInIntent = mGoogleSignInClient!!.signInIntent
        // requestCode must be set before launching, or the launcher callback ignores the returned
        // intent.
        requestCode = 2
        launcher.launch(signInIntent)
    }


    /**
     * getResult throws ApiException for a failed or cancelled sign-in, which is caught and logged.
     */
    private fun  handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(
                ApiException::class.java
            )!!

            Log.e(TAG, account.email + "////" + account.displayName)
            mGoogleSignInClient!!.signOut()
            // The names are joined by plain concatenation, so a null part appears as text. For
            // example, givenName "Ana" with a null familyName gives "Ana null".
            viewModel.registerSocialApi("" + account.givenName + " " + account.familyName, account.email
                     ?: "", 3, LanguageSessionManager.getRegId() ?: "", act)
        } catch (e: ApiException) {
            Log.e(TAG, e.toString() + "///" + e.statusMessage)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to Facebook's CallbackManager, which routes the login result to
        // the callback registered in fbInit.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }
    val permissionsWithNotifi = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )
    /**
     * Granted entries are skipped. On the first denied entry, the callback logs and returns, and
     * no further action follows.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            if (permissions.isNotEmpty()) {
                for (item in permissions.entries) {
                    if (item.value) { continue } else {
                        Log.e(TAG, "Notification permission not granted"); return@registerForActivityResult
                    }
                }
            }
        }
}
