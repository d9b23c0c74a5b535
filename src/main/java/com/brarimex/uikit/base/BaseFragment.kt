/*
 * Gives fragments a binding built by the subclass in onCreateView, and a parameterless
 * onViewCreated hook that runs after the framework's onViewCreated, once the binding exists.
 */
package com.brarimex.uikit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brarimex.uikit.dialog.LoadingDialog

/**
 * Base fragment: the view comes from getViewBinding, and onViewCreated() runs once it is created.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Null until the first onCreateView; the binding getter throws with a message before that.
     */
    private var _binding: VB? = null

    /**
     * The binding of the current view; inflated anew in each onCreateView.
     */
    @get:JvmName("binding")
    val binding: VB
        get() = checkNotNull(_binding) { "binding is only available after onCreateView" }

    /**
     * Created on first use; requireContext throws if the fragment is not attached at that moment.
     */
    val loadingDialog: LoadingDialog by lazy { createLoadingDialog(this) }

    fun getBinding(): VB = binding

    protected abstract fun getViewBinding(): VB

    protected abstract fun onViewCreated()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getViewBinding receives neither the inflater nor the container; the subclass must obtain
        // its own.
        _binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    companion object {
        @JvmStatic
        fun createLoadingDialog(fragment: BaseFragment<*>): LoadingDialog = LoadingDialog(fragment.requireContext())
    }
}
