/*
 * Matches rows by equals, then treats a matched profile as unchanged unless isSelect differs, so
 * only a selection flip makes ListAdapter rebind a matched row.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile

class BusinessDiffCallback : DiffUtil.ItemCallback<BusinessProfile>() {
    override fun areItemsTheSame(oldItem: BusinessProfile, newItem: BusinessProfile): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BusinessProfile, newItem: BusinessProfile): Boolean {

        return oldItem.isSelect == newItem.isSelect
    }
}
