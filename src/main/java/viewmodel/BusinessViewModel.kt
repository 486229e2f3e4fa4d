package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.BgImageCallback
import app.network.HomePageSecondSeeMoreCallback
import app.network.PixabayCallback
import app.network.PosterInfoCallback
import app.network.PosterRepository

/**
 * The screens' server data. Each request fills a MutableLiveData through its callback in
 * app/network, with the body, the string "error" or the Throwable; screens observe the LiveData
 * beside it.
 */
class BusinessViewModel : ViewModel() {
    @JvmField
    val repository = PosterRepository()

    /** Home feed (getPlanForADay). */
    @JvmField
    val planForDayData = MutableLiveData<Any>()
    val homePageResponse: LiveData<Any> = planForDayData

    /** Home see-more popup (getSeeMoreTemplates). */
    @JvmField
    val seeMoreData = MutableLiveData<Any>()
    val seeMoreResponse: LiveData<Any> = seeMoreData

    /** Category pages (PosterRepository.loadPosters). */
    @JvmField
    val posterData = MutableLiveData<Any>()
    val posterResult: LiveData<Any> = posterData

    /** Business categories (getBusinessCategories). */
    @JvmField
    val mutableCategories = MutableLiveData<Any>()
    val categories: LiveData<Any> = mutableCategories

    /** Sticker categories (getStickers). */
    @JvmField
    val mutableLiveData = MutableLiveData<Any>()
    val liveData: LiveData<Any> = mutableLiveData

    /** One template with its texts and stickers. */
    @JvmField
    val templateResponse = MutableLiveData<Any>()

    /** Background image categories. */
    @JvmField
    val categoriesLiveData = MutableLiveData<Any>()

    /** Templates found by a search word. */
    @JvmField
    val wordsLiveData = MutableLiveData<Any>()

    /** Pixabay images for a query. */
    @JvmField
    val searchResult = MutableLiveData<Any>()

    fun getTemplateData(categoryId: String, posterId: String) {
        val map = hashMapOf(
            "key" to "API_KEY_PLACEHOLDER", "category_id" to categoryId, "poster_id" to posterId
        )
        repository.apiService.getTemplateDetail(map).enqueue(PosterInfoCallback(templateResponse))
    }

    fun loadCategories() {
        val map = hashMapOf("key" to "API_KEY_PLACEHOLDER")
        repository.apiService.getBackgroundImages(map).enqueue(BgImageCallback(categoriesLiveData))
    }

    fun setQuery(name: String) {
        val map = hashMapOf("key" to "API_KEY_PLACEHOLDER", "category_name" to name)
        repository.apiService.getSeeMoreByName(map)
            .enqueue(HomePageSecondSeeMoreCallback(wordsLiveData))
    }

    fun search(query: String) {
        val map = hashMapOf("key" to "PIXABAY_KEY_PLACEHOLDER", "q" to query, "image_type" to "photo")
        repository.pixabayApiService.searchImages(map).enqueue(PixabayCallback(searchResult))
    }
}
