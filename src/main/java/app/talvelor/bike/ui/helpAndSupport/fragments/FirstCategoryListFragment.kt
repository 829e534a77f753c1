package app.talvelor.bike.ui.helpAndSupport.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentFirstCategoryListBinding
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideModel
import app.talvelor.bike.roomDb.entity.Faq_categories
import app.talvelor.bike.roomDb.entity.Faq_top_question
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity
import app.talvelor.bike.ui.helpAndSupport.adapter.HelpAndSupportCategoryAdapter
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepo
import java.util.LinkedList

/**
 * The first help-and-support screen: search, chat, the last ride, how to use a vehicle, the FAQ
 * categories as a grid and the recommended questions. A tap goes to the host's callback; a host
 * that isn't the help activity gets HelpAndSupportLauncher, which opens the help activity there.
 */
class FirstCategoryListFragment : Fragment(), CallBackCatAdapter {

    private var binding: FragmentFirstCategoryListBinding? = null

    /** The rows of the list: markers (String) and models, as HelpAndSupportCategoryAdapter reads them. */
    @JvmField
    val categoryItems = LinkedList<Any>()

    /** The categories of the grid row. */
    @JvmField
    val categoryList = ArrayList<Any>()

    lateinit var categoryAdapter: HelpAndSupportCategoryAdapter
    lateinit var helpAndSupportRepo: HelpAndSupportRepo
    lateinit var callBack: CallBackFragmentOld

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callBack = context as? CallBackFragmentOld ?: HelpAndSupportLauncher(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFirstCategoryListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.titleText.text = getString(R.string.txt_help_and_support)
        binding.toolbar.backImage.setOnClickListener(FirstCategoryClickListener(this, 1))
        binding.toolbar.viewTicketsBoldText.text = getString(R.string.view_tickets)
        binding.toolbar.viewTicketsBoldText.setOnClickListener(FirstCategoryClickListener(this, 0))

        categoryItems.clear()
        categoryItems.add("SEARCH")
        categoryItems.add("CHAT")
        categoryAdapter = HelpAndSupportCategoryAdapter(categoryItems, categoryList, this)
        binding.rvCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategories.adapter = categoryAdapter

        helpAndSupportRepo = HelpAndSupportRepo(requireActivity().application, requireContext())
        setObservers()
        // The server's top questions are stored first; reading them back starts the FAQ cache check.
        helpAndSupportRepo.loadTopQuestions()
        logEvent("HLP-SUPRT-HS_SCREEN")
    }

    private fun setObservers() {
        helpAndSupportRepo.isLoading.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        helpAndSupportRepo.topQuestionsLiveData.observe(viewLifecycleOwner, FirstCategoryObserver(this, 0))
        helpAndSupportRepo.categoriesLiveData.observe(viewLifecycleOwner, FirstCategoryObserver(this, 1))
        helpAndSupportRepo.recentRidesLiveData.observe(viewLifecycleOwner, FirstCategoryObserver(this, 2))
    }

    /** The recommended questions go under their heading at the end of the list. */
    fun showTopQuestions(questions: List<*>) {
        val topQuestions = questions.filterIsInstance<Faq_top_question>()
        if (topQuestions.isEmpty()) return
        val start = categoryItems.size
        categoryItems.add("Recommended help")
        categoryItems.addAll(topQuestions)
        categoryAdapter.notifyItemRangeInserted(start, topQuestions.size + 1)
    }

    fun logEvent(eventName: String) {
        YuluConsumerApplication.getInstance().logEventSafely(eventName)
    }

    override fun onItemRemoved(position: Int) {
        if (position in categoryItems.indices) {
            categoryItems.removeAt(position)
            categoryAdapter.notifyItemRemoved(position)
        }
    }

    override fun onItemSelected(position: Int, item: Any) {
        when (item) {
            "SEARCH" -> {
                logEvent("HLP-SUPRT-HS_SEARCH_CTA-BTN")
                callBack.onIssueTypeSelected("SEARCH", null, getString(R.string.txt_help_and_support))
            }
            "CHAT" -> {
                logEvent("HLP-SUPRT-HS_CHAT_CTA-BTN")
                callBack.openChatSupport(null, null, null)
            }
            "VIEW_ALL_RIDES" -> callBack.onIssueTypeSelected("RECENT_RIDES", null, getString(R.string.txt_help_and_support))
            is RecentRideModel -> item.data?.let { callBack.onRideSelected(it, position) }
            is Faq_top_question -> callBack.onTopQuestionSelected(item)
            is Faq_categories -> callBack.onDataLoaded(item)
            // The vehicle types of "how to use" (their category ids) and the other rows.
            else -> callBack.onItemChanged(position, item, true)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
