/*
 * Lets the user pick a business category. onCreate shows a loading dialog that can't be cancelled
 * and queues an API request with a fixed key map. BusinessCategoryCallback posts the reply into
 * the view model's mutableCategories, and CategoryDataObserver, given this activity, watches
 * categories. Typing in the search box filters the categories field by case-insensitive substring
 * and pushes the result into categoryAdapter. Both fields start empty or null here and are public
 * for outside code to fill. Picking a category reveals the continue button bound to that choice,
 * and onDestroy closes the loading dialog if it is still showing.
 */
package com.vector.logomaker.postermaker.activity

import app.adapter.BusinessCategoryAdapter
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.BusinessCategoryList
import poster.touch.PairListener
import app.databinding.BusinessSearchBinding
import androidx.databinding.DataBindingUtil
import java.util.Locale
import app.listeners.CategoryDataObserver
import app.listeners.CategorySelectClickListener
import app.network.BusinessCategoryCallback
import viewmodel.BusinessViewModel

class ActivityBusinessProfile : AppCompatActivity(), PairListener {
    @JvmField
    var binding: BusinessSearchBinding? = null
    private var viewModel: BusinessViewModel? = null
    @JvmField
    var categories: List<BusinessCategoryList> = emptyList()
    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    var categoryAdapter: BusinessCategoryAdapter? = null
    val backCallback = BackPressCallback()

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    /**
     * Each pick replaces the button's listener, so only the latest category and icon are passed
     * on.
     */
    override fun onPairChosen(category: String, categoryIcon: String) {
        binding?.continueButton?.visibility = View.VISIBLE
        binding?.continueButton?.setOnClickListener(
            CategorySelectClickListener(this,
                category,
                categoryIcon                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_profile)
        // Calling the factory's create directly builds a fresh instance outside any
        // ViewModelStore, so it is neither shared nor kept across recreation.
        viewModel = ViewModelProvider.AndroidViewModelFactory(application).create(BusinessViewModel::class.java)
        onBackPressedDispatcher.addCallback(this, backCallback)
        loadingDialog = Dialog(this@ActivityBusinessProfile, R.style.DialogRateTheme).apply {
            setContentView(R.layout.dialog_loading)
        }
        // Not cancelable, so neither back nor an outside touch can hide it while the request is
        // pending.
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
        viewModel?.let {
            val mutableLiveData = it.mutableCategories
            val repository = it.repository
            val map = hashMapOf("key" to "acmeapps")
            // enqueue runs the call off the main thread and hands the response to the callback,
            // which writes into mutableLiveData.
            repository.apiService.getBusinessCategories(map)
                .enqueue(BusinessCategoryCallback(mutableLiveData))
        }
        viewModel?.categories?.observe(this, CategoryDataObserver(this))
        binding?.backIcon?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding?.businessEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()


                // Case-insensitive substring match: typing "caf" keeps "Cafe" and drops "Bakery".
                // An empty search keeps every named item, and items with a null name never match.
                val filteredList = categories.filter { item ->
                    item.name?.lowercase(Locale.getDefault())
                        ?.contains(searchText.lowercase(Locale.getDefault())) == true
                }.toMutableList()


                categoryAdapter?.let {
                    // Swaps the whole list and redraws all rows. Nothing happens while the adapter
                    // is still null.
                    it.orderList = filteredList
                    it.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing avoids a leaked-window error when the activity
        // goes away.
        if (loadingDialog != null && loadingDialog?.isShowing == true)
            loadingDialog?.dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
