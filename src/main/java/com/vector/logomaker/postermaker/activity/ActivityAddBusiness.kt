/*
 * Screen for entering or editing a business profile. It reads a category name, an icon URL and an
 * edit flag from the launching intent, and loads the icon with Coil. In edit mode it fills the
 * form from a BusinessProfile that Gson decodes from the "edit" extra. The logo comes back from
 * the gallery through an activity-result launcher and is kept in logoUri. The toolbar back icon
 * and the system back action both finish with the same slide transition. Submission goes to
 * ClickHandler2, which receives this activity.
 */
package com.vector.logomaker.postermaker.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.listeners.ClickHandler2
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.google.gson.Gson
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile
import app.databinding.BusinessEditBinding
import app.listeners.ProcessorFactory
import ui.support.PosterPrefs

class ActivityAddBusiness : AppCompatActivity() {

    companion object {
        private const val REQUEST_CODE_NONE = 0
    }

    /**
     * Read from the "isEdit" extra, default false. The form is prefilled only when this is true.
     */
    var isEdit = false

    /**
     * Stays null unless edit mode is on and the "edit" extra holds JSON that Gson maps to
     * BusinessProfile.
     */
    var businessProfile: BusinessProfile? = null

    var binding: BusinessEditBinding? = null

    var categoryName: String? = null
    var categoryIcon: String? = null
    /**
     * Current logo location. Each gallery or camera result that carries a URI replaces it, and in
     * edit mode it starts from the stored bLogoPath.
     */
    var logoUri: Uri? = null


    val viewModelLazy by lazy { PosterPrefs(this) }

    /**
     * Added in onCreate with this activity as lifecycle owner. It is active only while the
     * activity is started and is removed on destroy.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }


    /**
     * Registered in a property initializer, which runs during construction, before STARTED, as
     * registerForActivityResult requires. A result without a URI, such as a cancelled pick, keeps
     * the old logo and shows a toast.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val sourceUri = result.data?.data
        if (sourceUri != null) {
            binding!!.ivLogo.setImageURI(sourceUri)
            logoUri = sourceUri
        } else {
            Toast.makeText(this, "Gallery Selection Issue", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Unlike the gallery launcher, a result with no URI is ignored silently and the previous logo
     * stays.
     */
    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.also { sourceUri ->
            binding!!.ivLogo.setImageURI(sourceUri)
            logoUri = sourceUri
        }
    }


    private val cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { resultUri ->
                binding!!.ivLogo.setImageURI(resultUri)
                logoUri = resultUri
            } ?: run {
                // Fallback if no URI returned
                Toast.makeText(this, "Crop failed: No image returned", Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_business)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        categoryName = intent.getStringExtra("categoryName")
        categoryIcon = intent.getStringExtra("categoryIcon")
        isEdit = intent.getBooleanExtra("isEdit", false)

        // Shows the category from the intent first. Edit mode may replace it below with the stored
        // category.
        binding?.tvCategoryName?.text = categoryName


        // Load Category Brand Icon
        binding?.ivCategoryLogo?.apply {
            val url = categoryIcon
            val iconView = this
            // Uses Coil's shared loader. The request runs asynchronously, decodes through
            // ProcessorFactory and sets the result into the category icon view.
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(ImageViewTarget(iconView))
                .decoderFactory(ProcessorFactory())
                .build()
            imageLoader.enqueue(request)
        }


        // Set Categories Data
        if (isEdit) {
            // Gson returns null when the extra is absent. The block below is then skipped and the
            // form stays empty.
            businessProfile = Gson().fromJson(
                intent.getStringExtra("edit"), BusinessProfile::class.java
            )

            businessProfile?.apply {
                // The stored category takes precedence over the one passed in the intent, both in
                // this field and on screen.
                categoryName = bCategory
                logoUri = Uri.parse(bLogoPath)
                binding?.apply {
                    ivLogo.setImageURI(logoUri)
                    tvCategoryName.text = categoryName
                    edtBusinessName.setText(bName)
                    edtMobile.setText(bMoNumber)
                    edtEmail.setText(bEmail)
                    edtWebLink.setText(bWebsite)
                    edtAddress.setText(bAddress)
                }
            }
        }


        binding?.iconBack?.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding?.cvEditCategory?.setOnClickListener {

        }

        binding?.ivLogo?.setOnClickListener {
            // Lets the user pick content of any image MIME type. The result arrives in
            // pickImageLauncher.
            pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }

        // Clears only the five text fields. The logo URI and the category are left unchanged.
        binding?.btnClear?.setOnClickListener {
            binding!!.edtBusinessName.setText("")
            binding!!.edtMobile.setText("")
            binding!!.edtEmail.setText("")
            binding!!.edtWebLink.setText("")
            binding!!.edtAddress.setText("")
        }

        // Submission is handed to ClickHandler2, constructed with 0 and this activity. Because the
        // fields above are public, it can read them from the activity.
        binding?.btnSubmit?.setOnClickListener(ClickHandler2(0, this))


    }


}
