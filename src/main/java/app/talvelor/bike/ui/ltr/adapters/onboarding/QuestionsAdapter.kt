/*
 * Shows each Question with its question text and its answer rendered from HTML, and hands taps on
 * the toggle button to ItemClickListener.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemLtrQuestionsBinding
import app.talvelor.bike.models.rentalOnboardingModel.Question
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.ItemClickListener
import app.talvelor.bike.util.Util
import kotlin.jvm.internal.Ref

class QuestionsAdapter(
    val questions: List<Question>,
) :
    RecyclerView.Adapter<QuestionsAdapter.QuestionsViewHolder>() {
    inner class QuestionsViewHolder(val binding: ItemLtrQuestionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionsViewHolder {
        return QuestionsViewHolder(
            ItemLtrQuestionsBinding.bind(
                CommonUtils.inflateLayout(
                    parent,
                    R.layout.item_ltr_questions,
                    parent,
                    false
                )
            )
        )
    }


    override fun onBindViewHolder(holder: QuestionsViewHolder, position: Int) {
        // A fresh BooleanRef, starting false, is made on every bind and shared only with that
        // bind's click listener, so any toggle state it tracks resets whenever the row is rebound.
        val clickToggle = Ref.BooleanRef()
        with(holder.binding) {
            tvQuestion.text = questions[holder.adapterPosition].question
            val spanned = Util.fromHtml(questions[holder.adapterPosition].answer)
            tvAnswer.text = spanned
            // The listener receives the toggle ref, 2, the holder and this adapter, where
            // OurVehiclesAdapter passes a vehicle and 1.
            imageButtonToggle.setOnClickListener(
                ItemClickListener(
                    clickToggle, 2,
                    holder, this@QuestionsAdapter
                )
            )
        }
    }


}
