/*
 * Binds a list of PolicyResponse records to policy rows inside MainActivity. Each row gets a
 * labelled policy number, company name, validity dates and insurance type, plus a make, model,
 * colour and plate summary for most insurance types. Taps on the row and on the renew button go to
 * the OnItemClickListener with the row's adapter position. The type field is set in the
 * constructor and replaced by updateList, and it decides whether the renew button may appear at
 * all.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.velralor.app.R
import net.velralor.app.databinding.RowMyPolicyBinding
import net.velralor.app.models.myPolicy.PolicyResponse
import net.velralor.app.view.activity.MainActivity

class MyPolicyAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<PolicyResponse>,
    private var type: Int,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The click lambdas capture the position passed in at bind time, so a callback reports the
     * index the row had when it was last bound.
     */
    inner class MyViewHolder(var binding: RowMyPolicyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }

            binding.renew.setOnClickListener {
                onItemClickListener.onSendRequestClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onSendRequestClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowMyPolicyBinding =
            RowMyPolicyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This code only ever hides renew and never sets it back to visible, so holders are kept
        // out of the recycle pool. That way a hidden button cannot carry over to a row that should
        // show it.
        holder.setIsRecyclable(false)
        (holder as MyViewHolder).bind(holder.getAdapterPosition())
        val data = itemsData.get(holder.getAdapterPosition())

        holder.binding.policyNum.setText(act.getString(R.string.policy_num) + " : " + data.policyNo)
        holder.binding.companyName.setText(act.getString(R.string.company_name) + " : " + data.companyName)
        holder.binding.validFrom.setText(act.getString(R.string.valid_from) + " : " + data.fromStrDate)
        holder.binding.validTo.setText(act.getString(R.string.valid_to) + " : " + data.toStrDate)
        // Example for insTypeId 3, with insType "Marine" and boatLicenseType "A": the row reads
        // "<insurance_type> : Marine (A)". Any other insTypeId also fills details, as in "Make,
        // Model, <color> Red, <plate_no> 123".
        if (data.insTypeId != 3) {
            holder.binding.insuranceType.setText(act.getString(R.string.insurance_type) + " : " + data.insType)
            holder.binding.details.setText(
                data.make.toString() + ", " + data.model.toString()
                        + ", " + act.getString(R.string.color) + " " + data.color1.toString()
                        + ", " + act.getString(R.string.plate_no) + " " + data.plateNo
            )
        }
        else
        {
            holder.binding.insuranceType.setText(act.getString(R.string.insurance_type) + " : " + data.boatLicenseType)


            // Only an empty boatLicenseType drops the parenthesised suffix. This text replaces the
            // one set just above.
            holder.binding.insuranceType.setText(act.getString(R.string.insurance_type) + " : " + data.insType+(if (data.boatLicenseType?.isEmpty() == true) "" else " ("+data.boatLicenseType+")"))

        }

        // When type is non-zero, renew is always hidden. When type is 0, it is hidden only if
        // isShowRenewOption is false, and otherwise keeps the visibility given by the layout.
        if (type != 0) {
            holder.binding.renew.visibility = View.GONE
        } else {
            if (!data.isShowRenewOption) {
                holder.binding.renew.visibility = View.GONE
            }
        }


    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    fun updateList(
        newList: ArrayList<PolicyResponse>,
        type: Int
    ) {
        // The list is copied before itemsData is cleared. If the caller passes this adapter's own
        // list, clearing first would empty the source, and the adapter would end up with no rows.
        val copyList: java.util.ArrayList<PolicyResponse> =
            newList.clone() as ArrayList<PolicyResponse>
        itemsData.clear()
        itemsData.addAll(copyList)
        // type is replaced before notifyDataSetChanged, so the rebind applies the new renew rule
        // to every row.
        this.type = type
        notifyDataSetChanged()
    }

}
