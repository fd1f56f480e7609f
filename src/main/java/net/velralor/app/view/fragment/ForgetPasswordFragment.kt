/*
 * Shows a form where the user enters an email address and asks the server to send a
 * forgotten-password message. The session managers and UserAuthViewModel are created in onCreate,
 * and onCreateView builds the views and then registers the observers, the click handler and the
 * field hints. Pressing send passes the email text to the view model. The view model's loading
 * flag disables the activity's layout and this fragment's layout, and its error flag shows the
 * view model's error text in a Snackbar.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.SessionManager
import net.velralor.app.databinding.FragmentForgetPasswordBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.UserAuthViewModel

class ForgetPasswordFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * act is cast from the host context, so this fragment only attaches to MainActivity; onAttach
     * runs before onCreate, so act is set when the session managers are built.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding: FragmentForgetPasswordBinding
    lateinit var mSessionManager: SessionManager
    lateinit var viewModel: UserAuthViewModel
    lateinit var languageSessionManager: LanguageSessionManager
    private val TAG: String = "ForgetPasswordFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mSessionManager = SessionManager(act)
            languageSessionManager = LanguageSessionManager(act)
            viewModel = ViewModelProvider(this)[UserAuthViewModel::class.java]


        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        try {
            binding = FragmentForgetPasswordBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.setText(act.getString(R.string.forget_pass))

        // The bottom bar is hidden while this screen is shown.
        act.hideBottomBar()
        act.setTextFonts(binding.root)


        observeViewModel()
        onClicks()
        setHints()

    }

    private fun setHints() {
        binding.apply {
            // The field's hint and title are both set to the same email label.
            etEmail.hint = act.getString(R.string.EmailLabel)
            etEmail.title = act.getString(R.string.EmailLabel)
        }

    }

    private fun observeViewModel() {
        // observing response
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading: Boolean? ->

            isLoading?.let {
                act.binding.appBarHome.mloading?.visibility = if (it) View.VISIBLE else View.GONE

                // Disabling both roots blocks repeated taps on send while the request runs.
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }

        viewModel.isError.observe(viewLifecycleOwner) { isError: Boolean? ->
            if (isError!!) {
                // The message comes from the view model's errorText.
                Snackbar.make(binding.root, viewModel.errorText, Snackbar.LENGTH_LONG).show()
            }
        }

    }

    private fun onClicks() {
        binding.apply {
            tvSend.setOnClickListener {
                // Only an empty field is rejected; the text is passed on unchanged, with no check
                // of its format.
                if (etEmail.text.length > 0) {
                    // act is passed along with the email text.
                    viewModel.forgotPasswordApi(etEmail.text, act)
                } else {
                    Snackbar.make(
                        binding.root,
                        getString(R.string.DataMissing),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }
        }
    }
}
