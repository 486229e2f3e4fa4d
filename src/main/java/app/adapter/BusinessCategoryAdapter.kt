/*
 * Lists business categories by name, with each icon loaded through Coil into its row. The name of
 * the row at selectedPosition is coloured R.color.select_ur and every other row black. Row taps go
 * to ItemClickListener2 with this adapter, the holder and the position bound at that time.
 * listener is the activity, typed as PairListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseBusinessTitleBinding
import coil.Coil
import coil.request.ImageRequest
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivityBusinessProfile
import com.vector.logomaker.postermaker.pojoClass.BusinessCategoryList
import app.listeners.ProcessorFactory
import poster.touch.PairListener

class BusinessCategoryAdapter(
    var orderList: List<BusinessCategoryList>,
    listener: ActivityBusinessProfile
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored as PairListener, so this assignment compiles only while ActivityBusinessProfile
     * implements that interface.
     */
    val listener: PairListener = listener
    /**
     * -1 matches no position, so every row starts black until something assigns a real index and
     * the rows are rebound.
     */
    var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseBusinessTitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_business_list,
            parent,
            false
        )
        return BusinessCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as BusinessCategoryViewHolder
        val binding = v.binding

        binding.businessText.text = orderList[position].name

        val businessIcon: AppCompatImageView = binding.businessIcon
        // iconImg is passed to Coil as request data unchanged, so its value alone decides what
        // Coil fetches.
        val businessIconUrl = orderList[position].iconImg
        // Uses Coil's shared loader. ProcessorFactory decodes the icon data, and the request
        // writes straight into the icon view.
        val imageLoader = Coil.imageLoader(businessIcon.context)
        val request = ImageRequest.Builder(businessIcon.context)
            .data(businessIconUrl)
            .target(businessIcon)
            .decoderFactory(ProcessorFactory())
            .build()
        // enqueue returns at once, and the icon appears in the view only when the request
        // finishes.
        imageLoader.enqueue(request)

        val textView = binding.businessText
        val context = holder.itemView.context
        // Both branches set the colour because a recycled view would otherwise keep the highlight
        // of the row it showed before.
        if (selectedPosition == position) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.select_ur))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        holder.itemView.setOnClickListener(
            ItemClickListener2(
                this,
                holder,
                position
            )
        )
    }

    class BusinessCategoryViewHolder(val binding: BaseBusinessTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * orderList is a var, so the count follows whatever list is assigned. The views change only
     * after the adapter is notified.
     */
    override fun getItemCount(): Int {
        return orderList.size
    }
}
