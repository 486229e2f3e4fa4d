package api

import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterInfo
import com.vector.logomaker.postermaker.pojoClass.BgImageData
import com.vector.logomaker.postermaker.pojoClass.BusinessCategoryData
import com.vector.logomaker.postermaker.pojoClass.Feedback
import com.vector.logomaker.postermaker.pojoClass.HomePageMainDataModel
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMoreDataModel
import com.vector.logomaker.postermaker.pojoClass.PixabayResponse
import com.vector.logomaker.postermaker.pojoClass.PosterInfo
import com.vector.logomaker.postermaker.pojoClass.StickerDataModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The app's server calls (each sends its parameters, "key" among them, as a form) and the Pixabay
 * image search, which PosterRepository sends to its own base URL.
 */
interface ApiInterface {
    /** key, plan_for_a_day_date: the home feed sections. */
    @FormUrlEncoded
    @POST("plan_for_a_day")
    fun getPlanForADay(@FieldMap map: HashMap<String, String>): Call<HomePageMainDataModel>

    /** key, category_id: the templates of one category. */
    @FormUrlEncoded
    @POST("see_more_templates")
    fun getSeeMoreTemplates(@FieldMap map: HashMap<String, String>): Call<HomePageSeeMoreDataModel>

    /** key, category_name: the templates whose category or tags match a search word. */
    @FormUrlEncoded
    @POST("see_more_by_name")
    fun getSeeMoreByName(@FieldMap map: HashMap<String, String>): Call<HomePageSeeMoreDataModel>

    /** key, page: one page of the category rows. */
    @FormUrlEncoded
    @POST("all_category_posters")
    fun getAllCategoryPosters(@FieldMap map: HashMap<String, String>): Call<AllCategoryPosterInfo>

    /** key, category_id, poster_id: one template with its texts and stickers. */
    @FormUrlEncoded
    @POST("template_detail")
    fun getTemplateDetail(@FieldMap map: HashMap<String, String>): Call<PosterInfo>

    /** key: the sticker categories. */
    @FormUrlEncoded
    @POST("stickers")
    fun getStickers(@FieldMap map: HashMap<String, String>): Call<StickerDataModel>

    /** key: the background image categories. */
    @FormUrlEncoded
    @POST("background_images")
    fun getBackgroundImages(@FieldMap map: HashMap<String, String>): Call<BgImageData>

    /** key: the business categories. */
    @FormUrlEncoded
    @POST("business_categories")
    fun getBusinessCategories(@FieldMap map: HashMap<String, String>): Call<BusinessCategoryData>

    /** key, category, message: the feedback a user sends. */
    @FormUrlEncoded
    @POST("feedback")
    fun sendFeedback(@FieldMap map: HashMap<String, String>): Call<Feedback>

    /** Pixabay: key, q, image_type. */
    @GET(".")
    fun searchImages(@QueryMap map: HashMap<String, String>): Call<PixabayResponse>
}
