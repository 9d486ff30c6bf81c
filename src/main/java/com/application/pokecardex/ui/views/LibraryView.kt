/*
 * Shows a title and a tappable link, both read from the view's title and link XML attributes. The
 * layout is inflated straight into this LinearLayout, and all setup happens once in init.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.pokecardex.R
import com.application.pokecardex.databinding.LibraryViewBinding

class LibraryView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    init {
        val binding: LibraryViewBinding = LibraryViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Both strings are read before recycle(); either is null if it is not set in XML.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.LibraryView, 0, 0)
        val title = arr.getString(R.styleable.LibraryView_title)
        val link = arr.getString(R.styleable.LibraryView_link)
        arr.recycle()
        binding.title.text = title
        // The link is wrapped in an anchor so LinkMovementMethod can open it on tap. A null link
        // shows as the text "null".
        val str = "<a href=\"$link\">$link</a>"
        binding.link.text = Html.fromHtml(str)
        binding.link.movementMethod = LinkMovementMethod.getInstance()
    }
}
