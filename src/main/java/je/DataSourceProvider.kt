package je

import android.content.Context
import com.bradatra.android.mamo.api.QueryService

/** Where the data manager reads items from: the query service, or what is stored on the device. */
class DataSourceProvider(
    val queryService: QueryService,
    val context: Context,
    val offlineOnly: Boolean? = null
)
