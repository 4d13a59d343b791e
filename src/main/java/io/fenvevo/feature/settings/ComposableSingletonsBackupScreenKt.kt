/*
 * Holds fixed composable lambdas with no parameters or state of their own, created once as
 * top-level values, so a screen can pass the same instance each time into an icon slot, a button
 * content slot or a card body slot.
 */
package io.fenvevo.feature.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Static composable content used by the backup screen: the back icon, the export and
 * import button labels, and the explanatory card body.
 */
public val backIconLambda: @Composable () -> Unit = @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so this can be passed
 * straight in as a button's content.
 */
public val exportButtonLambda: @Composable RowScope.() -> Unit = @Composable { Text("Export to file") }

public val importButtonLambda: @Composable RowScope.() -> Unit = @Composable { Text("Import from file") }

/**
 * The ColumnScope receiver fits a column-shaped slot such as a card's content, and the inner
 * Column adds 20 dp of padding around both paragraphs.
 */
public val importExportCardLambda: @Composable ColumnScope.() -> Unit =
    @Composable {
        Column(Modifier.padding(20.dp)) {
            Text(
                "Export writes your allow/block choices, the show-system-apps preference, and " +
                    "your theme to a JSON file you choose.",
                style = MaterialTheme.typography.bodyMedium,
            )
            // The Column sets no spacing arrangement, so this Spacer alone puts an 8 dp gap
            // between the export and import paragraphs.
            Spacer(Modifier.size(8.dp))
            Text(
                "Importing applies the saved choices on top of your current ones — apps not in " +
                    "the file keep their current state. Nothing is uploaded; the file stays " +
                    "wherever you save it.",
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
