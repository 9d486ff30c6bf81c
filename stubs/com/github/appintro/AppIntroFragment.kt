// Stand-in for AppIntro's AppIntroFragment (com.github.appintro), which Maven does not serve here: one slide
// (title, image, description on a background colour) drawn with plain views.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val background = args.getInt(ARG_BACKGROUND)
            if (background != 0) setBackgroundColor(ContextCompat.getColor(context, background))
            addView(TextView(context).apply { text = args.getCharSequence(ARG_TITLE); gravity = Gravity.CENTER; textSize = 24f })
            val image = args.getInt(ARG_IMAGE)
            if (image != 0) addView(ImageView(context).apply { setImageResource(image) })
            addView(TextView(context).apply { text = args.getCharSequence(ARG_DESCRIPTION); gravity = Gravity.CENTER })
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_IMAGE = "imageDrawable"
        private const val ARG_BACKGROUND = "backgroundColorRes"

        /**
         * Takes only these four arguments; AppIntro's createInstance also accepts optional text
         * colours, fonts and a background drawable.
         */
        @JvmStatic
        fun createInstance(title: CharSequence?, description: CharSequence?, imageDrawable: Int, backgroundColorRes: Int): AppIntroFragment =
            AppIntroFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_DESCRIPTION to description, ARG_IMAGE to imageDrawable, ARG_BACKGROUND to backgroundColorRes)
            }
    }
}
