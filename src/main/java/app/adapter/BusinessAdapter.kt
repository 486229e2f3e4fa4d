/*
 * Shows the saved business profiles through a ListAdapter, so rows change by diffing submitted
 * lists with BusinessDiffCallback rather than by manual notify calls. Each row shows name,
 * category, mobile number and logo, and marks the selected profile with a check icon. A tap on the
 * overflow icon goes to ClickListener with view type 1.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.activity.ActivityMyBusiness
import app.databinding.BaseBusinessItemBinding
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile
import poster.touch.ViewChangeListener

class BusinessAdapter(myBusinessItemListener: ActivityMyBusiness) :
    ListAdapter<BusinessProfile, BusinessAdapter.BusinessViewHolder>(BusinessDiffCallback()) {

    /**
     * The ActivityMyBusiness passed in is kept only through its ViewChangeListener type.
     */
    val myBusinessItemListener: ViewChangeListener = myBusinessItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessViewHolder {
        val binding =
            DataBindingUtil.inflate<BaseBusinessItemBinding>(LayoutInflater.from(parent.context), R.layout.adapter_business_item, parent, false)
        return BusinessViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BusinessViewHolder, position: Int) {
        // Reads by holder.adapterPosition; the menu reads it again at click time, since rows that
        // move up after a delete are not bound again.
        val item = getItem(holder.adapterPosition)
        val binding = holder.binding
        binding.businessNameText.text = item.bName
        binding.catNameText.text = item.bCategory
        binding.mobileText.text = item.bMoNumber
        Glide.with(holder.itemView.context).load(item.bLogoPath)
            .into(binding.logoImage)
        // Visibility is set in both branches because holders are reused, and the check state of
        // another profile would otherwise remain.
        if (item.isSelect) binding.checkIcon.visibility = View.VISIBLE
        else binding.checkIcon.visibility = View.GONE
        binding.moreIcon.setOnClickListener { ClickListener(this, holder.adapterPosition, 1).onClick(it) }
    }

    class BusinessViewHolder(val binding: BaseBusinessItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
