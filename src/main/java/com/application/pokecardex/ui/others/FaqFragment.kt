/*
 * Shows the FAQ, using one fragment class for both the question list and each answer, chosen by
 * the integer stored under "QUESTION". Tapping a row puts a new instance for that row into the
 * activity's fragment_view container. Every resume sends a screen view to the tracker when one
 * exists.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.adapters.FaqListAdapter
import com.application.pokecardex.base.BaseFragment
import com.google.android.gms.analytics.HitBuilders

class FaqFragment : BaseFragment() {

    companion object {
        /**
         * Stores the index under "QUESTION". onCreateView shows an answer layout for 0, 1 and 2
         * and the question list for any other value, so a caller wanting the list passes something
         * outside that range, such as -1.
         */
        fun newInstance(question: Int): FaqFragment {
            return FaqFragment().apply {
                arguments = Bundle().apply {
                    putInt("QUESTION", question)
                }
            }
        }
    }

    private fun onQuestionClick(
        parent: AdapterView<*>?,
        clickedView: View?,
        position: Int,
        id: Long
    ) {
        // Row position p becomes the question index, so tapping row 0 opens the first answer
        // layout. Adding to the back stack lets Back return to the list.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_view, newInstance(position)).addToBackStack(null).commit()
        (activity as FaqActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // requireArguments throws if the fragment was built without arguments. A bundle that lacks
        // the key reads as 0 and shows the first answer.
        when (requireArguments().getInt("QUESTION")) {
            0 ->{
                val v = inflater.inflate(R.layout.faq_answer1_layout, container, false)
                val link: TextView = v.findViewById(R.id.link)
                // Without this movement method, links in the answer text are drawn but do not
                // respond to taps.
                link.movementMethod = LinkMovementMethod.getInstance()
                return v
            }
            1 -> return inflater.inflate(R.layout.faq_answer2_layout, container, false)
            2 -> return inflater.inflate(R.layout.faq_answer3_layout, container, false)
            else -> {
                val v = inflater.inflate(R.layout.faq_layout, container, false)
                val questions = resources.getStringArray(R.array.faq)
                val subtitles = resources.getStringArray(R.array.faq_subtitles)
                val adapter = FaqListAdapter(activity, questions, subtitles)
                val list: ListView = v.findViewById(R.id.faq)
                list.adapter = adapter
                list.setOnItemClickListener { parent, clickedView, position, id ->
                    onQuestionClick(
                        parent,
                        clickedView,
                        position,
                        id
                    )
                }
                return v
            }
        }
    }

    override fun onResume() {
        super.onResume()
            tracker?.screenName = FaqFragment::class.java.name
            tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }
}
