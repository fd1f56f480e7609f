/*
 * Shows one static text page, either terms or FAQ, in a web view hosted by MainActivity. The
 * two-argument constructor sets the activity and the ComingFrom value. When the system recreates
 * the fragment through the no-argument constructor, onAttach takes the activity from the context
 * and lets keptComingFrom supply the origin. onCreate reads an optional CompanyId, gets
 * StaticPageViewModel and starts one request chosen by comingFrom. onCreateView inflates the
 * binding and observes the view model's terms and isLoading data, which fill the toolbar title and
 * web view and toggle the activity's spinner.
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
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.setWebViewContent
import net.velralor.app.databinding.FragmentWebViewBinding
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.models.enum_.keptComingFrom
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.StaticPageViewModel

class TermsFragment() : Fragment() {
    private lateinit var act: MainActivity
    private lateinit var comingFrom: ComingFrom
    /**
     * Sets an empty argument Bundle, so the arguments check in onCreate passes without finding a
     * CompanyId unless the caller adds one before creation.
     */
    constructor(act: MainActivity, comingFrom: ComingFrom) : this() { this.act = act; this.comingFrom = comingFrom; arguments = Bundle() }
    override fun onAttach(context: Context) {
        // The host must be a MainActivity, because any other host makes this cast throw
        // ClassCastException.
        super.onAttach(context); act = context as MainActivity
        // After a system recreation comingFrom is uninitialized, so null is passed and
        // keptComingFrom decides the value used from here on.
        comingFrom = keptComingFrom(if (::comingFrom.isInitialized) comingFrom else null)
    }
    lateinit var viewModel: StaticPageViewModel
    /**
     * Read only by the Comprehensive case, and it stays 0 when the arguments lack "CompanyId".
     */
    var companyId = 0
    private val TAG = "TermsFragment"

    lateinit var binding: FragmentWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (arguments != null) {
                if (requireArguments().containsKey("CompanyId")) {
                    companyId = arguments?.getInt("CompanyId") ?: 0
                }
            }
            viewModel = ViewModelProvider(this).get(StaticPageViewModel::class.java)

            // Each listed origin starts exactly one request, and any other value starts none, so
            // the page stays empty. The result arrives later through viewModel.terms, observed in
            // observerViewModel.
            when (comingFrom) {
                ComingFrom.FAQ -> {
                    viewModel.getCPage(3)
                }
                ComingFrom.Comprehensive -> {
                    viewModel.termsCompany(companyId)
                }
                ComingFrom.AddMember -> {
                    viewModel.termsAndConditions(8)
                }

                ComingFrom.Register -> {
                    viewModel.termsAndConditions(2)
                }

                ComingFrom.Login -> {
                    viewModel.termsAndConditions(1)
                }
                ComingFrom.Boat -> {
                    viewModel.termsAndConditions(3)
                }
                ComingFrom.ComprehensiveAccident -> {
                    viewModel.termsAndConditions(5)
                }

                ComingFrom.TplAccident -> {
                    viewModel.termsAndConditions(6)
                }
                else -> {}
            }

        } catch (e: Exception) {
            // The tag carries the line number from stack trace element 2, and the exception is
            // swallowed, so the fragment continues with whatever was set before the failure.
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = FragmentWebViewBinding.inflate(inflater, container, false)
            initViews()

        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
        return binding.root
    }

    /**
     * Runs only after binding is inflated, because the activity calls and observers below use
     * binding.root and the web view.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        act.setTextFonts(binding.root)
        act.hideBottomBar()
        observerViewModel()
    }

    private fun observerViewModel() {
        // FAQ responses carry their body in content, while all other pages use terms. A missing
        // title or body becomes an empty string.
        viewModel.terms.observe(viewLifecycleOwner) {
            when (comingFrom) {
                ComingFrom.FAQ -> setContent(
                    it.title.orEmpty(),
                    it.content.orEmpty()
                )
                else ->{
                    setContent(
                        it.title.orEmpty(),
                        it.terms.orEmpty()
                    )
                }
            }

        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                // While a request is loading, the activity's spinner shows and both the activity
                // and fragment layouts are disabled so no input is taken. False reverses both, and
                // a null value is ignored.
                act.binding.appBarHome.mloading.visibility =
                    if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }
    }

    private fun setContent(title: String, content: String) {
        // The title goes to the activity's toolbar, not into the fragment's layout.
        act.binding.appBarHome.title.text = title
        setWebViewContent(content, binding.webView)
    }

}
