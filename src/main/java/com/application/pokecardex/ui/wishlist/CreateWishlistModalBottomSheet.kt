/*
 * Shows a bottom sheet where the user names a new wishlist and picks its icon from a row of image
 * views built from ICONS, with the chosen position kept in icon. Validating a non-blank name
 * stores the wishlist through the repository on the IO dispatcher, then pushes true into the
 * shared updatedWishlists subject and closes the sheet. Dependencies are injected in onCreate, so
 * they are set before onViewCreated wires the buttons that use them.
 */
package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetCreateWishlistBinding
import io.reactivex.subjects.BehaviorSubject
import com.application.pokecardex.util.AnalyticsApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for the creation of a wishlist, its name and icon; the wishlists are then marked to
 * be sent to the server.
 */
class CreateWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetCreateWishlistBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetCreateWishlistBinding
        get() = ModalBottomSheetCreateWishlistBinding::inflate

    @Inject
    lateinit var wishListRepository: WishListRepository

    @Inject
    lateinit var updatedWishlists: BehaviorSubject<Boolean>

    /**
     * Position in ICONS of the chosen icon; 0 (the first ball) until a row icon is tapped.
     */
    private var icon = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.iconWishlist.setImageResource(iconOf(icon))
        ICONS.forEachIndexed { index, drawable ->
            binding.iconsList.addView(ImageView(requireContext()).apply {
                setImageResource(drawable)
                // Padding and layout sizes here are raw pixels, not dp.
                setPadding(12, 12, 12, 12)
                setOnClickListener {
                    // Each listener captures its own index, so tapping the third image sets icon
                    // to 2 and previews that drawable at once.
                    icon = index
                    binding.iconWishlist.setImageResource(drawable)
                }
            }, LinearLayout.LayoutParams(120, 120))
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonValidate.setOnClickListener {
            // Trimmed, so a name of only spaces counts as empty and is refused below.
            val name = binding.nameWishlist.text.toString().trim()
            if (name.isEmpty()) {
                binding.nameWishlist.error = getString(R.string.warning_needs_name)
                return@setOnClickListener
            }
            // Runs in the fragment's lifecycleScope, so the work is cancelled if the sheet is
            // destroyed before the wishlist is stored.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { wishListRepository.createWishlist(0, name, icon).await() }
                // Sent only after await returns, so subscribers see the new wishlist when they
                // reload.
                updatedWishlists.onNext(true)
                // Allows dismissing even if the activity's state was saved while the wishlist was
                // being created, where dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * The icons a wishlist can take; a wishlist's icon is its position here.
         */
        val ICONS = listOf(
            R.drawable.ic_poke_ball, R.drawable.ic_super_ball, R.drawable.ic_hyper_ball, R.drawable.ic_master_ball,
            R.drawable.ic_honor_ball, R.drawable.ic_love_ball, R.drawable.ic_luxe_ball, R.drawable.ic_quick_ball,
            R.drawable.ic_repeat_ball, R.drawable.ic_time_ball
        )

        /**
         * Out-of-range positions such as -1 or 10 fall back to the generic wishlist icon.
         */
        fun iconOf(icon: Int): Int = ICONS.getOrElse(icon) { R.drawable.ic_wishlist }
    }
}
