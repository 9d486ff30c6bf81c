/*
 * Fills the FAQ list: each position shows questions[position] as the title and subtitles[position]
 * as the subtitle in one faq_row, which is reused when the list hands one back.
 */
package com.application.pokecardex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.pokecardex.R

/**
 * The help questions, one faq_row each: the question over its subtitle (both arrays read by the
 * same index).
 */
class FaqListAdapter(
    private val activity: FragmentActivity?,
    private val questions: Array<String>,
    private val subtitles: Array<String>
) : BaseAdapter() {

    /**
     * The count comes from questions only, so subtitles must be at least as long or getView throws
     * on the extra rows.
     */
    override fun getCount(): Int = questions.size

    override fun getItem(position: Int): String = questions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates from the activity when one is given, and from the list's own context when it is
        // null.
        val row = convertView ?: LayoutInflater.from(activity ?: parent.context).inflate(R.layout.faq_row, parent, false)
        row.findViewById<TextView>(R.id.title).text = questions[position]
        row.findViewById<TextView>(R.id.subtitle).text = subtitles[position]
        return row
    }
}
