/*
 * Shows one notification in either a payment mode or a location mode, chosen by the IsPay
 * argument, and renders its text as HTML in a WebView. Arguments are read in onCreate, then
 * onCreateView inflates the binding and runs initViews, which fills the views through setData and
 * attaches listeners through onClicks. In location mode setData picks coordinates by typeId,
 * stores them in lat and longut for the navigation button, and shows them on an embedded map. In
 * payment mode the chosen payment method decides which URL is handed to PaymentFragment.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import net.velralor.app.R
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.isEnglish
import net.velralor.app.databinding.FragmentNotificationsDetailsBinding
import net.velralor.app.models.notifications.NotificationsResponse
import net.velralor.app.view.activity.MainActivity

class NotificationsDetailsFragment() : Fragment() {
    /**
     * Set by the secondary constructor and set again in onAttach from the attaching context, which
     * must be a MainActivity or the cast throws.
     */
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG: String = javaClass.simpleName
    lateinit var binding: FragmentNotificationsDetailsBinding
    var notification: NotificationsResponse = NotificationsResponse()
    var map: GoogleMap? = null
    /**
     * 0 means no method is chosen yet, 1 is set by the relativeKnetParent tap and 3 by the
     * relativeTamaraParent tap; the pay button only proceeds when it is above 0.
     */
    private var paymentMethod = 0
    /**
     * Stays empty in payment mode; in location mode setData fills it, and the show button later
     * reads it together with longut.
     */
    var lat: String = ""
    var longut: String = ""
    private var isPay = false


    /**
     * Runs before onCreateView, so notification and isPay are already set when setData reads them;
     * a missing Model key keeps the default empty NotificationsResponse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.out.println("Entered Company Details!!!====<>>>>>")
        try {
            val bundle: Bundle? = this.arguments
            if (bundle != null)
                if (bundle.containsKey("Model"))
                    // From API 33 the typed getSerializable overload is used, and older versions
                    // fall back to the untyped call plus a cast.
                    notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getSerializable("Model", NotificationsResponse::class.java)
                            ?: NotificationsResponse()
                    else
                        (bundle.getSerializable("Model")
                            ?: NotificationsResponse()) as NotificationsResponse

            if (bundle != null)
                if(bundle.containsKey("IsPay"))
                    isPay = bundle.getBoolean("IsPay")
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    {
        try {
            binding = FragmentNotificationsDetailsBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    /**
     * setData comes before onClicks, and setData attaches the pay button's listener itself, so
     * onClicks only wires the navigation and payment-method views.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.notifications)
        act.setTextFonts(binding.root)
        setData()
        onClicks()
    }

    private fun setData() {
        var desc = ""
        if (isPay)
        {
            binding.tvPay.visibility = View.VISIBLE
            binding.linearPayment.visibility = View.VISIBLE
            binding.cardViewMap.visibility = View.GONE
        }
        else
        {
            binding.tvPay.visibility = View.GONE
            binding.linearPayment.visibility = View.GONE
            binding.cardViewMap.visibility = View.VISIBLE

            // typeId 11 reads the res coordinates and every other type reads the garage
            // coordinates; a null value becomes an empty string, which hides the map below.
            if(notification.typeId.equals("11"))
            {
                lat = notification.resLatitude ?: ""
                longut = notification.resLongitude ?: ""
            }
            else
            {
                lat = notification.resGarageLatitude ?: ""
                longut = notification.resGarageLongitude ?: ""
            }
            // Both strings must be non-empty before parsing, for example "29.3" and "47.9" place a
            // marker at that point.
            if (lat.isNotEmpty() && longut.isNotEmpty())
                setMap(lat.toDouble(), longut.toDouble())
            else
                binding.cardViewMap.visibility = View.GONE
        }

        // Second isPay check chooses the date line and the description HTML; the first check only
        // switched view visibility.
        if(isPay)
        {
            binding.date.text= notification.title

            // The text is HTML-escaped first and newlines become <br /> afterwards, so user text
            // shows literally but keeps its line breaks. For example, "a<b\nc" becomes "a&lt;b<br
            // />c".
            desc = TextUtils.htmlEncode(notification.description ?: "").replace("\n","<br />")

            // For types 18, 19 and 20 the pay button and the method picker are hidden even in
            // payment mode, so no payment can start.
            if(notification.typeId.equals("18") || notification.typeId.equals("19") || notification.typeId.equals("20"))
            {
                binding.tvPay.visibility = View.GONE
                binding.linearPayment.visibility = View.GONE
            }
            else
            {
                // A Paid status leaves a disabled button with the price, for example "Paid (5 KD)"
                // if price is 5 and price_unit is KD.
                if (notification.paymentStatus.equals("Paid"))
                {
                    binding.linearPayment.visibility = View.GONE
                    binding.tvPay.isEnabled = false
                    binding.tvPay.text = "${getString(R.string.paid)} (${notification.price} ${getString(R.string.price_unit)})"
                }
                else
                {
                    binding.tvPay.text = "${getString(R.string.pay)} (${notification.price} ${getString(R.string.price_unit)})"
                    binding.tvPay.setOnClickListener({
                        // paymentMethod is read at tap time, so the most recent method tap decides
                        // the URL.
                        if(paymentMethod > 0)
                        {
                            val bundle = Bundle()
                            val url: String?
                            if(paymentMethod == 1)
                                url = notification.paymentUrl?.replace("\\u0026", "&")
                            else
                                url = notification.tamaraPaymentUrl?.replace("\\u0026", "&")
                            bundle.putString("url", url)

                            val fragment: Fragment = PaymentFragment(act)
                            fragment.arguments = bundle
                            // PaymentFragment gets the URL through the url argument; a null URL is
                            // still passed.
                            Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
                        }
                        else
                        {
                            Snackbar.make(binding.root, getString(R.string.SelectPaymentMethod), Snackbar.LENGTH_LONG).show()
                        }
                    })
                }
            }

        }
        else
        {
            binding.date.text= notification.addedOnDate
            if(notification.typeId.equals("11")){
                // Each field goes through htmlText so it shows literally inside the HTML, while
                // the template adds its own <br /> breaks and tel: links, which setupDesc turns
                // into dial intents.
                desc = if(!notification.repAddress.isNullOrEmpty())
                    "${htmlText(notification.title)} ${act.getString(R.string.at)} ${htmlText(notification.repAddress)}"
                else
                    TextUtils.htmlEncode(notification.title ?: "")

                desc+= "<br /><br />" +
                        "${act.getString(R.string.company_name)} : ${htmlText(notification.repCarCompanyName)}<br /><br />" +
                        "${act.getString(R.string.car_shape)} : ${htmlText(notification.carShape)}<br /><br />" +
                        "${act.getString(R.string.telephone)} : <a href=\"tel:${htmlText(notification.resContactNo)}\">${htmlText(notification.resContactNo)}</a><br /><br />" +
                        "${htmlText(notification.resMessage)}<br /><br />"
            }
            else if(notification.typeId.equals("9")){
                desc = "${htmlText(notification.title)} ${act.getString(R.string.at)} ${htmlText(notification.garageLocationName)}, ${htmlText(notification.garageLocationAddress)}<br /><br />" +
                        "${htmlText(notification.resMessage)}<br /><br />"
            }
            else if(notification.typeId.equals("10")){
                desc = "${act.getString(R.string.crain_desc)} ${htmlText(notification.crainCompanyName)}, ${htmlText(notification.crainCompanyAddress)}<br /><br />" +
                        "${act.getString(R.string.garage_company)}<br /><a href=\"tel:${htmlText(notification.crainCompanyContactNo)}\">${htmlText(notification.crainCompanyContactNo)}</a><br /><br />" +
                        "${act.getString(R.string.crain_desc2)} ${htmlText(notification.garageLocationName)}, ${htmlText(notification.garageLocationAddress)}<br /><br />" +
                        "${htmlText(notification.resMessage)}<br /><br />"
            }
        }

        setupDesc(desc, binding.title)
    }

    /**
     * Accepts any value and HTML-encodes its toString result, so characters like < and & display
     * as text.
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * The map is returned asynchronously, so the marker and camera are applied only after
     * getMapAsync calls back, which can be after setData has returned.
     */
    private fun setMap(lat: Double, longut: Double) {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            try {
                val cameraPosition =
                    CameraPosition.Builder().target(LatLng(lat, longut)).zoom(16f).build()
                val options = MarkerOptions()
                options.position(LatLng(lat, longut))
                map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                // Clearing before addMarker leaves exactly one marker, even if the callback runs
                // more than once.
                googleMap.clear()
                googleMap.addMarker(options)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun onClicks()
    {
        binding.show.setOnClickListener {
            // Builds a turn-by-turn navigation URI from the stored strings, for example
            // google.navigation:q=29.3,47.9, and limits the intent to the Google Maps package.
            val gmmIntentUri = Uri.parse("google.navigation:q=${lat},${longut}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }

        // The two method tiles act as a single choice: selecting one removes the other's border
        // and tick.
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

    private fun setupDesc(contentStr: String, webview: WebView) {
        webview.webViewClient = object : WebViewClient() {
            // Returning true for every URL keeps all links from loading inside the WebView; only
            // tel: links do anything, opening the dialer with the number filled in.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
                return true
            }
        }
        // The font file and the text direction both follow isEnglish, for example Cairo with rtl
        // when it is false.
        val font = if (isEnglish()) "fonts/Poppins-Regular.ttf" else "fonts/Cairo-Regular.ttf"
        // Every occurrence of the substrings font, color and size is shortened to f, c and s
        // throughout the content, tags and text alike.
        val newContent = contentStr.replace("font", "f").replace("color", "c").replace("size", "s")
        // The chosen asset font is registered under the family name verdana, and the body style
        // below then uses that name.
        val head = "<head><style>@font-face {font-family: 'verdana';" +
                "src: url('file:///android_asset/${font}');}body {font-family: 'verdana';}</style></head>"
        val dir = if (isEnglish()) "ltr" else "rtl"
        webview.loadDataWithBaseURL("", "<html>${head}<body dir=\"${dir}\" style=\"font-family: verdana\">${newContent}</body></html>",
            "text/html; charset=utf-8", "utf-8", "")
    }
}
