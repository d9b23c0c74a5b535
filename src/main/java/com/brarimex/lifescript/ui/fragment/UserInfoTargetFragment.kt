/*
 * Submits the chosen goal and shows staged loading progress for its assessment. Its inputs come
 * from fragment arguments, and submitTarget runs as soon as the view is built. submitTarget can be
 * repeated after the user edits the name. A countdown timer object shares the fragment's lifetime;
 * it is cancelled before each submit and when the view is destroyed. The destroyed flag records
 * that the view is gone.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.camera.core.impl.DispatchRunnable
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarimex.data.network.response.model.UserTargetAssess
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentUserinfoTargetBinding
import com.brarimex.lifescript.ui.activity.AssessCountdownTimer
import com.brarimex.lifescript.ui.adapter.TargetStageLoadingAdapter
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserInfoTargetFragment : Hilt_UserInfoTargetFragment<FragmentUserinfoTargetBinding>() {
    companion object

    @Inject
    lateinit var logger: Logger

    /**
     * These lateinit values are assigned at the start of onViewCreated, before submitTarget reads
     * targetName.
     */
    lateinit var assessTaskNo: String
    lateinit var targetName: String

    var assess: UserTargetAssess? = null
    @JvmField
    var progressAnimator: DispatchRunnable? = null
    /**
     * Set to true only in onDestroyView and never reset here.
     */
    @JvmField
    var destroyed = false
    var isLoading = false

    val viewModel: UserInfoViewModel by activityViewModels()

    val stageAdapter by lazy {
        TargetStageLoadingAdapter()
    }
    /**
     * A value of -1 means there is no known id, so submitTarget sends null.
     */
    var targetId = -1

    override fun onViewCreated() {
        // Missing arguments fall back to an empty string or -1.
        assessTaskNo = arguments?.getString("assessTaskNo", "").orEmpty()
        targetName = arguments?.getString("target_name", "").orEmpty()
        targetId = arguments?.getInt("target_id", -1) ?: -1
        logger.d("onViewCreated(), assessTaskNo=${assessTaskNo}, targetName=${targetName}, targetId=${targetId}")

        binding.edtTarget.setText(targetName)
        binding.rcvAnalyze.let {
            it.adapter = stageAdapter
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        stageAdapter.onFinished = UserInfoTargetCallback2(this, 0)
        submitTarget()

        binding.ivBack.setOnClickListener(UserInfoTargetClickListener(this, 0))
        binding.tvAssess.setOnClickListener(UserInfoTargetClickListener(this, 1))
        binding.tvLockTarget.setOnClickListener(UserInfoTargetClickListener(this, 2))
        binding.tvMore.setOnClickListener(UserInfoTargetClickListener(this, 3))
    }

    override fun getViewBinding() = FragmentUserinfoTargetBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        super.onDestroyView()
        destroyed = true
        // Cancels the timer so it stops running after the view is gone.
        loadingTimer.cancel()
    }

    fun submitTarget() {
        // Whitespace is trimmed first, so a blank entry counts as empty and sets a field error
        // instead of submitting.
        val content = binding.edtTarget.text?.trim().toString()
        if (content.isEmpty()) {
            binding.edtTarget.error = getString(R.string.input_your_target)
            return
        }

        // For example, if targetName is "Run" and the field holds "Run ", trimming gives "Run", so
        // edited is false.
        val edited = content != targetName
        // The known target id is only sent while the name is unchanged
        val targetId = if (this.targetId >= 0) {
            if (edited) null else this.targetId
        } else null
        // Stops any running countdown and hides the result controls before a new request starts.
        loadingTimer.cancel()
        binding.group.isVisible = false
        binding.tvLockTarget.isVisible = false
        binding.switchCoreGoal.isVisible = false

        // Sends the edited text only when it differs from the original name; otherwise the
        // original name is sent with the known id.
        viewModel.submitGoal(
            targetId, if (edited) content else targetName,
            UserInfoTargetCallback2(this, 1),
            UserInfoTargetCallback3(this, 1),
            UserInfoTargetCallback(this, 1),
            null
        )
    }

    /**
     * A property initializer, so it is created with the fragment even though it is declared after
     * the methods that use it.
     */
    val loadingTimer = AssessCountdownTimer(this, 1)
}
