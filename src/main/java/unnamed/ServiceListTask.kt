/*
 * Runs as a suspend block that fetches the service list with the pairing's device token and
 * decodes the JSON body into a List of Service.
 */
package unnamed

import com.evbenex.app.PairPollResponse
import com.evbenex.app.Service
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Lists the account's services with the device token of the pairing (tag 3, the only one). */
class ServiceListTask(tag: Byte, completion: Continuation<*>?, private val token: PairPollResponse) : suspend (CoroutineScope) -> Any? {
    /**
     * The body comes from AppUtils.fetchWithToken with token.deviceToken. A body that is not a
     * JSON array of services makes decodeFromString throw out of this coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        @Suppress("UNCHECKED_CAST")
        val serializer = ListSerializer(Service.Companion.serializer() as KSerializer<Service>)
        return json.decodeFromString(serializer, AppUtils.fetchWithToken(SERVICES_URL.toHttpUrl(), token.deviceToken))
    }

    companion object {
        const val SERVICES_URL = "https://catalog.example/api/services"
    }
}
