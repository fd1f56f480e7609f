/*
 * Shows the entries of the "more" menu as rows, each with a title, an icon and a divider, and
 * turns a tap on a row into an action. The action is picked by matching the entry's id against
 * MoreEnum values. onBindViewHolder first calls MyViewHolder.bind, which sets the fonts and
 * installs the click listener, and then fills in the title and icon. Most actions push a fragment
 * into R.id.content_home through Navigator.loadFragment with back-stack on. The chat entry opens a
 * WhatsApp send URL, and the language entry hands off to MainActivity.updateViews. itemsData is
 * only read here, never changed.
 */
package net.velralor.app.adapters

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.models.MoreEnum
import net.velralor.app.R
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.getSessionManager
import net.velralor.app.databinding.RowMoreBinding
import net.velralor.app.models.CustomDialog
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.CompaniesFragment
import net.velralor.app.view.fragment.ContactUsFragment
import net.velralor.app.view.fragment.NotificationsFragment
import net.velralor.app.view.fragment.TermsFragment
import net.velralor.app.view.fragment.TutorialFragment

class MoreAdapter (val act: MainActivity,private val itemsData : ArrayList<CustomDialog>):

    RecyclerView.Adapter<RecyclerView.ViewHolder>()  {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        val holder =holder as MyViewHolder
        // bind gets adapterPosition, and its click listener captures that value, so a row keeps
        // the action of the item it was last bound to until it is bound again.
        holder.bind(holder.adapterPosition)
        val item = itemsData[holder.adapterPosition]
        holder.binding.apply {
            tvTitle.text=item.name
            // Every icon is sized like the company icon bitmap
            imgMore.layoutParams.height= (ContextCompat.getDrawable(act, R.drawable.more_company_ic) as BitmapDrawable).bitmap.height
            imgMore.layoutParams.width= (ContextCompat.getDrawable(act, R.drawable.more_company_ic) as BitmapDrawable).bitmap.width
            // image holds a drawable resource id as decimal text for toInt. When it is null or
            // empty, imgMore is left as it is.
            if(item.image!=null&&item.image!!.isNotEmpty()){
               imgMore.setImageResource(item.image!!.toInt())
            }


            // Only the last row hides its divider line.
            if(position==itemsData.size-1){
                line.visibility= View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }
    inner class MyViewHolder(b: RowMoreBinding) : RecyclerView.ViewHolder(b.root) {
         var binding:RowMoreBinding
        init {
            binding = b
        }

        fun bind(position: Int) {

            act.setTextFonts(binding.root)
            // Every title is bold in act.tf, except the Language row, which switches to a font
            // loaded from assets.
            binding.tvTitle.setTypeface(act.tf,Typeface.BOLD)
            if(itemsData[position].id==MoreEnum.Language.value) {
                val tf: Typeface = Typeface.createFromAsset(act.assets, "fonts/Cairo-Regular.ttf")
                binding.tvTitle.setTypeface(tf,Typeface.BOLD)
            }
            binding.apply{
                // The branches compare the id in order, and an id that matches no branch does
                // nothing on tap.
                relativeParent.setOnClickListener {if(itemsData[position].id==MoreEnum.Requests.value){


                }
                else if(itemsData[position].id==MoreEnum.Companies.value) {
                    // CompaniesFragment is told it was opened from More.
                    val mFragment = CompaniesFragment(act,ComingFrom.More)
                    Navigator.loadFragment(act, mFragment, R.id.content_home, true, "")
                }
                else if(itemsData[position].id==MoreEnum.Chat.value) {
                    // The phone number from the session is appended to the WhatsApp send URL as it
                    // is.
                    val appUrl:String="https://api.whatsapp.com/send?phone=" +getSessionManager()?.snapChat
                    try {
                        val pm: PackageManager =act.packageManager
                        // getPackageInfo throws NameNotFoundException when WhatsApp is not
                        // installed. Both paths then start an ACTION_VIEW intent on the same
                        // appUrl.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                        val intent= Intent(Intent.ACTION_VIEW)
                        intent.data= Uri.parse(appUrl)
                        act.startActivity(intent)
                    }catch (e:PackageManager.NameNotFoundException){
                        act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
                    }

                }
                else if(itemsData[position].id==MoreEnum.Books.value) {

                }
                else if(itemsData[position].id==MoreEnum.Notification.value) {
                    val mFragment = NotificationsFragment(act)
                    // Notifications and Contact Us pass "home" as the tag, while the other
                    // fragments here pass an empty tag.
                    Navigator.loadFragment(act, mFragment, R.id.content_home, true, "home")
                }
                else if(itemsData[position].id==MoreEnum.ContactUs.value) {
                    val mFragment = ContactUsFragment(act)
                    Navigator.loadFragment(act, mFragment, R.id.content_home, true, "home")
                }
                else if(itemsData[position].id==MoreEnum.FAQ.value) {
                    // FAQ reuses TermsFragment, told by ComingFrom.FAQ which content to serve.
                    val mFragment = TermsFragment(act, ComingFrom.FAQ)
                    Navigator.loadFragment(act, mFragment, R.id.content_home, true, "")
                }
                else if(itemsData[position].id==MoreEnum.Language.value) {

                    // Switches to the other language and restarts the app (updateViews with isReloadApp true).
                    act.updateViews(LanguageSessionManager.getLanguage(), true)
                }
                    else if(itemsData[position].id==MoreEnum.Tutorial.value) {
                    val mFragment = TutorialFragment(act)
                    Navigator.loadFragment(act, mFragment, R.id.content_home, true, "")
                }

                }
            }
        }

    }

}
