package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import java.io.IOException

import net.velralor.app.R
import net.velralor.app.classes.GPSTracker
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.databinding.FragmentMapBinding
import net.velralor.app.googlemap.LoadAddress
import net.velralor.app.googlemap.LocationAddress
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.models.enum_.keptComingFrom
import net.velralor.app.view.activity.MainActivity

/**

A fragment that displays a Google Map centred on the current location and allows the user to confirm the location.
@param act the MainActivity context
@param comingFrom the source of the map invocation: TplAccident, Service or AddMember
 */
class MapFragment() : Fragment() {
    private lateinit var act: MainActivity
    private lateinit var comingFrom: ComingFrom
    constructor(act: MainActivity, comingFrom: ComingFrom) : this() { this.act = act; this.comingFrom = comingFrom; arguments = Bundle() }
    override fun onAttach(context: Context) {
        super.onAttach(context); act = context as MainActivity
        comingFrom = keptComingFrom(if (::comingFrom.isInitialized) comingFrom else null)
    }

    /**
     * Assigned only in onCreateView. initViews and onClicks read it, so they must not run before
     * inflation.
     */
    lateinit var binding: FragmentMapBinding

    var map: GoogleMap? = null
    /**
     * Null until a GPS fix or the first camera idle. The confirm handler then falls back to 0.0.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var loadAddress: LocationAddress? = null

    private val TAG = "MapFragment"

    /**

    Called when the fragment is created.
    @param savedInstanceState the saved state of the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**

    Called to create the fragment's view.
    @param inflater the LayoutInflater object used to inflate the fragment layout
    @param container the view group in which the fragment's UI is attached
    @param savedInstanceState a Bundle object containing the saved state of the fragment, if any
    @return the root View of the fragment layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentMapBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
        return binding.root
    }

    /**

    Initializes the views and sets up the map.
    Once the map is ready, the camera is moved to the current GPS location and the address is loaded.
     */
    private fun initViews() {
        try {

            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            mapFragment!!.getMapAsync { googleMap ->

                map = googleMap
                map?.setOnCameraMoveStartedListener { reason ->
                    Log.d("camera", "The user gestured on the map.")
                    when (reason) {
                        GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                            Log.d("camera", "The user gestured on the map.")
                        }
                        GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> {
                            Log.d("camera", "The user tapped something on the map.")
                        }
                        GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                            Log.d("camera", "The app moved the camera.")
                        }
                    }

                }


                // Fires after every camera movement ends, including the animateCamera below. Each
                // pan or zoom therefore replaces the stored coordinates with the map centre and
                // starts a new address lookup.
                map?.setOnCameraIdleListener {
                    Log.d("camera", "setOnCameraIdleListener")

                    googleMap?.cameraPosition?.apply {
                        target?.let {
                            Log.d("setOnCameraMoveListener", "2")
                            latitude = it.latitude
                            longitude = it.longitude
                            loadAddress()
                        }

                    }

                }

                map?.setOnCameraMoveStartedListener { _ ->
                    Log.d("camera", "setOnCameraMoveStartedListener")
                }

                // This block runs later, inside the getMapAsync callback, so the outer try in
                // initViews does not cover it. Only IOException is caught here; anything else
                // thrown from the callback escapes it.
                try {
                    val gpsTracker = GPSTracker(act)
                    // Without a fix the camera stays where it is, and latitude and longitude stay
                    // null until the first idle event sets them from the map centre.
                    if (gpsTracker.canGetLocation()) {
                        latitude = gpsTracker.latitude
                        longitude = gpsTracker.longitude

                        Log.d("latitude", "$latitude")
                        Log.d("longitude", "$longitude")

                        // Both coordinates were assigned just above from the tracker, so the
                        // non-null assertions hold on this path.
                        val cameraPosition = CameraPosition.Builder()
                            .target(LatLng(latitude!!, longitude!!))
                            .zoom(15f)
                            .build()
                        map!!.animateCamera(
                            CameraUpdateFactory
                                .newCameraPosition(cameraPosition)
                        )


                        // Starts a lookup with the device fix straight away instead of waiting for
                        // the animation. The idle listener runs another one once the camera
                        // settles.
                        loadAddress()

                    }
                    map?.setOnCameraMoveStartedListener {
                        val cameraMoveStartedListener =
                            GoogleMap.OnCameraMoveStartedListener {
                                Log.d("setOnCameraMoveListener", "1")

                                googleMap?.cameraPosition?.apply {
                                    target?.let {
                                        Log.d("setOnCameraMoveListener", "2")
                                        latitude = it.latitude
                                        longitude = it.longitude
                                        loadAddress()
                                    }

                                }

                            }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        } catch (e: java.lang.Exception) {
            Log.e(
                TAG + "  initViews >> LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message!!
            )
        }

        // Runs whether or not the map setup above threw, so fonts and the confirm handler are
        // always set once binding exists.
        act.setTextFonts(binding.root)
        onClicks()
    }

    /**

    Sets the click listeners for the UI elements in the map fragment.
    Once called, it sets the click listener for the tvConfirm button.
    The click listener will execute the corresponding code block based on the value of the comingFrom variable:
    - TplAccident: sets the latitude, longitude, and address values in the AccidentFragment Companion object,
    and sets the corresponding text in the UI.
    - Service: sets the latitude, longitude, and address values in the ServiceRequestFragment Companion object,
    and sets the corresponding text in the UI.
    - AddMember: sets the latitude, longitude, and address values in the AddMembersFragment Companion object,
    and sets the corresponding text in the UI.
    In all cases, the method will pop the back stack of the supporting fragment manager.
     */
    private fun onClicks() {
        // Hands the chosen point back by writing straight into the caller fragment's companion
        // fields and its location view. The address text is whatever tvAddress shows at tap time,
        // which can still be the earlier result if a newer lookup has not returned yet.
        binding.tvConfirm.setOnClickListener {
            when(comingFrom) {
                ComingFrom.TplAccident -> {
                    // A missing coordinate is sent as 0.0 rather than left unset.
                    AccidentFragment.lat = latitude ?: 0.0
                    AccidentFragment.longit = longitude ?: 0.0
                    AccidentFragment.binding.location.text =
                        binding.tvAddress.text.toString()

                }
                ComingFrom.Service -> {
                    ServiceRequestFragment.lat = latitude ?: 0.0
                    ServiceRequestFragment.longit = longitude ?: 0.0
                    ServiceRequestFragment.binding.location.text =
                        binding.tvAddress.text.toString()

                }
                ComingFrom.AddMember -> {
                    AddMembersFragment.lat = latitude ?: 0.0
                    AddMembersFragment.longit = longitude ?: 0.0
                    AddMembersFragment.binding.location.text =
                        binding.tvAddress.text.toString()

                }
                else -> {

                }
            }
            // Every branch ends here and returns to the caller screen.
            act.supportFragmentManager.popBackStack()
        }
    }

    /**

    Loads the address of the location based on the given latitude and longitude.
    @see LoadAddress
    @see LanguageSessionManager
     */
    private fun loadAddress() {
        // Both coordinates must be non-null. Every caller assigns them just before calling. The
        // callback updates the label and caches the last result in the loadAddress field.
        LoadAddress(
            LanguageSessionManager.language,
            latitude!!,
            longitude!!,
            LoadAddress.LoadAddressListener { loadAddress ->
                binding.tvAddress.text = loadAddress.fullAddress
                this.loadAddress = loadAddress
            },
        )

    }

}
