/*
 * Routes each click to one branch chosen by index and casts target to the activity, fragment,
 * dialog or adapter that branch expects, so a mismatched pair throws ClassCastException on click.
 * Indices 0 to 15 have their own branches and any other value falls through to the search-fragment
 * branch. Most branches bump the shared ClickCounter.count first, then validate and save business
 * profiles as JSON in shared preferences, share an image through a FileProvider URI, toggle editor
 * controls, navigate or pop back stacks, or move a color selection.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.background.ButtonClickListener
import app.background.DynamicBackgroundFragment
import app.background.EditorFragment
import app.background.FontFragment
import app.background.MainFragment
import app.background.SearchCategoryFragment
import ui.support.BitmapUtils
import utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness
import com.vector.logomaker.postermaker.activity.ActivityAutoBgShareImage
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval
import com.vector.logomaker.postermaker.activity.ActivityBusinessProfile
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import com.vector.logomaker.postermaker.activity.ActivityDraw
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.activity.ActivityPremium
import com.vector.logomaker.postermaker.activity.ActivityProfile
import com.vector.logomaker.postermaker.activity.ActivitySearch
import com.vector.logomaker.postermaker.activity.ActivitySelectSize
import com.vector.logomaker.postermaker.activity.ActivityShareImage
import com.vector.logomaker.postermaker.activity.CreatePosterActivity
import app.adapter.DynamicColorAdapter
import app.adapter.LatestCollectionAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.CategoryBindingBase
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile
import ui.support.ClickCounter
import java.io.File

class ClickHandler2(
    val index: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view v is only read by branch 11, which uses it to find the clicked grid
     * position and keeps it as the adapter's placeholderView.
     */
    override fun onClick(v: View) {
        when (index) {

            // Checks run in a fixed order and the first failure toasts and returns before
            // preferences are touched; isNullOrEmpty only rejects zero-length text, so a field
            // holding a single space passes.
            0 -> {
                val activity = target as ActivityAddBusiness
                ClickCounter.count++
                val binding = activity.binding ?: return
                val categoryName = activity.categoryName
                if (categoryName.isNullOrEmpty()) {
                    ToastUtils.showToast(activity, "Please Select Business Category")
                    return
                }

                if (activity.logoUri == null) {
                    ToastUtils.showToast(activity, "Please Select Business Logo")
                    return
                }

                if (binding.edtBusinessName.text.isNullOrEmpty()) {
                    ToastUtils.showToast(activity, "Please Enter Business Name")
                    return
                }

                if (binding.edtMobile.text.isNullOrEmpty()) {
                    ToastUtils.showToast(activity, "Please Enter Mobile No")
                    return
                }

                if (binding.edtEmail.text.isNullOrEmpty()) {
                    ToastUtils.showToast(activity, "Please Enter Email Id")
                    return
                }

                if (binding.edtWebLink.text.isNullOrEmpty()) {
                    ToastUtils.showToast(activity, "Please Enter Website")
                    return
                }

                if (binding.edtAddress.text.isNullOrEmpty()) {
                    ToastUtils.showToast(activity, "Please Enter Address")
                    return
                }

                // The TypeToken carries the full generic type so Gson builds BusinessProfile
                // objects rather than plain maps, which erasure would otherwise lose.
                val type = object : TypeToken<ArrayList<BusinessProfile>>() {}.type
                val json = activity.viewModelLazy.prefs.getString("businessList", "")
                // A missing key yields the default empty string, which Gson parses to null, so the
                // elvis operator starts a fresh empty list on first save.
                val list = Gson().fromJson<ArrayList<BusinessProfile>>(json, type) ?: arrayListOf()
                val businessName = binding.edtBusinessName.text.toString()
                val mobileNo = binding.edtMobile.text.toString()
                val email = binding.edtEmail.text.toString()
                val webLink = binding.edtWebLink.text.toString()
                val address = binding.edtAddress.text.toString()
                val logoPath = activity.logoUri?.toString()
                // Editing replaces one entry in place and keeps that entry's isSelect flag, while
                // adding appends a profile whose id is the current time in milliseconds and whose
                // isSelect starts false.
                if (activity.isEdit) {
                    // Last matching entry wins; falls back to the first entry
                    var index = 0
                    list.forEachIndexed { position, profile ->
                        if (profile.id == activity.businessProfile?.id) {
                            index = position
                        }
                    }
                    // For stored ids [5, 9] and an edited profile with id 9, index becomes 1 and
                    // the second entry is overwritten; a null businessProfile writes id 0.
                    list[index] = BusinessProfile(
                        activity.businessProfile?.id ?: 0L,
                        categoryName,
                        logoPath,
                        businessName,
                        mobileNo,
                        email,
                        webLink,
                        address,
                        list[index].isSelect
                    )
                } else {
                    list.add(
                        BusinessProfile(
                            System.currentTimeMillis(),
                            categoryName,
                            logoPath,
                            businessName,
                            mobileNo,
                            email,
                            webLink,
                            address,
                            false
                        )
                    )
                }
                // The whole list is written back under the same key; apply updates the in-memory
                // preferences at once and writes to disk in the background.
                activity.viewModelLazy.editor.putString("businessList", Gson().toJson(list)).apply()
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }

            1 -> {
                val activity = target as ActivityAutoBgShareImage
                ClickCounter.count++
                val isInstalled = activity.applicationContext.packageManager
                    .getLaunchIntentForPackage("com.instagram.android") != null
                if (isInstalled) {
                    try {
                        // The authority must match a provider declared as the package name plus
                        // .provider and the file must lie under its paths; failures here, a null
                        // imageUri from the !! and a failed startActivity are caught below and
                        // only printed.
                        val uri = FileProvider.getUriForFile(
                          activity,
                            "${activity.packageName}.provider",
                            File(activity.imageUri!!)
                        )
                        val instagramIntent =
                            Intent(Intent.ACTION_SEND).apply {
                                type = "image/*"
                                putExtra(Intent.EXTRA_STREAM, uri)
                                setPackage("com.instagram.android") // Ensures only Instagram can receive the intent
                            }

                        activity.startActivity(instagramIntent)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToast(activity, "Instagram not installed")
                }
            }

            // This branch does not touch ClickCounter; it puts the shared
            // CreatePosterActivity.croppedBitmap back into the preview, clearing the previous
            // image first.
            2 -> {
                val activity = target as ActivityAutoRemoval
                activity.binding?.normalPreviewImage?.setImageBitmap(null)
                activity.binding?.normalPreviewImage?.setImageBitmap(
                    CreatePosterActivity.croppedBitmap
                )
                // Of the two action buttons, only remove-background is left enabled.
                activity.binding?.cutLayout?.visibility = View.GONE
                activity.binding?.btnSaveAiRemoval?.isEnabled = false
                activity.binding?.btnRemoveBg?.isEnabled = true

            }

            3 -> {
                // The button goes through the activity's own back callback, so it follows the same
                // path as a system back press.
                val activity = target as ActivityBusinessProfile
                ClickCounter.count++
                activity.backCallback.handleOnBackPressed()
            }

            4 -> {
                val activity = target as ActivityCategoryPoster
                ClickCounter.count++
                activity.dialog?.dismiss()
            }

            5 -> {
                // Switches the drawing screen to the third tool: the eraser panel hides, the size
                // panel shows, only the neon option gets the selected background, and the brush
                // view gets draw mode 2 with brush drawing on.
                val activity = target as ActivityDraw
                ClickCounter.count++
                activity.binding.eraserLayout.visibility = View.GONE
                activity.binding.sizeLayout.visibility = View.VISIBLE

                activity.binding.imageViewPaintBg.setImageResource(R.color.transparent)
                activity.binding.imageViewEraserBg.setImageResource(R.color.transparent)
                activity.binding.imageViewNeonBg.setImageResource(R.drawable.ic_select_line_in_act_bg)

                activity.photoEditor.brushDrawingView.setDrawMode(2)
                activity.photoEditor.brushDrawingView.setBrushDrawingMode(true)

                // Setting progress from code reaches any attached change listener with fromUser
                // false, and only when the value actually changes.
                activity.binding.brushSeekBar.progress = 20
            }

            6 -> {
                val activity = target as ActivityHome
                ClickCounter.count++
                val intent = Intent(activity, ActivitySearch::class.java)
                activity.startActivity(intent)
                // Slides the new screen in from the right, the reverse of the exit animation used
                // when branch 0 finishes.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            7 -> {
                val activity = target as ActivityProfile
                ClickCounter.count++
                val intent = Intent(activity, ActivityPremium::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            8 -> {
                // Here target is the dialog itself; this branch dismisses it without counting.
                val dialog = target as Dialog
                dialog.dismiss()
            }

            9 -> {
                val activity = target as ActivitySelectSize
                ClickCounter.count++
                activity.backPressCallback.handleOnBackPressed()
            }

            10 -> {
                val activity = target as ActivityShareImage
                ClickCounter.count++
                val imagePath = activity.imageFile!!.path
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    setPackage("com.facebook.katana")
                }

                val isInstalled = activity.applicationContext.packageManager
                    .getLaunchIntentForPackage("com.facebook.katana") != null
                if (isInstalled) {
                    try {
                        val uri = FileProvider.getUriForFile(
                           activity,
                            "${activity.packageName}.provider",
                            File(imagePath)
                        )
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.type = "image/*"
                        // The read grant lets the receiving app open the content URI served by
                        // this app's provider.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(Intent.createChooser(shareIntent, "Share Gif."))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToast(activity, "Facebook not installed")
                }
            }

            11 -> {
                // The previous swatch is reset before the selection moves: with selectedPosition 3
                // and a click on the child at layout position 5, holder 3's card gets
                // selectedColor, the listener receives colors[5], and selectedPosition becomes 5.
                val adapter = target as DynamicColorAdapter
                // The clicked child's layout position is what indexes colors.
                val childLayoutPosition = adapter.recyclerView!!.getChildLayoutPosition(v)
                // The previously selected holder is null when it is not laid out
                val holder =
                    adapter.recyclerView?.findViewHolderForAdapterPosition(adapter.selectedPosition) as? DynamicColorAdapter.DynamicColorViewHolder
                holder?.binding?.layColor?.setCardBackgroundColor(adapter.selectedColor)
                if (adapter.placeholderView != null) {
                    adapter.listener.onColorSelected(adapter.colors[childLayoutPosition])
                    adapter.selectedPosition = childLayoutPosition
                    adapter.placeholderView = v
                } else {
                    adapter.listener.onColorSelected(adapter.colors[childLayoutPosition])
                    adapter.selectedPosition = childLayoutPosition
                    adapter.placeholderView = v
                }
            }

            12 -> {
                // Pops the top entry of the hosting activity's back stack; requireActivity throws
                // if the fragment is no longer attached.
                val fragment = target as MainFragment
                ClickCounter.count++
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }

            13 -> {
                val fragment = target as FontFragment
                ClickCounter.count++
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }

            // Reuses the fragment's loadingDialog as the host, replacing its content with a
            // freshly inflated see-more layout whose grid shows two items per row.
            14 -> {
                val fragment = target as DynamicBackgroundFragment
                ClickCounter.count++
                val dialogSeemoreBinding = DataBindingUtil.inflate<CategoryBindingBase>(
                    fragment.layoutInflater, R.layout.dialog_see_more_popup, null, false)
                fragment.loadingDialog?.setContentView(dialogSeemoreBinding.root)
                val listener = ButtonClickListener(fragment, 1)
                dialogSeemoreBinding.iconBack.setOnClickListener(listener)
                dialogSeemoreBinding.categoryRecycler.layoutManager =
                    GridLayoutManager(fragment.requireContext(), 2)
                dialogSeemoreBinding.categoryTitle.text =
                    fragment.getString(R.string.latest_collection)
                dialogSeemoreBinding.categoryRecycler.adapter = LatestCollectionAdapter(
                    fragment.thumbResIds,
                    fragment.thumbTitles,
                    fragment,
                    true
                )
                // Showing a dialog for a finishing activity can fail with a bad window token, so
                // the show is skipped then.
                if (!fragment.requireActivity().isFinishing) {
                    fragment.loadingDialog?.show()
                }
            }

            15 -> {
                // Loads tbg4 scaled to the screen width and canvas height into the background
                // cover, clearing the old bitmap first; this branch does not count the click.
                val fragment = target as EditorFragment
                fragment.binding?.imageViewBackgroundCover?.setImageBitmap(null)
                fragment.binding?.imageViewBackgroundCover?.setImageBitmap(
                    BitmapUtils.loadScaledBitmap(
                        fragment.context,
                        R.drawable.tbg4,
                        fragment.screenWidth,
                        fragment.canvasHeight
                    )
                )

                BitmapUtils.loadBitmap(
                    fragment.context,
                    R.drawable.tbg4
                )
            }

            else -> {
                // Any index not matched above, including negatives, lands here with a
                // SearchCategoryFragment and empties its search text without counting.
                val fragment = target as SearchCategoryFragment
                fragment.binding?.autoText?.text?.clear()
            }
        }
    }
}
