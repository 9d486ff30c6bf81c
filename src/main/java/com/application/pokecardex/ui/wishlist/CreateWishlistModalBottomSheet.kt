package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import com.application.pokecardex.database.repository.WishListRepository
import io.reactivex.subjects.BehaviorSubject
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Wishlist bottom sheet that the app's component injects; no caller opens it yet, so it holds only its injected members.
 */
class CreateWishlistModalBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var wishListRepository: WishListRepository

    @Inject
    lateinit var updatedWishlists: BehaviorSubject<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }
}
