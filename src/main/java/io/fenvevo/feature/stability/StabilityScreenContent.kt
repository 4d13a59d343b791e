package io.fenvevo.feature.stability

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Top app bar of the stability screen with a back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StabilityScreenContent(onBack: () -> Unit) {
    // TopAppBar is experimental Material 3 API, which is why the function opts in.
    TopAppBar(
        title = { Text("Stability") },
        navigationIcon = { BackButton(onClick = onBack) },
    )
}
