/*
 * Declares a Context extension that opens the preferences DataStore kept in the file named for
 * these settings.
 */
package io.fenvevo.core.data.settings

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.fenveVoDataStore by preferencesDataStore(name = "fenvevo_settings")
