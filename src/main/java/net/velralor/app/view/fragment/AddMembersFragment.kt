/*
 * Runs the screen where a travel insurance request gets its members, optional extra services, an
 * optional limo pickup and a payment choice before it is sent. onCreate reads the TravelRequest
 * from the arguments and asks AddMembersViewModel for plans, age groups, services and limo
 * options. onCreateView inflates the shared binding, and initViews wires the lists, observers,
 * clicks and date picker. The view model's LiveData fills amount, membersList and the service
 * list, and each selection change reprices totalAmount through setTotal or an inline copy of its
 * formula. The next button checks the inputs, fills travelRequest and calls requestTravel, whose
 * reply leads to payment, home or an error message.
 */
package net.velralor.app.view.fragment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.robertlevonyan.components.picker.ItemModel
import com.robertlevonyan.components.picker.ItemType
import com.robertlevonyan.components.picker.PickerDialog
import com.robertlevonyan.components.picker.ShapeType
import com.robertlevonyan.components.picker.pickerDialog
import id.zelory.compressor.Compressor
import java.util.Calendar
import kotlinx.coroutines.launch
import net.velralor.app.R
import net.velralor.app.adapters.MembersAdapter
import net.velralor.app.adapters.MultiSelectTravelAdapter
import net.velralor.app.adapters.SelectItemAdapter
import net.velralor.app.classes.FileUtils
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.isEnglish
import net.velralor.app.classes.maximumImageLimit
import net.velralor.app.databinding.FragmentAddMembersBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.models.GalleryResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.models.travel.TravelRequest
import net.velralor.app.view.activity.DocumentsPickerActivity
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.AddMembersViewModel
import net.velralor.app.viewmodel.UploadImageViewModel

/**
 * The no-argument constructor lets the system recreate the fragment; in that case act is set only
 * when onAttach runs.
 */
class AddMembersFragment() : Fragment(){
    lateinit var act: MainActivity
    /**
     * Lets callers pass the activity up front, so act is usable before the fragment is attached.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The cast throws if the fragment is hosted by any activity other than MainActivity.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = javaClass.simpleName
    var membersAdapter: MembersAdapter? = null
    var membersLayoutManager: LinearLayoutManager? = null
    /**
     * One entry per traveller, rebuilt by showMemberData each time the age groups arrive; the
     * photo picker, age selection and submit read and change it by position.
     */
    var membersList = ArrayList<TravelRequest.RequestMembersBean>()
    lateinit var viewModel: AddMembersViewModel
    lateinit var uploadViewModel : UploadImageViewModel
    var mAdapter: MultiSelectTravelAdapter? = null
    /**
     * Extra services the user has ticked, kept in the same list object that is passed to the
     * service adapter, and matched by id when toggled.
     */
    var multiSelectList = java.util.ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>()
    var mLayoutManager: LinearLayoutManager? = null
    var mLimoLayoutManager: LinearLayoutManager? = null
    var limoAdapter: SelectItemAdapter? = null
    /**
     * True while the limo option is switched on; submit only attaches limo data and checks the
     * pickup date when this is set.
     */
    private var isLimo = false
    private lateinit var myCalendar: Calendar
    private var date: DatePickerDialog.OnDateSetListener? = null
    /**
     * Plan price taken from the first plan the view model returns; it is the base for every total
     * and booster amount.
     */
    private var amount: Double = 0.0
    /**
     * 0 means no payment option is chosen yet; the two payment rows set 1 or 3, and submit refuses
     * to continue while it is 0.
     */
    private var paymentMethod = 0
    /**
     * Starts empty and is replaced by the serialized request from the arguments; submit fills in
     * the rest before sending it.
     */
    private var travelRequest: TravelRequest = TravelRequest()
    /**
     * Shown as the total price and sent as the request amount, so each path that changes a price
     * must refresh it.
     */
    private var totalAmount = 0.0
    /**
     * Member position whose photos the gallery result belongs to; set just before the document
     * picker starts, because the result callback has no other way to know the member.
     */
    var index = 0
    private var limoPrice = 0.0
    private var limoId = 0
    /**
     * Pickup time in the form yyyy-MM-ddTHH:mm, built by updateDate and sent in the limo data.
     */
    private var limoDate = ""

    /**
     * Registered as a field initializer so it exists before the fragment is started, which the
     * Activity Result API requires.
     */
    @Suppress("DEPRECATION")
    private val passportLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data == null) return@registerForActivityResult
        // API 33 and above use the typed getter; older versions fall back to the deprecated
        // untyped one, which is why the warning is suppressed. A missing list ends the callback
        // with no change.
        val list = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java)
        else result.data?.getParcelableArrayListExtra<GalleryResponse>("Model")) ?: return@registerForActivityResult

        // A member may hold at most five photos
        if (list.size > maximumImageLimit - (membersList[index].tiRequestMemberPhotos?.size?: 0)) Snackbar.make(
            binding.root,
            getString(R.string.max_photo), Snackbar.LENGTH_LONG
        ).show()
        else {
            // The batch is either rejected whole or added whole: with a limit of 5 and 3 photos
            // held, a result of 3 items shows the message and a result of 2 is added.
            for(file in list){
                val photoBean = TravelRequest.TIRequestMemberPhotosBean()
                // A null file name becomes an empty url, while the id goes in as the photo
                // reference.
                photoBean.url = file.fileName ?: ""
                photoBean.photo = file.id.toString()
                membersList[index].tiRequestMemberPhotos?.add(photoBean)
                // Refreshes the adapter after each added photo, not just once after the loop.
                membersAdapter?.updateList(membersList)
            }
        }
    }


    /**
     * Only data loading happens here; the views are not inflated yet, so observers are attached
     * later in observeViewModel.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {

            // With no "Model" argument the empty TravelRequest from the field stays, so
            // userTypeId, noOfMembers and the ids passed to getPlans keep their defaults.
            if (arguments?.containsKey("Model") == true) {
                travelRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
                    "Model",
                    TravelRequest::class.java
                ) ?: TravelRequest()
                else (arguments?.getSerializable("Model") ?: TravelRequest()) as TravelRequest
            }

            // A new request starts with no limo pickup place: the map writes it into lat and longit.
            lat = 0.0
            // These live in the companion object, so they outlive this instance; resetting them
            // here stops an earlier request's pickup point from carrying over.
            longit = 0.0

            // Both view models are scoped to this fragment, so their loads start again when a new
            // instance is created.
            uploadViewModel = ViewModelProvider(this)[UploadImageViewModel::class.java]
            viewModel = ViewModelProvider(this)[AddMembersViewModel::class.java]
            // The plan lookup needs the user type, package and coverage period from the request;
            // the other lists below are loaded with the same first argument 0.
            viewModel.getPlans(0, travelRequest.userTypeId,travelRequest.packageId,travelRequest.coveragePeriodId)
            viewModel.getAges(0)
            viewModel.getService(0)
            viewModel.getLimoService(0)
        } catch (e: Exception) {
            // Any failure while loading is logged and swallowed, so the screen still opens with
            // whatever state was set.
            Log.e("$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}", e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // binding is stored in the companion object, so it is shared by every instance and
            // replaced each time a view is created.
            binding = FragmentAddMembersBinding.inflate(inflater, container, false)
            // If inflation or setup throws, the error is only logged; binding.root is then read
            // below whether or not this call succeeded.
            initViews()
        } catch (e: Exception) {
            Log.e("$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}", e.message.toString())
        }
        return binding.root
    }

    /**
     * Order matters: the adapters need their layout managers, the service adapter must exist
     * before the services observer calls updateList on it, and myCalendar must be set by
     * calendar() before the pickup date can be clicked.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        // The activity's shared toolbar title is reset for this screen, as other screens change
        // it.
        act.binding.appBarHome.title.text = act.resources.getString(R.string.travel_insurance)
        act.setTextFonts(binding.root)
        mLayoutManager = LinearLayoutManager(act)
        binding.packageRv.layoutManager = mLayoutManager
        binding.packageRv.itemAnimator = DefaultItemAnimator()

        membersLayoutManager = LinearLayoutManager(act)
        binding.membersRv.layoutManager = membersLayoutManager
        binding.membersRv.itemAnimator = DefaultItemAnimator()

        mLimoLayoutManager = LinearLayoutManager(act)
        // Limo options scroll sideways, unlike the service and member lists.
        mLimoLayoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.limoRv.layoutManager = mLimoLayoutManager
        binding.limoRv.itemAnimator = DefaultItemAnimator()

        setData()
        observeViewModel()
        // Shows a first total from the current state before any plan data arrives.
        setTotal()

        onClicks()
        calendar()
    }

    private fun observeViewModel() {
        // Uses only the first plan. For userTypeId 1 the charge is per member and the total here
        // is just charge times noOfMembers, since member amounts come later through selectAge; for
        // other types the total is the flat charge plus the plan price. Example: charge 2.000, 3
        // members gives 6.000, or with a plan of 40.000 the other branch gives 42.000.
        viewModel.plansArrayList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty())
            {
                // A null first plan or amount leaves the base price at 0.0.
                amount = it[0]?.amount ?: 0.0
                if (travelRequest.userTypeId == 1) {
                    binding.charge.text =
                        act.getString(R.string.service_charge) + " " + String.format(
                            "%.3f",
                            (sessionManager?.getTravelCharge() ?: "0.0").toDouble()
                        ) +

                                " " + act.getString(R.string.price_unit) + " (" +
                                act.getString(R.string.each_member) + ")"
                    // A missing stored charge is read as "0.0"; a stored value that is not a
                    // number would throw here.
                    totalAmount = (sessionManager?.getTravelCharge() ?: "0.0").toDouble() * travelRequest.noOfMembers

                    binding.price.text =
                        act.getString(R.string.total_price) + " " + String.format("%.3f", totalAmount) +
                                " " + act.getString(R.string.price_unit)
                } else {
                    binding.charge.text =
                        act.getString(R.string.service_charge) + " " + String.format(
                            "%.3f",
                            (sessionManager?.getTravelCharge() ?: "0.0").toDouble()
                        ) +
                                " " + act.getString(R.string.price_unit)
                    totalAmount = (sessionManager?.getTravelCharge() ?: "0.0").toDouble() + amount
                    binding.price.text =
                        act.getString(R.string.total_price) + " " + String.format("%.3f", totalAmount) +
                                " " + act.getString(R.string.price_unit)
                }
            }

        }
        viewModel.servicesArrayList.observe(viewLifecycleOwner) {
            // The list is hidden when the services are empty, and the activity's shared no-data
            // label is shown or hidden to match.
            binding.packageRv?.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            showListEmptyMessage(
                act.binding.appBarHome.tvNoData,
                act.getString(R.string.NoDataFoundLabel),
                act,
                viewModel.servicesArrayList.value.isNullOrEmpty()
            )
            // Keeps the current ticks when the service list is replaced, since multiSelectList is
            // passed in again.
            mAdapter?.updateList(it ?: ArrayList(), multiSelectList)
        }
        viewModel.agesArrayList.observe(viewLifecycleOwner) {
            // Each new age list rebuilds every member from scratch, so earlier age choices and
            // photos are dropped.
            showMemberData()
        }
        viewModel.limoArrayList.observe(viewLifecycleOwner) { }
        viewModel.isError.observe(viewLifecycleOwner) { }
        // Both loading observers drive the same activity spinner and disable or enable both the
        // activity and this screen while a call runs.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) {
                act.binding.appBarHome.mloading.visibility =
                    if (loading) View.VISIBLE else View.GONE
                if (loading) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }

        // The reply decides the next step: "-1" means failure, a value with "http" is a payment
        // page address, and any other value means the request was done without online payment.
        viewModel.requestTiResponse.observe(viewLifecycleOwner) {
            if (it == "-1") {
                Snackbar.make(
                    binding.root,
                    requireActivity().getString(R.string.OperationFailed),
                    Snackbar.LENGTH_LONG
                ).show()
            } else if (it != null && it.contains("http")) {
                // Taken once: the screen observes again when it comes back from the payment page.
                viewModel.requestTiResponse = MutableLiveData()
                val args = Bundle()
                args.putString("url", it.replace(Regex("""\\u0026"""), "&"))
                val fragment: Fragment = PaymentFragment(act)
                fragment.arguments = args
                Navigator.loadFragment(
                    act,
                    fragment,
                    R.id.content_home,
                    true,
                    ""
                )
            } else {
                // The confirmation dialog has only a positive button; pressing it clears the back
                // stack and opens the home screen.
                act.let { ctx ->
                    val builder = AlertDialog.Builder(ctx).setMessage(act.getString(R.string.request_done))
                    builder.setPositiveButton(android.R.string.yes) { _, _ ->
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

        // Photo uploads show the same spinner and block input in the same way as the request
        // calls.
        uploadViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) {
                act.binding.appBarHome.mloading.visibility =
                    if (loading) View.VISIBLE else View.GONE
                if (loading) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }
    }

    /**
     * Sets the submit handler, the terms link, the limo toggle, the map and date pickers, and the
     * two payment option rows.
     */
    private fun onClicks() {

        // Checks run in a fixed order, each stopping with its own message: payment method,
        // accepted terms, an age group for every member, at least one photo for every member, then
        // the pickup date if limo is on.
        binding.nextBtn.setOnClickListener {
            hideKeyboard(act)
            if (paymentMethod > 0) {
                if (binding.checkTerms.isChecked) {
                    var age = true
                    var photo = true

                    for (item in membersList) {
                        if (item.tiAgeGroupId == 0) age = false

                        // Only an empty photo list fails this check; a member whose photo list is
                        // null is not caught, because null == 0 is false.
                        if (item.tiRequestMemberPhotos?.size == 0) photo = false
                    }
                    if (!age) Snackbar.make(
                        binding.root,
                        getString(R.string.Must_age),
                        Snackbar.LENGTH_LONG
                    ).show()
                    else if (!photo) Snackbar.make(
                        binding.root,
                        getString(R.string.Must_pass),
                        Snackbar.LENGTH_LONG
                    ).show()
                    else {
                        // Only the text shown on the screen is checked; limoDate is set at the
                        // same time by updateDate.
                        if (isLimo && binding.pickupDate.text.toString().isEmpty()) {
                            Snackbar.make(
                                binding.root,
                                getString(R.string.pickup_date),
                                Snackbar.LENGTH_LONG
                            ).show()
                            return@setOnClickListener
                        }

                        // The pickup coordinates come from the shared companion fields, stored as
                        // text; if the map was never used they stay 0.0.
                        if (isLimo) {
                            val limoData = TravelRequest.LimoData()
                            limoData.id = limoId
                            limoData.cost = limoPrice
                            limoData.pickupDateTime = limoDate
                            limoData.pickupLatitude = lat.toString()
                            limoData.pickupLongitude = longit.toString()

                            travelRequest.lIMOService = limoData
                        }
                        // Sends the total last shown on screen rather than working it out again
                        // here.
                        travelRequest.amount = totalAmount
                        if (travelRequest.userTypeId==1)
                            // Matches the displayed charge: per member for userTypeId 1, a single
                            // flat charge otherwise.
                            travelRequest.serviceCharge = (sessionManager?.getTravelCharge() ?: "0.0").toDouble() * travelRequest.noOfMembers
                        else
                            travelRequest.serviceCharge = (sessionManager?.getTravelCharge() ?: "0.0").toDouble()

                        // For userTypeId 1 the policy amount is the sum of the per-member prices
                        // from selectAge; otherwise it is the single plan price.
                        if (travelRequest.userTypeId == 1) {
                            var total = 0.0
                            for (it in membersList) total += it.amount ?: 0.0
                            travelRequest.policyAmount = total
                        } else
                            travelRequest.policyAmount = amount

                        travelRequest.requestMembers = membersList

                        // Each booster is priced by the same rule as setTotal: a percentage of the
                        // member sum for userTypeId 1, or of the plan price otherwise. Example: 10
                        // percent on a member sum of 37.000 gives 3.700.
                        val boostingPackages = ArrayList<TravelRequest.BoosterPackagesBean>()
                        var total = 0.0
                        for (it in membersList) total += it.amount ?: 0.0
                        for (it in multiSelectList) {
                            val packageBean = TravelRequest.BoosterPackagesBean()
                            packageBean.id = it.id

                            if (travelRequest.userTypeId == 1)
                                packageBean.boosterAmount = (it.boostingPercentage ?: 0.0) / 100 * total
                             else
                                packageBean.boosterAmount = (it.boostingPercentage ?: 0.0) / 100 * amount

                            boostingPackages.add(packageBean)
                        }
                        travelRequest.boosterPackages = boostingPackages

                        // Only two codes are sent: "1" for the first payment option and "3" for
                        // the other.
                        travelRequest.paymentMethodType = if (paymentMethod == 1)  "1" else "3"
                        // The language code is 2 for English and 1 for any other language.
                        travelRequest.currentLang = if (isEnglish()) 2 else 1
                        viewModel.requestTravel(travelRequest)
                    }
                } else
                    Snackbar.make(
                        binding.root,
                        getString(R.string.MustAgreeFirst),
                        Snackbar.LENGTH_LONG
                    ).show()
            } else
                Snackbar.make(
                    binding.root,
                    getString(R.string.SelectPaymentMethod),
                    Snackbar.LENGTH_LONG
                ).show()
        }

        // Opens the terms page with ComingFrom.AddMember so it can tell where it was opened from.
        binding.terms2.setOnClickListener {
            Navigator.loadFragment2(
                act,
                TermsFragment(act, ComingFrom.AddMember),
                R.id.content_home,
                true,
                ""
            )
        }

        binding.linearLimo.setOnClickListener {
            // Turning limo off clears its id and price and reprices, but leaves limoDate and the
            // shared coordinates as they were.
            if (isLimo) {
                isLimo = false
                limoId = 0
                limoPrice = 0.0
                setTotal()
                binding.limoImg.setImageResource(R.drawable.circle_check_unsel)
                binding.limoRv.visibility = View.GONE
                binding.pickupDate.visibility = View.GONE
                binding.location.visibility = View.GONE
            } else {
                isLimo = true
                // Turning limo on picks the first option as the default and reprices at once.
                showLimoData()
                binding.limoImg.setImageResource(R.drawable.circle_check_sel)
                binding.limoRv.visibility = View.VISIBLE
                binding.pickupDate.visibility = View.VISIBLE
                binding.location.visibility = View.VISIBLE
            }
        }
        // The map is loaded by the navigator with ComingFrom.AddMember; the pickup point is read
        // back from the companion fields lat and longit.
        binding.location.setOnClickListener {
            hideKeyboard(act)
            Navigator.loadFragment2(
                act,
                MapFragment(act, ComingFrom.AddMember),
                R.id.content_home,
                true,
                ""
            )
        }
        // The picker opens on the last chosen date, or on today before any choice, since
        // myCalendar is updated by the date listener.
        binding.pickupDate.setOnClickListener {
            hideKeyboard(act)
            DatePickerDialog(
                act,
                date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Selecting one payment row clears the highlight and tick of the other, so only one choice
        // shows at a time.
        binding.relativeKnetParent.setOnClickListener {
            paymentMethod = 1
            binding.relativeTamara.setBackgroundResource(0)
            binding.ivTamaraTick.visibility = View.GONE
            binding.relativeKnet.setBackgroundResource(R.drawable.btn_border_green)
            binding.ivKnetTick.visibility = View.VISIBLE
        }
        binding.relativeTamaraParent.setOnClickListener {
            paymentMethod = 3
            binding.relativeKnet.setBackgroundResource(0)
            binding.ivKnetTick.visibility = View.GONE
            binding.relativeTamara.setBackgroundResource(R.drawable.btn_border_green)
            binding.ivTamaraTick.visibility = View.VISIBLE
        }

    }

    /**
     * The service adapter starts with the current services, or an empty list, and gets the shared
     * selection list; the observer later replaces the items.
     */
    private fun setData() {
        mAdapter = MultiSelectTravelAdapter(
            act,
            viewModel.servicesArrayList.value ?: ArrayList(),
            multiSelectList,
            object : MultiSelectTravelAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    multiSelect(position, 0)
                }

                // Option clicks are ignored; only whole-item clicks toggle a service.
                override fun onOptionItemClick(position: Int, optionPos: Int) {
                }

            })
        binding.packageRv.adapter = mAdapter
    }

    /**
     * For userTypeId 1 the total is charge times members plus the member sum plus limo plus each
     * booster's percentage of the member sum. Example: charge 2, 3 members, sum 37, limo 5, one 10
     * percent booster gives 6 + 37 + 5 + 3.7 = 51.7. Other types use the flat charge plus plan
     * price plus limo plus each booster's percentage of the plan price: 2 + 40 + 5 + 4 = 51.
     */
    private fun setTotal() {
        if (travelRequest.userTypeId == 1) {
            var total = 0.0
            for (it in membersList) total += it.amount ?: 0.0

            totalAmount = ((sessionManager?.getTravelCharge() ?: "0.0").toDouble() * travelRequest.noOfMembers) + total + limoPrice
            for (it in multiSelectList)
                totalAmount += (it.boostingPercentage ?: 0.0) / 100 * total
        } else {
            totalAmount = (sessionManager?.getTravelCharge() ?: "0.0").toDouble() + amount + limoPrice
            for (it in multiSelectList)
                totalAmount += (it.boostingPercentage ?: 0.0) / 100 * amount
        }

        binding.price.text = act.getString(R.string.total_price) + " " + String.format("%.3f", totalAmount) +
                " " + act.getString(R.string.price_unit)
    }

    /**
     * Toggles the service at position by id: removes it if already chosen, otherwise adds it, then
     * reprices.
     */
    private fun multiSelect(position: Int, optionPos: Int) {
        // check records whether the item was removed; only then is the add below skipped.
        var check = false
        for (it in multiSelectList) {
            if (it.id == viewModel.servicesArrayList.value?.get(position)?.id) {
                // Callers always pass 0, so a second click on a chosen service always removes it.
                if (optionPos == 0) {
                    multiSelectList.removeIf { st -> st.id == viewModel.servicesArrayList.value?.get(position)?.id }
                    check = true
                }
                break
            }
        }

        // A null entry at that position is not added.
        if (!check) viewModel.servicesArrayList.value?.get(position)?.let { multiSelectList.add(it) }

        setTotal()
        mAdapter?.updateList(viewModel.servicesArrayList.value ?: ArrayList(), multiSelectList)
    }

    /**
     * Builds noOfMembers blank members, each with no photos, age group 0, price 0.0, its own copy
     * of the age titles and selectedPos -1 for no age shown as chosen. With noOfMembers 0 the list
     * stays empty.
     */
    private fun showMemberData() {
        membersList.clear()
        for (pos in 0 until travelRequest.noOfMembers) {
            val mData = TravelRequest.RequestMembersBean()
            mData.tiRequestMemberPhotos = ArrayList()
            mData.tiAgeGroupId = 0
            mData.amount = 0.0
            val list = ArrayList<String>()
            val temp = viewModel.agesArrayList.value ?: ArrayList()
            for (it in temp) {
                // A missing title is listed as an empty string so positions still match
                // agesArrayList for selectAge.
                list.add(it.title ?: "")
            }
            mData.agesList = list
            mData.selectedPos = -1
            membersList.add(mData)
        }

        membersAdapter = MembersAdapter(
            act, membersList,
            object : MembersAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                }

                override fun onPassportClick(position: Int) {
                    showPassportImagesPicker(position)
                }

                override fun onRemovePassportClick(position: Int, innerPos: Int) {
                    // innerPos is the photo's position within that member's list; the adapter is
                    // then told about the change.
                    membersList[position].tiRequestMemberPhotos?.removeAt(innerPos)
                    membersAdapter?.updateList(membersList)
                }

                override fun onAgeClick(position: Int, innerPos: Int) {
                    selectAge(position, innerPos)
                }

            }
        )
        binding.membersRv.adapter = membersAdapter

    }

    /**
     * The picker opens only while the member has fewer photos than maximumImageLimit; otherwise
     * the click does nothing.
     */
    private fun showPassportImagesPicker(pos: Int) {
        if ((membersList[pos].tiRequestMemberPhotos?.size ?: 0) < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                // One photo at a time; the limit check runs again on the next click.
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera,
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                    )
                )
            }.apply {
                // A Documents result opens DocumentsPickerActivity, telling it how many slots are
                // left and storing the member position for passportLauncher. Any other result
                // compresses and uploads each returned file.
                setPickerCloseListener { type, uriList ->
                    if (type == ItemType.Documents) {
                        val intent = Intent(act, DocumentsPickerActivity::class.java)
                        intent.putExtra("Count", (maximumImageLimit - (membersList[pos].tiRequestMemberPhotos?.size?: 0)))
                        index = pos
                        passportLauncher.launch(intent)
                    } else {
                        // Compression runs in a coroutine tied to the fragment's lifecycle, so it
                        // ends if the fragment is destroyed.
                        this@AddMembersFragment.lifecycleScope.launch {
                            for (uri in uriList) {
                                val file = Compressor.compress(
                                    act,
                                    FileUtils.getFile(act, uri)
                                )

                                val photoBean = TravelRequest.TIRequestMemberPhotosBean()
                                // The photo entry keeps the local path of the compressed file and
                                // is added before the upload ends; the upload gets the same
                                // generated name that is stored as the photo reference.
                                photoBean.url = file.absolutePath
                                val name = getNameOfImage("1")
                                photoBean.photo = name
                                membersList[pos].tiRequestMemberPhotos?.add(photoBean)
                                uploadViewModel.uploadImage("ti_req_mem_photo", file.absolutePath, name)
                            }
                            // The adapter is refreshed once after all files are processed.
                            membersAdapter?.updateList(membersList)
                        }
                    }

                }
            }.show()
        }
    }

    /**
     * Builds "member_" + user code + "_" + path + current milliseconds + ".png". With code ABC,
     * path "1" and time 1000 it gives member_ABC_11000.png. A null user code is written into the
     * name as "null".
     */
    fun getNameOfImage(path: String): String {
        return ("member_" + sessionManager?.getUserCode() + "_" + path + System.currentTimeMillis() + ".png")
    }

    /**
     * Stores the chosen group's id, title and position on the member; a missing group gives id 0,
     * which submit then treats as no age chosen.
     */
    private fun selectAge(pos: Int, innerPos: Int) {
        membersList[pos].tiAgeGroupId = viewModel.agesArrayList.value?.get(innerPos)?.id ?: 0
        membersList[pos].ageName = viewModel.agesArrayList.value?.get(innerPos)?.title
        membersList[pos].selectedPos = innerPos
        membersAdapter?.updateList(membersList)

        // Only userTypeId 1 prices per member. The member price is discountPercentage multiplied
        // directly by the plan price, not divided by 100, so 1.2 with a plan of 10 gives 12. The
        // total is then worked out by the same formula as setTotal.
        if (travelRequest.userTypeId == 1) {
            val assurance = viewModel.agesArrayList.value?.get(innerPos)?.discountPercentage ?: 0.0
            membersList[pos].amount = assurance * this@AddMembersFragment.amount
            var total = 0.0
            for (it in membersList) total += it.amount ?: 0.0
            totalAmount = ((sessionManager?.getTravelCharge() ?: "0.0").toDouble() * travelRequest.noOfMembers) + total + limoPrice
            for (it in multiSelectList)
                totalAmount += (it.boostingPercentage ?: 0.0) / 100 * total
            binding.price.text =
                act.getString(R.string.total_price) + " " + String.format("%.3f", totalAmount) +
                        " " + act.getString(R.string.price_unit)
        }
    }

    /**
     * Each label shows the title and the cost to three decimals with the price unit, in the same
     * order as limoArrayList, so a click position maps straight to an option.
     */
    private fun showLimoData() {
        val list = ArrayList<String>()
        for (item in viewModel.limoArrayList.value ?: ArrayList()) {
            list.add(
                (item.title ?: "") + " (" + String.format(
                    "%.3f",
                    item.cost
                ) + " " + act.getString(R.string.price_unit) + ")"
            )
        }
        // Resets to the first option each time limo is switched on, matching the adapter's
        // starting selection of 0.
        limoId = viewModel.limoArrayList.value?.get(0)?.id ?: 0
        limoPrice = viewModel.limoArrayList.value?.get(0)?.cost ?: 0.0

        setTotal()

        limoAdapter = SelectItemAdapter(
            act, list, 0,
            object : SelectItemAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Moves the highlight to the tapped option, then takes its id and cost and
                    // reprices.
                    limoAdapter?.updateList(list, position)
                    limoId = viewModel.limoArrayList.value?.get(position)?.id ?: 0
                    limoPrice = viewModel.limoArrayList.value?.get(position)?.cost ?: 0.0
                    setTotal()
                }

            })
        binding.limoRv.adapter = limoAdapter
    }

    /**
     * The date listener saves the chosen day into myCalendar, then opens a 12-hour time picker
     * that starts at the current time.
     */
    private fun calendar() {
        myCalendar = Calendar.getInstance()
        date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val c = Calendar.getInstance()
            val hours = c[Calendar.HOUR_OF_DAY]
            val minutes = c[Calendar.MINUTE]

            TimePickerDialog(
                act,
                { _, hourOfDay, minute -> updateDate(dayOfMonth, monthOfYear + 1, year, hourOfDay, minute) }, hours,
                minutes,
                false
            ).show()
        }
    }

    /**
     * Pads day, month, hour and minute to two digits. Example: day 5, month 3, 9:07 shows
     * 05/03/<year> 09:07 and stores <year>-03-05T09:07 in limoDate; the year is used as given.
     */
    private fun updateDate(day: Int, month: Int, year: Int, hours: Int, minutes: Int) {
        var stringDay = day.toString() + ""
        var mon = "$month"
        var yy = year.toString() + ""
        var h = hours.toString()
        var m = minutes.toString()

        if (day < 10)
            stringDay = "0$day"
        if (month < 10)
            mon = "0$month"
        if (hours < 10)
            h = "0$hours"
        if (minutes < 10)
            m = "0$minutes"
        binding.pickupDate.text =
            "$stringDay/" + mon + "/" + yy + " " + h + ":" + m
        limoDate = "$yy-$mon-${stringDay}T$h:${m}"
    }

    /**
     * These fields are shared by all instances of the fragment and stay in memory after one
     * instance is gone.
     */
    companion object {
        lateinit var binding: FragmentAddMembersBinding
        var lat = 0.0
        var longit = 0.0
    }
}
