/*
 * Reads and drives Compose screens without a Compose test rule, by finding the first
 * ViewRootForTest under a window's view and walking its unmerged semantics tree. type, click and
 * clickIcon find nodes by their Text or ContentDescription and invoke the semantics action
 * directly. Each then calls idle, so recomposition and layout catch up before the next read. shows
 * and waitFor poll the texts, idling between tries. dialog() returns a second instance whose
 * window is the latest dialog's decor view.
 */
package com.application.pokecardex.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Compose driven through the semantics tree of the activity's ComposeView (no ui-test here): the given
 * activity's, or a new one showing the given content; [dialog] reads the dialog last shown.
 */
class Semantics(val activity: ComponentActivity, private val window: () -> View = { activity.findViewById(android.R.id.content)!! }) {
    // Builds a bare ComponentActivity and sets the given content on it, for screens tested outside
    // the app.
    constructor(content: @Composable () -> Unit) : this(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
        activity.setContent(content = content)
        idle()
    }

    // The clock moves on so that frames (and so recompositions) run too; then the pending measure and
    // layout, which a device runs when it draws (Robolectric does not draw), as Compose's test rule does.
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle() {
        // Each call advances 100 ms of looper time, so AppRun.back's ten calls make a second.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        root()?.measureAndLayoutForTest()
    }

    // The window lambda is evaluated on every lookup, so it always reads the dialog shown last;
    // the !! fails when that dialog has no window.
    fun dialog() = Semantics(activity) { ShadowDialog.getLatestDialog().window!!.decorView }

    // Searches depth-first: the view itself if it is a ViewRootForTest, else the first child
    // subtree that holds one; null when there is none, which idle tolerates but nodes' !! does
    // not.
    private fun root(view: View = window()): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) }
        }

    // Lists nodes in pre-order, parent before children, so list order follows the tree; click and
    // clickIcon depend on that order.
    private fun nodes(node: SemanticsNode = root()!!.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    // In the unmerged tree a node's Text may hold several entries, and all of them are flattened
    // in.
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Types the text into the (first) text field. */
    fun type(text: String) {
        // first throws when the screen has no node that accepts SetText.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Waits until all the texts are shown (10 s at most), and asserts that they are. */
    fun shows(vararg wanted: String) {
        waitFor { texts().containsAll(wanted.toList()) }
        // The assertion message is the list of texts found, so a failure shows what the screen
        // held instead.
        assertTrue(texts().toString(), texts().containsAll(wanted.toList()))
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    fun waitFor(condition: () -> Boolean) {
        // Returns silently at the deadline; shows asserts afterwards, but other callers must check
        // for themselves.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    // Gathers the node's own labels and all its descendants', so a clickable row matches a text
    // shown inside it.
    private fun SemanticsNode.labels(): List<String> = nodes(this).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Clicks the clickable node that holds the text or description (or whose child does). */
    fun click(text: String) {
        // Pre-order puts the outermost matching clickable first, so a row is clicked rather than a
        // clickable nested inside it.
        val node = nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && text in node.labels() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the unlabelled clickable (an icon, its description blank if any) that comes [index]th after the text's last node (a top bar's title), from 0. */
    fun clickIcon(after: String, index: Int) {
        val nodes = nodes()
        // indexOfLast takes the last node showing the text; if none does, title is -1 and drop
        // throws.
        val title = nodes.indexOfLast { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == after } }
        // Blank or absent labels count as unlabelled, and the title node is skipped because it has
        // a label; with two icons after the title, index 1 is the second one.
        nodes.drop(title).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.labels().all(String::isBlank) }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
