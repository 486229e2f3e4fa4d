/*
 * Lists the saved business profiles, which are stored as a JSON array under "businessList" in
 * PosterPrefs' preferences. The list is read again in every onResume, so changes made on other
 * screens appear on return. The adapter reports a tap through onViewChanged with the anchor view
 * and position. That opens a popup whose set, delete and edit actions each receive the popup, this
 * activity and the position.
 */
package com.vector.logomaker.postermaker.activity

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.adapter.BusinessAdapter
import app.databinding.BaseFabListBinding
import app.databinding.ProfileOptionsBinding
import app.listeners.BusinessSelectListener
import app.listeners.ClickHandler
import app.listeners.DialogActionListener2
import app.listeners.DialogActionListener3
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile
import poster.touch.ViewChangeListener
import ui.support.PosterPrefs

class ActivityMyBusiness : AppCompatActivity(), ViewChangeListener {

    var binding: BaseFabListBinding? = null
    val viewModel by lazy {
        PosterPrefs(this@ActivityMyBusiness)
    }
    val adapter by lazy {
        BusinessAdapter(this@ActivityMyBusiness)
    }
    var businessProfiles = ArrayList<BusinessProfile>()
    /**
     * Index of the profile whose isSelect is true. If several are marked, the last one wins.
     */
    var selectedPosition = DEFAULT_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_business)

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        binding?.listRecycler?.adapter = adapter
        binding?.iconImage?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding?.addButton?.setOnClickListener(ClickHandler(5, this))
    }


    override fun onResume() {
        super.onResume()
        // Gson returns null for an empty string, which is the value when the key is missing, so
        // the elvis operator falls back to an empty list.
        businessProfiles = Gson().fromJson<ArrayList<BusinessProfile>?>(
            viewModel.prefs.getString("businessList", ""),
            object : TypeToken<ArrayList<BusinessProfile?>?>() {}.type
        ) ?: arrayListOf()

        // When no profile is marked, selectedPosition keeps its earlier value instead of going
        // back to DEFAULT_POSITION.
        businessProfiles.forEachIndexed { index, businessProfile ->
            if (businessProfile.isSelect == true) {
                selectedPosition = index
            }
        }
        // titleText acts as the empty-state message.
        if (businessProfiles.isEmpty()) {
            binding?.titleText?.setVisibility(View.VISIBLE)
        } else {
            binding?.titleText?.setVisibility(View.GONE)
        }

        // toList() hands the adapter a new list instance, so its diff compares against a separate
        // snapshot rather than the list held in businessProfiles.
        adapter.submitList(businessProfiles.toList())
    }


    override fun onViewChanged(view: View, position: Int) {
        val binding: ProfileOptionsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_pop_up, null, false)
        // -2 is WRAP_CONTENT for both width and height. Passing focusable as true lets a touch
        // outside the popup dismiss it.
        val popupWindow = PopupWindow(binding.root, -2, -2, true)

        binding.txtSetProfile.setOnClickListener(BusinessSelectListener(popupWindow, this, position))
        binding.txtDelete.setOnClickListener(DialogActionListener2(popupWindow, this, position))
        binding.txtEdit.setOnClickListener(DialogActionListener3(popupWindow, this, position))
        // The -310 horizontal offset is in pixels, so the popup sits to the left of the anchor by
        // a different visual distance on each screen density.
        popupWindow.showAsDropDown(view, -310, 0)
    }

    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
