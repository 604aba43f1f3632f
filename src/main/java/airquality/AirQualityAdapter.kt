/*
 * Shows one coloured card per AirQuality value and slides each card vertically inside its
 * ConstraintLayout with a ValueAnimator. AirColorHelper supplies both the card colour and the end
 * position of the slide for the item. Each holder keeps its current animator, so a holder rebound
 * during scrolling stops the previous slide before starting the new one.
 */
package airquality

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.AirColorHelper

import app.ui.binding.DualCardBinding

class AirQualityAdapter(private val items: List<AirQuality>) :
    RecyclerView.Adapter<AirQualityAdapter.AirQualityViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AirQualityViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirQualityViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dual_card, parent, false)
        return AirQualityViewHolder(view)
    }

    class AirQualityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = DualCardBinding.bind(view)
        private var runningAnimator: ValueAnimator? = null

        fun bind(item: AirQuality) = binding.apply {
            val colorHelper = AirColorHelper()

            firstCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    colorHelper.getColorRes(item)
                )
            )
            titleText.text = item.name.nameType
            subtitleText.text =
                itemView.context.getString(R.string.ugm3, item.value.toString())

            // Without this cancel, a recycled holder would have two animators writing the same
            // layout params, and the old item's slide would fight the new one.
            runningAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(
                0f,
                colorHelper.getAnimationEnd(item)
            ).apply {
                // The bias runs from 0 to the helper's end value over 5000 ms.
                duration = 5000
                addUpdateListener { animation ->
                    applyAnimatedBias(binding, animation)
                }
            }
            animator.start()
            runningAnimator = animator
        }

        companion object {
            /**
             * This assumes firstCard sits in a ConstraintLayout. A vertical bias of 0 pins the
             * card to the top of its constraints and 1 pins it to the bottom, and requestLayout is
             * needed for each new bias to take effect.
             */
            private fun applyAnimatedBias(binding: DualCardBinding, animation: ValueAnimator) {
                (binding.firstCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = animation.animatedValue as Float
                    binding.firstCard.requestLayout()
                }
            }
        }
    }
}
