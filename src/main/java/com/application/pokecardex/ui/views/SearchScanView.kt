/*
 * Shows a help dialog about scanning whenever the view is tapped. The layout is inflated into the
 * view itself. Each click builds a new Material dialog with a custom content view, a title and a
 * close button.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.JvmOverloads

class SearchScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.search_scan_view, this, true)

        // Each tap builds and shows a new dialog instance.
        this.setOnClickListener {
            showScanHelpDialog(context, this, it)
        }
    }

    private fun showScanHelpDialog(context: Context, view: SearchScanView, rootView: View) {
        // The view is inflated with a null parent, so the dialog provides the container and the
        // root's layout params are not applied.
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_send_scan, null, false)

        // The title and button text come from the view's resources. The negative button only
        // dismisses the dialog.
        val dialogBuilder = MaterialAlertDialogBuilder(
            context
        ).setTitle(
            view.resources.getString(R.string.help_search_scan_dialog_title)
        ).setView(dialogView).setNegativeButton(view.resources.getString(R.string.fermer)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        // Nothing is shown until show() is called on the finished builder.
        with(dialogBuilder) {
            show()
        }
    }
}
