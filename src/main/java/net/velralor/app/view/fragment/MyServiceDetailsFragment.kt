/*
 * Shows one service request passed in the arguments under "CompanyId": its order number, date, a
 * status label that doubles as a pay button, optional notes, a map of the location and the list of
 * requested items. onCreate reads the request and gets the view model, then onCreateView inflates
 * the binding and runs initViews, which fills the views, attaches the observers and wires the
 * clicks in that order. Tapping the pay status calls the view model's getPayment, and any
 * paymentResponse other than "-1" opens PaymentFragment with the returned url. The host must be
 * MainActivity, because this screen drives its app bar, loading indicator and root layout.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import net.velralor.app.R
import net.velralor.app.adapters.MyServiceDetailsAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.isEnglish
import net.velralor.app.databinding.FragmentMyserviceDetailsBinding
import net.velralor.app.models.services.MyServicesResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.MyServicesViewModel

class MyServiceDetailsFragment() : Fragment() {
    private lateinit var act: MainActivity
    /**
     * onAttach sets act again from the context, so a fragment the system recreates through the
     * no-argument constructor still has act before onCreateView uses it.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    /**
     * Stays an empty response when the arguments lack "CompanyId", so every field is null and
     * setData hides the optional cards.
     */
    var service: MyServicesResponse = MyServicesResponse()
    private val TAG: String = javaClass.simpleName
    lateinit var viewModel: MyServicesViewModel
    lateinit var binding: FragmentMyserviceDetailsBinding
    var map: GoogleMap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered Company Details!!!====<>>>>>")
        try {
            arguments?.takeIf { it.containsKey("CompanyId") }?.apply {
                // From Android 13 the typed getSerializable is used; older versions use the
                // untyped call and cast the result, with a null value replaced by an empty
                // response in both branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    service =
                        getSerializable(
                            "CompanyId",
                            MyServicesResponse::class.java
                        ) ?: MyServicesResponse()
                } else {
                    var data = getSerializable("CompanyId")
                    if (data == null) {
                        data = MyServicesResponse()
                    }
                    service = data as MyServicesResponse
                }
            }
            // Scoping the provider to this fragment keeps the same view model for as long as this
            // fragment instance lives.
            viewModel = ViewModelProvider(this).get(MyServicesViewModel::class.java)
        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        try {
            binding = FragmentMyserviceDetailsBinding.inflate(inflater, container, false)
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

        // setData must run before observeViewModel and onClicks, because the click handlers read
        // the same service that setData displays.
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.my_services)
        act.setTextFonts(binding.root)
        setData()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        viewModel.isError.observe(viewLifecycleOwner) { it ?: return@observe }
        // While loading is true, the app bar spinner shows and both the activity root and this
        // screen's root are disabled, which blocks taps during the request; false restores them,
        // and null is ignored.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                act.binding.appBarHome.mloading.visibility =
                    if (it) View.VISIBLE else View.GONE
                if (it) {
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                } else {
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        }
        viewModel.paymentResponse.observe(viewLifecycleOwner) {
            // "-1" is the failure marker for the payment request, shown as a snackbar instead of
            // navigating.
            if (it == "-1") {
                Snackbar.make(binding.root, getActivity()!!.getString(R.string.OperationFailed) , Snackbar.LENGTH_LONG).show()
            } else {
                // Taken once: the screen observes again when it comes back from the payment page.
                viewModel.paymentResponse = MutableLiveData()
                val bundle = Bundle()
                bundle.putString("url", it?.replace("\\u0026" , "&"))
                val frag = PaymentFragment(act)
                frag.arguments = bundle
                Navigator.loadFragment(act, frag, R.id.content_home, true, "")
            }
        }
    }

    private fun setData() {

        binding.tvOrderNo.text =
            act.getString(R.string.order_num1) + " : " + service.requestNo
        binding.tvDate.text =
            act.getString(R.string.date) + " : " + service.addedOn
        // When payment is due, the status reads like "<pay> (150 <price_unit>)" in white on a dark
        // button; otherwise it shows the server status in green when isPaid is true and in red
        // when it is false or null.
        if (service.showPayment == true) {
            binding.tvStatus.text =
                act.getString(R.string.pay) + " (" + service.amount + " " + act.getString(
                    R.string.price_unit
                ) + ")"
            binding.tvStatus.setTextColor(Color.parseColor("#ffffff"))
            binding.tvStatus.setBackgroundResource(R.drawable.btn_dark_round)
        } else {
            binding.tvStatus.text = service.status
            if (service.isPaid == true) {
                binding.tvStatus.setTextColor(Color.parseColor("#0bbc0b"))
            } else {
                binding.tvStatus.setTextColor(Color.parseColor("#ce2c0a"))
            }
        }

        // Each optional field follows the same rule: null or empty text hides its whole card
        // instead of showing a blank one.
        if (!service.time.isNullOrEmpty()) {
            binding.tvMobile.text = service.time
        } else {
            binding.cardViewMobile.visibility = View.GONE
        }
        if (!service.notes.isNullOrEmpty()) {
            binding.tvNote.text = service.notes!!
        } else {
            binding.cardViewAbout.visibility = View.GONE
        }
        if (!service.notesForUser.isNullOrEmpty()) {
            binding.tvAdminNote.text = service.notesForUser!!
        } else {
            binding.cardViewAdmin.visibility = View.GONE
        }
        if (!service.latitude.isNullOrEmpty() && !service.longitude.isNullOrEmpty()) {
            setMap(service.latitude!!.toDouble(), service.longitude!!.toDouble())
        } else {
            binding.cardViewDetails.visibility = View.GONE
        }
        binding.myRecyclerviewOptions.layoutManager = LinearLayoutManager(act)
        val adapter =
            MyServiceDetailsAdapter(act, service.mainServiceRequestItems?:ArrayList())
        binding.myRecyclerviewOptions.adapter = adapter
    }

    private fun setMap(la: Double, lo: Double) {
        // The map is a child fragment declared in this layout under R.id.map, and the callback
        // runs only once the map is ready.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { googleMap ->
            // Move the camera to the service location and mark it
            map = googleMap
            try {
                val cameraPosition = CameraPosition.Builder()
                    .target(LatLng(la, lo))
                    .zoom(16f) // Sets the zoom
                    .build() // Creates a CameraPosition from the builder
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(la, lo))
                if (map != null) map!!.animateCamera(
                    CameraUpdateFactory
                        .newCameraPosition(cameraPosition)
                )
                // Clearing first means a repeated setMap leaves a single marker, at the latest
                // location.
                googleMap.clear()
                googleMap.addMarker(markerOptions)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    private fun onClicks() {
        binding.show.setOnClickListener {
            // Builds a navigation request such as "google.navigation:q=24.7,46.6" and sends it
            // only to the Google Maps app package.
            val gmmIntentUri =
                Uri.parse("google.navigation:q=" + service.latitude + "," + service.longitude)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        binding.tvStatus.setOnClickListener {
            // Taps do nothing unless payment is due; a null paymentUrl is passed as an empty
            // string.
            if(service.showPayment == true){
                viewModel.getPayment(service.paymentUrl?:"")
            }
        }
    }

    private fun setupDesc(contentStr: String) {
        var contentStr = contentStr
        // Shortening the tag and attribute names disables inline formatting, so "<font
        // color='red'>" becomes "<f c='red'>" and the bundled font below applies instead.
        contentStr = contentStr.replace("font", "f")
        contentStr = contentStr.replace("color", "c")
        contentStr = contentStr.replace("size", "s")
        // Loads Poppins for English and Cairo otherwise from the app assets, under the family name
        // 'verdana' that the body style refers to.
        val cssHead =
            "<head><style>" +"@font-face {font-family: 'verdana';" +
                    "src: url('file:///android_asset/${if (isEnglish()) "fonts/Poppins-Regular.ttf" else "fonts/Cairo-Regular.ttf"}');" +
                    "}" + "body {" + "font-family: 'verdana';" + "}" + "</style></head>"
        // Sets left-to-right direction for English and right-to-left for every other language.
        val html = "<html>" + cssHead + "<body " + (if (isEnglish()) "dir=\"ltr\"" else {
            "dir=\"rtl\""
        }) + " style=\"font-family: verdana\">" + contentStr + "</body></html>"
    }

}
