/*
 * Base bottom sheet that inflates its view binding in onCreateView without attaching it to the
 * container, and drops the binding in onDestroyView.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ViewBindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment()  {
    abstract val bindingInflater: (LayoutInflater,ViewGroup?, Boolean) -> VB
    @JvmField protected var binding : VB? = null
    /**
     * getBindingOrNull returns null before onCreateView and after onDestroyView.
     */
    fun getBindingOrNull(): VB? = binding as VB?
    fun getBinding(): VB = binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = bindingInflater.invoke(inflater,container,false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the sheet from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        binding = null
    }
}
