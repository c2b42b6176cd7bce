package ch.garrenia.zeiterfassung

import android.animation.ObjectAnimator
import android.view.View

object Animations {
    /**
     * Shakes target horizontally: translationX moves from 0 through values and back to 0 within
     * duration milliseconds. tag only names the animation for the caller (e.g. "notok"); it is not
     * stored anywhere.
     */
    @Suppress("UNUSED_PARAMETER")
    fun animateObj(target: View, duration: Long, startDelay: Long, tag: String, vararg values: Float) {
        val keyframes = floatArrayOf(0f) + values + 0f
        val animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, *keyframes)
        animator.duration = duration
        animator.startDelay = startDelay
        animator.start()
    }
}
