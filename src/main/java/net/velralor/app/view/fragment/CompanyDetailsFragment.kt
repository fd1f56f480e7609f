/*
 * Shows one company's details, read from the fragment arguments as a serialized CompanyResponse
 * under the key "CompanyId". onCreate reads the company, and onCreateView inflates the binding and
 * runs initViews. initViews sets up the host activity's toolbar and fonts, then calls setData to
 * fill the logo, texts, map and garage list, then onClicks to wire the navigation and social
 * buttons. The host activity must be a MainActivity.
 */
package net.velralor.app.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso

import java.io.IOException

import net.velralor.app.R
import net.velralor.app.adapters.GarageAdapter
import net.velralor.app.classes.isEnglish
import net.velralor.app.classes.setWebViewContent
import net.velralor.app.databinding.FragmentCompanyDetailsBinding
import net.velralor.app.models.companies.CompanyResponse
import net.velralor.app.view.activity.MainActivity

/**
 * The no-argument constructor lets the system recreate the fragment. onAttach assigns act again
 * from the context, so any value passed to the secondary constructor is replaced once the fragment
 * is attached.
 */
class CompanyDetailsFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * If the host is not a MainActivity, this cast throws ClassCastException.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    private val TAG = this::class.java.simpleName
    lateinit var binding: FragmentCompanyDetailsBinding
    var map: GoogleMap? = null
    /**
     * Starts as an empty CompanyResponse, so the views can still be filled when no "CompanyId"
     * argument is supplied.
     */
    var company: CompanyResponse = CompanyResponse()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            println("Entered Company Details!!!====<>>>>>")
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call plus a cast. A missing key, or a null value, leaves the empty default
            // in place, and any exception is only logged.
            if (arguments != null && requireArguments().containsKey("CompanyId")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    company = arguments?.getSerializable("CompanyId", CompanyResponse::class.java) ?: CompanyResponse()
                } else {
                    company = requireArguments().getSerializable("CompanyId") as CompanyResponse? ?: CompanyResponse()
                }
            }
        } catch (e: Exception) {
            // The log tag carries the line number from the stack frame at index 2 of the current
            // thread's trace.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews runs inside this try, so an exception anywhere in setData or onClicks is
        // logged here and the inflated view is still returned.
        try {
            binding = FragmentCompanyDetailsBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    /**
     * Depends on company already being read in onCreate and on binding being inflated, since the
     * toolbar title and every view take their text from those.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = company.name
        act.setTextFonts(binding.root)
        setData()
        onClicks()
    }


    private fun setData() {
        // size the logo view to the placeholder image's dimensions
        val params: ViewGroup.LayoutParams = binding.logo.layoutParams
        // The placeholder must be a bitmap resource, or this cast throws. The view gets the
        // bitmap's pixel height and width.
        params.height = (ContextCompat.getDrawable(act, R.drawable.company_list_noimg) as BitmapDrawable).bitmap.height

        params.width = (ContextCompat.getDrawable(act, R.drawable.company_list_noimg) as BitmapDrawable).bitmap.width
        // Picasso is called only for a non-empty logo URL. fit and centerCrop scale the loaded
        // image to the view size set above, and the placeholder also shows if the load fails.
        if (!company?.logo.isNullOrEmpty()) {
            Picasso.get()
                .load(company?.logo)
                .placeholder(R.drawable.company_list_noimg)
                .error(R.drawable.company_list_noimg)
                .fit()
                .centerCrop()
                .into(binding.logo)
        }
        binding.tvTitle.text = company?.name
        // A null about or contactInfo is passed as an empty string, so the HTML views are always
        // given text.
        setWebViewContent(company?.about ?: "", binding.tvAbout)
        setWebViewContent(company?.contactInfo ?: "", binding.tvMobile)

        if (!company?.latitude.isNullOrEmpty() && !company?.longitude.isNullOrEmpty()) {
            setMap(company?.latitude?.toDouble() ?: 0.0, company?.longitude?.toDouble() ?: 0.0)
        } else {
            binding.cardViewDetails.visibility = View.GONE

        }

        // one list entry per garage location
        var arrLocations: ArrayList<CompanyResponse.Garage>  = ArrayList()

        // Flattens the garages so each location becomes its own entry. For example, garages with 3
        // and 1 locations give 4 entries. Each entry is a new Garage that copies only titleEN and
        // nameAR and holds a one-item location list.
        for (garage in company?.garages?: ArrayList()) {
            for (location: CompanyResponse.GarageLocation in garage?.garageLocations?: ArrayList()) {
                val lst: ArrayList<CompanyResponse.GarageLocation> = ArrayList()
                lst.add(location)
                var g = CompanyResponse.Garage()
                g.titleEN = garage?.titleEN
                g.nameAR = garage?.nameAR
                g.garageLocations = lst
                arrLocations.add(g)
            }
        }

        // The adapter receives the flattened list built above, one row per location.
        binding.myRecyclerviewGarage.layoutManager = LinearLayoutManager(act)
        var adapter = GarageAdapter(act, arrLocations, object : GarageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {

            }
        })
        binding.myRecyclerviewGarage.adapter = adapter
    }

    /**
     * Looks up the SupportMapFragment with id map among the child fragments. If it is absent, the
     * cast of null to a non-null type throws.
     */
    private fun setMap(lat: Double, lon: Double) {

        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The callback runs once the map is ready and stores it in map. The camera animates to
        // zoom 16 on the company's position.
        mapFragment.getMapAsync {
            map = it
            try {
                val cameraPosition =
                    CameraPosition.Builder().target(LatLng(lat, lon)).zoom(16f).build()
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(lat, lon))
                map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                // Clears any earlier markers so that exactly one marker stands at the camera
                // target.
                it.clear()
                it.addMarker(markerOptions)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun onClicks() {
        binding.show.setOnClickListener {
            // Builds a turn-by-turn navigation URI from the raw latitude and longitude strings,
            // joined with a comma.
            val gmmIntentUri =
                Uri.parse("google.navigation:q=" + company?.latitude + "," + company?.longitude)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // This targets only the Google Maps app; without it the failure toast is shown.
            mapIntent.setPackage("com.google.android.apps.maps")
            try { startActivity(mapIntent) } catch (e: ActivityNotFoundException) { Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show() }
        }
        binding.imgInstagram.setOnClickListener {
            // A null or empty link, or one that no app can open, shows the OperationFailed toast.
            if (company != null && company?.instgram.isNullOrEmpty().not()) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(company?.instgram))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show() }
            } else
                Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show()
        }
        // Twitter, Facebook and YouTube follow the same pattern as Instagram, each using its own
        // link field.
        binding.imgTwitter.setOnClickListener {
            if (company != null && company?.twitter.isNullOrEmpty().not()) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(company?.twitter))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show() }
            } else
                Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show()
        }
        binding.imgFacebook.setOnClickListener {
            if (company != null && company?.facebook.isNullOrEmpty().not()) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(company?.facebook))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show() }
            } else
                Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show()
        }
        binding.imgYoutube.setOnClickListener {
            if (company != null && company?.youtube.isNullOrEmpty().not()) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(company?.youtube))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show() }
            } else
                Toast.makeText(act, getString(R.string.OperationFailed), Toast.LENGTH_SHORT).show()
        }
    }
}
