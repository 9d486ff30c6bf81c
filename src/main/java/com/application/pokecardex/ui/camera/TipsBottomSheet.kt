/*
 * Builds the content of a card-scanning tips sheet: a centred title row flanked by two scan icons,
 * five tip rows and a bottom spacer. TipsBottomSheet lays out the column and calls TipItem once
 * per tip, passing a Material icon and a string resource. TipItem draws each tip as a rounded,
 * divider-coloured row. The sheet's only interaction is the onClickDebug callback, which reaches
 * the last row through its modifier.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.CenterFocusWeak
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.ImageSearch
import androidx.compose.material.icons.rounded.Light
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.application.pokecardex.R
import com.application.pokecardex.ui.series.compose.noRippleClickable

/**
 * Applies the caller's modifier first, so any click area also covers the outer padding around the
 * rounded box.
 */
@Composable
fun TipItem(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier
) {
    // The padding before background leaves a transparent 16dp by 8dp margin outside the box, and
    // the padding after it insets the content. Horizontally the icon therefore sits 16 + 16 = 32dp
    // from the row's edge.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colorResource(id = R.color.divider), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A Color.Unspecified tint applies no colour filter, so the vector is drawn with its own
        // fill colours.
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        // With Color.Unspecified, Text falls back to its style colour and then to the current
        // content colour.
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = Color.Unspecified
        )
    }
}

@Composable
fun TipsBottomSheet(onClickDebug: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The parent column's horizontal alignment centres this title row, and the 32dp bottom
        // padding separates it from the first tip.
        Row(
            modifier = Modifier.padding(bottom = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding here mirrors the start padding on the trailing icon, which gives the
            // title an equal 16dp gap on each side.
            Icon(
                painter = painterResource(id = R.drawable.ic_scan_card),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
            )
            Text(
                text = stringResource(id = R.string.scanner_tip_title),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_scan_card),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp)
            )
        }
        // The order of these calls sets the order of the tips from top to bottom. The first four
        // tips are not clickable.
        TipItem(icon = Icons.Rounded.CenterFocusWeak, text = stringResource(id = R.string.scanner_tip_frame_align))
        TipItem(icon = Icons.Rounded.Light, text = stringResource(id = R.string.scanner_tip_light))
        TipItem(
            icon = Icons.Rounded.ContentCopy,
            text = stringResource(id = R.string.scanner_tip_background)
        )
        TipItem(
            icon = Icons.Rounded.ImageSearch,
            text = stringResource(id = R.string.scanner_tip_frame_distance)
        )
        // Tapping the last tip opens the debug action
        TipItem(
            icon = Icons.Rounded.AutoAwesome,
            text = stringResource(id = R.string.scanner_tip_foil),
            modifier = Modifier.noRippleClickable { onClickDebug() }
        )
        // The spacer's height matches the navigation bar inset so the last tip is not drawn under
        // the system bar. With no inset, the height is zero.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
