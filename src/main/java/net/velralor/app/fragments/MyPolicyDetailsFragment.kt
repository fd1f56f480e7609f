/*
 * Shows the details of one insurance policy passed in through the fragment arguments, with a boat
 * or jet ski layout or a car layout depending on the policy's type. onCreate reads the policy and
 * creates the view model. onCreateView inflates the binding and runs initViews, which fills every
 * field through setData and setupDesc and then attaches observers. Those observers drive the
 * shared loading indicator and react to renew results with either a snackbar or a confirmation
 * dialog that clears the back stack and returns to HomeFragment. The host activity's app bar is
 * shared state that this fragment changes directly.
 */
package net.velralor.app.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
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
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.isEnglish
import net.velralor.app.databinding.FragmentMyPolicyDetailsBinding
import net.velralor.app.models.myPolicy.PolicyResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.MyPolicyViewModel

/**
 * The no-argument constructor is the one the system uses when it recreates the fragment; onAttach
 * then sets act from the attaching context, so act is available either way, provided the host is a
 * MainActivity.
 */
class MyPolicyDetailsFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    private val TAG = this.javaClass.simpleName

    lateinit var binding: FragmentMyPolicyDetailsBinding

    lateinit var viewModel: MyPolicyViewModel
    /**
     * Starts as an empty policy so setData can still run when no "CompanyId" argument is given.
     */
    var myPolicy: PolicyResponse = PolicyResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        println("Entered Company Details!!!====<>>>>>")
        try {
            if (arguments != null && requireArguments().containsKey("CompanyId")) {
                // From API 33 the typed getSerializable overload is used; older versions use the
                // untyped call and a cast. In both cases a missing value falls back to a new empty
                // PolicyResponse.
                myPolicy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable("CompanyId", PolicyResponse::class.java) ?: PolicyResponse()
                } else {
                    (arguments?.getSerializable("CompanyId") ?: PolicyResponse()) as PolicyResponse
                }
            }

            viewModel = ViewModelProvider(this)[MyPolicyViewModel::class.java]
        } catch (e: Exception) {
            // The log tag adds a line number taken from the current thread's stack trace, and the
            // exception is only logged, not rethrown.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentMyPolicyDetailsBinding.inflate(inflater, container, false)

            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,e.message.toString())
        }

        return binding.root
    }

    private fun initViews() {

        // The activity's default settings are applied first, so the title set next and the fonts
        // applied to this view come after them.
        act.setupDefaultSettings()

        act.binding.appBarHome.title.text = act.getString(R.string.details1)
        act.setTextFonts(binding.root)

        // Fields are filled before the observers are attached.
        setData()

        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {

        viewModel.isError.observe(viewLifecycleOwner) {
            if (it != null) {
            }
        }

        // While loading, the spinner in the activity's app bar is shown and both the activity root
        // and this fragment's root are disabled; they are enabled again when loading ends.
        viewModel.isLoading.observe(viewLifecycleOwner) {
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

        viewModel.renewResponse.observe(viewLifecycleOwner) {
            // A renew response of "-1" is treated as failure and only shows a snackbar; any other
            // value counts as success.
            if (it == "-1") {
                Snackbar.make(
                    binding.root,
                    activity!!.getString(R.string.OperationFailed),
                    Snackbar.LENGTH_LONG
                ).show()

            } else {
                // success..

                val builder = AlertDialog.Builder(act)

                builder.setMessage(
                    act.getString(R.string.renewPolicyRequestSucc)
                ).setPositiveButton(android.R.string.yes) { dialog, _ ->
                    dialog.dismiss()

                    // After the success dialog is confirmed, the back stack is cleared before
                    // HomeFragment is loaded into content_home, so the user cannot go back to
                    // these details.
                    clearStack(act)
                    Navigator.loadFragment(
                        act,
                        HomeFragment(act),
                        R.id.content_home,
                        true,
                        ""
                    )

                }.show()
            }
        }


    }

    @SuppressLint("SetTextI18n")
    private fun setData() {

        // Each row is built as "label : value" from a string resource plus the policy field.
        binding.policyNum.text = act.getString(R.string.policy_num) + " : " + myPolicy.policyNo
        binding.companyName.text = act.getString(R.string.company_name) + " : " + myPolicy.companyName
        binding.validFrom.text = act.getString(R.string.valid_from) + " : " + myPolicy.fromStrDate
        binding.validTo.text = act.getString(R.string.valid_to) + " : " + myPolicy.toStrDate

        // The boat section starts hidden and is shown only when at least one of its descriptions
        // below is non-empty.
        binding.linearBoatFields.visibility = View.GONE

        // Insurance type id 3 takes the boat branch: boat labels and amount, with the car section
        // hidden. Every other id takes the car branch.
        if (myPolicy.insTypeId == 3) {

            // An empty license type adds no suffix; any other value is appended in parentheses
            // after the insurance type.
            binding.insuranceType.text = act.getString(R.string.insurance_type) + " : " + myPolicy.insType +
                    (if (myPolicy.boatLicenseType != null && myPolicy.boatLicenseType!!.isEmpty()) "" else " (" + myPolicy.boatLicenseType + ")")

            binding.amount.text = act.getString(R.string.boat_amount) + " : " + myPolicy.carAmount + " " + act.getString(R.string.price_unit)

            binding.linearCarFields.visibility = View.GONE


            // License type id 1 fills the two boat sections with ship data and owner data, and id
            // 2 fills the same two views with jet ski data. Any other id leaves the boat section
            // hidden.
            if(myPolicy.boatLicenseTypeId == 1){
                val description = myPolicy.getDescriptionBoat(act)

                Log.d(TAG, " description entered!!")

                if (description != null && description.isNotEmpty()) {
                    Log.d(TAG, " description entered!!")
                    binding.linearBoatFields.visibility = View.VISIBLE
                    // The heading is wrapped in strong and u tags, so it is rendered bold and
                    // underlined through Html.fromHtml.
                    binding.heading1.text = Html.fromHtml(
                        "<font><strong><u>" + act.getString(R.string.ShipData) + "</u></strong></font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    binding.description1.text = description
                }

                // The owner section is checked on its own, so it can appear even when the first
                // description is empty, and the reverse.
                val description2 = myPolicy.getDescriptionOwnerBoat(act)

                if (description2 != null && description2.isNotEmpty()) {
                    Log.d(TAG, " description entered!!")
                    binding.linearBoatFields.visibility = View.VISIBLE
                    binding.heading2.text = Html.fromHtml(
                        "<font><strong><u>" + act.getString(R.string.ShipOwnerInformation) + "</u></strong></font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    binding.description2.text = description2
                }
            }

            if(myPolicy.boatLicenseTypeId == 2){
                val description = myPolicy.getDescriptionJetSki(act)

                Log.d(TAG, " description entered!!")

                if (description != null && description.isNotEmpty()) {
                    Log.d(TAG, " description entered!!")
                    binding.linearBoatFields.visibility = View.VISIBLE
                    binding.heading1.text = Html.fromHtml(
                        "<font><strong><u>" + act.getString(R.string.JetSkiData) + "</u></strong></font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    binding.description1.text = description
                }

                val description2 = myPolicy.getDescriptionOwnerJetSki(act)

                if (description2 != null && description2.isNotEmpty()) {
                    Log.d(TAG, " description entered!!")
                    binding.linearBoatFields.visibility = View.VISIBLE
                    binding.heading2.text = Html.fromHtml(
                        "<font><strong><u>" + act.getString(R.string.JetSkiOwnerInformation) + "</u></strong></font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    binding.description2.text = description2
                }
            }
        } else {

            binding.insuranceType.text = act.getString(R.string.insurance_type) + " : " + myPolicy.insType

            // The boat section is hidden again here, so the car layout never shows boat views.
            binding.linearBoatFields.visibility = View.GONE

            binding.linearCarFields.visibility = View.VISIBLE

            binding.make.text = act.getString(R.string.make) + " : " + myPolicy.make
            binding.model.text = act.getString(R.string.model) + " : " + myPolicy.model
            binding.color.text = act.getString(R.string.color) + " : " + myPolicy.color1
            binding.plateNum.text = act.getString(R.string.plate_no) + " : " + myPolicy.plateNo
            binding.fuel.text = act.getString(R.string.fuel) + " : " + myPolicy.fuel
            binding.carShape.text = act.getString(R.string.car_shape) + " : " + myPolicy.shape
            binding.carSeat.text = act.getString(R.string.car_seat) + " : " + myPolicy.seat

            binding.amount.text = act.getString(R.string.car_amount) + " : " + myPolicy.carAmount + " " + act.getString(R.string.price_unit)
        }

        // The attachment icon sits in the activity's shared app bar, so it is hidden explicitly
        // when there is no URL rather than left as an earlier screen set it. A non-empty URL opens
        // through an ACTION_VIEW intent.
        if (myPolicy.attachmentUrl != null && myPolicy.attachmentUrl!!.isNotEmpty()) {
            act.binding.appBarHome.imgShow.visibility = View.VISIBLE
            act.binding.appBarHome.imgShow.setOnClickListener {
                act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(myPolicy.attachmentUrl)))
            }
        } else {
            act.binding.appBarHome.imgShow.visibility = View.GONE
        }

        //last
        setupDesc()
    }

    /**
     * The description starts hidden and is shown only when the text for the current language is
     * non-empty. English uses descriptionEN and any other language uses descriptionAR. Newlines
     * become <br> because Html.fromHtml treats raw newlines as spaces, so "a\nb" renders on two
     * lines instead of as "a b".
     */
    private fun setupDesc() {
        binding.description.visibility = View.GONE
        if (isEnglish()) {
            if (myPolicy.descriptionEN != null && myPolicy.descriptionEN!!.isNotEmpty()) {
                binding.description.visibility = View.VISIBLE
                binding.description.text = Html.fromHtml(
                    myPolicy.descriptionEN?.replace(
                        "\n",
                        "<br>"
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            }
        } else {
            if (myPolicy.descriptionAR != null && myPolicy.descriptionAR!!.isNotEmpty()) {
                binding.description.visibility = View.VISIBLE
                binding.description.text = Html.fromHtml(
                    myPolicy.descriptionAR?.replace(
                        "\n",
                        "<br>"
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    private fun onClicks() {
    }
}
