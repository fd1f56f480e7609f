/*
 * Shows the details of one travel request passed in the arguments as a serialized TravelResponse
 * under the "CompanyId" key. onCreate reads that object, falling back to an empty TravelResponse.
 * onCreateView then inflates the layout, sets the toolbar title and fonts, and calls setData.
 * setData writes the dates, coverage period and member count, joins the booster package titles and
 * fills the total price. It also fills the members list through MembersDetailsAdapter. When limo
 * services exist, only the first one is described and its pickup point is shown on a map. That map
 * is loaded asynchronously from the child SupportMapFragment with id map.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import net.velralor.app.R
import net.velralor.app.adapters.MembersDetailsAdapter
import net.velralor.app.databinding.FragmentPolicyDetailsBinding
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.view.activity.MainActivity

class TravelDetailsFragment() : Fragment() {
    private lateinit var act: MainActivity
    /**
     * Sets the activity for direct creation, and onAttach overwrites it with the context anyway.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The host must be a MainActivity, or the cast throws ClassCastException.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = javaClass.simpleName
    lateinit var binding: FragmentPolicyDetailsBinding
    /**
     * Starts as an empty object, so setData still has a non-null response when no argument was
     * passed.
     */
    var travelResponse: TravelResponse = TravelResponse()
    var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered Company Details!!!====<>>>>>")
        try {
            if (arguments != null) {
                if (requireArguments().containsKey("CompanyId")) {
                    travelResponse =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments?.getSerializable(
                                "CompanyId",
                                TravelResponse::class.java
                            ) ?: TravelResponse()
                        } else {
                            (arguments?.getSerializable("CompanyId") ?: TravelResponse()) as TravelResponse
                        }
                }
            }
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
            binding = FragmentPolicyDetailsBinding.inflate(inflater, container, false)

            initViews()
        } catch (e: Exception) {
            Log.e("$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        // The activity's toolbar shows the request number of this travel request.
        act.binding.appBarHome.title.setText(travelResponse?.requestNo)

        act.setTextFonts(binding.root)
        binding.tvTotal.setTypeface(act.tfBold, Typeface.BOLD)
        setData()
        onClicks()
    }

    private fun setData() {
        binding.title.setText(travelResponse?.tiUserType?.title)
        binding.startDate.setText(act.getString(R.string.start_date)+": "+travelResponse?.travelStartDate)
        binding.date.setText(act.getString(R.string.request_date)+": "+travelResponse?.addedOnDate)
        binding.numDays.setText(travelResponse?.tiCoveragePeriod?.title)
        binding.membersNum.setText(travelResponse?.noOfMembers.toString()+" "+act.getString(R.string.members))

        var packages = ""
        // Each package title is followed by a newline, so titles "A" and "B" give "A\nB\n" with a
        // trailing newline. A null package list leaves the text empty.
        for (item in travelResponse?.tiRequestBoosterPackages ?: arrayListOf()){
            packages+=item.tiBoosterPackage?.title+"\n"
        }
        binding.package1.setText("${packages}")

        // With no limo services the whole details card is hidden and setMap is never called.
        // Otherwise only element 0 of the list is used.
        if (travelResponse?.tiRequestLIMOServices.isNullOrEmpty()){
            binding.cardViewDetails.visibility = View.GONE
        }else{
            // Built line by line as heading, car title, cost, pickup date and then the pickup
            // location label, whose place is shown by the map below. The cost is formatted to
            // three decimals, so 12.5 gives "12.500" followed by the price unit.
            binding.tvServiceDetails.setText(
                "${act.getString(R.string.airport_limo)}:\n" +
                // car details
                "${travelResponse?.tiRequestLIMOServices?.get(0)?.tilimoService?.title}\n" +
                        // cost
                "${String.format("%.3f", travelResponse?.tiRequestLIMOServices?.get(0)?.tilimoService?.cost)
                }${act.getString(R.string.price_unit)}\n" +
                        // pickUp Date
                "${act.getString(R.string.pickup_date1)}: ${travelResponse?.tiRequestLIMOServices?.get(0)?.pickupDateTime}\n" +
                        act.getString(R.string.pickup_loc1)
            )

            // map
            val lat = travelResponse?.tiRequestLIMOServices?.get(0)?.pickupLatitude?:"0.0"
            val longt = travelResponse?.tiRequestLIMOServices?.get(0)?.pickupLongitude?:"0.0"
            if (lat.isEmpty() || longt.isEmpty()){
                binding.relativeMap.visibility = View.GONE
            }else{
                setMap(lat.toDouble(),longt.toDouble())
            }
        }


        // The amount is inserted as-is between the total price label and the price unit.
        binding.tvTotal.setText(
            act.getString(R.string.total_price)+" ${travelResponse?.amount} ${act.getString(R.string.price_unit)}"
        )

        binding.myRecyclerviewMembers.layoutManager = LinearLayoutManager(act)
        // The adapter gets the members list, empty when null, and the user type id, 0 when null.
        val adapter = MembersDetailsAdapter(act, travelResponse?.tiRequestMembers?: arrayListOf(),travelResponse?.tiUserTypeId ?: 0)
        binding.myRecyclerviewMembers.adapter = adapter
    }

    private fun setMap(latt: Double,longt :Double) {
        // The layout must hold a SupportMapFragment with id map among the child fragments, or this
        // cast fails.
        val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The callback runs later, once the map is ready, and keeps the map in the map field.
        mapFragment.getMapAsync { googleMap ->
            this.map = googleMap

            var cameraPosition: CameraPosition? = null
            val markerOptions = MarkerOptions()
            try {
                // The camera centers on the pickup point at zoom level 16.
                cameraPosition = CameraPosition.Builder().target(LatLng(latt, longt)).zoom(16f).build()

                markerOptions.position(LatLng(latt, longt))
                this.map?.apply {
                    animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
                // Clearing before adding leaves exactly one marker, the pickup point, even if this
                // callback runs more than once.
                googleMap.clear()
                googleMap.addMarker(markerOptions)


            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called from initViews and currently registers no listeners.
     */
    private fun onClicks() {

    }

}
