/*
 * Renders the social screen, where a signed-in user can look up another collector by numeric code,
 * see and share their own friend code, and switch collection sharing on or off; signed-out users
 * only get a login prompt. SocialMain builds the share text from state.friendCode, sets up a
 * Scaffold, and hands every state value and callback down to SearchContent. SearchContent reads
 * SocialState flags to choose which controls appear and whether they are enabled. Every user
 * action goes through a small private helper that calls the caller's lambda, so the screen holds
 * no state of its own beyond remembered UI objects.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.application.pokecardex.R
import com.application.pokecardex.ui.social.viewmodel.SearchError
import com.application.pokecardex.ui.social.viewmodel.SocialState
import com.application.pokecardex.util.CenteredRow

/**
 * Stateless entry point: the caller owns SocialState and searchQuery and gets user actions back
 * through the lambdas, so after a callback the screen changes only when the caller passes new
 * values. navigationIcon is placed in the top bar unchanged.
 */
@Composable
fun SocialMain(
    state: SocialState,
    searchQuery: String,
    navigateBack: () -> Unit,
    onSearch: (String) -> Unit,
    onValueChange: (String) -> Unit,
    onCheckedChange: () -> Unit,
    onGenerateFriendCode: () -> Unit,
    onLogin: () -> Unit,
    navigationIcon: @Composable () -> Unit,
) {
    // This is nullable, and submitSearch calls hide() on it with a safe call.
    val controller = LocalSoftwareKeyboardController.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same host survives recomposition instead of being recreated on every state
    // change.
    val snackbarHostState = remember { SnackbarHostState() }

    // Rebuilt on each recomposition from the current state.friendCode, so it always matches the
    // code that is shown.
    val friendCodeLink = "https://www.cardcollection.example/friend/" + state.friendCode
    // The formatted resource gets the full link as its first argument and the bare code as its
    // second, so the copied text holds both.
    val shareFriendLink = stringResource(R.string.social_share_link, friendCodeLink, state.friendCode)
    Scaffold(
        topBar = { AppBarContent(navigationIcon) },
        snackbarHost = { SnackbarContent(snackbarHostState) },
    ) { innerPadding ->
        SearchContent(
            innerPadding,
            state,
            searchQuery,
            onSearch,
            onValueChange,
            controller,
            clipboardManager,
            shareFriendLink,
            onCheckedChange,
            onGenerateFriendCode,
            onLogin
        )
    }
}

/**
 * TopAppBar is marked experimental in Material3, so using it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBarContent(
    navigationIcon: @Composable () -> Unit
) {
    TopAppBar(
        title = { Text(stringResource(R.string.share_collection)) },
        navigationIcon = navigationIcon
    )
}

/**
 * Shows messages posted to the given host state; the host state is created and remembered in
 * SocialMain.
 */
@Composable
private fun SnackbarContent(
    snackBarHostState: SnackbarHostState,
) {
    SnackbarHost(hostState = snackBarHostState)
}

/**
 * Passes each edit straight to the caller; the text field shows searchQuery, so typed text appears
 * only after the caller feeds the new value back.
 */
private fun notifySearchTextChanged(
    onValueChange: (String) -> Unit,
    text: String,
) {
    onValueChange.invoke(text)
}

/**
 * Sends the query only when it is non-empty, yet always hides the keyboard. For example, "" calls
 * hide() but not onSearch, while "1234" calls both.
 */
private fun submitSearch(
    searchQuery: String,
    onSearch: (String) -> Unit,
    control: SoftwareKeyboardController?,
) {
    if (searchQuery.isNotEmpty()) {
        onSearch(searchQuery)
    }
    control?.hide()
}

/**
 * Replaces the system clipboard contents with the given text, here the whole formatted share
 * message and not only the link.
 */
private fun copyToClipboard(
    clip: ClipboardManager,
    link: String,
) {
    clip.setText(AnnotatedString(link))
}

/**
 * onCheckedChange takes no argument, so its handler decides the new value; the Switch keeps
 * showing state.isShareCollectionEnabled until the caller updates state.
 */
private fun toggleSharing(
    onCheckedChange: () -> Unit,
    checked: Boolean,
) {
    onCheckedChange()
}

/**
 * Thin forwarder so the click lambda in SearchContent stays a single call.
 */
private fun generateFriendCode(
    onGenerateFriendCode: () -> Unit,
) {
    onGenerateFriendCode()
}

/**
 * Forwards the login button click to the caller.
 */
private fun login(
    onLogin: () -> Unit,
) {
    onLogin.invoke()
}

/**
 * Lays out the screen body: a decorative image anchored to the bottom, with a centered content
 * column drawn over it. state.isConnected chooses between the search and friend-code controls and
 * a login card. The inner flags isLoading, searchError, isLoadingFriendCode, friendCode and
 * canGenerateFriendCode each control one part of the UI.
 */
@Composable
private fun SearchContent(
    paddings: PaddingValues,
    state: SocialState,
    searchQuery: String,
    onSearch: (String) -> Unit,
    onValueChange: (String) -> Unit,
    control: SoftwareKeyboardController?,
    clipboardManager: ClipboardManager,
    shareFriendLink: String,
    onCheckedChange: () -> Unit,
    updateFriendCode: () -> Unit,
    onLogin: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Declared before the Column, so the Box draws it underneath the content.
        Image(
            painter = painterResource(id = R.drawable.togepi),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(200.dp)
                .graphicsLayer(translationY = 150f),
            contentScale = ContentScale.FillHeight
        )

        // The Scaffold's inner padding is applied first, then 16dp more; widthIn caps the column
        // at 600dp, and TopCenter keeps it centered on wide screens.
        Column(
            modifier = Modifier
                .padding(paddings)
                .padding(16.dp)
                .widthIn(max = 600.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(R.string.social_see_friends_collection),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(bottom = 8.dp)
                )

                // Signed-in users get search and friend-code controls; everyone else gets only the
                // login card in the else branch.
                if (state.isConnected) {
                    // KeyboardType.Number only picks the on-screen keyboard; the value reaches
                    // onValueChange without any filtering.
                    TextField(value = searchQuery,
                        onValueChange = { notifySearchTextChanged(onValueChange, it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.enter_user_code)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        )
                    )
                    Text(
                        stringResource(R.string.social_enable_collection_sharing),
                        style = MaterialTheme.typography.titleMedium,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )

                    // Stops empty searches and a second search while one is loading; for example,
                    // query "42" with isLoading true leaves the button disabled.
                    val enabled = searchQuery.isNotEmpty() && !state.isLoading
                    Button(
                        onClick = {
                            submitSearch(searchQuery, onSearch, control)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled
                    ) {
                        Text(stringResource(R.string.recherche))
                    }

                    // Shown under the search button for as long as the caller keeps isLoading
                    // true.
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(50.dp)
                                .padding(bottom = 8.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            trackColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                    }
                    if (state.searchError != null) {
                        // The when has no else branch, so each SearchError value needs its own
                        // message here; adding a value means adding a branch.
                        val error = when (state.searchError) {
                            SearchError.ITS_YOU -> stringResource(R.string.social_your_code)
                            SearchError.NO_SHARING -> stringResource(R.string.social_user_disabled)
                            SearchError.NO_USERNAME -> stringResource(R.string.social_no_username)
                            SearchError.UPDATE_DATA -> stringResource(R.string.social_missing_data)
                        }
                        Text(
                            text = error,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }

                    // Friend-code card: shows the user's own code, the share action, the sharing
                    // switch and the option to generate a new code.
                    ElevatedCard(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surfaceBright)
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Friend code section
                            Text(
                                stringResource(R.string.my_friend_code),
                                style = MaterialTheme.typography.titleMedium,
                                modifier = Modifier.padding(bottom = 8.dp)
                            )

                            // Order matters: the loading check comes first, so an older code is
                            // hidden while a new one loads, and the else branch runs only when not
                            // loading and the code is empty.
                            when {
                                state.isLoadingFriendCode -> {
                                    CenteredRow(Modifier.padding(bottom = 8.dp)) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(48.dp)
                                        )
                                    }
                                }
                                state.friendCode.isNotEmpty() -> {
                                    // Display friend code
                                    CenteredRow(Modifier.padding(bottom = 8.dp)) {
                                        // Splits the code into two groups of four, so 12345678
                                        // shows as "1234 5678"; friendCode needs at least eight
                                        // characters, and any after the eighth are not shown.
                                        Text(
                                            state.friendCode.substring(0, 4) + " " + state.friendCode.substring(4,8),
                                            style = MaterialTheme.typography.titleLarge
                                        )
                                        // Copies shareFriendLink, the formatted message built in
                                        // SocialMain, so what is pasted includes both the link and
                                        // the code.
                                        TextButton(onClick = { copyToClipboard(clipboardManager, shareFriendLink) }) {
                                            Text(stringResource(R.string.share_my_code))
                                        }
                                    }

                                    // Sharing toggle
                                    CenteredRow(Modifier.padding(bottom = 8.dp)) {
                                        // weight(1f) gives the label all width the Switch does not
                                        // use, pushing the Switch to the row's end edge.
                                        Text(
                                            stringResource(R.string.share_collection_setting),
                                            style = MaterialTheme.typography.bodyMedium,
                                            modifier = Modifier.weight(1f).padding(end = 16.dp)
                                        )
                                        // Checked thumb and track colors come from app color
                                        // resources, while the unchecked ones follow the theme.
                                        Switch(
                                            checked = state.isShareCollectionEnabled,
                                            onCheckedChange = { checked ->
                                                toggleSharing(onCheckedChange, checked)
                                            },
                                            colors = SwitchDefaults.colors(
                                                checkedThumbColor = colorResource(R.color.primary),
                                                checkedTrackColor = colorResource(R.color.blue_background),
                                                uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                                                uncheckedTrackColor = MaterialTheme.colorScheme.secondaryContainer
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    Text(
                                        stringResource(R.string.no_friend_code),
                                        style = MaterialTheme.typography.bodySmall,
                                        modifier = Modifier.padding(bottom = 8.dp),
                                        fontStyle = FontStyle.Italic
                                    )
                                }
                            }

                            // Shown only when the caller allows generation, in any of the three
                            // cases above; the button is disabled while a code is loading, so the
                            // request cannot be sent twice.
                            if (state.canGenerateFriendCode) {
                                Button(
                                    onClick = { generateFriendCode(updateFriendCode) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = 8.dp),
                                    enabled = !state.isLoadingFriendCode
                                ) {
                                    Text(stringResource(R.string.generate_new_code_48))
                                }

                                Text(
                                    stringResource(R.string.generate_new_code_48),
                                    style = MaterialTheme.typography.bodySmall,
                                    modifier = Modifier.padding(bottom = 8.dp),
                                    fontStyle = FontStyle.Italic
                                )
                            }
                        }
                    }
                } else {
                    // Login card for users who are not connected; it offers no search or
                    // friend-code controls.
                    ElevatedCard(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surfaceBright)
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Text(
                                stringResource(R.string.not_connected_friend),
                                style = MaterialTheme.typography.titleMedium,
                                modifier = Modifier.padding(bottom = 8.dp)
                            )
                            // This branch also uses the friend-code loading flag to disable login
                            // while that load is in progress.
                            val enabled = !state.isLoadingFriendCode
                            Button(
                                onClick = { login(onLogin) },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = enabled
                            ) {
                                Text(stringResource(R.string.connexion))
                            }
                        }
                    }
                }
            }
        }
    }
}
