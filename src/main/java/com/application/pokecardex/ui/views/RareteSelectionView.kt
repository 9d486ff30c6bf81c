package com.application.pokecardex.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.R
import com.application.pokecardex.databinding.RareteSelectionViewBinding
import kotlin.jvm.JvmOverloads

/**
 * Rarity entry with an icon, a name and a check box
 */
class RareteSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var _binding: RareteSelectionViewBinding

    /**
     * Listener for the selection of the view
     *
     * @param isSelected true if the view is selected, false otherwise
     */
    var selectionListener: ((isSelected: Boolean) -> Unit)? = null

    init {
        _binding = RareteSelectionViewBinding.inflate(LayoutInflater.from(context), this, true)

        // fetch custom attributes
        attrs?.let {
            val values: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RareteSelectionView, 0, 0)
            values.run {
                // A missing icon attribute falls back to resource 0, which sets no image.
                _binding.rareteSelectionIcon.setImageResource(
                    getResourceId(R.styleable.RareteSelectionView_icon, 0)
                )
                _binding.rareteSelectionName.text = getString(R.styleable.RareteSelectionView_name)
                // Recycling happens inside the same block, so the typed array is never used
                // afterwards.
                recycle()
            }
        }

        // Notify the selection listener when the check box changes
        _binding.rareteSelectionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            selectionListener?.invoke(isChecked)
        }
    }

    /**
     * The backing field holds the value that was last set; a user tap changes the check box but
     * leaves this field untouched.
     */
    var checkBoxSelected: Boolean = false
        set(value) {
            _binding.rareteSelectionCheckbox.isChecked = value
            field = value
        }
}
