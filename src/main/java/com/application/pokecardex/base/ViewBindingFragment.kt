/*
 * Ties a view binding's life to the fragment's view. A subclass supplies its binding's inflate
 * function, onCreateView calls it and returns the root, and onDestroyView drops the binding.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.database.entity.SerieEntity

/**
 * A BaseFragment whose view is a view binding: inflated in onCreateView, dropped in onDestroyView
 * (getBinding() is null outside).
 */
abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * Has the shape of a binding class's inflate(inflater, parent, attachToParent), so
     * FooBinding::inflate fits. false is passed because the fragment attaches the root itself.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    private var binding: VB? = null

    fun getBinding(): VB? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Queues the download of the series' scans; typeHd is the quality, 1 HD or 2 SD. */
    open fun downloadSerie(serie: SerieEntity, typeHd: Int) {
        enqueueDownload(serie, typeHd)
    }
}
