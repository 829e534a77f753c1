/*
 * Shows the participants list given at construction. Nothing here changes that list or notifies
 * the view of changes, so a new list needs a new adapter.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.databinding.ItemCricketLeaderboardBinding
import app.talvelor.bike.models.cricketPredcitionModel.Participant
import com.bumptech.glide.Glide

/** The contest's ranking: rank, medal (when given), name and points of each participant. */
class LeaderboardAdapter(private val participants: List<Participant>) :
    RecyclerView.Adapter<LeaderboardAdapter.ParticipantViewHolder>() {

    class ParticipantViewHolder(val binding: ItemCricketLeaderboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = participants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder =
        ParticipantViewHolder(ItemCricketLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = participants[position]
        with(holder.binding) {
            // A null rank, name or points value shows as empty text.
            tvRank.text = participant.rank ?: ""
            tvName.text = participant.name ?: ""
            tvPoints.text = participant.points ?: ""
            // Rows are recycled, so a medal left by an earlier participant is cleared when this
            // one has no medal URL.
            if (participant.medalIconUrl.isNullOrEmpty()) {
                ivMedal.setImageDrawable(null)
            } else {
                Glide.with(ivMedal).load(participant.medalIconUrl).into(ivMedal)
            }
        }
    }
}
