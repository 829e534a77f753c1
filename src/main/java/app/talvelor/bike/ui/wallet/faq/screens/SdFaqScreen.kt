/*
 * Compose screen for a deposit FAQ model that keeps one piece of state, openIndex, the expanded
 * question (-1 means none). Tapping a row toggles it, and opening one row closes any other. When
 * the open row is the last one, a LaunchedEffect keyed on openIndex calls lastAnswerShown. A null
 * model shows empty texts and no questions.
 */
package app.talvelor.bike.ui.wallet.faq.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.talvelor.bike.ui.wallet.faq.model.SdFaqModel

/**
 * The refundable deposit's FAQ: the toolbar with back and the link to the ride charges, the
 * title and subtitle, and the questions, each opening its answer on a tap. lastAnswerShown runs
 * once the last question's answer is opened.
 */
@Composable
fun SdFaqScreen(
    model: SdFaqModel?,
    onBackPress: () -> Unit,
    onClick: () -> Unit,
    lastAnswerShown: () -> Unit,
) {
    // remember keeps the open row across recompositions but not across a configuration change.
    var openIndex by remember { mutableStateOf(-1) }
    // A null model or a null list gives no questions.
    val questions = model?.faqDetails.orEmpty()
    // With 3 questions, lastAnswerShown runs when openIndex is 2; for an empty list size - 1 is
    // -1, and the >= 0 check stops that from matching the closed state.
    if (openIndex >= 0 && openIndex == questions.size - 1) {
        // The effect runs again each time the last answer is reopened, because closing the answer
        // removes it from composition.
        LaunchedEffect(openIndex) { lastAnswerShown() }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The "<" text serves as the back button.
            Text(text = "<", modifier = Modifier.clickable { onBackPress() }.padding(end = 16.dp))
            Text(text = model?.toolTitle ?: "", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            Text(text = model?.toolGotoText ?: "", modifier = Modifier.clickable { onClick() })
        }
        Text(text = model?.title ?: "", fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp))
        Text(text = model?.subtitle ?: "", modifier = Modifier.padding(16.dp))
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            itemsIndexed(questions) { index, faq ->
                Column(modifier = Modifier.fillMaxWidth().clickable {
                    // Tapping the open row closes it, and tapping any other row opens that one
                    // instead.
                    openIndex = if (openIndex == index) -1 else index
                }.padding(16.dp)) {
                    Text(text = faq.question, fontWeight = FontWeight.Medium)
                    if (openIndex == index) {
                        Text(text = faq.answer, modifier = Modifier.padding(top = 8.dp))
                    }
                }
            }
        }
    }
}
