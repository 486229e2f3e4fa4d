/*
 * Builds a search screen. It sets the view model's query from the categoryName argument, or Sales
 * when there is none, and fills an autocomplete field with a word list read from the en_words.json
 * asset. Picking a suggestion goes to SearchItemClickListener, which sets a new query. Results
 * arriving on wordsLiveData go to a SeeMoreObserver. The word list is read and parsed again each
 * time the view is created.
 */
package app.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.BusinessViewModel
import app.databinding.ListSearchBinding
import app.listeners.ClickHandler2
import com.vector.logomaker.postermaker.R
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.vector.logomaker.postermaker.pojoClass.EnWordsModel
import java.io.StringReader

class SearchCategoryFragment : Fragment() {

    @JvmField
    var binding: ListSearchBinding? = null
    var viewModel: BusinessViewModel? = null
    var wordsHelper: Gson? = null
    var words: ArrayList<String> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_cat_list, container, false)

        viewModel = ViewModelProvider(this).get(BusinessViewModel::class.java)

        val categoryName = arguments?.getString("categoryName")

        viewModel?.setQuery(categoryName ?: "Sales")
        // With no argument the field is left empty, even though the query has fallen back to
        // Sales.
        binding?.autoText?.setText(categoryName)

        words.clear()
        if (wordsHelper == null) {
            wordsHelper = Gson()
        }
        wordsHelper?.let {
            // Any failure while reading the asset is printed and turned into an empty string, so
            // the branch below leaves the list empty.
            val en_words = kotlin.runCatching {
                val stream = requireActivity().assets.open("en_words.json")
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                stream.close()
                String(buffer, Charsets.UTF_8)
            }.onFailure { it.printStackTrace() }.getOrDefault("")
            val list = if (en_words.isNotEmpty()) {
                val reader = JsonReader(StringReader(en_words))
                // Lenient mode lets the reader accept JSON that strict parsing would reject.
                reader.isLenient = true
                val model = wordsHelper?.fromJson<EnWordsModel>(reader, EnWordsModel::class.java) as EnWordsModel
                model.enWords
            } else {
                arrayListOf()
            }
            // words is replaced rather than filled, so the adapter built below receives the
            // freshly parsed list.
            words = list
        }
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_dropdown_item_1line, words)
        // A threshold of 1 shows suggestions as soon as one character is typed.
        binding?.autoText?.threshold = 1
        binding?.autoText?.setAdapter(adapter)
        binding?.autoText?.setDropDownBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_dialog))
        binding?.autoText?.onItemClickListener = SearchItemClickListener(this)
        binding?.iconBack?.setOnClickListener(ClickHandler2(16, this))
        binding?.recyList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewModel?.wordsLiveData?.observe(viewLifecycleOwner, SeeMoreObserver(this, categoryName))

        return binding?.root
    }
}
