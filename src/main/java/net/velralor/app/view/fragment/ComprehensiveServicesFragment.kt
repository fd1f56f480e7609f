/*
 * Shows one company's comprehensive service and lets the user choose services and options, apply a
 * discount code and send a request. The fragment reads company and vehicle details from its
 * arguments, asks ComprehensiveViewModel for the company's services and base amount, and lists the
 * services in a multi-select RecyclerView. Row and option taps go through multiSelect, which edits
 * multiSelectList and calls setTotal. amount, discountPrice and ratio are set by the observers or
 * the discount buttons, and setTotal combines them into totalAmount and the price text. Discount
 * codes go out through applyDiscount and come back through applyDiscountResponse; the next button
 * sends the request only once the terms box is checked.
 */
package net.velralor.app.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import net.velralor.app.R
import net.velralor.app.adapters.MultiSelectComprehensiveAdapter
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.RoundedCornersTransform
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentTplServiceBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.ComprehensiveViewModel

/**
 * The no-argument constructor lets the system recreate the fragment; act is then filled in by
 * onAttach.
 */
class ComprehensiveServicesFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * onAttach casts the context to MainActivity and replaces any act given to the constructor;
     * attaching to any other activity throws ClassCastException.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = javaClass.simpleName
    lateinit var binding: FragmentTplServiceBinding
    lateinit var viewModel: ComprehensiveViewModel
    /**
     * Built in setData; observers and multiSelect reach it through ?. so they skip the update
     * while it is null.
     */
    var mAdapter: MultiSelectComprehensiveAdapter? = null
    /**
     * Services the user has chosen, each carrying the id of its chosen option in optoin_id;
     * setTotal sums their option prices and nextBtn sends those ids.
     */
    var multiSelectList = arrayListOf<ServiceResponse>()
    private var companyId: Int = 0
    private var companyName: String = ""
    private var companyUrl: String = ""
    private var model: String = ""
    private var address: String = ""
    private var price: Double = 0.0
    private var civilPhotos: String = ""
    private var bookPhotos: String = ""
    private var carPhotos: String = ""
    /**
     * Company amount plus chosen option prices minus any discount, as computed by setTotal;
     * applyBtn sends it as the base for a discount.
     */
    private var totalAmount: Double = 0.0
    private var amount = 0.0 //price from company
    /**
     * Discount value that setTotal subtracts; while ratio is above zero, setTotal recomputes it as
     * a percentage of the total.
     */
    var discountPrice = 0.0
    /**
     * Percentage from a discount response; 0 means discountPrice is a fixed amount.
     */
    var ratio = 0.0
    var discountCode = ""

    var mLayoutManager: LinearLayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            // Each key is read only when present, so a missing key leaves the field at its default
            // of 0, an empty string or 0.0.
            if (arguments != null && requireArguments().containsKey("CompanyId")) {
                companyId = requireArguments().getInt("CompanyId", 0)
            }
            if (arguments != null && requireArguments().containsKey("CompanyName")) {
                companyName = requireArguments().getString("CompanyName","")
            }
            if (arguments != null && requireArguments().containsKey("CompanyUrl")) {
                companyUrl = requireArguments().getString("CompanyUrl","")
            }
            if (arguments != null && requireArguments().containsKey("Model")) {
                model = requireArguments().getString("Model","")
            }
            if (arguments != null && requireArguments().containsKey("Address")) {
                address = requireArguments().getString("Address","")
            }
            if (arguments != null && requireArguments().containsKey("Price")) {
                price = requireArguments().getDouble("Price", 0.0)
            }
            if (arguments != null && requireArguments().containsKey("CivilPhotos")) {
                civilPhotos = requireArguments().getString("CivilPhotos","")
            }
            if (arguments != null && requireArguments().containsKey("BookPhotos")) {
                bookPhotos = requireArguments().getString("BookPhotos","")
            }
            if (arguments != null && requireArguments().containsKey("CarPhotos")) {
                carPhotos = requireArguments().getString("CarPhotos","")
            }
            // Both requests start here, once per fragment creation, and their results reach the
            // view through the LiveData observed in observeViewModel.
            viewModel =
                ViewModelProvider(this).get(ComprehensiveViewModel::class.java)

            //get Services
            viewModel.getService(companyId)
            //get amount by company and compId
            viewModel.getAmount(price,companyId)

        } catch (ex: Exception) {
            // Any failure above, the ViewModel lookup included, is only logged; viewModel then
            // stays uninitialized, and any later read of it throws
            // UninitializedPropertyAccessException. The tag carries a line number from the current
            // thread's stack trace.
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                ex.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View {
        try {
            // initViews needs binding, so it runs only after inflation succeeds.
            binding = FragmentTplServiceBinding.inflate(inflater, container, false)
            initViews()
        } catch (ex: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                ex.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        // The app bar belongs to MainActivity, not to this layout, so it is reset and retitled
        // through act.
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.resources.getString(R.string.comprehensive)

        act.setTextFonts(binding.root)

        // set Linear Layout Manager for ReclerView
        mLayoutManager = LinearLayoutManager(act)
        binding.selectRv.setLayoutManager(mLayoutManager)
        binding.selectRv.setItemAnimator(DefaultItemAnimator())
        binding.cardDelivery.visibility = View.GONE
        // Sizes the logo view to the placeholder bitmap's pixel size, so the view keeps that size
        // whether or not a logo loads.
        binding.imgCom.layoutParams.height =
            (ContextCompat.getDrawable(act, R.drawable.company_logo_noimg) as BitmapDrawable).bitmap.height
        binding.imgCom.layoutParams.width =
            (ContextCompat.getDrawable(act, R.drawable.company_logo_noimg) as BitmapDrawable).bitmap.width
        // With an empty URL the layout's own image stays. Otherwise Picasso shows the placeholder
        // while loading and on error, then crops the logo to fit with rounded corners.
        if (companyUrl.isNotEmpty()) {
            Picasso.get().load(companyUrl).placeholder(R.drawable.company_logo_noimg)
                .error(R.drawable.company_logo_noimg).fit()
                .transform(RoundedCornersTransform(18, 0)).centerCrop().into(binding.imgCom)
        }
        binding.name.text = companyName
        // setData creates the adapter before any observer is attached, so the first services list
        // that observeViewModel delivers reaches it.
        setData()
        //oberve Data from ViewModel
        observeViewModel()
        //Clicks
        onClicks()
    }

    private fun observeViewModel(
    ) {
        // Runs on each new services list. A null or empty list hides the RecyclerView and shows
        // the no-data message; then the adapter gets the list together with the current selection.
        viewModel.servicesArrayList.observe(
            viewLifecycleOwner,
            Observer { servicesArrayList ->
                binding.selectRv.visibility = if (servicesArrayList != null && servicesArrayList.size > 0) View.VISIBLE else View.GONE
                act.binding.appBarHome.tvNoData.showListEmptyMessage(
                    act.getString(R.string.NoDataFoundLabel),
                    act,
                    viewModel.servicesArrayList.value == null || viewModel.servicesArrayList.value!!.isEmpty()
                )
                mAdapter?.updateList(servicesArrayList ?: arrayListOf(), multiSelectList)
            })

        //get Amount From company
        viewModel.amountResponse.observe(
            viewLifecycleOwner,
            Observer { companyAmount ->
                amount = (companyAmount ?: "0.0").toDouble()
                // setTotal takes the company amount into totalAmount and shows it.
                setTotal()
            })

        viewModel.isError.observe(
            viewLifecycleOwner
        ) { isError ->
            if (isError != null) {
            }
        }

        // While loading, the spinner shows and both the activity and fragment layouts are
        // disabled, so taps cannot start a second request; a null value changes nothing.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                act.binding.appBarHome.mloading.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }
        //is Request Done from ViewModel
        viewModel.requestComprehensiveResponse.observe(
            viewLifecycleOwner,
            Observer { requestComprehensiveResponse ->
                if (requestComprehensiveResponse == "-1") {
                    //show error message
                    Snackbar.make(
                        binding.root,
                        requireActivity().getString(R.string.OperationFailed),
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                } else {
                    // Any response other than "-1" counts as success. After the user confirms, the
                    // back stack is cleared and HomeFragment is loaded into content_home.
                    AlertDialog.Builder(act)
                        .setMessage(act.getString(R.string.request_done2))
                        .setPositiveButton(android.R.string.yes) { dialogInterface, i ->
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
            })

        //is Apply Discount Done from ViewModel
        viewModel.applyDiscountResponse.observe(
            viewLifecycleOwner,
            Observer { applyDiscountResponse ->
                when (applyDiscountResponse.toString()) {
                    "-1" ->
                        //show error message
                        Snackbar.make(
                            binding.root,
                            requireActivity().getString(R.string.OperationFailed),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    "-2" ->
                        Snackbar.make(
                            binding.root,
                            requireActivity().getString(R.string.code_2),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    "-3" ->
                        Snackbar.make(
                            binding.root,
                            requireActivity().getString(R.string.code_3),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    "-4" ->
                        Snackbar.make(
                            binding.root,
                            requireActivity().getString(R.string.code_4),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    else -> {
                        // Any response other than "-1" to "-4" is read as discount and ratio split
                        // at the first "=". For example, "15.0=10" gives discountPrice 15.0 and
                        // ratio 10.0.
                        Log.e("applyDiscount",applyDiscountResponse.toString())
                        Snackbar.make(
                            binding.root,
                            requireActivity().getString(R.string.codeSucc),
                            Snackbar.LENGTH_LONG
                        ).show()
                        // Locks the code field and swaps the apply button for the remove button,
                        // so only one code is active until removeBtn resets it.
                        binding.applyBtn.visibility = View.GONE
                        binding.removeBtn.visibility = View.VISIBLE
                        binding.discountDesc.visibility = View.VISIBLE
                        binding.etDiscount.isEnabled = false
                        discountPrice = applyDiscountResponse.toString().substring(0,applyDiscountResponse.toString().indexOf("=")).toDouble()
                        discountCode = binding.etDiscount.text.toString()
                        // setTotal runs here before ratio is parsed. This call therefore subtracts
                        // the returned discountPrice with ratio still at its earlier value, which
                        // is 0 unless set before. The new ratio applies on the next setTotal call,
                        // such as after a selection change.
                        setTotal()
                        ratio = applyDiscountResponse.toString().substring(applyDiscountResponse.toString().indexOf("=")+1).toDouble()
                        // The description replaces XXX in disAmt. For "15.0=10" it reads "15.0
                        // <price_unit> (10%)"; with ratio 0 the percentage part is left out.
                        if (ratio>0){
                            binding.discountDesc.text = act.getString(R.string.disAmt).replace("XXX", "${applyDiscountResponse.toString().substring(0, applyDiscountResponse.toString().indexOf("="))} ${act.getString(
                                R.string.price_unit)} (${String.format("%.0f",applyDiscountResponse.toString().substring(applyDiscountResponse.toString().indexOf("=")+1).toDouble())}%)")
                        }else{
                            binding.discountDesc.text = act.getString(R.string.disAmt).replace("XXX", "${applyDiscountResponse.toString().substring(0, applyDiscountResponse.toString().indexOf("="))} ${act.getString(
                                R.string.price_unit)}")
                        }
                    }
                }

            })
    }

    private fun onClicks() {
        // The request carries the company amount and the option ids, not totalAmount or
        // discountCode; a missing session user code is sent as "0".
        binding.nextBtn.setOnClickListener {
            hideKeyboard(act)
            // Nothing is sent until the terms box is checked.
            if (binding.checkTerms.isChecked){
                // comma-separated ids of the selected options
                var ids = ""
                // Builds the id list with no trailing comma: options 3 and 7 give "3,7", and an
                // empty selection gives an empty string.
                for (i in multiSelectList.indices){
                    ids = if (i == multiSelectList.size -1) {
                        ids + multiSelectList[i].optoin_id
                    }else{
                        ids + multiSelectList[i].optoin_id + ","
                    }
                }

                //Send Data
                viewModel.requestComprehensive(sessionManager?.userCode?:"0",carPhotos, bookPhotos, civilPhotos, model,0,address,ids,price, amount, false, companyId)
            }else{
                Snackbar.make(
                    binding.root,
                    getString(R.string.MustAgreeFirst),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        // Opens TermsFragment with this company's id in its arguments, loaded with loadFragment2
        // into content_home.
        binding.terms2.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("CompanyId", companyId)
            val fragment = TermsFragment(act, ComingFrom.Comprehensive)
            fragment.arguments = bundle
            Navigator.loadFragment2(
                act,
                fragment,
                R.id.content_home,
                true,
                ""
            )
        }

        // An empty code only shows a prompt. Otherwise the code is sent with the current
        // totalAmount, which already includes the chosen options.
        binding.applyBtn.setOnClickListener {
            if (binding.etDiscount.text.toString().length == 0) {
                Snackbar.make(
                    binding.root,
                    requireActivity().getString(R.string.couponCode),
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                // This sends the current totalAmount, which setTotal sets from the company amount
                // as soon as it arrives.
                viewModel.applyDiscount(
                    companyId,
                    151,
                    binding.etDiscount.text.toString(),
                    totalAmount
                )
            }
        }

        // Clears every piece of discount state and recomputes, so the price returns to the company
        // amount plus the chosen options.
        binding.removeBtn.setOnClickListener {
            binding.applyBtn.visibility = View.VISIBLE
            binding.removeBtn.visibility = View.GONE
            binding.discountDesc.visibility = View.GONE
            binding.etDiscount.setText("")
            binding.etDiscount.isEnabled = true
            discountPrice = 0.0
            discountCode = ""
            ratio = 0.0
            setTotal()
        }

    }

    /**
     * The adapter gets the current services list, or an empty one before the first load, plus
     * multiSelectList. A row tap calls multiSelect with -1, and an option tap passes that option's
     * position.
     */
    private fun setData() {
        // create a new Adapter and assign the list for the RecyclerView
        mAdapter = MultiSelectComprehensiveAdapter(
            act,
            viewModel.servicesArrayList.value?: arrayListOf(),
            multiSelectList,
            object : MultiSelectComprehensiveAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    multiSelect(position,-1)
                }
                override fun onOptionItemClick(position: Int,optionPos:Int) {
                    multiSelect(position,optionPos)
                }
            }
        )
        binding.selectRv.setAdapter(mAdapter)

    }

    //SET totalAmount
    private fun setTotal(){
        // Example: amount 100.0 with chosen options priced 20.0 and 30.0 gives a total of 150.0.
        // With ratio 10, discountPrice becomes 15.0 and the text reads "135.0 <price_unit> = 100.0
        // + 20.0 + 30.0 - 15.0".
        if (multiSelectList.size>0){
            var total =  amount
            for (i in multiSelectList){
                // Adds the price of the option whose id matches the chosen optoin_id. If nothing
                // matches, or the service has no option list, it adds 0.0.
                total += i.companyServiceOptions?.lastOrNull { i.optoin_id == it.id }?.amount ?: 0.0
            }
            totalAmount = total
            if (discountPrice>0){
                if (ratio>0){
                    // A percentage discount is recomputed from the new total on every call, so it
                    // follows selection changes; a fixed one (ratio 0) stays as the server
                    // returned it.
                    discountPrice = (totalAmount) * ratio /100
                    binding.discountDesc.text = act.getString(R.string.disAmt).replace("XXX", "$discountPrice ${act.getString(R.string.price_unit)} (${String.format("%.0f",ratio)}%)")
                }
                totalAmount -= discountPrice
            }
            var title = "$totalAmount ${act.getString(R.string.price_unit)} = $amount"
            for (i in multiSelectList){
                // The text lists each matching option price on its own; orEmpty makes a service
                // with no option list add nothing.
                for (j in i.companyServiceOptions.orEmpty()){
                    if (i.optoin_id == j.id){
                        title += " + ${j.amount}"
                    }
                }
            }
            if (discountPrice>0){
                title += " - $discountPrice"
            }
            binding.price.text = title
        }else {
            // With no services chosen, the total is the company amount alone. For example, 100.0
            // with a fixed 15.0 discount shows "85.0 <price_unit> = 100.0 - 15.0", and with no
            // discount just "100.0 <price_unit>".
            totalAmount = amount
            if (discountPrice>0){
                if (ratio>0){
                    discountPrice = (totalAmount) * ratio /100
                    binding.discountDesc.text = act.getString(R.string.disAmt).replace("XXX", "$discountPrice ${act.getString(R.string.price_unit)} (${String.format("%.0f",ratio)}%)")
                }
                totalAmount -= discountPrice
                binding.price.text = "$totalAmount ${act.getString(R.string.price_unit)} = $amount - $discountPrice"
            }else{
                binding.price.text = "$amount ${act.getString(R.string.price_unit)}"
            }
        }
    }

    private fun multiSelect(position: Int,optionPos: Int) {
        // optionPos -1 comes from a row tap, which removes a service that is already selected, or
        // adds it with its first option; picking an option passes its position.
        if (multiSelectList.any { viewModel.servicesArrayList.value?.get(position)?.id == it.id } && optionPos == -1){
            multiSelectList.removeIf {
                it.id == viewModel.servicesArrayList.value?.get(position)?.id
            }
        }else{
            // The chosen option's id is written onto the service object in the ViewModel's own
            // list. An index past the end of the option list, or a missing list, gives optoin_id
            // 0.
            viewModel.servicesArrayList.value?.get(position)?.optoin_id = viewModel.servicesArrayList.value?.get(position)?.companyServiceOptions?.getOrNull(maxOf(optionPos, 0))?.id?:0
            // For a service that is already selected, only the stored entry's optoin_id changes,
            // so a service never appears twice in multiSelectList.
            if (multiSelectList.any { viewModel.servicesArrayList.value?.get(position)?.id == it.id }){
                multiSelectList.first {
                    viewModel.servicesArrayList.value?.get(position)?.id == it.id
                }.optoin_id = viewModel.servicesArrayList.value?.get(position)?.companyServiceOptions?.getOrNull(maxOf(optionPos, 0))?.id?:0
            }else{
                viewModel.servicesArrayList.value?.get(position)?.let { multiSelectList.add(it) }
            }
        }
        // set totalAmount
        setTotal()
        // After the total is recomputed, the adapter is refreshed with the full list and the new
        // selection.
        mAdapter?.updateList(viewModel.servicesArrayList.value?: arrayListOf(), multiSelectList)
    }
}
