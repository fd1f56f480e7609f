/*
 * Drives a password-change screen hosted inside MainActivity. It gets a ChangePasswordViewModel in
 * onCreate, then in onCreateView inflates the binding and sets up the app bar, fonts, observers,
 * click handlers and field hints. Pressing save sends the three password fields and the session
 * user code to the view model, whose LiveData then report back here. The raw response body is read
 * into a string and mapped either to a snackbar message or to popping the back stack, while the
 * loading flag locks both the activity and fragment layouts. viewModel must exist before
 * onCreateView, since observeViewModel reads it.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.io.BufferedReader
import java.io.InputStreamReader
import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.iconClick
import net.velralor.app.classes.sessionManager
import net.velralor.app.databinding.FragmentChangePasswordBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.ChangePasswordViewModel
import okhttp3.ResponseBody

class ChangePasswordFragment() : Fragment() {
    private lateinit var act: MainActivity
    /**
     * The secondary constructor sets act early, but onAttach replaces it with the attaching
     * context. A fragment recreated by the system goes through the no-argument constructor, so act
     * then depends on onAttach, and a host that is not MainActivity throws ClassCastException
     * there.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG: String = "ChangePasswordFragment"
    lateinit var binding: FragmentChangePasswordBinding
    lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            viewModel = ViewModelProvider(this)[ChangePasswordViewModel::class.java]
        } catch (e: Exception) {
            // Failures are logged, not rethrown, tagged with the line number of the frame at index
            // 2 of the current thread's stack trace.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    /**
     * Runs from onCreateView after inflation, so binding exists when the observers and listeners
     * below touch its fields.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.change_pass)
        act.setTextFonts(binding.root)
        observeViewModel()
        onClicks()
        setHints()
    }

    /**
     * Each field gets the same string resource as both its hint and its title.
     */
    private fun setHints() {
        binding.etOldPassword.hint = act.getString(R.string.old_pass)
        binding.etNewPassword.hint = act.getString(R.string.new_password)
        binding.etConfirmPassword.hint = act.getString(R.string.confirm_password)

        binding.etOldPassword.title = act.getString(R.string.old_pass)
        binding.etNewPassword.title = act.getString(R.string.new_password)
        binding.etConfirmPassword.title = act.getString(R.string.confirm_password)
    }

    private fun observeViewModel() {
        viewModel.changePasswordResponse.observe(viewLifecycleOwner, Observer { body: ResponseBody? ->
            var outResponse = ""
            try {
                // body!! turns a null body into an exception, which the catch below maps to "-1".
                val reader = BufferedReader(InputStreamReader(body!!.byteStream()))
                val result = StringBuilder()
                val separator = System.getProperty("line.separator")

                var outLine: String?
                while (reader.readLine().also { outLine = it } != null)
                    result.append(outLine).append(separator)

                outResponse = result.toString()
                Log.d("outResponse", "" + outResponse)
            } catch (e: Exception) {
                // A reply that cannot be read (or none, for an error status) is the general failure.
                e.printStackTrace()
                outResponse = "-1"
            }
            // Stripping quotes and newlines lets a JSON-quoted body match the cases below. For
            // example, a body of "-4" plus a newline reads as "-4" and a "\n" separator, then
            // loses its quotes and newline to become -4, which selects the wrong-password message.
            outResponse = outResponse.replace("\"", "")
            outResponse = outResponse.replace("\n", "")
            // -1, -3 and -4 are errors; any other response means the password was changed
            when (outResponse) {
                "-1" -> {
                    Snackbar.make(act.binding.root, act.getString(R.string.OperationFailed), Snackbar.LENGTH_LONG).show()
                    return@Observer
                }
                "-3" -> {
                    Snackbar.make(act.binding.root, act.getString(R.string.UserNotExistsLabel), Snackbar.LENGTH_LONG).show()
                    return@Observer
                }
                "-4" -> {
                    Snackbar.make(act.binding.root, act.getString(R.string.WrongPasswordLabel), Snackbar.LENGTH_LONG).show()
                    return@Observer
                }
                else -> {
                    // Every other value returns to the previous screen.
                    act.supportFragmentManager.popBackStack()
                }
            }

        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading != null) {
                // A null value is ignored. True shows the app-bar progress view and disables both
                // the activity and fragment layouts while the request runs; false hides the
                // progress view and re-enables both layouts.
                act.binding.appBarHome.mloading.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) {
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                } else {
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        })

        viewModel.isError.observe(viewLifecycleOwner, Observer { isError ->
            if (isError) {
                // The message is whatever viewModel.errorText holds when the flag turns true,
                // shown on this fragment's root.
                Snackbar.make(binding.root, viewModel.errorText, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun onClicks() {
        binding.tvSave.setOnClickListener {
            act.hideKeyboard()

            when {
                // A mismatch only shows a snackbar; no request is sent.
                binding.etConfirmPassword.text != binding.etNewPassword.text -> {
                    Snackbar.make(
                        binding.root,
                        act.getString(R.string.password_not_match),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                else -> {
                    // The user code falls back to "0" when sessionManager or its stored code is
                    // null. The confirm field and the activity are passed along with the old and
                    // new passwords.
                    viewModel.changePassword(sessionManager?.getUserCode()
                            ?: "0", binding.etOldPassword.text, binding.etNewPassword.text, binding.etConfirmPassword.text, act)

                }
            }
        }
        // Each of the three fields gets the same handler: toggling its checkbox passes that field
        // to iconClick. The safe call skips a field whose checkboxOnClick is null.
        binding.etOldPassword.checkboxOnClick
                ?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    iconClick(binding.etOldPassword)
                }
        binding.etNewPassword.checkboxOnClick
                ?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    iconClick(binding.etNewPassword)
                }
        binding.etConfirmPassword.checkboxOnClick
                ?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    iconClick(binding.etConfirmPassword)
                }
    }
}
