/*
 * Shows the signed-in user's notifications in a vertical list and opens a different screen
 * depending on the type of the notification tapped. onAttach stores the host MainActivity in act,
 * onCreate gets the view model, and onCreateView inflates the layout, sets up the list and asks
 * the view model for the data. Observers on the view model's LiveData then fill the adapter, show
 * the empty-data label and the loading overlay. The tap handler reads the tapped item by position
 * from the view model's current list, so the adapter's rows and that list must stay in the same
 * order.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.adapters.NotificationsAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentTransactionsBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.NotificationsViewModel

/**
 * The no-argument constructor lets the system rebuild the fragment. The secondary constructor
 * fills act early, but onAttach sets it again from the context in both cases.
 */
class NotificationsFragment() :
    Fragment()  {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * Throws ClassCastException if the host activity is not a MainActivity.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding: FragmentTransactionsBinding
    lateinit var viewModel: NotificationsViewModel
    var mAdapter: NotificationsAdapter? = null
    var mLayoutManager: LinearLayoutManager? = null
    private val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")

        try {
            // Scoped to this fragment, so the same view model and its loaded list survive
            // configuration changes.
            viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]

        }
        catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        try {
            binding = FragmentTransactionsBinding.inflate(inflater, container, false)
            initViews()
            // Falls back to the user code "0" when the session manager or its userCode is null.
            viewModel.getNotifications(0,sessionManager?.userCode ?: "0" ,0)
        }
        catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.notifications)
        act.setTextFonts(binding.root)
        // A vertical linear layout gives one notification per row.
        mLayoutManager = LinearLayoutManager(act)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL
        binding.myRecyclerview?.layoutManager = mLayoutManager
        binding.myRecyclerview?.itemAnimator = DefaultItemAnimator()

        // The adapter is built before the observers are registered, so the first list they deliver
        // has an adapter to go into. Without it, the safe call on mAdapter would silently drop
        // that update.
        setData()
        observeViewModel()
        onClicks()
    }


    private fun observeViewModel() {
        viewModel.notificationsArrayList.observe(viewLifecycleOwner) { dataSets ->
            binding.myRecyclerview?.visibility =
                if (!dataSets.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The label is driven by the LiveData's current value, which is the same list just
            // received.
            showListEmptyMessage(act.binding.appBarHome.tvNoData, act.getString(R.string.NoDataFoundLabel), act, viewModel.notificationsArrayList.value.isNullOrEmpty())

            // A null emission is replaced by an empty list, so the adapter is cleared instead of
            // keeping stale rows.
            mAdapter?.updateList(dataSets ?: ArrayList())

        }


        viewModel.isError.observe(viewLifecycleOwner) { isError ->
            isError?.let { }
        }

        // While loading, both the activity's root and this fragment's root are disabled, so no tap
        // can start navigation during a fetch.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { it ->
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                }
                else
                {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }
    }

    private fun setData() {

        // The adapter starts empty and is filled later by the notifications observer.
        mAdapter = NotificationsAdapter(act, ArrayList(), object: NotificationsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Only unread items, where readed is "0", trigger setRead. This runs before
                // routing, so it happens even for types that open nothing.
                if (viewModel.notificationsArrayList.value?.get(position)?.readed.equals("0")) {
                    viewModel.setRead(viewModel.notificationsArrayList.value?.get(position)?.id?.toInt() ?: 0,sessionManager?.userCode?: "0")
                }

                // Route by notification type
                if (viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("9") ||
                    viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("11") ||
                    viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("10")
                ) {
                    // The whole item is passed as a Serializable under "Model", and IsPay tells
                    // the details screen which kind of notification it is showing.
                    val bundle = Bundle()
                    bundle.putSerializable("Model", viewModel.notificationsArrayList.value?.get(position))
                    bundle.putBoolean("IsPay", false)
                    val fragment: Fragment = NotificationsDetailsFragment(act)
                    fragment.arguments = bundle
                    Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
                    return
                }

                if (viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("2") ||
                    viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("3")
                ) return


                if (viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("15")) {

                    val chatNumber = sessionManager?.snapChat
                    // The phone number comes from the session value snapChat and is placed in the
                    // WhatsApp send link.
                    val url = "https://api.whatsapp.com/send?phone=$chatNumber"
                    try {
                        val pm: PackageManager = act.packageManager
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed. The catch then starts the same view intent, so the link opens
                        // either way.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        act.startActivity(i)
                    } catch (e: PackageManager.NameNotFoundException) {
                        act.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                        )
                    }

                    return
                }

                if (viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("17") ||
                     viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("18") ||
                     viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("19") ||
                     viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("20")){
                    val bundle = Bundle()
                    bundle.putSerializable("Model", viewModel.notificationsArrayList.value?.get(position))
                    bundle.putBoolean("IsPay", true)
                    val fragment: Fragment = NotificationsDetailsFragment(act)
                    fragment.arguments = bundle
                    Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
                    return
                }

                if (viewModel.notificationsArrayList.value?.get(position)?.typeId.equals("21")){
                    val bundle = Bundle()
                    // Unlike the details branches, this one passes the numeric id and the title
                    // string under "Model" instead of the whole item.
                    bundle.putInt("id", viewModel.notificationsArrayList.value?.get(position)?.id?.toInt() ?: 0)
                    bundle.putString("Model", viewModel.notificationsArrayList.value?.get(position)?.title)
                    val fragment: Fragment = RatingFragment(act)
                    fragment.arguments = bundle
                    // This is the last branch, so it needs no return.
                    Navigator.loadFragment(act, fragment, R.id.content_home, true, "")

                }


            }
        })
        // The adapter is attached only after its click handler exists, so each row's tap goes to
        // the routing above.
        binding.myRecyclerview.adapter = mAdapter

    }


    private fun onClicks() {

    }

}
