package app.data

import androidx.fragment.app.Fragment
import com.bradatra.android.mamo.api.DataManager
import org.koin.android.ext.android.get

/** The app's shared DataManager, as the application's Koin holds it. */
fun Fragment.requireDataManager(): DataManager = get()
