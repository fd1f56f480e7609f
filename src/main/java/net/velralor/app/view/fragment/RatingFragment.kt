/*
 * Lets the user pick one of three ratings for a notification and send it through RatingViewModel.
 * onCreate reads the notification id and the "Model" title from the arguments and creates the view
 * model. onCreateView inflates the binding, then initViews sets the host activity's app bar,
 * subscribes to the view model's LiveData and wires the clicks. The rate field is shared state:
 * the three choice buttons set it and the submit button reads it. A "-1" response shows a failure
 * snackbar, and any other response shows a dialog that closes this screen.
 */
package net.velralor.app.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.databinding.FragmentRatingBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.RatingViewModel

class RatingFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * Whatever the secondary constructor stored is replaced here by the attached context, so the
     * host must be a MainActivity or this cast throws ClassCastException.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = javaClass.simpleName
    lateinit var binding: FragmentRatingBinding
    /**
     * Stays 0 when the arguments carry no "id" key.
     */
    var notificationId = 0
    var title = ""
    /**
     * 0 means no choice yet; the buttons set 1 (bad), 2 (average) or 3 (good).
     */
    var rate = 0
    lateinit var viewModel: RatingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered Company Details!!!====<>>>>>")
        try {
            // Arguments and key are both checked first, because requireArguments throws when there
            // are no arguments.
            if (getArguments() != null && getArguments()!!.containsKey("id")) {
                notificationId = requireArguments().getInt("id")
            }
            if (getArguments() != null && getArguments()!!.containsKey("Model")) {
                title = requireArguments().getString("Model") ?: ""
            }
            viewModel = ViewModelProvider(this)[RatingViewModel::class.java]
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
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
            binding = FragmentRatingBinding.inflate(inflater, container, false)
            // Must run after the binding is inflated, since initViews and the methods it calls
            // read binding.
            initViews()
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.rating)
        act.setTextFonts(binding.root)
        observeViewModel()
        setData()
        onClicks()
    }

    private fun observeViewModel() {
        // Tied to the view's lifecycle, so these observers stop when the view is destroyed and do
        // not pile up when the view is recreated.
        viewModel.rateResponse.observe(viewLifecycleOwner, Observer { response ->
            if (response == "-1") {
                Snackbar.make(
                    binding.root,
                    activity!!.getString(R.string.OperationFailed), Snackbar.LENGTH_LONG
                ).show()
            } else {
                val d = AlertDialog.Builder(act)
                    .setMessage(act.getString(R.string.rating_done))
                d.setPositiveButton(
                    android.R.string.yes
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Leaves the rating screen only after the user confirms the success dialog.
                    act.supportFragmentManager.popBackStack()
                }.show()
            }
        })
        viewModel.isError.observe(viewLifecycleOwner, Observer { isError ->
            isError?.let {
                if (it) {

                }
            }
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { loading ->
            loading?.let {
                // While a request runs, the spinner in the activity's app bar is shown and both
                // the activity and fragment layouts are disabled, blocking further taps until
                // loading turns false.
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        })
    }

    private fun setData() {
    }

    private fun onClicks() {

        binding.submit.setOnClickListener {
            // Blocks submission until one of the three choices has been tapped.
            if (rate == 0) {
                Snackbar.make(
                    binding.root,
                    act.getString(R.string.select_rate), Snackbar.LENGTH_LONG
                ).show()
            } else
                viewModel.setRate(notificationId, rate)
        }

        // Each choice sets rate and gives only itself the round_border background; resource 0
        // clears the other two. For example, tapping bad then good leaves rate 3 with only good
        // outlined.
        binding.bad.setOnClickListener {
            rate = 1
            binding.good.setBackgroundResource(0)
            binding.average.setBackgroundResource(0)
            binding.bad.setBackgroundResource(R.drawable.round_border)
        }
        binding.average.setOnClickListener {
            rate = 2
            binding.average.setBackgroundResource(R.drawable.round_border)
            binding.bad.setBackgroundResource(0)
            binding.good.setBackgroundResource(0)
        }
        binding.good.setOnClickListener {
            rate = 3
            binding.good.setBackgroundResource(R.drawable.round_border)
            binding.average.setBackgroundResource(0)
            binding.bad.setBackgroundResource(0)
        }
    }
}
