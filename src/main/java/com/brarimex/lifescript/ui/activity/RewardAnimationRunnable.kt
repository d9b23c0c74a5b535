/*
 * Plays the reward screen's entry animation by passing six views in turn to
 * RewardAnimationActivity.animateIn: the image, the panel and four text lines.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class RewardAnimationRunnable(private val activity: RewardAnimationActivity, private val rewardImage: ImageView?, private val rewardPanel: View?, private val titleText: TextView?, private val subtitleText: TextView?, private val pointsText: TextView?, private val bonusText: TextView?) : Runnable {
    override fun run() {
        // Every view is force-unwrapped, so a null view throws NullPointerException and the views
        // after it never animate.
        RewardAnimationActivity.animateIn(rewardImage!!)
        RewardAnimationActivity.animateIn(rewardPanel!!)
        RewardAnimationActivity.animateIn(titleText!!)
        RewardAnimationActivity.animateIn(subtitleText!!)
        RewardAnimationActivity.animateIn(pointsText!!)
        RewardAnimationActivity.animateIn(bonusText!!)
    }
}
