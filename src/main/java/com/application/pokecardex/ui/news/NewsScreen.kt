/*
 * Draws one news entry as a full-width elevated card with rounded corners, with the title above
 * the date in smaller type. The caller's modifier is chained before fillMaxWidth, so a clickable
 * passed in, as NewsSections does, covers the whole card.
 */
package com.application.pokecardex.ui.news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.application.pokecardex.networking.response.NewsItem

/**
 * The card of one news article: its title and its date.
 */
@Composable
fun NewsScreen(
    newsList: NewsItem,
    modifier: Modifier = Modifier
) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The title and date are shown exactly as the item holds them, with no formatting
            // here.
            Text(text = newsList.title, style = MaterialTheme.typography.titleMedium)
            Text(text = newsList.date, style = MaterialTheme.typography.bodySmall)
        }
    }
}
