/*
 * Wraps OkHttp's request builder, request, call and response in small classes, and builds form
 * bodies from encoded names and values. A RequestBuilder forwards url, headers and method to a
 * real Request.Builder. HttpRequest builds that builder once. HttpCall pairs a client with the
 * built request, and its execute blocks and returns an HttpResponse, which the caller must close.
 */
package unnamed

import java.io.Closeable
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

// OkHttp under the names the code calls it by.

/** Request.Builder; the byte tag is unused. */
class RequestBuilder(tag: Byte) {
    @JvmField val real = Request.Builder()

    var url: HttpUrl? = null
        set(value) {
            field = value
            // The property setter also pushes the new url into the real builder, so both url forms
            // end up on the same request.
            real.url(value!!)
        }

    fun url(url: String) = apply { real.url(url) }

    fun header(name: String, value: String) = apply { real.header(name, value) }

    fun method(method: String, body: RequestBody?) = apply { real.method(method, body) }
}

/** Request.Builder.build(). */
class HttpRequest(builder: RequestBuilder) {
    /**
     * The request is built at construction, so builder changes made afterwards don't reach it.
     */
    @JvmField val real: Request = builder.real.build()
}

/** client.newCall(request). */
class HttpCall(client: OkHttpClient, request: HttpRequest) {
    private val call = client.newCall(request.real)

    fun execute() = HttpResponse(call.execute())
}

class HttpResponse(@JvmField val real: Response) : Closeable {
    /**
     * Code, success flag and body are read once when the wrapper is made. close releases the
     * underlying response, including its body.
     */
    @JvmField val code = real.code
    @JvmField val successful = real.isSuccessful
    @JvmField val body: ResponseBody = real.body
    val isSuccessful get() = successful

    override fun close() = real.close()
}

/** FormBody from encoded names and values. */
fun FormRequestBody(names: List<*>, values: List<*>): FormBody =
    FormBody.Builder().apply { names.indices.forEach { addEncoded(names[it] as String, values[it] as String) } }.build()
