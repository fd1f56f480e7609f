/*
 * Shows the optional services for a boat or third-party policy, lets the user pick services and an
 * option for each, works out the price and sends the request through the view model. Arguments
 * read in onCreate choose boat or TPL mode and extract mode, and the view model is asked for the
 * matching service list at once. initViews builds the header, the adapter and the observers.
 * multiSelect and the discount buttons change the shared selection and discount fields, and each
 * then calls setTotal to redraw the price. The next button joins the chosen option ids and calls
 * requestBoat or requestTpl, whose LiveData answer opens the payment page, a done dialog or an
 * error snackbar.
 */
package net.velralor.app.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import net.velralor.app.R
import net.velralor.app.adapters.MultiSelectAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.RoundedCornersTransform
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentTplServiceBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.TplServicesViewModel

/**
 * The no-argument constructor lets the system recreate the fragment, and act is then set in
 * onAttach. onAttach assigns act on every attach, so the host must be a MainActivity or the cast
 * throws a ClassCastException.
 */
class TplServicesFragment () : Fragment(){
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding : FragmentTplServiceBinding
    private val TAG = javaClass.simpleName
    lateinit var viewModel : TplServicesViewModel
    /**
     * Set in setData; the observers and multiSelect reach it through ?., so calls made before
     * setData do nothing.
     */
    var mAdapter: MultiSelectAdapter?=null
    var mLayoutManager: LinearLayoutManager?=null
    /**
     * Services the user picked, each holding its chosen option id in optoin_id; it is handed to
     * the adapter to mark rows, summed by setTotal and joined into ids by the next button.
     */
    var multiSelectList = ArrayList<ServiceResponse>()
    private var typePolicyId : Int = 0
    private var typeId : Int = 0
    private var seatId : Int = 0
    private var companyId : Int = 0
    private var isBoat : Boolean = false
    private var isExtract : Boolean = false
    private var price : Double = 0.0
    private var companyName : String = ""
    private var companyUrl : String = ""
    private var model : String = ""
    private var address : String = ""
    /**
     * The amount the discount request is sent with; setTotal recomputes it on every change, with
     * delivery added outside extract mode and any discount taken off.
     */
    private var totalAmount : Double = 0.0
    /**
     * Stays 0 until a payment row is tapped and is 1 or 3 after that; the next button refuses to
     * send while it is 0.
     */
    private var paymentMethod : Int = 0
    private var civilPhotos : String = ""
    private var bookPhotos : String = ""
    /**
     * The discount fields are filled from the applyDiscount answer and reset by the remove button;
     * a ratio above 0 makes setTotal recompute discountPrice as a percentage of the total.
     */
    var discountPrice : Double = 0.0
    var ratio : Double = 0.0
    var discountCode : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            // Each value is read only when its key is present, so a missing key keeps the field's
            // default of 0, 0.0, an empty string or false.
            if (arguments?.containsKey("CompanyId") == true) {
                companyId = arguments?.getInt("CompanyId")?:0
            }
            if (arguments?.containsKey("CompanyName") == true) {
                companyName = arguments?.getString("CompanyName")?:""
            }
            if (arguments?.containsKey("CompanyUrl") == true) {
                companyUrl = arguments?.getString("CompanyUrl")?:""
            }
            if (arguments?.containsKey("TypePolicyId") == true) {
                typePolicyId = arguments?.getInt("TypePolicyId")?:0
            }
            if (arguments?.containsKey("TypeId") == true) {
                typeId = arguments?.getInt("TypeId")?:0
            }
            if (arguments?.containsKey("SeatId") == true) {
                seatId = arguments?.getInt("SeatId")?:0
            }
            if (arguments?.containsKey("Model") == true) {
                model = arguments?.getString("Model")?:""
            }
            if (arguments?.containsKey("Address") == true) {
                address = arguments?.getString("Address")?:""
            }
            if (arguments?.containsKey("Price") == true) {
                price = arguments?.getDouble("Price")?:0.0
            }
            if (arguments?.containsKey("CivilPhotos") == true) {
                civilPhotos = arguments?.getString("CivilPhotos")?:""
            }
            if (arguments?.containsKey("BookPhotos") == true) {
                bookPhotos = arguments?.getString("BookPhotos")?:""
            }
            if (arguments?.containsKey("IsBoat") == true) {
                isBoat = arguments?.getBoolean("IsBoat")?:false
            }
            if (arguments?.containsKey("IsExtract") == true) {
                isExtract = arguments?.getBoolean("IsExtract")?:false
            }

           // The view model is scoped to this fragment and the fetch starts here, before any view
           // exists; observeViewModel subscribes later and LiveData hands it the latest value on
           // subscribe.
           viewModel = ViewModelProvider(this)[TplServicesViewModel::class.java]
            if(isBoat)
                viewModel.getBoatService(0,typePolicyId,isExtract)
            else
                viewModel.getTplService(0,typePolicyId,isExtract)

        } catch (e: Exception) {
            // Any failure while reading arguments or starting the fetch is logged and swallowed,
            // so the fragment goes on with whatever fields were set before it.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try{
            binding = FragmentTplServiceBinding.inflate(inflater, container, false)
            // initViews runs inside onCreateView, so it relies on act from onAttach and viewModel
            // from onCreate, both of which run earlier in the lifecycle.
            initViews()
        }catch (e : Exception){
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }

        return binding.root

    }

    private fun initViews(){
        act.setupDefaultSettings()
        if(isBoat)
            // The title is picked from four strings: boat or car ownership when extracting, boat
            // insurance or third party otherwise.
            act.binding.appBarHome.title.text = if(isExtract) act.resources.getString(R.string.boat_ownership) else act.resources.getString(R.string.boat_insurance)
        else
            act.binding.appBarHome.title.text = if(isExtract) act.resources.getString(R.string.car_ownership) else act.resources.getString(R.string.third_party)

        act.setTextFonts(binding.root)
        mLayoutManager = LinearLayoutManager(act)
        binding.selectRv.layoutManager = mLayoutManager
        binding.selectRv.itemAnimator = DefaultItemAnimator()

        // No delivery is charged in extract mode, so the delivery card is hidden; otherwise it
        // shows the session's boat or TPL delivery charge.
        if(isExtract)
            binding.cardDelivery.visibility = View.GONE
        else
            binding.deliveryPrice.text = "${act.getString(R.string.delivery_charge)} : ${if(isBoat) sessionManager?.boatDelivery else sessionManager?.tplDelivery} ${act.getString(R.string.price_unit)}"

        // The discount entry is made visible only for non-boat extract requests. requestTpl is the
        // only request that carries a discount.
        if(!isBoat && isExtract)
            binding.linearDiscount.visibility = View.VISIBLE

        // The logo view is sized to the pixel size of the placeholder bitmap, so the loaded logo,
        // fitted and center-cropped with rounded corners, fills the same box; with an empty URL
        // nothing is loaded.
        binding.imgCom.layoutParams.height = (ContextCompat.getDrawable(
                act, R.drawable.company_logo_noimg) as BitmapDrawable).bitmap.height
        binding.imgCom.layoutParams.width = (ContextCompat.getDrawable(
                act, R.drawable.company_logo_noimg) as BitmapDrawable).bitmap.width
        if(companyUrl.isNotEmpty())
            Picasso.get().load(companyUrl).placeholder(R.drawable.company_logo_noimg).error(R.drawable.company_logo_noimg).fit().transform(
                RoundedCornersTransform(18, 0)).centerCrop().into(binding.imgCom)

        binding.name.text = companyName

        // setData must run before observeViewModel, because the list observer feeds data through
        // mAdapter and does nothing while it is null; setTotal then shows the base price before
        // any service is picked.
        setData()
        observeViewModel()
        setTotal()
        onClicks()
    }


    private fun observeViewModel() {

        viewModel.servicesArrayList.observe(viewLifecycleOwner) {
            // The list is hidden and the no-data message shown when the value is null or empty.
            binding.selectRv?.visibility = if(it!=null&&it.size>0) View.VISIBLE else View.GONE
            act.binding.appBarHome.tvNoData.showListEmptyMessage(act.getString(R.string.NoDataFoundLabel), act, viewModel.servicesArrayList.value.isNullOrEmpty())

            // A null list is passed as empty, and the current selection goes along so the adapter
            // can mark the picked rows.
            mAdapter?.updateList(it ?: ArrayList(),multiSelectList)

        }

        viewModel.isError.observe(viewLifecycleOwner) {
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                // While loading, the spinner shows and both the activity's and this fragment's
                // roots go through DisableLayout; when loading ends they go back through
                // EnableLayout.
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                } else {
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        }

        viewModel.requestBoatResponse.observe(viewLifecycleOwner) {
           // "-1" is a failure and a value containing "http" is a payment URL. Any other value,
           // null included, counts as done and shows the dialog that clears the stack and goes
           // home.
           if(it == "-1"){
               Snackbar.make(binding.root, requireActivity().getString(R.string.OperationFailed),
                   Snackbar.LENGTH_LONG).show()
           }else if(it != null && it.contains("http")){
               // Taken once: the screen observes again when it comes back from the payment page.
               viewModel.requestBoatResponse = MutableLiveData()
               val bundle = Bundle()
               // The URL text may hold the literal escape backslash-u0026, which is turned back
               // into a plain & before the payment page gets it.
               bundle.putString("url", it.replace("\\u0026","&"))

               val mFragmentPayment = PaymentFragment(act)
               mFragmentPayment.arguments = bundle
               Navigator.loadFragment(act, mFragmentPayment, R.id.content_home, true, "")
           }
            else{
                AlertDialog.Builder(act)
                    .setMessage(act.getString(R.string.request_done))
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        clearStack(act)
                        Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, true, "")
                    }
                    .show()
           }

        }

        viewModel.requestTplResponse.observe(viewLifecycleOwner) {
            // The TPL answer has its own codes: -6, -7 and -8 show the code_2, code_3 and code_4
            // messages that the discount answer gives for -2, -3 and -4. "-1", a URL and anything
            // else are handled as in the boat observer.
            if(it == "-6"){
                Snackbar.make(binding.root, requireActivity().getString(R.string.code_2),
                    Snackbar.LENGTH_LONG).show()
            }
            else if(it == "-7"){
                Snackbar.make(binding.root, requireActivity().getString(R.string.code_3),
                    Snackbar.LENGTH_LONG).show()
            }
            else if(it == "-8"){
                Snackbar.make(binding.root, requireActivity().getString(R.string.code_4),
                    Snackbar.LENGTH_LONG).show()
            }
            else if(it == "-1"){
                Snackbar.make(binding.root, requireActivity().getString(R.string.OperationFailed),
                    Snackbar.LENGTH_LONG).show()
            }
            else if(it != null && it.contains("http")){
                // Taken once: the screen observes again when it comes back from the payment page.
                viewModel.requestTplResponse = MutableLiveData()
                val bundle = Bundle()
                bundle.putString("url", it.replace("\\u0026","&"))

                val mFragmentPayment = PaymentFragment(act)
                mFragmentPayment.arguments = bundle
                Navigator.loadFragment(act, mFragmentPayment, R.id.content_home, true, "")

            }
            else{
                AlertDialog.Builder(act)
                    .setMessage(act.getString(R.string.request_done))
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        clearStack(act)
                        Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, true, "")
                    }
                    .show()
            }

        }

        // Negative codes show a message and change nothing; any other answer is taken as success
        // and is parsed as amount=ratio.
        viewModel.applyDiscountResponse.observe(viewLifecycleOwner) {
            if (it == "-1") {
                Snackbar.make(binding.root, requireActivity().getString(R.string.OperationFailed),
                    Snackbar.LENGTH_LONG).show()
            }
            else if(it == "-2"){
                Snackbar.make(binding.root, requireActivity().getString(R.string.code_2),
                    Snackbar.LENGTH_LONG).show()
            }
            else if(it == "-3"){
                Snackbar.make(binding.root, requireActivity().getString(R.string.code_3),
                    Snackbar.LENGTH_LONG).show()
            }
            else if(it == "-4"){
                Snackbar.make(binding.root, requireActivity().getString(R.string.code_4),
                    Snackbar.LENGTH_LONG).show()
            }
            else{
                Log.e("applyDiscount", it.toString())
                Snackbar.make(
                    binding.root,
                    requireActivity().getString(R.string.codeSucc),
                    Snackbar.LENGTH_LONG
                ).show()
                binding.applyBtn.visibility = View.GONE
                binding.removeBtn.visibility = View.VISIBLE
                binding.discountDesc.visibility = View.VISIBLE
                // The code field is locked and the apply button swapped for remove, so only one
                // code is active until remove resets it.
                binding.etDiscount.isEnabled = false
                val discount = it.toString()
                // Worked example: "7.5=10" gives discountPrice 7.5, ratio 10 and the text 7.5
                // <unit> (10%), while "7.5=0" gives a fixed 7.5 with no percentage shown.
                discountPrice = discount.substring(0, discount.indexOf("=")).toDouble()
                discountCode = binding.etDiscount.text.toString()
                setTotal()
                ratio = discount.substring(discount.indexOf("=") + 1).toDouble()
                if (discount.substring(discount.indexOf("=") + 1).toDouble() > 0){
                    binding.discountDesc.text = act.getString(R.string.disAmt)
                        .replace("XXX", discount.substring(0, discount.indexOf("=")) + " " + act.getString(R.string.price_unit) + " " + "(" + "%.0f".format(discount.substring(discount.indexOf("=") + 1).toDouble())+"%"+")")
                }
                else
                    binding.discountDesc.text = act.getString(R.string.disAmt)
                        .replace("XXX", discount.substring(0, discount.indexOf("=")) + " " + act.getString(R.string.price_unit))

            }
        }
    }

    private fun onClicks(){
        binding.nextBtn.setOnClickListener {
            act.hideKeyboard()
            if(paymentMethod>0){
                if(binding.checkTerms.isChecked){
                    // The chosen option ids are joined with commas and no trailing comma: options
                    // 4, 7 and 9 give "4,7,9", and an empty selection gives an empty string.
                    var ids = ""
                    for(i in multiSelectList.indices){
                        ids = if(i == multiSelectList.size-1){
                            ids+multiSelectList[i].optoin_id
                        } else{
                            ids+multiSelectList[i].optoin_id+","
                        }
                    }
                    // Boat requests send the boat delivery charge even when extracting and carry
                    // no discount. TPL requests send "0" delivery when extracting, plus the
                    // discount code and amount. Payment method 1 is sent as "1" and any other
                    // value as "3".
                    if(isBoat)
                        viewModel.requestBoat(   sessionManager?.userCode?:"0", bookPhotos,
                            civilPhotos,
                            model,
                            typeId,
                            seatId,
                            address,
                            ids,
                            price,
                            false,
                            companyId,
                            typePolicyId,
                            isExtract,
                            sessionManager?.boatDelivery?:"0",
                            if(paymentMethod == 1) "1" else "3"

                            )
                    else
                        viewModel.requestTpl(   sessionManager?.userCode?:"0",

                            bookPhotos,
                            civilPhotos,
                            model,
                            seatId,
                            address,
                            ids,
                            price,
                            false,
                            companyId,
                            typePolicyId,
                            isExtract,
                            if(isExtract) "0" else sessionManager?.tplDelivery?:"0",
                            discountCode,
                            discountPrice,
                            if(paymentMethod == 1) "1" else "3"
                        )
                }
                else{
                    Snackbar.make(binding.root, getString(R.string.MustAgreeFirst),
                        Snackbar.LENGTH_LONG).show()
                }
            }else{
                Snackbar.make(binding.root, getString(R.string.SelectPaymentMethod),
                    Snackbar.LENGTH_LONG).show()
            }


        }
        binding.terms2.setOnClickListener {
            Navigator.loadFragment2(act, TermsFragment(act, ComingFrom.Boat), R.id.content_home, true, "")
        }

        binding.applyBtn.setOnClickListener {
            if (binding.etDiscount.text.toString().isEmpty()) {
                Snackbar.make(binding.root, requireActivity().getString(R.string.couponCode), Snackbar.LENGTH_LONG).show()
            } else {
                // The code is checked against the current totalAmount. The apply button is hidden
                // while a code is active, so this total carries no discount.
                viewModel.applyDiscount(
                    companyId, 151, binding.etDiscount.text.toString(),totalAmount
                )
            }

        }

        // Removing undoes every discount field and unlocks the code field, then setTotal draws the
        // price without a discount.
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

        binding.relativeKnetParent.setOnClickListener {
            // The two payment rows work as a pair: each tap sets paymentMethod, outlines its own
            // row, shows its tick and clears the other row's outline and tick.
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

    private fun setData(){
        // The adapter gets the current list, empty if none has loaded yet, and the shared
        // selection. Row taps reach multiSelect with optionPos -1, option taps with the option's
        // position.
        mAdapter = MultiSelectAdapter(act,
            viewModel.servicesArrayList.value?: ArrayList(),
            multiSelectList,
            object : MultiSelectAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    multiSelect(position,-1)
                }
                override fun onOptionItemClick(position: Int, optionPos : Int) {
                    multiSelect(position,optionPos)
                }
            })


        binding.selectRv.adapter = mAdapter

    }

    private fun setTotal(){
        // There are three cases. With services picked, each one's matching option amount is added.
        // With none picked in extract mode, only the base price counts. With none picked
        // otherwise, delivery is added to the base price.
        if (multiSelectList.size>0){
            var total = price
            multiSelectList.forEach {
                var subTotal = 0.0
                // A service without options, or whose option ids do not match optoin_id, adds
                // 0.0, and if several match, the last one wins.
                it.servicesOptions?.forEach { option ->
                    if(it.optoin_id==option.id)
                        subTotal = option.amount ?: 0.0
                }
                total+=subTotal

            }
            totalAmount = total
            if(!isExtract)
                // Delivery is added only outside extract mode, as the session's charge text parsed
                // to Double; a missing session or charge adds 0.0.
                total+=if(isBoat) sessionManager?.boatDelivery?.toDouble() ?: 0.0 else sessionManager?.tplDelivery?.toDouble() ?: 0.0
            totalAmount = total
            // A ratio above 0 recomputes discountPrice from the new total, so a percentage code
            // follows changes in the selection; with ratio 0 the fixed amount is taken off as it
            // is. Example: total 125 and ratio 10 give discountPrice 12.5 and totalAmount 112.5.
            if(discountPrice>0){
                if (ratio>0){
                    discountPrice = total * ratio / 100
                    binding.discountDesc.text = act.getString(R.string.disAmt)
                        .replace("XXX", discountPrice.toString() + " " + act.getString(R.string.price_unit) + " " + "(" + "%.0f".format(ratio) +"%"+")")
                }
                totalAmount -= discountPrice
            }
            // The price line shows the total and then its parts. Base 100, TPL delivery "5" and
            // one option of 20 give "125.0 <unit> = 100.0+5 + 20.0", and " - discount" is appended
            // when one applies.
            var text = totalAmount.toString()+" ${act.getString(R.string.price_unit)}"+" = "+price
            if(!isExtract)
                text+="+"+if(isBoat) sessionManager?.boatDelivery else sessionManager?.tplDelivery
            multiSelectList.forEach {
                it.servicesOptions?.forEach { option ->
                    if(it.optoin_id==option.id)
                        text += " + "+option.amount
                }
            }
            if(discountPrice>0) text+=" - $discountPrice"
            binding.price.text = text
        }else if(isExtract){
            // With nothing picked in extract mode, the base price alone is the total, less any
            // discount.
            totalAmount = price
            if(discountPrice>0){
                if (ratio>0){
                    discountPrice = totalAmount * ratio / 100
                    binding.discountDesc.text = act.getString(R.string.disAmt)
                        .replace("XXX", discountPrice.toString() + " " + act.getString(R.string.price_unit) + " " + "(" + "%.0f".format(ratio) +"%"+")")
                }
                totalAmount -= discountPrice
                binding.price.text = totalAmount.toString()+" ${act.getString(R.string.price_unit)}"+" = "+price+" - $discountPrice"
            }else
                binding.price.text = price.toString()+" ${act.getString(R.string.price_unit)}"
        }else{
            // With nothing picked outside extract mode, delivery is still added: base 100 and
            // delivery "5" show "105.0 <unit> = 100.0 + 5.0".
            totalAmount = price + (if(isBoat) sessionManager?.boatDelivery?.toDouble() ?: 0.0 else sessionManager?.tplDelivery?.toDouble() ?: 0.0)
            if(discountPrice>0){
                if (ratio>0){
                    discountPrice = totalAmount * ratio / 100
                    binding.discountDesc.text = act.getString(R.string.disAmt)
                        .replace("XXX", discountPrice.toString() + " " + act.getString(R.string.price_unit) + " " + "(" + "%.0f".format(ratio) +"%"+")")
                }
                totalAmount -= discountPrice
                binding.price.text = totalAmount.toString()+" ${act.getString(R.string.price_unit)}"+" = $price"+" + "+"${if(isBoat) sessionManager?.boatDelivery?.toDouble() ?: 0.0 else sessionManager?.tplDelivery?.toDouble() ?: 0.0}"+" - $discountPrice"
            }
            else
                binding.price.text = totalAmount.toString()+" ${act.getString(R.string.price_unit)}"+" = $price"+" + "+"${if(isBoat) sessionManager?.boatDelivery?.toDouble() ?: 0.0 else sessionManager?.tplDelivery?.toDouble() ?: 0.0}"
        }


    }

    /**
     * A row tap passes optionPos -1: on a service that is already selected, the service is
     * deselected, else it is selected with its first option. An option tap passes its position,
     * which selects the service or updates its option. position must be a valid index into
     * servicesArrayList; an optionPos that its servicesOptions does not have stores option id 0.
     */
    private fun multiSelect(position : Int, optionPos : Int){
        // A row tap on a service already in the selection removes it, matched by id; an option tap
        // never removes a service.
        if(multiSelectList.any{
                it.id ==  viewModel.servicesArrayList.value?.get(position)?.id
            } && optionPos == -1){
            multiSelectList.removeIf {
                it.id ==  viewModel.servicesArrayList.value?.get(position)?.id
            }
        }else{
            // The chosen option id is written onto the view-model item itself. A null or empty
            // servicesOptions stores 0.
            viewModel.servicesArrayList.value?.get(position)?.optoin_id = viewModel.servicesArrayList.value?.get(position)?.servicesOptions?.getOrNull(maxOf(optionPos, 0))?.id ?: 0
            // If the service is already selected, the selected entry with that id gets the same
            // option id, so setTotal and the joined ids read the new option; otherwise the list
            // item itself is added to the selection.
            if(multiSelectList.any{
                    it.id ==  viewModel.servicesArrayList.value?.get(position)?.id}){
                multiSelectList.first {
                    it.id ==  viewModel.servicesArrayList.value?.get(position)?.id
                }.optoin_id = viewModel.servicesArrayList.value?.get(position)?.servicesOptions?.getOrNull(maxOf(optionPos, 0))?.id ?: 0
            }else
                viewModel.servicesArrayList.value?.get(position)?.let { multiSelectList.add(it) }
        }
        // Each change redraws the price and hands the adapter both lists, so the rows and the
        // total stay in step.
        setTotal()
        mAdapter?.updateList(viewModel.servicesArrayList.value?: ArrayList(), multiSelectList)
    }
}
