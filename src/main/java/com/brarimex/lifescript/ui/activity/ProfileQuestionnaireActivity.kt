/*
 * Runs a short profile questionnaire with one fragment per question code. The start code from the
 * intent picks the sequence: MARITAL_STATUS is followed by CHILDREN_STATUS, and every other known
 * code stands alone. showStep pushes a fragment carrying the code, a progress value and a
 * last-step flag onto the back stack. Back presses step backwards through that stack, and from the
 * first step returnAnswers sends resultChanged and the answers map back to the caller. This class
 * only reads answers and resultChanged.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityProfileQuestionnaireBinding
import com.brarimex.lifescript.ui.fragment.ProfileQuestionnaireFragment
import com.brarimex.lifescript.viewmodel.ProfileViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileQuestionnaireActivity : Hilt_ProfileQuestionnaireActivity<ActivityProfileQuestionnaireBinding>() {

    @Inject
    lateinit var logger: Logger

    val viewModel: ProfileViewModel by viewModels()

    val questionCodes = mutableListOf<String>()
    /**
     * Insertion order is kept, so answer extras are added in the order the answers were stored.
     */
    val answers = linkedMapOf<String, String>()
    var stepIndex = 0
    var resultChanged = false

    override fun getViewBinding(): ActivityProfileQuestionnaireBinding =
        ActivityProfileQuestionnaireBinding.inflate(layoutInflater)

    override fun onCreated() {
        // A missing extra falls back to CAREER_STATUS; an unknown code leaves the list empty.
        val startCode = intent.getStringExtra("extra_start_question_code") ?: "CAREER_STATUS"
        logger.d("onCreated(), startCode=$startCode")
        questionCodes.clear()
        when (startCode) {
            "CAREER_STATUS" -> {
                questionCodes.add("CAREER_STATUS")
            }
            "MAJOR_FIELD" -> {
                questionCodes.add("MAJOR_FIELD")
            }
            "MARITAL_STATUS" -> {
                questionCodes.add("MARITAL_STATUS")
                questionCodes.add("CHILDREN_STATUS")
            }
            "CHILDREN_STATUS" -> {
                questionCodes.add("CHILDREN_STATUS")
            }
            "LIFE_FOCUS" -> {
                questionCodes.add("LIFE_FOCUS")
            }
        }
        // With an unknown start code the screen closes at once without setting any result.
        if (questionCodes.isEmpty()) {
            finish()
            return
        }
        showStep(0)
    }

    fun showStep(index: Int) {
        stepIndex = index
        // index must lie within questionCodes, or this throws.
        val questionCode = questionCodes[index]
        val isLastStep = index == questionCodes.size - 1
        // For example, the MARITAL_STATUS flow shows 35 at step 0, then CHILDREN_STATUS shows 42
        // at step 1.
        val progress = when (questionCode) {
            "CAREER_STATUS" -> 28
            "MAJOR_FIELD" -> 35
            "MARITAL_STATUS" -> 35
            "CHILDREN_STATUS" -> 42
            "LIFE_FOCUS" -> 35
            else -> 30
        }
        Log.d("ProfileQuestionnaireActivity", "showStep(), index=$index, questionCode=$questionCode, isLastStep=$isLastStep")
        // Always empty, so no answer is preselected.
        val preselectedCodes = emptyList<String>()
        val fragment = ProfileQuestionnaireFragment()
        fragment.arguments = Bundle().apply {
            putString("arg_question_code", questionCode)
            putInt("arg_progress", progress)
            putBoolean("arg_is_last_step", isLastStep)
            putStringArrayList("arg_preselected_codes", ArrayList(preselectedCodes))
        }
        // Each step, the first included, adds one back-stack entry, so step index n has n + 1
        // entries.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Each answer goes out under "extra_answer_" plus its code, e.g. extra_answer_CAREER_STATUS.
     */
    fun returnAnswers() {
        val data = Intent()
        data.putExtra("extra_result_changed", resultChanged)
        answers.forEach { (k, v) ->
            data.putExtra("extra_answer_$k", v)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        // At step 0 the answers are returned even though that step's fragment is still on the
        // stack. In the MARITAL_STATUS flow, back at step 1 pops to the first question with
        // stepIndex 0, and the next back press returns the answers.
        if (stepIndex <= 0) {
            returnAnswers()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping the back stack returns to the previous step
            supportFragmentManager.popBackStack()
            stepIndex--
        } else {
            returnAnswers()
        }
    }

    companion object {}
}
