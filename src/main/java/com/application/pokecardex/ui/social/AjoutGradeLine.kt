/*
 * Shows one graded copy through GradedCardItem without its image, with the Japanese flag set
 * whenever the app is not in French. Navigation to the card does nothing here.
 */
package com.application.pokecardex.ui.social

import androidx.compose.runtime.Composable
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData

/**
 * A graded copy in the card details' list: the graded card line without its picture (the page
 * shows the card already), with its action when onSelected is given.
 */
@Composable
fun AjoutGradeLine(
    ajoutGrade: AjoutGradeWithVersionData,
    isFrench: Boolean,
    onSelected: ((AjoutGradeWithVersionData) -> Unit)?
) {
    // With onSelected null the item gets no action. Otherwise the item's argument is ignored and
    // this line's copy is passed on.
    GradedCardItem(
        ajout = ajoutGrade,
        showImage = false,
        isJap = !isFrench,
        navigateToCard = {},
        onAjoutAction = onSelected?.let { selected -> { _ -> selected(ajoutGrade) } }
    )
}
