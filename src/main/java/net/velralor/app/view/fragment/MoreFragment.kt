package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.myapplication.models.MoreEnum

import java.util.ArrayList

import net.velralor.app.R
import net.velralor.app.adapters.MoreAdapter
import net.velralor.app.databinding.FragmentMoreBinding
import net.velralor.app.models.CustomDialog
import net.velralor.app.view.activity.MainActivity

/**

Fragment that represents the More section of the app.
@param act MainActivity instance.
 */
class MoreFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    /**
     * The three lists are filled once in onCreate and shared by reference with their adapters in
     * initViews, so changes to a list show up only through its adapter.
     */
    lateinit var binding: FragmentMoreBinding
    var mLayoutManager1: LinearLayoutManager? = null
    var mLayoutManager2: LinearLayoutManager? = null
    var mLayoutManager3: LinearLayoutManager? = null
    var mAdapter1: RecyclerView.Adapter<*>? = null
    var mAdapter2: RecyclerView.Adapter<*>? = null
    var mAdapter3: RecyclerView.Adapter<*>? = null
    private val TAG = "MoreFragment"
    val listData1: ArrayList<CustomDialog> = ArrayList()
    val listData2: ArrayList<CustomDialog> = ArrayList()
    val listData3: ArrayList<CustomDialog> = ArrayList()

    /**

    Initializes the fragment and creates the data to be displayed.
    @param savedInstanceState Bundle containing the data saved from a previous instance of the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        // List creation sits in onCreate and not onCreateView. The lists are appended to, not
        // rebuilt, so creating them on every view recreation (such as a return from the back
        // stack) would duplicate the rows. If one create call throws, the lists after it stay
        // empty, and the screen still shows.
        try {
            createData1()
            createData2()
            createData3()
        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }

    }

    /**

    Called when the fragment is ready to be displayed on the screen.
    @param inflater The LayoutInflater to inflate the fragment's view.
    @param container The container in which the fragment's view will be inserted.
    @param savedInstanceState Bundle containing the data saved from a previous instance of the fragment.
    @return The View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentMoreBinding.inflate(inflater, container, false)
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

    Set up the views on the screen.
    The function sets up the UI for the current tab by setting up the default settings of the activity,
    changing the title of the app bar, setting up custom fonts, and initializing three RecyclerViews
    to display lists of items.
     */
    private fun initViews() {
        // Marks tab 4 in the activity before its default settings are applied and the app bar
        // title is replaced.
        act.tabNumber = 4
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.resources.getString(R.string.More)
        act.setTextFonts(binding.getRoot())

        // Each list gets its own layout manager, because a RecyclerView cannot share one with
        // another view.
        mLayoutManager1 = LinearLayoutManager(act)
        mLayoutManager1!!.orientation = RecyclerView.VERTICAL
        binding.myRecyclerview1.layoutManager = mLayoutManager1
        binding.myRecyclerview1.itemAnimator = DefaultItemAnimator()
        // The adapter keeps a reference to listData1 itself, not a copy of its items.
        mAdapter1 = MoreAdapter(act, listData1)
        binding.myRecyclerview1.adapter = mAdapter1

        mLayoutManager2 = LinearLayoutManager(act)
        mLayoutManager2!!.orientation = RecyclerView.VERTICAL
        binding.myRecyclerview2.layoutManager = mLayoutManager2
        binding.myRecyclerview2.itemAnimator = DefaultItemAnimator()
        mAdapter2 = MoreAdapter(act, listData2)
        binding.myRecyclerview2.adapter = mAdapter2

        mLayoutManager3 = LinearLayoutManager(act)
        mLayoutManager3!!.orientation = RecyclerView.VERTICAL
        binding.myRecyclerview3.layoutManager = mLayoutManager3
        binding.myRecyclerview3.itemAnimator = DefaultItemAnimator()
        mAdapter3 = MoreAdapter(act, listData3)
        binding.myRecyclerview3.adapter = mAdapter3
    }

    /**

    Creates data for the first list of more.
    This method adds two items, "Companies" and "Chat", to the listData1 list.
    Each item includes an ID, an image resource ID, and a name.
     */
    private fun createData1() {

        // Items appear in the order they are added: Companies first, then Chat.
        val dialog = CustomDialog()
        dialog.id = MoreEnum.Companies.value
        // image holds the drawable's integer resource ID written as a decimal string, not a file
        // path. Resource IDs are generated per build, so this string must not be persisted.
        dialog.image = R.drawable.more_company_ic.toString()
        // Names are resolved once, with the activity's resources at creation time. A later
        // language change shows up only after the fragment is created again.
        dialog.name = act.getString(R.string.companies)
        listData1.add(dialog)


        val dialog1 = CustomDialog()
        dialog1.id = MoreEnum.Chat.value
        dialog1.image = R.drawable.more_whats_ic.toString()
        dialog1.name = act.getString(R.string.chat)
        listData1.add(dialog1)

    }

    /**

    Creates the second set of data items for the "More" screen.
    This method creates two CustomDialog objects representing the "Notifications" and "ContactUs" menu items,
    sets their id, image, and name properties, and adds them to the listData2 list.
     */
    private fun createData2() {

        // Notifications is added before ContactUs, which fixes their order in the second list.
        val dialog = CustomDialog()
        dialog.id = MoreEnum.Notification.value
        dialog.image = R.drawable.more_notifications_ic.toString()
        dialog.name = act.getString(R.string.notifications)
        listData2.add(dialog)


        val dialog1 = CustomDialog()
        dialog1.id = MoreEnum.ContactUs.value
        dialog1.image = R.drawable.more_contact_ic.toString()
        dialog1.name = act.getString(R.string.contact)
        listData2.add(dialog1)

    }

    /**

    Creates the third set of data for the more options screen.
    This method creates three custom dialogs and adds them to the listData3 list:
    the FAQ option, the Language option and the Tutorial option.
    Each dialog contains an ID, an image, and a name.
    The method uses the string and drawable resources of the activity to set the data.
     */
    private fun createData3() {

        // FAQ, Language and Tutorial are added in that order, which fixes the third list. createData3
        // fills only listData3.
        val dialog = CustomDialog()
        dialog.id = MoreEnum.FAQ.value
        dialog.image = R.drawable.more_faq_ic.toString()
        dialog.name = act.getString(R.string.faq)
        listData3.add(dialog)


        val dialog1 = CustomDialog()
        dialog1.id = MoreEnum.Language.value
        dialog1.image = R.drawable.more_language_ic.toString()
        dialog1.name = act.getString(R.string.lang)
        listData3.add(dialog1)

        val dialog2 = CustomDialog()
        dialog2.id = MoreEnum.Tutorial.value
        dialog2.image = R.drawable.more_tutorial_ic.toString()
        dialog2.name = act.getString(R.string.tutorial)
        listData3.add(dialog2)
    }
}
