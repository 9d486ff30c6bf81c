/*
 * Lays out itemCount items in a grid with a fixed number of columns, composing every cell at once
 * as Rows inside a Column, with no lazy loading. Each row splits its width into equal weighted
 * cells and centers the content slot, which receives the item's absolute index.
 */
package com.application.pokecardex.ui.cartes.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun NonlazyGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    Column(modifier = modifier) {
        // One extra row for a partially filled last row
        val rows = if (itemCount.mod(columns) > 0) itemCount / columns + 1 else itemCount / columns
        for (rowIndex in 0 until rows) {
            val firstIndex = rowIndex * columns
            // Only the first row gets top padding, since every row's 8.dp bottom padding already
            // separates it from the next.
            Row(modifier = Modifier.padding(top = if (rowIndex == 0) 8.dp else 0.dp, bottom = 8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                for (columnIndex in 0 until columns) {
                    val itemIndex = firstIndex + columnIndex
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                    ) {
                        // Indices past itemCount leave an empty weighted cell, so last-row items
                        // stay aligned with the columns above.
                        if (itemIndex < itemCount) {
                            Box(modifier = Modifier.align(Alignment.Center)) {
                                content(itemIndex)
                            }
                        }
                    }
                }
            }
        }
    }
}
