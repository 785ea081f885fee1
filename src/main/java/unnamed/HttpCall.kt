package unnamed

import java.io.Closeable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

// OkHttp under the names AppDataLoader and AppUtils use: Request.Builder, build(), newCall and
// the response with its successful flag and body as fields.

/** The shared OkHttpClient as AppDataCache holds it. */
class HttpClient(@JvmField val client: OkHttpClient)

/** Request.Builder (the tag is R8's and unused). */
class RequestBuilder(tag: Byte) {
    @JvmField val builder = Request.Builder()

    fun url(url: String) = apply { builder.url(url) }

    fun header(name: String, value: String) = apply { builder.header(name, value) }
}

/** Request.Builder.build(). */
class HttpRequest(builder: RequestBuilder) {
    @JvmField val request = builder.builder.build()
}

/** OkHttpClient.newCall. */
class HttpCall(private val client: OkHttpClient, private val request: HttpRequest) {
    constructor(client: HttpClient, request: HttpRequest) : this(client.client, request)

    fun execute() = HttpResponse(client.newCall(request.request).execute())
}

class HttpResponse(private val response: Response) : Closeable {
    @JvmField val successful = response.isSuccessful
    @JvmField val code = response.code
    @JvmField val body = response.body

    override fun close() = response.close()
}
