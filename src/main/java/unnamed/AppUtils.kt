/*
 * Collects app-wide static helpers in one companion object. They cover building navigation routes
 * and choosing NavTypes from serial descriptors, authenticated HTTP calls, and choosing,
 * refreshing and logging in to services. They also run one-dimensional focus search over the UI
 * node tree, fill autofill structures, and build composable panels for channels, the programme
 * guide and media tracks by hand. The fields services and pairingInfo are shared state:
 * loadAndLogin and savePairing write them, while isCurrentServiceActive, activeServices and
 * loginAndSave read them. loadAndLogin saves a pairing before calling loginAndSave, because
 * loginAndSave does nothing while pairingInfo is null.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.util.Util
import androidx.navigation.NavType
import com.evbenex.app.App
import com.evbenex.app.LineInfo
import com.evbenex.app.PairPollResponse
import com.evbenex.app.R
import com.evbenex.app.Service
import java.io.IOException
import java.io.Serializable
import java.math.RoundingMode
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import org.xmlpull.v1.XmlPullParser

abstract class AppUtils {

    abstract fun onIoError(e: IOException)

    companion object {

        @JvmField
        var cachedFlag: Boolean? = null

        // Holds the pairing last passed to savePairing. loginAndSave returns at once while this is
        // null. isCurrentServiceActive matches its serviceId against the ids in services.
        @JvmField
        var pairingInfo: PairingInfo? = null

        // Holds the service list last stored by loadAndLogin. While it is null, activeServices
        // returns an empty list and isCurrentServiceActive falls back to Session.account.
        @JvmField
        var services: List<Service>? = null

        // Narrows the Double to Float before packing, so the result keeps only float precision.
        // The unit bits equal those of packInt (1L shl 32 == 0x100000000), so packDouble(13.0) and
        // packInt(13) return the same Long.
        @JvmStatic
        fun packDouble(value: Double) = packFloatBits((value.toFloat()), 0x100000000L)

        // Sets bit 32 as the unit marker and puts the float's raw bits in the low 32 bits. For 13,
        // 13f has raw bits 0x41500000, so the result is 0x141500000. The text styles below pass
        // these packed values as the second TextStyleSpec argument, and checkSpecified accepts
        // them because bit 32 lies inside 0xff00000000.
        @JvmStatic
        fun packInt(value: Int) = packFloatBits((value.toFloat()), 1L shl 32)

        // Looks the attribute up only in the Android resource namespace. An attribute with the
        // same local name in another namespace, or in none, yields false. Only presence is tested,
        // not the value.
        @JvmStatic
        fun hasAttribute(parser: XmlPullParser, name: String): Boolean =
            parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null

        // Shifts right, then keeps the low five bits, so the result is always 0..31. Example:
        // value 0x3A0 with shift 5 gives 0x3A0 shr 5 = 0x1D, and 0x1D and 0x1F = 29.
        @JvmStatic
        fun getBitField(value: Int, shift: Int): Int = (value shr shift) and 0x1F

        // True only when all three hold: the kind is CLASS, the descriptor is inline, and it has
        // exactly one element. A plain class, an object, or an inline descriptor of another kind
        // gives false.
        @JvmStatic
        fun isInlineWrapper(descriptor: SerialDescriptor): Boolean =
            descriptor.kind == StructureKind.CLASS
                    && descriptor.isInline && descriptor.elementsCount == 1

        // Builds a route string in two passes. First the route object is serialized through
        // RouteArgumentEncoder to collect its argument values. Then each descriptor element is
        // visited in declaration order, and ArgumentVisitor writes it with its NavType into
        // RouteBuilder. The result is path, then pathArgs, then queryArgs, joined with nothing
        // between them.
        @JvmStatic
        fun buildRoute(route: Any, typeMap: LinkedHashMap<*, *>): String? {
            val serializer = CommonHelpers.serializerOf(route::class)
            val encoder = RouteArgumentEncoder(serializer, typeMap)
            (serializer as KSerializer<Any>).serialize(encoder, route)
            val values = encoder.values.toMap()
            val builder = RouteBuilder(serializer)
            val visitor = ArgumentVisitor(values, builder, 1.toByte())
            // Element indices run 0..count-1 in declaration order, so arguments reach RouteBuilder
            // in the order the route class declares them.
            val count = serializer.descriptor.elementsCount
            for (i in 0 until count) {
                val name = serializer.descriptor.getElementName(i)
                // Here typeMap is keyed by plain element names. findNavType instead walks
                // ArgTypeKey keys. The first element without a NavType throws
                // IllegalArgumentException that names it, and the route is never built.
                val type = typeMap[name] as NavType<*>?
                if (type == null) {
                    throw IllegalArgumentException("Cannot locate NavType for argument [$name]")
                    return null
                }
                visitor.visit(i, name, type)
            }
            // The three casts need RouteBuilder to have filled path, pathArgs and queryArgs with
            // Strings after all elements were visited.
            return (builder.path as String) + (builder.pathArgs as String) + (builder.queryArgs as String)
        }

        @JvmStatic
        fun checkSpecified(packed: Long) {
            // Masks bits 32 to 39 of the packed value. packFloatBits with a unit of 1L shl 32, as
            // packInt uses, sets bit 32, so such values pass. A Long holding only float bits, such
            // as 0x41500000L, has zero in that byte and throws.
            if ((packed and 0xff00000000L) == 0L) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        // Turns a serial name into a loaded Class. Every '?' is stripped first, so nullable names
        // resolve to the same class. If loading fails, the last run of dots is turned into '$' on
        // each retry, so nested classes are found. Example: a.b.Outer.Inner is tried as is, then
        // as a.b.Outer$Inner, then a.b$Outer$Inner, then a$b$Outer$Inner.
        @JvmStatic
        fun resolveClass(descriptor: SerialDescriptor): Class<*>? {
            var className = descriptor.serialName.replace("?", "")
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                var lastError = e
                // The loop ends once no dot remains. At that point every split of package and
                // nested names has been tried and the exception below is thrown.
                while (className.contains(".")) {
                    // The pattern matches one or more dots that have no dot after them, which is
                    // the last run of dots. The replacement "\\$" inserts a literal '$', because a
                    // bare '$' would be read as a group reference.
                    val pattern = Pattern.compile("(\\.+)(?!.*\\.)")
                    className = pattern.matcher(className).replaceAll("\\$")
                    try {
                        return Class.forName(className)
                    } catch (retryError: ClassNotFoundException) {
                        lastError = retryError
                    }
                }

                val message = "Cannot find class with name \"" + descriptor.serialName +
                        "\". Ensure that the serialName for this argument is the default fully qualified name"
                // Enum descriptors get an extra hint about minified builds. Every other kind gets
                // only the base message about the default fully qualified serialName.
                throw IllegalArgumentException(
                    if (descriptor.kind is SerialKind.ENUM)
                        message + ".\nIf the build is minified, try annotating the Enum class with " +
                                "\"androidx.annotation.Keep\" to ensure the Enum is not removed."
                    else message
                )
                return null
            }
        }

        // Builds a label for a media track. The language tag is named in its own language, with
        // the first character upper-cased using root-locale rules. A non-null format.label
        // replaces that name. Example: language "fr", no label, mime "application/cea-608" gives
        // "Français · CC".
        @JvmStatic
        fun getTrackLabel(format: androidx.media3.common.Format, fallback: String): String {
            val mimeType = format.sampleMimeType
            var language = format.language
            var name: String? = null
            if (language != null) {
                // A blank tag and "und" both count as having no language. The language name then
                // stays null, unless format.label supplies one below.
                if (language.isBlank() || language == "und") language = null
                if (language != null) {
                    name = Locale.forLanguageTag(language)
                        .getDisplayLanguage(Locale.forLanguageTag(language))
                    // The emptiness check keeps name[0] from throwing. Only the first character is
                    // changed; the rest of the display name keeps its own case.
                    if (name.isNotEmpty()) {
                        val first = Locale.ROOT
                        val firstChar = name[0].toString()
                            .uppercase(first)
                        name = firstChar + name.substring(1)
                    }
                }
            }
            // Only these two exact mime types count as CEA closed captions. Any other subtitle
            // mime type is labelled by name or fallback alone.
            val isCeaCaption = mimeType == "application/cea-608"
                    || mimeType == "application/cea-708"
            val label = format.label
            // An explicit label beats the language name, even when both exist. A CEA track with a
            // label still gets the CC suffix.
            if (label != null) name = label
            // The two CEA branches come before the fallback branch. So an unnamed caption track
            // gets "Closed captions (CC)" rather than the caller's fallback, and only non-caption
            // tracks without a name use fallback.
            return when {
                name != null && isCeaCaption -> "$name \u00b7 CC"
                name == null && isCeaCaption -> "Closed captions (CC)"
                name == null -> fallback
                else -> name
            }
        }

        // Sends a request on Session.httpClient with a JSON Accept header and a bearer
        // Authorization header. A 401 is checked before the general success test, so callers can
        // catch UnauthorizedException apart from other failures. Any other unsuccessful code
        // throws IllegalStateException("HTTP <code>").
        @Throws(UnauthorizedException::class)
        @JvmStatic
        fun fetchWithToken(
            url: okhttp3.HttpUrl, token: String
        ): String {
            val client = Session.httpClient
            val builder = RequestBuilder(
                9.toByte()
            )
            builder.url = url
            builder.header("Accept", "application/json")
            builder.header("Authorization", "Bearer $token")
            val request = HttpRequest(builder)
            // The body is read inside use, so the response is closed on every exit path, including
            // both throws. That is why the String, not the response, is returned.
            return HttpCall(client, request).execute().use { response ->
                val code = response.code
                if (code == 401) throw UnauthorizedException()
                if (!response.isSuccessful)
                    throw IllegalStateException("HTTP $code")
                response.body.string()
            }
        }

        // Same response handling as fetchWithToken, but the request is sent as POST with a
        // FormRequestBody built from two empty lists. Authorization is added only when token is
        // non-null, so this also works before any token exists; a 401 then still throws
        // UnauthorizedException.
        @JvmStatic
        fun postWithToken(
            url: okhttp3.HttpUrl, token: String?
        ): String {
            val builder = RequestBuilder(
                9.toByte()
            )
            builder.url = url
            builder.header("Accept", "application/json")
            val body = FormRequestBody(ArrayList<Any?>(), ArrayList<Any?>())
            builder.method("POST", body)
            if (token != null) builder.header("Authorization", "Bearer $token")
            val client = Session.httpClient
            val request = HttpRequest(builder)
            return HttpCall(client, request).execute().use { response ->
                val code = response.code
                if (code == 401) throw UnauthorizedException()
                if (!response.isSuccessful)
                    throw IllegalStateException("HTTP $code")
                response.body.string()
            }
        }

        // Re-checks a service's line status, polling while the result is not 1 and the service has
        // not expired. There are at most three fetches, with sleeps of 2500 ms and then 5000 ms
        // between them, so Thread.sleep can block the calling thread for up to 7.5 s. isValid is
        // computed once, before polling.
        @JvmStatic
        fun refreshService(service: Service): Service {
            val expiresAt = service.expiresAt
            // expiresAt is in seconds and 0 means no expiry, so the value is scaled by 1000 before
            // it is compared with currentTimeMillis.
            val isValid = expiresAt == 0L
                    || expiresAt * 1000L > System.currentTimeMillis()
            var info: LineInfo? = Session.fetchLineInfo(service.credentials())
            var attempt = 1
            // attempt starts at 1 and the loop runs while attempt < 3. It therefore sleeps 1 ×
            // 2500 ms, then 2 × 2500 ms, making two retries after the first fetch. A null info
            // stops polling at once.
            while (info != null && info.result != 1L
                && isValid && attempt < 3
            ) {
                Thread.sleep(attempt * 2500L)
                info = Session.fetchLineInfo(service.credentials())
                attempt++
            }
            if (info != null) {
                val result = info.result
                // A result of 1 always updates the service. A final result, or any result once the
                // service has expired, also ends here. A non-final, non-1 result on a still-valid
                // service skips this block and returns the service unchanged.
                if (result == 1L || info.isFinal || !isValid) {
                    val message = info.message
                    if (result != 1L) {
                        // Failure path: only status changes. It is set to the server message, or
                        // to "Rejected" when the message is empty.
                        return service.copy(status = if (message.length == 0) "Rejected" else message)
                    }
                    // Keeps the order of LiveFormats.all and drops formats the server did not
                    // list. If none match, liveFormats falls back to the whole of LiveFormats.all
                    // rather than an empty list.
                    val formats = ArrayList<String>()
                    for (format in LiveFormats.all) {
                        if (info.allowedFormats.contains(format)) formats.add(format)
                    }
                    // Success path: expiry, trial flag (trialFlag == 1), status message,
                    // connection limit and formats all come from the fresh line info.
                    return service.copy(
                        expiresAt = info.expiresAt,
                        isTrial = info.trialFlag == 1L,
                        status = message,
                        maxConnections = info.maxConnections,
                        liveFormats = if (formats.isEmpty()) LiveFormats.all else formats
                    )
                }
            }
            // Reached when info is null, or when a non-final rejection arrived while the service
            // was still valid.
            return service
        }

        // Walks from the view up through its parents. The first tag holding a ViewModelStoreOwner
        // wins, and null means none was found.
        @JvmStatic
        fun findViewTreeOwner(view: View): ViewModelStoreOwner? {
            var current: View? = view
            while (current != null) {
                val tagOwner = current.getTag(R.id.view_tree_view_model_store_owner)
                var owner: ViewModelStoreOwner? = null
                if (tagOwner is ViewModelStoreOwner) owner = tagOwner
                if (owner != null) return owner
                // The walk goes upward through ViewUtils.parentOf. A parent that is not a View,
                // such as the view root, ends the walk with null.
                val parent: ViewParent? = ViewUtils.parentOf(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        // Resolves the NavType for one argument. First it looks for a caller-supplied entry: an
        // ArgTypeKey matches when its nullability agrees and its serializer has an equal
        // descriptor, and the first match wins. Otherwise a built-in type is chosen by the ordinal
        // of StateHelpers.argumentKind. Unsupported kinds map to a sentinel that is returned as
        // null.
        @JvmStatic
        fun findNavType(
            descriptor: SerialDescriptor, typeMap: Map<*, *>
        ): NavType<*>? {
            var matchedKey: ArgTypeKey? = null
            for (candidate in typeMap.keys) {
                val key = candidate as ArgTypeKey
                // A nullability mismatch rejects the key before any serializer lookup. Such keys
                // can never throw, but a key that passes this check and has no serializer throws
                // even if a later key would have matched.
                val matches = if (descriptor.isNullable != key.typeRef.type.isMarkedNullable()) {
                    false
                } else {
                    val serializer = CommonHelpers.serializerOrNull(SerializerModules.empty, key)
                    if (serializer == null) {
                        throw IllegalArgumentException("Cannot find KSerializer for [" +
                                descriptor.serialName + "]. If applicable, custom KSerializers for custom and " +
                                "third-party KType is currently not supported when declared directly " +
                                "on a class field via @Serializable(with = ...). Please use @Serializable or " +
                                "@Serializable(with = ...) on the class or object declaration.")
                        return null
                    }
                    descriptor == serializer.descriptor
                }
                if (matches) {
                    matchedKey = key
                    break
                }
            }
            // A matched key can still map to a null value in typeMap. The built-in table below
            // then applies, just as when no key matched.
            var navType: NavType<*>? = if (matchedKey != null) typeMap[matchedKey] as NavType<*>? else null
            // NavTypeFallback.unknown is a sentinel so every when branch can yield a value. It is
            // turned into null on return, so callers never receive it.
            val noOp = NavTypeFallback.unknown
            if (navType == null) {
                // Ordinals 0 to 9 pair each primitive with its nullable form: even ordinals give
                // the non-null type, the next odd ordinal the nullable one. For example 4 gives
                // doubleType and 5 gives doubleNullableType. Ordinal 10 gives stringNonNullType
                // and 11 gives StringType.
                navType = when (StateHelpers.argumentKind(descriptor).ordinal) {
                    0 -> NavType.IntType
                    1 -> FocusUtils.intNullableType
                    2 -> NavType.BoolType
                    3 -> FocusUtils.boolNullableType
                    4 -> FocusUtils.doubleType
                    5 -> FocusUtils.doubleNullableType
                    6 -> NavType.FloatType
                    7 -> FocusUtils.floatNullableType
                    8 -> NavType.LongType
                    9 -> FocusUtils.longNullableType
                    10 -> FocusUtils.stringNonNullType
                    11 -> NavType.StringType
                    12 -> NavType.IntArrayType
                    13 -> NavType.BoolArrayType
                    14 -> FocusUtils.doubleArrayType
                    15 -> NavType.FloatArrayType
                    16 -> NavType.LongArrayType
                    // For arrays only String element kinds are handled: element kind 10 gives a
                    // non-null String array and 11 a nullable one. Any other element kind falls to
                    // the sentinel.
                    17 -> {
                        val elementDescriptor = descriptor.getElementDescriptor(0)
                        when (StateHelpers.argumentKind(elementDescriptor).ordinal) {
                            10 -> NavType.StringArrayType
                            11 -> FocusUtils.stringNullableArrayType
                            else -> noOp
                        }
                    }

                    18 -> {
                        val elementDescriptor = descriptor.getElementDescriptor(0)
                        when (StateHelpers.argumentKind(elementDescriptor).ordinal) {
                            0 -> NavType.IntListType
                            2 -> NavType.BoolListType
                            4 -> FocusUtils.doubleListType
                            6 -> NavType.FloatListType
                            8 -> NavType.LongListType
                            // An enum list resolves its element class through resolveClass. That
                            // method returns a class or throws, so the !! cannot be reached with
                            // null.
                            19 -> {
                                EnumListArgType(resolveClass(elementDescriptor)!!)
                            }

                            10 -> NavType.StringListType
                            11 -> FocusUtils.stringNullableListType
                            else -> noOp
                        }
                    }

                    // Parcelable is tested before Enum, and Enum before Serializable. Every Java
                    // enum implements Serializable, so testing Serializable first would turn enums
                    // into SerializableArgType.
                    19 -> {
                        val navTypeClass = resolveClass(descriptor)!!
                        when {
                            Parcelable::class.java.isAssignableFrom(navTypeClass) -> {
                                ParcelableArgType(navTypeClass)
                            }

                            Enum::class.java.isAssignableFrom(navTypeClass) -> {
                                EnumArgType(navTypeClass)
                            }

                            Serializable::class.java.isAssignableFrom(navTypeClass) -> {
                                SerializableArgType(navTypeClass)
                            }
                            else -> null
                        } ?: noOp
                    }

                    // This kind accepts only enum classes. Any other resolved class becomes the
                    // sentinel and therefore null.
                    20 -> {
                        val navTypeClass = resolveClass(descriptor)!!
                        if (Enum::class.java.isAssignableFrom(navTypeClass)) {
                            EnumClassArgType(navTypeClass)
                        } else noOp
                    }
                    else -> noOp
                }
            }

            // The check compares with the sentinel by equality, so only the built-in fallback
            // value is turned into null.
            return if (navType == noOp) null else navType
        }

        @JvmStatic
        fun isCurrentServiceActive(): Boolean {
            // Matches services against the saved pairing's serviceId. With no pairing, no list, or
            // no match, matched is null and the account fallback below decides.
            val matched = services?.firstOrNull { pairingInfo?.let { p -> it.id == p.serviceId } == true }
            if (matched != null) return isServiceActive(matched)
            val cached = Session.account
            // Fallback: a missing Session.account counts as active, as does expiresAt 0. Otherwise
            // expiresAt, in seconds × 1000, must lie after the current time.
            return cached == null || cached.expiresAt == 0L
                    || cached.expiresAt * 1000L > System.currentTimeMillis()
        }

        @JvmStatic
        fun isServiceActive(service: Service): Boolean =
            service.status.equals("Active", ignoreCase = true) &&
                    (service.expiresAt == 0L || service.expiresAt * 1000L > System.currentTimeMillis())

        // Picks the service to log in to. If serviceId names a trial service and some active
        // non-trial service exists, that one wins. A matched active service is kept. A matched
        // inactive one is replaced by the first active service, or null. With no match, a service
        // is chosen only when exactly one is active.
        @JvmStatic
        fun selectService(list: List<Service>, serviceId: Long?): Service? {
            val active = list.filter(AppUtils::isServiceActive)
            val selected = list.firstOrNull { serviceId != null && it.id == serviceId }
            val selectedActive = active.firstOrNull { !it.isTrial }
            return when {
                selected?.isTrial == true && selectedActive != null -> selectedActive
                selected != null && isServiceActive(selected) -> selected
                selected != null -> active.firstOrNull()
                // Example: serviceId null with two active services returns null, so loadAndLogin
                // then skips the login.
                active.size == 1 -> active[0]
                else -> null
            }
        }

        // Saves the device token first, with serviceId 0, no name and no trial flag, because
        // loginAndSave returns early while pairingInfo is null. It then loads the service list
        // through ServiceListTask on Dispatchers.IO and publishes it in services. It logs in only
        // when selectService settles on one service without a preferred id.
        @JvmStatic
        suspend fun loadAndLogin(context: Context, token: PairPollResponse) {
            savePairing(context, PairingInfo(token.deviceToken, 0L, null, false))
            val loaded = withContext(Dispatchers.IO, ServiceListTask(3.toByte(), null, token))
            // The task's result must be a List<Service>; anything else fails this cast before
            // services is replaced.
            val list = loaded as List<Service>
            services = list
            val service = selectService(list, null)
            if (service != null) {
                loginAndSave(context, service)
            }
        }

        // Searches toward the start of the NodeComparator order for a node that callback accepts,
        // and returns true at the first acceptance. Children are tried before the node itself, and
        // later siblings before earlier ones. The state ordinal of node picks the route. Ordinals
        // 0 and 2 search only the children, ordinal 3 also offers the node last, and ordinal 1
        // goes through its active child.
        @JvmStatic
        fun dispatchFocusMove(node: FocusNode, callback: FocusCallback): Boolean {
            when (node.focusState().ordinal) {
                // These states never offer node itself; only descendants reached through
                // visitFocusChildrenReverse can be accepted.
                0 -> return visitFocusChildrenReverse(node, callback)
                1 -> {
                    val child = FocusUtils.activeChild(node)
                    if (child == null) {
                        throw IllegalStateException("ActiveParent must have a focusedChild")
                        return false
                    }
                    // The active child's own state decides. For 0 or 2 the search moves to
                    // siblings before the child. For 1 it first goes deeper into the child, then
                    // to siblings, and finally offers the child itself if it can take focus. For 3
                    // it throws.
                    return when (child.focusState().ordinal) {
                        0 -> searchFocusFromOwner(node, child, 2, callback)
                        // The || chain stops at the first success. The child is offered to
                        // callback only when nothing deeper or among its siblings accepted.
                        1 -> dispatchFocusMove(child, callback) ||
                                searchFocusFromOwner(node, child, 2, callback) ||
                                (child.focusProperties().canFocus && callback.invoke(child) as Boolean)
                        2 -> searchFocusFromOwner(node, child, 2, callback)
                        3 -> {
                            throw IllegalStateException("ActiveParent must have a focusedChild")
                            false
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                            false
                        }
                    }
                }
                2 -> return visitFocusChildrenReverse(node, callback)
                // Children in reverse order come first. node is offered to callback only when no
                // child accepted and its focus properties allow focus.
                3 -> return visitFocusChildrenReverse(node, callback) ||
                        (if (node.focusProperties().canFocus) callback.invoke(node) as Boolean else false)
                else -> {
                    throw NoWhenBranchMatchedException()
                    return false
                }
            }
        }

        // Collects the nearest focus nodes below node, sorts them with NodeComparator, and offers
        // them from last to first to dispatchFocusMove. It returns at the first true. node must be
        // attached, or it throws before any traversal.
        @JvmStatic
        fun visitFocusChildrenReverse(
            node: FocusNode,
            callback: FocusCallback
        ): Boolean {
            // The target array starts with 16 slots and doubles when full: the 17th target grows
            // it to 32.
            var targets = arrayOfNulls<Any?>(16)
            if (!node.node.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val stack = NodeStack(arrayOfNulls<UiNode>(16))
            val self = node.node
            val child = self.child
            // The stack is seeded with node's own child in its chain when there is one. Otherwise
            // it gets the children added by NodeUtils.addChildren.
            if (child == null) {
                NodeUtils.addChildren(stack, self)
            } else {
                stack.add(child)
            }
            var count = 0
            while (true) {
                var size = stack.size
                if (size == 0) break
                size--
                var current: UiNode? = stack.removeAt(size) as UiNode
                // A popped node whose aggregateChildKindSet lacks bit 0x400 adds nothing here
                // itself; only its children are pushed for later pops.
                if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addChildren(stack, current)
                    continue
                }
                // Walks down the chain through child links until a node whose kindSet has 0x400.
                // Targets are taken from that node and the break below then ends this chain, so
                // nodes further down it are not examined.
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var branches: NodeStack? = null
                        while (current != null) {
                            if (current is FocusNode) {
                                val next = count + 1
                                if (targets.size < next) {
                                    targets = targets.copyOf(max(next, targets.size * 2))
                                }
                                targets[count] = current
                                count = next
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
                                var delegate = current.delegate
                                var found = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        // The first matching delegate becomes current. When a
                                        // second appears, the first is moved onto branches and
                                        // current is cleared, so every match from then on waits on
                                        // the stack.
                                        if (++found == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = NodeStack(arrayOfNulls<UiNode>(16))
                                            }
                                            if (current != null) {
                                                branches.add(current)
                                                current = null
                                            }
                                            branches.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With one matching delegate the inner loop repeats on it. With
                                // none or several, the next node comes from branches, and a null
                                // from pop ends the inner loop.
                                if (found == 1) continue
                            }
                            current = NodeUtils.pop(branches)
                        }
                        break
                    }
                    current = current.child
                }
            }

            // Only the first count entries are sorted; the null slots after them are left alone.
            Arrays.sort(targets, 0, count, NodeComparator.instance as Comparator<Any?>)

            // Goes from the end of the sorted order toward the start. Targets that
            // FocusUtils.isFocusable rejects are skipped without being searched.
            var i = count - 1
            if (i < targets.size) {
                while (i >= 0) {
                    val target = targets[i] as FocusNode
                    if (FocusUtils.isFocusable(target) && dispatchFocusMove(target, callback)) {
                        return true
                    }
                    i--
                }
            }
            return false
        }

        // Gathers targets exactly as visitFocusChildrenReverse does, but offers them from first to
        // last to searchFocusBackward, so the search moves toward the end of the NodeComparator
        // order.
        @JvmStatic
        fun visitFocusChildren(
            node: FocusNode,
            callback: FocusCallback
        ): Boolean {
            var targets = arrayOfNulls<Any?>(16)
            if (!node.node.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val stack = NodeStack(arrayOfNulls<UiNode>(16))
            val self = node.node
            val child = self.child
            if (child == null) {
                NodeUtils.addChildren(stack, self)
            } else {
                stack.add(child)
            }
            var count = 0
            while (true) {
                var size = stack.size
                if (size == 0) break
                size--
                var current: UiNode? = stack.removeAt(size) as UiNode
                if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addChildren(stack, current)
                    continue
                }
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var branches: NodeStack? = null
                        while (current != null) {
                            if (current is FocusNode) {
                                val next = count + 1
                                if (targets.size < next) {
                                    targets = targets.copyOf(max(next, targets.size * 2))
                                }
                                targets[count] = current
                                count = next
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
                                var delegate = current.delegate
                                var found = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++found == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = NodeStack(arrayOfNulls<UiNode>(16))
                                            }
                                            if (current != null) {
                                                branches.add(current)
                                                current = null
                                            }
                                            branches.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (found == 1) continue
                            }
                            current = NodeUtils.pop(branches)
                        }
                        break
                    }
                    current = current.child
                }
            }
            Arrays.sort(targets, 0, count, NodeComparator.instance as Comparator<Any?>)
            // Ascending order: the earliest sorted target that is focusable and yields a match
            // wins.
            for (i in 0 until count) {
                val target = targets[i] as FocusNode
                if (FocusUtils.isFocusable(target) && searchFocusBackward(target, callback)) {
                    return true
                }
            }
            return false
        }

        // Searches toward the end of the NodeComparator order. In contrast to dispatchFocusMove, a
        // node in state 3 that can take focus is offered before its children, and its children are
        // searched only when it cannot. States 0 and 2 search the children in order. State 1 goes
        // through its active child, then the siblings after that child.
        @JvmStatic
        fun searchFocusBackward(
            node: FocusNode,
            callback: FocusCallback
        ): Boolean {
            return when (node.focusState().ordinal) {
                0 -> visitFocusChildren(node, callback)
                1 -> {
                    val child = FocusUtils.activeChild(node)
                    if (child != null) {
                        // Goes deeper into the active child first, and only then on to the
                        // siblings after it, using direction 1 in searchFocusFromOwner.
                        searchFocusBackward(child, callback) || searchFocusFromOwner(node, child, 1, callback)
                    } else {
                        throw IllegalStateException("ActiveParent must have a focusedChild")
                        false
                    }
                }
                2 -> visitFocusChildren(node, callback)
                3 -> {
                    if (node.focusProperties().canFocus) {
                        callback.invoke(node) as Boolean
                    } else {
                        visitFocusChildren(node, callback)
                    }
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                    false
                }
            }
        }

        // Tries siblings of activeChild inside node first. If none accepts, it hands a
        // BeyondBoundsSearch to NodeUtils.searchBeyondBounds, built from the owner's active focus
        // target. requireOwner must return a ComposeHostView whose focusOwner is a
        // FocusOwnerState, or the casts throw. A null result counts as false.
        @JvmStatic
        fun searchFocusFromOwner(
            node: FocusNode,
            activeChild: FocusNode,
            direction: Int,
            callback: FocusCallback
        ): Boolean {
            if (searchFocusInParent(node, activeChild, direction, callback)) return true
            val owner = NodeUtils.requireOwner(node) as ComposeHostView
            val activeTarget = (owner.focusOwner as FocusOwnerState).activeTarget()
            val ownerSearch = NodeUtils.searchBeyondBounds(
                node, direction, BeyondBoundsSearch(activeTarget, node, activeChild, direction, callback)
            ) as Boolean?
            return ownerSearch ?: false
        }

        // Looks among node's sorted focus children on one side of activeChild. Direction 1 offers
        // the targets after it, in ascending order, to searchFocusBackward. Direction 2 offers the
        // targets before it, in descending order, to dispatchFocusMove. Any other direction
        // throws. Example: with sorted [A, B(active), C], direction 1 tries only C and direction 2
        // tries only A.
        @JvmStatic
        fun searchFocusInParent(
            node: FocusNode,
            activeChild: FocusNode,
            direction: Int,
            callback: FocusCallback
        ): Boolean {
            // The state check comes before any traversal, so a wrong call fails before the
            // attachment check.
            if (node.focusState() != FocusStateKind.ActiveParent) {
                throw IllegalStateException("This function should only be used within a parent that has focus.")
                return false
            }
            var targets = arrayOfNulls<Any?>(16)
            if (!node.node.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val stack = NodeStack(arrayOfNulls<UiNode>(16))
            val self = node.node
            val child = self.child
            if (child == null) {
                NodeUtils.addChildren(stack, self)
            } else {
                stack.add(child)
            }
            var count = 0
            while (true) {
                var size = stack.size
                if (size == 0) break
                size--
                var current: UiNode? = stack.removeAt(size) as UiNode
                if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addChildren(stack, current)
                    continue
                }
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var branches: NodeStack? = null
                        while (current != null) {
                            if (current is FocusNode) {
                                val next = count + 1
                                if (targets.size < next) {
                                    targets = targets.copyOf(max(next, targets.size * 2))
                                }
                                targets[count] = current
                                count = next
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
                                var delegate = current.delegate
                                var found = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++found == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = NodeStack(arrayOfNulls<UiNode>(16))
                                            }
                                            if (current != null) {
                                                branches.add(current)
                                                current = null
                                            }
                                            branches.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (found == 1) continue
                            }
                            current = NodeUtils.pop(branches)
                        }
                        break
                    }
                    current = current.child
                }
            }
            Arrays.sort(targets, 0, count, NodeComparator.instance as Comparator<Any?>)
            if (direction != 1) {
                if (direction != 2) {
                    throw IllegalStateException("This function should only be used for 1-D focus search")
                    return false
                }
                // Walk backwards from the active child
                val range = 0 until count
                val first = range.first
                var index = range.last
                if (first <= index) {
                    var passedActive = false
                    while (true) {
                        if (passedActive) {
                            val target = targets[index] as FocusNode
                            if (FocusUtils.isFocusable(target) && dispatchFocusMove(target, callback)) {
                                return true
                            }
                        }
                        // The flag is set after the current index has been checked, so activeChild
                        // itself is never offered; only targets past it in walk order are.
                        // activeChild is matched by equality.
                        if (targets[index] == activeChild) {
                            passedActive = true
                        }
                        if (index == first) break
                        index--
                    }
                }
            } else {
                // Walk forwards from the active child
                val range = 0 until count
                var index = range.first
                val last = range.last
                if (index <= last) {
                    var passedActive = false
                    while (true) {
                        if (passedActive) {
                            val target = targets[index] as FocusNode
                            if (FocusUtils.isFocusable(target) && searchFocusBackward(target, callback)) {
                                return true
                            }
                        }
                        if (targets[index] == activeChild) {
                            passedActive = true
                        }
                        if (index == last) break
                        index++
                    }
                }
            }
            // For direction 2 only: if no sibling accepted and node can take focus, node is
            // offered to callback. This happens only when some focus node exists among its
            // ancestors; without one the method returns false.
            if (direction != 1 && node.focusProperties().canFocus) {
                if (!node.node.isAttached) {
                    throw IllegalStateException("visitAncestors called on an unattached node")
                }
                var ancestor: UiNode? = null
                var parentNode: UiNode? = node.node.parent
                // The upward walk starts at node.node.parent in the same chain. Each parent layout
                // node's chain is then scanned from its tail.
                var layoutNode: UiLayoutNode? = NodeUtils.requireLayoutNode(node)
                ancestors@ while (layoutNode != null) {
                    // A layout node whose head lacks bit 0x400 in aggregateChildKindSet cannot
                    // hold a focus node, so its chain is skipped. The walk then moves on to the
                    // parent layout node.
                    if (((layoutNode.nodes.head as UiNode).aggregateChildKindSet and 0x400) != 0) {
                        while (parentNode != null) {
                            if ((parentNode.kindSet and 0x400) != 0) {
                                var current: UiNode? = parentNode
                                var branches: NodeStack? = null
                                while (current != null) {
                                    if (current is FocusNode) {
                                        // The first FocusNode found, directly or through a
                                        // delegate, ends the whole walk through the labelled
                                        // break.
                                        ancestor = current
                                        break@ancestors
                                    }
                                    if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
                                        var delegate = current.delegate
                                        var found = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                if (++found == 1) {
                                                    current = delegate
                                                } else {
                                                    if (branches == null) {
                                                        branches = NodeStack(arrayOfNulls<UiNode>(16))
                                                    }
                                                    if (current != null) {
                                                        branches.add(current)
                                                        current = null
                                                    }
                                                    branches.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (found == 1) continue
                                    }
                                    current = NodeUtils.pop(branches)
                                }
                            }
                            parentNode = parentNode.parent
                        }
                    }
                    layoutNode = layoutNode.parent()
                    if (layoutNode != null) {
                        val chain = layoutNode.nodes
                        if (chain != null) {
                            parentNode = chain.tail as TailNode
                            continue
                        }
                    }
                    // Reached when there is no parent layout node or it has no chain. parentNode
                    // is cleared so the loop condition ends the walk.
                    parentNode = null
                }
                if (ancestor == null) {
                    return false
                }
                // Only the existence of a focus ancestor is checked. The node passed to callback
                // is node itself, not the ancestor.
                return callback.invoke(node) as Boolean
            }
            return false
        }

        // Starts from the hash of the serial name and folds in each element name in order, as hash
        // × 31 + name hash, with Int overflow wrapping. Element types are ignored. Example:
        // serialName "A" (hash 65) with one element "x" (hash 120) gives 65 × 31 + 120 = 2135.
        @JvmStatic
        fun descriptorHash(serializer: KSerializer<*>): Int {
            var hash = serializer.descriptor.serialName.hashCode()
            for (i in 0 until serializer.descriptor.elementsCount) {
                hash = hash * 31 + serializer.descriptor.getElementName(i).hashCode()
            }
            return hash
        }

        // Computes bytes × 8,000,000 / durationUs, rounded half up, with media3's
        // Util.scaleLargeValue guarding the intermediate product. Example: 1,000,000 bytes over
        // 2,000,000 µs gives 4,000,000. A non-positive input, or a result outside
        // 1..Int.MAX_VALUE, returns -2147483647 instead.
        @JvmStatic
        fun computeRate(bytes: Long, durationUs: Long): Int {
            if (bytes > 0L && durationUs > 0L) {
                val rate = Util.scaleLargeValue(bytes, 8000000L, durationUs, RoundingMode.HALF_UP)
                if (rate > 0L && rate <= 2147483647L) return rate.toInt()
            }
            return -2147483647
        }

        @JvmStatic
        fun constrainWidth(constraints: Long, softWrap: Boolean, overflow: Int, width: Float): Long {
            // The width is unbounded (Int.MAX_VALUE) when soft wrap is off and overflow is not 2,
            // 4 or 5, or when the incoming constraints have no bounded width. Otherwise it is
            // capped at the incoming maxWidth. && binds tighter than ||, so the second clause
            // stands alone.
            val maxWidth =
                if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5
                    || !Constraints(constraints).hasBoundedWidth
                ) {
                    Int.MAX_VALUE
                } else Constraints(constraints).maxWidth
            val minWidth = Constraints(constraints).minWidth
            // Passes 0, the chosen width, 0 and the incoming maxHeight to
            // ModifierHelpers.constraints. Height is never taken from width.
            return ModifierHelpers.constraints(
                0,
                if (minWidth != maxWidth) {
                    ceil(width).toInt().coerceIn(minWidth, maxWidth)
                } else maxWidth,
                0,
                Constraints(constraints).maxHeight
            )
        }

        // Writes all four pairing fields to the private "pairing" preferences. apply() commits the
        // write asynchronously. pairingInfo is updated at once, so code running afterwards sees
        // the new pairing even before the write reaches disk.
        @JvmStatic
        fun savePairing(context: Context, info: PairingInfo) {
            context.getSharedPreferences("pairing", 0)
                .edit().putString("deviceToken", info.deviceToken).putLong("serviceId", info.serviceId)
                .putString("serviceName", info.serviceName).putBoolean("isTrial", info.isTrial).apply()
            pairingInfo = info
        }

        // Logs in to service if a pairing is loaded. When the service's credentials differ from
        // Session.account, they are stored in the "account" preferences and installed as the
        // session account. It then saves the pairing again with this service's id, trimmed name
        // and trial flag, keeping the device token.
        @JvmStatic
        suspend fun loginAndSave(context: Context, service: Service) {
            val pairing = pairingInfo ?: return
            val savedPreviousLogin = Session.account
            val account = service.credentials()
            val password = account.password
            val username = account.username
            val server = account.server
            // Any inequality rewrites the stored account. The database step below looks only at
            // server, username and password, so renewed expiry or formats on the same login update
            // the preferences without it.
            if (account != savedPreviousLogin) {
                context.getSharedPreferences("account", 0).edit()
                    .putString("server", server)
                    .putString("username", username)
                    .putString("password", password)
                    .putLong("expiresAt", account.expiresAt)
                    .putLong("maxConnections", account.maxConnections)
                    .putString("liveFormats",
                        account.liveFormats.joinToString(",")
                    ).apply()
                Session.account = account
            }
            // Runs a DaoTransaction on the app database on first login, or when server, username
            // or password changed. It does not run when only other account fields differ.
            if (!(savedPreviousLogin != null
                        && savedPreviousLogin.server == server
                        && savedPreviousLogin.username == username
                        && savedPreviousLogin.password == password)
            ) {
                val catalogue = App.database().dao()
                Extras.runInTransaction(DaoTransaction(18.toByte()), catalogue.database, false, true)
            }
            val id = service.id
            val serviceName = service.name.trim()
            val isTrial = service.isTrial
            val deviceToken = pairing.deviceToken

            // The device token is taken from the pairing read at the start, so the saved pairing
            // keeps the same token and changes only the service fields.
            savePairing(context, PairingInfo(
                deviceToken, id, serviceName, isTrial
            ))
        }

        // Same request and response handling as fetchWithToken but without Authorization. A 401 is
        // not singled out here and throws IllegalStateException like any other unsuccessful code.
        @JvmStatic
        fun fetchJson(url: okhttp3.HttpUrl): String {
            val client = Session.httpClient
            val builder = RequestBuilder(9.toByte())
            builder.url = url
            builder.header("Accept", "application/json")
            val request = HttpRequest(builder)
            return HttpCall(client, request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IllegalStateException("HTTP " + response.code)
                }
                response.body.string()
            }
        }

        @JvmStatic
        fun packFloatBits(value: Float, unitBits: Long): Long {
            // The float's raw bits are masked to 32 bits before the OR, so a negative float's sign
            // extension cannot overwrite the unit bits. Example: -1f has raw bits 0xBF800000,
            // which toLong sign-extends; the mask keeps only 0xBF800000 in the low word.
            return unitBits or (value.toRawBits().toLong() and 0xffffffffL)
        }

        // Fills an autofill ViewStructure from a layout node's semantics in two passes. The node's
        // own properties set flags directly and record values. A merged view of the node and its
        // non-merging descendants then supplies text and disabled state. After that come the id,
        // autofill type and value, hints, checked state, sensitivity, visibility and class name,
        // and the structure is registered under the node's semanticsId.
        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            layoutNode: UiLayoutNode,
            id: AutofillId,
            packageName: String,
            registry: AutofillRegistry
        ) {
            val config = layoutNode.collapsedSemantics()
            // sensitiveData starts true, so a node without that property is reported as sensitive.
            var sensitiveData = true
            var dataType: AutofillDataType? = null
            var hasSetText = 0
            var toggleState: ToggleState? = null
            var editableText: AnnotatedString? = null
            var fillable: FillableValue? = null
            var contentType: ContentTypeValue? = null
            var selected: Boolean? = null
            var role: RoleValue? = null
            var isPassword = 0
            var maxTextLength: Number? = null
            if (config != null) {
                val map = config.props
                val keys = map.keys
                val values = map.values
                val metadata = map.metadata
                // lastIndex is metadata.size - 2, so the final word is never treated as a group.
                // An empty map, with fewer than two words, skips the scan entirely.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A group whose word fails this mask test has no slot to read and is
                        // skipped whole. Otherwise each of its bytes is checked in turn below.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before lastIndex and 7 for the last one. The
                            // check on slots != 8 then ends the scan after the last group.
                            val slots = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // Only slots whose low byte is below 128 are read as entries. The
                                // word shifts right by 8 after each slot, so the next slot's byte
                                // becomes the low byte. The entry index is group × 8 + slot.
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsPropertyKey<*>
                                    val value = values[index]
                                    // Keys that are not listed are ignored. Description, focus,
                                    // click, long-click and focusable are written straight into
                                    // the structure; the other keys are kept for after both
                                    // passes.
                                    when (key) {
                                        SemanticsProps.contentDataType -> dataType = value as AutofillDataType
                                        SemanticsProps.contentDescription -> {
                                            // Only the first content description in the list is
                                            // used. An empty list leaves the description unset.
                                            val description = (value as List<*>).firstOrNull() as String?
                                            if (description != null) {
                                                structure.setContentDescription(description)
                                            }
                                        }
                                        SemanticsProps.contentType -> contentType = value as ContentTypeValue
                                        SemanticsProps.fillableData -> fillable = value as FillableValue
                                        SemanticsProps.editableText -> editableText = value as AnnotatedString
                                        SemanticsProps.focused -> structure.setFocused(value as Boolean)
                                        SemanticsProps.maxTextLength -> maxTextLength = value as Int
                                        // Presence of the password key alone marks the node as a
                                        // password field; its value is not read.
                                        SemanticsProps.password -> isPassword = 1
                                        SemanticsProps.sensitiveData -> sensitiveData = value as Boolean
                                        SemanticsProps.role -> role = value as RoleValue
                                        SemanticsProps.selected -> selected = value as Boolean
                                        SemanticsProps.toggleableState -> toggleState = value as ToggleState
                                        SemanticsActs.onClick -> structure.setClickable(true)
                                        SemanticsActs.onLongClick -> structure.setLongClickable(true)
                                        SemanticsActs.requestFocus -> structure.setFocusable(true)
                                        SemanticsActs.setText -> hasSetText = 1
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) break
                        }
                        if (group == lastIndex) break
                        group++
                    }
                }
            }
            // Only a node that merges descendants without clearing them gets a merged copy, so its
            // own config is never changed. Descendants are visited with a stack. A child without a
            // config, or one that merges its own descendants, is skipped with its whole subtree. A
            // child that clears semantics contributes itself, but its subtree is not entered.
            var merged = layoutNode.collapsedSemantics()
            if (merged != null && merged.mergesDescendants && !merged.clearsSemantics) {
                // Merge the semantics of descendants that do not merge on their own
                val copy = SemanticsConfig()
                copy.mergesDescendants = merged.mergesDescendants
                copy.clearsSemantics = merged.clearsSemantics
                copy.props.putAll(merged.props)
                val queue = LayoutNodeStack(((layoutNode.children() as ChildrenVector).vector as NodeStack).size)
                queue.addAll(layoutNode.children())
                while (queue.isNotEmpty()) {
                    val childNode = queue.removeAt(queue.size - 1) as UiLayoutNode
                    val childConfig = childNode.collapsedSemantics()
                    if (childConfig != null && !childConfig.mergesDescendants) {
                        copy.mergeFrom(childConfig)
                        if (!childConfig.clearsSemantics) {
                            queue.addAll(childNode.children())
                        }
                    }
                }
                merged = copy
            }
            // The second pass reads only disabled and text from the merged view. Descendants
            // therefore affect only those two, and every other value comes from the node alone.
            var textList: List<*>? = null
            if (merged != null) {
                val map = merged.props
                val keys = map.keys
                val values = map.values
                val metadata = map.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slots = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsPropertyKey<*>
                                    val value = values[index]
                                    if (key == SemanticsProps.disabled) {
                                        structure.setEnabled(false)
                                    } else if (key == SemanticsProps.text) {
                                        textList = value as List<*>
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) break
                        }
                        if (group == lastIndex) break
                        group++
                    }
                }
            }
            var semanticsId: Int? = layoutNode.semanticsId
            // A root node, one with no parent, reports no semantics id, so its view id is -1.
            if (layoutNode.parent() == null) {
                semanticsId = null
            }
            val viewId = semanticsId ?: -1
            // id serves as the parent AutofillId, and the semantics id as the virtual child id
            // inside it.
            structure.setAutofillId(id, viewId)
            structure.setId(viewId, packageName, null, null)
            // An explicit data type wins. Failing that, a setText action gives type 1 and a toggle
            // state gives type 2. When none of these apply, no autofill type is set.
            val autofillType: Number? = if (dataType != null) {
                dataType.value.toInt()
            } else if (hasSetText != 0) {
                1
            } else if (toggleState != null) {
                2
            } else {
                null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType.toInt())
            }
            if (editableText != null) {
                var text = editableText.text
                // Example: a 6000-char text with a surrogate pair at indexes 4999 and 5000 is cut
                // to 4999 chars, dropping the whole pair. Otherwise it is cut to exactly 5000.
                if (text.length >= 5000) {
                    // Keep surrogate pairs intact when truncating
                    text = if (Character.isHighSurrogate(text[4999]) && Character.isLowSurrogate(text[5000])) {
                        text.take(4999)
                    } else {
                        text.take(5000)
                    }
                }
                structure.setAutofillValue(AutofillValue.forText(text))
            }
            // A fillable value is set after the editable text, so when both exist this is the
            // later of the two setAutofillValue calls.
            if (fillable != null) {
                structure.setAutofillValue(fillable.autofillValue)
            }
            if (contentType != null) {
                val hints = ModifierExtras.hintsOf(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }
            // The registry key is the raw semanticsId, even for the root whose view id was
            // reported as -1.
            registry.entries.put(layoutNode.semanticsId, StructureHolder(structure))
            if (selected != null) {
                structure.setSelected(selected)
            }
            // A toggle state decides checkable and checked. Without one, selected alone makes the
            // node checkable unless its role value is 4.
            if (toggleState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleState == ToggleState.On)
            } else if (selected != null && (role == null || role.value != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }
            // isSecret is set when the password key was present or when the content type's hints
            // contain the first password hint. Sensitivity is isSecret or sensitiveData.
            // Visibility is 0 (View.VISIBLE) unless the outer coordinator is transparent, in which
            // case it is 4 (View.INVISIBLE).
            val passwordHints = ModifierExtras.hintsOf(ContentTypes.password)!!
            if (passwordHints.size != 0) {
                val passwordHint = passwordHints[0]
                val contentHints = if (contentType != null) ModifierExtras.hintsOf(contentType) else null
                val hasPasswordHint = if (contentHints != null && passwordHint in contentHints) 1 else 0
                val isSecret = if (isPassword == 0 && hasPasswordHint == 0) 0 else 1
                structure.setDataIsSensitive(isSecret != 0 || sensitiveData)
                structure.setVisibility(if (!(layoutNode.nodes.outerCoordinator as Coordinator).isTransparent()) 0 else 4)
                // Each text part is followed by '\n', including the last, so ["a", "b"] becomes
                // "a\nb\n".
                if (textList != null) {
                    var joined = ""
                    for (i in 0 until textList.size) {
                        val part = textList[i] as AnnotatedString
                        joined = StringBuilder(joined).append(part.text).append('\n').toString()
                    }
                    structure.setText(joined)
                    structure.setClassName("android.widget.TextView")
                }
                // Later class names overwrite earlier ones. TextView from the text is replaced by
                // the role's class name, which applies only to leaf nodes, and that in turn by
                // EditText when a setText action exists.
                if ((layoutNode.children() as ChildrenVector).isEmpty() && role != null) {
                    val className = RoleHelpers.toClassName(role.value)
                    if (className != null) {
                        structure.setClassName(className)
                    }
                }
                if (hasSetText != 0) {
                    structure.setClassName("android.widget.EditText")
                    // ViewStructure.setMaxTextLength exists only from API 28, so older devices
                    // skip it.
                    if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                        structure.setMaxTextLength(maxTextLength.toInt())
                    }
                    if (isSecret != 0) {
                        StructureHelpers.setPasswordInputType(structure)
                    }
                }
                return
            }
            // Reached only when the password hint array is empty. By then the structure has
            // already been registered and partly filled.
            throw NoSuchElementException("Array is empty.")
        }

        @JvmStatic
        suspend fun runContextTask(context: Context): Any? {
            // Suspends the caller while ContextIoTask runs on Dispatchers.IO, and returns its
            // result.
            return withContext(Dispatchers.IO, ContextIoTask(2.toByte(), null, context))
        }

        @JvmStatic
        fun bufferedFlow(block: (Any?, Any?) -> Any?): Flow<Any?> {
            val producer = FlowProducer(block, null, 1.toByte())
            // Wraps block in a FlowProducer inside a ProducerFlow, then applies MiscHelpers.buffer
            // with -2 to it.
            return MiscHelpers.buffer(ProducerFlow(producer, 3.toByte()), -2)
        }

        @JvmStatic
        fun flowFrom(action: () -> Any?): ProducerFlow {
            val emitter = EmitterBlock(action, null)
            return ProducerFlow(emitter, 3.toByte())
        }

        @JvmStatic
        suspend fun runIoTask(): Any? {
            return withContext(Dispatchers.IO, IoTask(2, null, 2.toByte()))
        }

        @JvmStatic
        fun toRect(bounds: IntRect): Rect {
            // IntRect is already integral, so the edges are copied without rounding.
            return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        @JvmStatic
        fun toRectF(rect: RectValue): RectF {
            return RectF(rect.left, rect.top, rect.right, rect.bottom)
        }

        @JvmStatic
        fun toRectValue(rect: RectF): RectValue {
            // Inverse of toRectF; the four edges pass through unchanged.
            return RectValue(rect.left, rect.top, rect.right, rect.bottom)
        }

        // Draws the channel list panel: a count label, then a lazy column that opens a few rows
        // above the current channel. A launched effect requests focus, and key events go to
        // onDismiss. Each parameter owns a bit field in dirty, recording 4/2, 32/16, 256/128 or
        // 2048/1024 for changed or unchanged. A field the caller already set in changed is kept as
        // is.
        @JvmStatic
        fun channelList(
            state: PlaybackState,
            onSelect: (Any?) -> Any?,
            onDismiss: () -> Any?,
            modifier: androidx.compose.ui.Modifier,
            composer: Composer,
            changed: Int
        ) {
            val channels = state.channels
            composer.startRestartGroup(498749139)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onSelect)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(onDismiss)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
            }
            // 0x493 keeps bit 0 and the low bit of each field. The body is skipped only when all
            // four fields read unchanged (2 + 16 + 128 + 1024 = 1170) and the composer agrees.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                var currentIndex = state.selection.currentIndex()
                // A negative current index, such as no selection, is treated as 0.
                if (currentIndex < 0) {
                    currentIndex = 0
                }
                val firstVisible = currentIndex - 3
                // The list opens three rows above the current channel, floored at 0. Index 10
                // opens at 7, index 2 opens at 0.
                val listState = ListStates.remember(if (firstVisible < 0) 0 else firstVisible, composer, 2)
                val remembered = composer.rememberedValue()
                val empty = EmptyMarker.value
                val focusRequester = (if (remembered == empty) ComposeHelpers.rememberFocusRequester(composer) else remembered) as androidx.compose.ui.focus.FocusRequester
                var effect = composer.rememberedValue()
                if (effect == empty) {
                    effect = FocusRequestEffect(focusRequester, null, 1.toByte())
                    composer.updateRememberedValue(effect)
                }
                Effects.launched(effect as (Any?, Any?) -> Any?, composer, Unit)
                val panel = FocusUtils.padding(
                    SurfaceModifiers.background(
                        FocusUtils.paddingSides(
                            ModifierHelpers.width(ModifierHelpers.fillMaxHeight(modifier, 1.0f), 400.0f),
                            48.0f, 27.0f, 0.0f, 27.0f, 4
                        ), Shapes.rounded(20.0f), 0L, 2
                    ), 12.0f
                )
                // onDismiss counts as changed when its field holds 256. The key handler is then
                // rebuilt, as it also is on first composition.
                val dismissChanged = if ((dirty and 0x380) == 256) 1 else 0
                var keyHandler = composer.rememberedValue()
                if (dismissChanged != 0 || keyHandler == empty) {
                    keyHandler = DismissKeyHandler(onDismiss, 0.toByte())
                    composer.updateRememberedValue(keyHandler)
                }
                val keyModifier = ModifierExtras.onKeyEvent(panel, keyHandler as (Any?) -> Any?)
                val policy = ColumnPolicies.columnMeasurePolicy(
                    SpacedArrangement(8.0f, true, PlainSpacingAlignment(1.toByte())), Alignments.start, composer, 6
                )
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposerKeys.materialize(composer, keyModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CommonHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, policy)
                CommonHelpers.updateNode(NodeSetters.setLocalMap, composer, locals)
                CommonHelpers.setCompositeHash(composer, hash, NodeSetters.setCompositeKeyHash)
                CommonHelpers.applyOnReuse(composer, NodeSetters.applyOnReuse)
                CommonHelpers.updateNode(NodeSetters.setModifier, composer, materialized)
                // "1 channel" is singular. Other counts use String.format with the default
                // locale's grouping, e.g. 1234 gives "1,234 channels" in English locales and 0
                // gives "0 channels".
                val label = if (channels.size == 1) "1 channel"
                else String.format("%,d channels", channels.size)
                val style = TextStyleSpec(Palette.secondaryText, packInt(13), null, 0L, null, 0, 0L, 16777212)
                val base = BaseModifier.instance
                Widgets.text(label, FocusUtils.paddingSides(base, 8.0f, 4.0f, 0.0f, 0.0f, 12), style, null, 0, false, 0, 0, composer, 432, 1016)
                val spacing = SpacedArrangement(4.0f, true, PlainSpacingAlignment(1.toByte()))
                val groupModifier = ModifierExtras.focusGroup(base)
                var propertiesBlock = composer.rememberedValue()
                if (propertiesBlock == empty) {
                    propertiesBlock = FocusPropertySetter(25.toByte())
                    composer.updateRememberedValue(propertiesBlock)
                }
                val listModifier = MiscHelpers.focusProperties(groupModifier, propertiesBlock as (Any?) -> Any?)
                // The list content is rebuilt when the state instance changes, when onSelect's
                // field holds 32, or when currentIndex changes.
                val contentChanged = composer.changedInstance(state) or ((dirty and 0x70) == 32) or composer.changed(currentIndex)
                var content = composer.rememberedValue()
                if (contentChanged || content == empty) {
                    val listContent = ChannelListContent(state, onSelect, currentIndex, focusRequester, 2.toByte())
                    composer.updateRememberedValue(listContent)
                    content = listContent
                }
                ListHelpers.lazyColumn(listModifier, listState, null, spacing, null, null, false, null, content as (Any?) -> Any?, composer, 24576, 492)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block keeps the original arguments and the caller's changed value, not
            // dirty, so a recomposition checks every parameter again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ChannelListRestart(state, onSelect, onDismiss, modifier, changed)
            }
        }

        // Shows a title and a programme guide for guideId, loaded through
        // ProgrammeHelpers.rememberGuide with a count of 6. The first entry is shown as "Now" with
        // its time range and a progress bar. Any later entries follow as start-time and title
        // rows, and an empty guide shows a fixed message instead. 0x93 with 146 (2 + 16 + 128) is
        // the all-unchanged check for three parameters.
        @JvmStatic
        fun programmeGuide(
            title: String,
            guideId: String,
            modifier: androidx.compose.ui.Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1696309629)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(guideId)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // Moves guideId's change bits down three places into the first field position.
                // Example: changed guideId (32) becomes 32 shr 3 = 4, and 4 and 0xe = 4.
                val programmes = ProgrammeHelpers.rememberGuide(guideId, 6, composer, ((dirty shr 3) and 0xe) or 0x30)
                val panel = FocusUtils.padding(
                    SurfaceModifiers.background(
                        FocusUtils.paddingSides(
                            ModifierHelpers.width(ModifierHelpers.fillMaxHeight(modifier, 1.0f), 420.0f),
                            0.0f, 27.0f, 48.0f, 27.0f, 1
                        ), Shapes.rounded(20.0f), 0L, 2
                    ), 20.0f
                )
                val spacing = SpacedArrangement(14.0f, true, PlainSpacingAlignment(1.toByte()))
                val start = Alignments.start
                val policy = ColumnPolicies.columnMeasurePolicy(spacing, start, composer, 6)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposerKeys.materialize(composer, panel)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                CommonHelpers.updateNode(setPolicy, composer, policy)
                val setLocals = NodeSetters.setLocalMap
                CommonHelpers.updateNode(setLocals, composer, locals)
                val boxedHash: Int = hash
                val setHash = NodeSetters.setCompositeKeyHash
                CommonHelpers.setCompositeHash(composer, boxedHash, setHash)
                val applyReuse = NodeSetters.applyOnReuse
                CommonHelpers.applyOnReuse(composer, applyReuse)
                val setModifier = NodeSetters.setModifier
                CommonHelpers.updateNode(setModifier, composer, materialized)
                composer.startReplaceGroup(1737419370)
                val titleColor = BaseColors.primaryText
                val bold = FontWeights.bold
                Widgets.text(title, null, TextStyleSpec(titleColor, packInt(18), bold, 0L, null, 0, 0L, 16777208), null, 2, false, 2, 0, composer,
                    (dirty and 0xe) or 0x186180, 938)
                // The first programme is treated as the current one; the rest are listed under
                // "Later".
                val current = programmes.firstOrNull() as Programme?
                if (current == null) {
                    composer.startReplaceGroup(1737650536)
                    Widgets.text("No programme guide for this channel.", null,
                        TextStyleSpec(Palette.secondaryText, packInt(14), null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 390, 1018)
                    // The empty branch closes both its own replace group and the one opened before
                    // the title. The other branch closes those same two groups near its end.
                    composer.end(false)
                    composer.end(false)
                } else {
                    // An empty replace group is opened and closed here so both branches leave the
                    // same group structure for the composer.
                    composer.startReplaceGroup(1729130031)
                    composer.end(false)
                    val nowPolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(6.0f, true, PlainSpacingAlignment(1.toByte())), start, composer, 6)
                    val nowHash = composer.compoundKeyHash.hashCode()
                    val nowLocals = composer.currentCompositionLocalMap()
                    val base = BaseModifier.instance
                    val nowModifier = ComposerKeys.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CommonHelpers.updateNode(setPolicy, composer, nowPolicy)
                    CommonHelpers.updateNode(setLocals, composer, nowLocals)
                    ComposeHelpers.setHashAndApply(nowHash, composer, setHash, composer, applyReuse)
                    CommonHelpers.updateNode(setModifier, composer, nowModifier)
                    // Shows the start and end times from ProgrammeHelpers.formatTime, joined by an
                    // en dash.
                    Widgets.text("Now  \u00b7  " + ProgrammeHelpers.formatTime(current.start) + " \u2013 " + ProgrammeHelpers.formatTime(current.end), null,
                        TextStyleSpec(Palette.accent, packInt(13), bold, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer, 384, 1018)
                    Widgets.text(current.title, null, TextStyleSpec(titleColor, packInt(16), FontWeights.semiBold, 0L, null, 0, 0L, 16777208), null, 2, false, 2, 0, composer,
                        1597824, 938)
                    ProgrammeHelpers.progressBar(ProgrammeHelpers.progressOf(current), composer, 0)
                    composer.end(true)
                    if (programmes.size > 1) {
                        composer.startReplaceGroup(1738373642)
                        Widgets.text("Later", null, TextStyleSpec(Palette.sectionTitle, packInt(13), bold, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer,
                            390, 1018)
                        // drop(1) skips the current programme, and each later one becomes a row of
                        // start time and title.
                        for (next in programmes.drop(1) as List<Programme>) {
                            val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(12.0f, true, PlainSpacingAlignment(1.toByte())), Alignments.top, composer, 6)
                            val rowHash = composer.compoundKeyHash.hashCode()
                            val rowLocals = composer.currentCompositionLocalMap()
                            val rowModifier = ComposerKeys.materialize(composer, base)
                            val rowFactory = NodeSetters.constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            CommonHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                            CommonHelpers.updateNode(NodeSetters.setLocalMap, composer, rowLocals)
                            CommonHelpers.setCompositeHash(composer, rowHash, NodeSetters.setCompositeKeyHash)
                            CommonHelpers.applyOnReuse(composer, NodeSetters.applyOnReuse)
                            CommonHelpers.updateNode(NodeSetters.setModifier, composer, rowModifier)
                            val startTime = ProgrammeHelpers.formatTime(next.start)
                            val timeStyle = TextStyleSpec(Palette.secondaryText, packInt(14), null, 0L, null, 0, 0L, 16777212)
                            Widgets.text(startTime, ModifierHelpers.widthAtLeast(base, 56.0f, 0.0f, 2), timeStyle, null, 0, false, 0, 0, composer, 432, 1016)
                            Widgets.text(next.title, null, TextStyleSpec(Palette.mutedText, packInt(14), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0,
                                composer, 1597824, 938)
                            composer.end(true)
                        }
                    } else {
                        // When there are no later programmes, this group stands in for the "Later"
                        // group and is closed by the first end(false) below.
                        composer.startReplaceGroup(1729130031)
                    }
                    composer.end(false)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = GuideRestart(title, guideId, modifier, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun navTypeMissingMessage(argumentName: String, typeName: String, route: String, typeMap: String): String {
            return "Route " + route + " could not find any NavType for argument " + argumentName + " of type " + typeName +
                    " - typeMap received was " + typeMap
        }

        // Shows the typed digits and what they resolve to. digits goes through Integer.parseInt,
        // so non-numeric or overflowing input throws NumberFormatException during composition. The
        // channel name comes from a ChannelLookup produceState keyed by the number, and stays
        // empty until a value arrives.
        @JvmStatic
        fun channelNumberOverlay(
            digits: String,
            state: PlaybackState,
            modifier: androidx.compose.ui.Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1100766379)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(digits)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(state)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val number = Integer.parseInt(digits)
                val key: Int = number
                val lookupChanged = composer.changedInstance(state) or composer.changed(number)
                var producer = composer.rememberedValue()
                var channelName: String? = null
                if (lookupChanged || producer == EmptyMarker.value) {
                    producer = ChannelLookup(state, number, null)
                    composer.updateRememberedValue(producer)
                }
                val channel = StateHelpers.produceState(null, key, producer as (Any?, Any?) -> Any?, composer, 6)
                // Example: with 3 channels, digits "07" parses to 7. 7 > 3, so the label is "No
                // channel 7" in the error colour, while the digits are still shown as typed.
                val outOfRange = if (number > state.channels.size) 1 else 0
                // 0 is checked first, so "0" always reads "Last channel", even with no channels
                // loaded.
                val label: String = if (number == 0) {
                    "Last channel"
                } else if (outOfRange != 0) {
                    "No channel $number"
                } else {
                    val value = channel.value as ChannelInfo?
                    if (value != null) {
                        channelName = value.name
                    }
                    channelName ?: ""
                }
                val box = FocusUtils.paddingHV(
                    SurfaceModifiers.background(
                        ModifierHelpers.widthBetween(FocusUtils.paddingSides(modifier, 0.0f, 27.0f, 48.0f, 0.0f, 9), 160.0f, 320.0f),
                        Shapes.rounded(16.0f), 0L, 2
                    ), 20.0f, 12.0f
                )
                val alignment = Alignments.centerHorizontally
                val policy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.verticalTop, alignment, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposerKeys.materialize(composer, box)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CommonHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, policy)
                CommonHelpers.updateNode(NodeSetters.setLocalMap, composer, locals)
                CommonHelpers.setCompositeHash(composer, hash, NodeSetters.setCompositeKeyHash)
                CommonHelpers.applyOnReuse(composer, NodeSetters.applyOnReuse)
                CommonHelpers.updateNode(NodeSetters.setModifier, composer, materialized)
                Widgets.text(digits, null, TextStyleSpec(BaseColors.primaryText, packInt(40), FontWeights.bold, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer,
                    (dirty and 0xe) or 0x180, 1018)
                Widgets.text(label, null, TextStyleSpec(if (outOfRange != 0) Palette.error else Palette.secondaryText, packInt(14), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1,
                    0, composer, 1597440, 938)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = NumberOverlayRestart(digits, state, modifier, changed, 10.toByte())
            }
        }

        // Draws one channel row: a number, a logo box, then a weighted column with the name and
        // the current programme title. Every parameter's change bits are recomputed here, whatever
        // changed holds. 0x2493 with 9362 (2 + 16 + 128 + 1024 + 8192) is the all-unchanged check.
        @JvmStatic
        fun channelRow(
            channelId: Int,
            number: Int,
            selected: Boolean,
            onClick: () -> Any?,
            modifier: androidx.compose.ui.Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-818309608)
            val dirty = changed or (if (composer.changed(channelId)) 4 else 2) or (if (composer.changed(number)) 32 else 16) or
                    (if (composer.changed(selected)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024) or
                    (if (composer.changed(modifier)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val key: Int = channelId
                // The lookup producer is rebuilt only when channelId's field holds 4, or when
                // nothing is remembered yet.
                val idChanged = if ((dirty and 0xe) == 4) 1 else 0
                var producer = composer.rememberedValue()
                val empty = EmptyMarker.value
                if (idChanged != 0 || producer == empty) {
                    producer = ChannelByNumber(channelId, null)
                    composer.updateRememberedValue(producer)
                }
                // Shifts channelId's change bits up three places into produceState's second field,
                // e.g. 4 becomes 32, and adds 6.
                val channel = StateHelpers.produceState(null, key, producer as (Any?, Any?) -> Any?, composer, ((dirty shl 3) and 0x70) or 6)
                var focusHolder = composer.rememberedValue()
                // The focus flag is a remembered MutableState that starts false. The updater below
                // writes it from onFocusChanged, and this composable reads it back.
                if (focusHolder == empty) {
                    focusHolder = ListHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(focusHolder)
                }
                val focused = focusHolder as androidx.compose.runtime.MutableState<Any?>
                val clipped = ModifierExtras.clip(
                    FocusScaleModifier.focusedScale(ModifierHelpers.fillMaxWidth(modifier, 1.0f), focused.value as Boolean),
                    Shapes.rounded(12.0f)
                )
                // The background is the focus colour when focused, the selection colour when
                // selected, and transparent otherwise. The accent border shows only when focused.
                val bordered = Extras.border(
                    Widgets.background(
                        if ((focused.value as Boolean)) Palette.focusedBackground else if (selected) Palette.selectedBackground else BaseColors.transparent,
                        clipped, ShapeDefaults.rectangle
                    ), 2.0f,
                    if ((focused.value as Boolean)) Palette.accent else BaseColors.transparent, Shapes.rounded(12.0f)
                )
                var focusUpdater = composer.rememberedValue()
                if (focusUpdater == empty) {
                    focusUpdater = FocusStateUpdater(focused, 17.toByte())
                    composer.updateRememberedValue(focusUpdater)
                }
                val rowModifier = FocusUtils.paddingHV(
                    FocusUtils.clickable(15, onClick, FocusUtils.onFocusChanged(bordered, focusUpdater as (Any?) -> Any?), null, false),
                    10.0f, 6.0f
                )
                val vertical = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(10.0f, true, PlainSpacingAlignment(1.toByte())), vertical, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposerKeys.materialize(composer, rowModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                CommonHelpers.updateNode(setPolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocalMap
                CommonHelpers.updateNode(setLocals, composer, locals)
                val boxedHash: Int = hash
                val setHash = NodeSetters.setCompositeKeyHash
                CommonHelpers.setCompositeHash(composer, boxedHash, setHash)
                val applyReuse = NodeSetters.applyOnReuse
                CommonHelpers.applyOnReuse(composer, applyReuse)
                val setModifier = NodeSetters.setModifier
                CommonHelpers.updateNode(setModifier, composer, materialized)
                val numberText = number.toString()
                val secondary = Palette.secondaryText
                val bold = FontWeights.bold
                val numberStyle = TextStyleSpec(secondary, packInt(14), bold, 0L, null, 0, 0L, 16777208)
                val base = BaseModifier.instance
                Widgets.text(numberText, ModifierHelpers.width(base, 40.0f), numberStyle, null, 0, false, 0, 0, composer, 432, 1016)
                val info = channel.value as ChannelInfo?
                val logoModifier = ModifierExtras.clip(ModifierHelpers.size(base, 56.0f, 32.0f), Shapes.rounded(6.0f))
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ComposerKeys.materialize(composer, logoModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CommonHelpers.updateNode(setPolicy, composer, boxPolicy)
                CommonHelpers.updateNode(setLocals, composer, boxLocals)
                ComposeHelpers.setHashAndApply(boxHash, composer, setHash, composer, applyReuse)
                CommonHelpers.updateNode(setModifier, composer, boxModifier)
                // The logo is drawn only once channel info has loaded. Both branches open a
                // replace group so end(false) below stays balanced.
                if (info != null) {
                    composer.startReplaceGroup(-1797957579)
                    ProgrammeHelpers.channelLogo(info, ModifierHelpers.height(ModifierHelpers.fillMaxWidth(base, 1.0f), 32.0f), false, null, 0.0f, null, composer, 432, 56)
                } else {
                    composer.startReplaceGroup(91095476)
                }
                composer.end(false)
                composer.end(true)
                val weight = WeightModifier(1.0f, true)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.verticalTop, Alignments.start, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnModifier = ComposerKeys.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CommonHelpers.updateNode(setPolicy, composer, columnPolicy)
                CommonHelpers.updateNode(setLocals, composer, columnLocals)
                ComposeHelpers.setHashAndApply(columnHash, composer, setHash, composer, applyReuse)
                CommonHelpers.updateNode(setModifier, composer, columnModifier)
                val channelName: String? = if (info != null) info.name else null
                val emptyText = ""
                // A channel that has not loaded yet shows an empty name. The name is bold when the
                // row is selected.
                val nameText = channelName ?: ""
                Widgets.text(nameText, null, TextStyleSpec(BaseColors.primaryText, packInt(15), if (!selected) FontWeights.normal else bold, 0L, null, 0, 0L, 16777208), null, 2, false, 1, 0, composer,
                    1597440, 938)
                val guideId: String? = if (info != null) info.guideId else null
                // Asks the guide for one entry. Without channel info, the empty string is passed
                // as the guide id.
                val now = ProgrammeHelpers.rememberGuide(guideId ?: emptyText, 1, composer, 48).firstOrNull() as Programme?
                if (now == null) {
                    composer.startReplaceGroup(-1557748979)
                } else {
                    composer.startReplaceGroup(-1557748978)
                    Widgets.text(now.title, null, TextStyleSpec(secondary, packInt(12), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0, composer, 1597824,
                        938)
                }
                composer.end(false)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ChannelRowRestart(channelId, number, selected, onClick, modifier, changed)
            }
        }

        // Maps the root bounds to screen coordinates. Offsets are packed as Longs with x in the
        // high 32 bits and y in the low 32 bits, each as raw float bits. The bottom-right corner
        // is packed by hand the same way before conversion, and the result is unpacked back into
        // floats.
        @JvmStatic
        fun boundsOnScreen(coordinates: LayoutCoordinates): RectValue {
            val bounds = coordinates.boundsInRoot()
            val topLeft = coordinates.localToScreen(bounds.topLeft())
            val right = bounds.right
            val bottom = bounds.bottom
            val bottomRight = coordinates.localToScreen((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
            return RectValue(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()), Float.fromBits((bottomRight and 0xffffffffL).toInt()))
        }

        // Sets up scaffold slots, then draws a surface whose content is ScaffoldContent. If
        // changed bit 0 is set and the defaults are still valid, the passed slots are kept.
        // Otherwise topBar, bottomBar, snackbarHost, the modifier, fab position 2 and insets are
        // taken from defaults. The insets are system bars combined with the display cutout, and
        // content colour comes from containerColor.
        @JvmStatic
        fun screenScaffold(
            modifier: androidx.compose.ui.Modifier,
            topBar: (Any?, Any?) -> Any?,
            content: ComposableBlock,
            bottomBar: (Any?, Any?) -> Any?,
            snackbarHost: (Any?, Any?) -> Any?,
            fabPosition: Int,
            containerColor: Long,
            contentColor: Long,
            insets: WindowInsets,
            floatingButton: ComposableBlock,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1211482744)
            val dirty = changed or 0x2436c36
            var top: (Any?, Any?) -> Any?
            var bottom: (Any?, Any?) -> Any?
            var windowInsets: WindowInsets
            var mod: androidx.compose.ui.Modifier
            var snackbar: (Any?, Any?) -> Any?
            var position = fabPosition
            var resolvedContentColor = contentColor
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                // The skip-defaults branch keeps the passed fabPosition and contentColor too,
                // because position and resolvedContentColor were set from them above.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    mod = modifier
                    top = topBar
                    bottom = bottomBar
                    snackbar = snackbarHost
                    windowInsets = insets
                } else {
                    val defaultTop = ScaffoldSlots.topBar
                    val defaultBottom = ScaffoldSlots.bottomBar
                    val defaultSnackbar = ScaffoldSlots.snackbarHost
                    resolvedContentColor = ContentColors.forContainer(containerColor, composer)
                    val bars = InsetsHolders.current(composer).systemBars
                    val cutout = InsetsHolders.current(composer).cutout
                    val combined = CombinedInsets(bars, cutout)
                    val base = BaseModifier.instance
                    top = defaultTop
                    bottom = defaultBottom
                    snackbar = defaultSnackbar
                    position = 2
                    windowInsets = combined
                    mod = base
                }
                composer.endDefaults()
                // MutableInsets is rebuilt when the insets change. The updater is rebuilt when
                // either the holder or the insets change, so the surface modifier always refers to
                // the current pair.
                val insetsChanged = composer.changed(windowInsets)
                var holder = composer.rememberedValue()
                val empty = EmptyMarker.value
                if (insetsChanged || holder == empty) {
                    holder = MutableInsets(windowInsets)
                    composer.updateRememberedValue(holder)
                }
                val mutableInsets = holder as MutableInsets
                val updaterChanged = composer.changed(mutableInsets) or composer.changed(windowInsets)
                var updater = composer.rememberedValue()
                if (updaterChanged || updater == empty) {
                    updater = InsetsUpdater(mutableInsets, windowInsets, 5.toByte())
                    composer.updateRememberedValue(updater)
                }
                SurfaceHelpers.surface(
                    FocusUtils.withInsets(mod, updater as (Any?) -> Any?), containerColor, resolvedContentColor,
                    LayoutDefaults.composableLambda(848889571, ScaffoldContent(position, top, floatingButton, bottom, snackbar, mutableInsets, content), composer),
                    composer, 12583296
                )
            } else {
                composer.skipToGroupEnd()
                mod = modifier
                top = topBar
                bottom = bottomBar
                snackbar = snackbarHost
                windowInsets = insets
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block gets the resolved values, so a recomposition reuses the
                // defaults that were chosen rather than resolving them again.
                scope.block = ScaffoldRestart(mod, top, content, bottom, snackbar, position, containerColor, resolvedContentColor, windowInsets, floatingButton, changed)
            }
        }

        // Wraps each slot lambda in a remembered ComposableBlock. Each block is rebuilt only when
        // its own field shows changed: 32, 2048, 16384, 256 or 1048576. The ScaffoldMeasure policy
        // is rebuilt when the insets or fabPosition fields change or any wrapped block differs.
        // FabPlacementHolder is remembered once and shared by the fab slot and the measure policy.
        @JvmStatic
        fun scaffoldLayout(
            fabPosition: Int,
            topBar: (Any?, Any?) -> Any?,
            floatingButton: ComposableBlock,
            snackbarHost: (Any?, Any?) -> Any?,
            bottomBar: (Any?, Any?) -> Any?,
            insets: WindowInsets,
            content: ComposableBlock,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-280287501)
            val dirty = changed or (if (composer.changed(fabPosition)) 4 else 2) or (if (composer.changedInstance(topBar)) 32 else 16) or
                    (if (composer.changedInstance(floatingButton)) 256 else 128) or (if (composer.changedInstance(snackbarHost)) 2048 else 1024) or
                    (if (composer.changedInstance(bottomBar)) 16384 else 8192) or (if (composer.changed(insets)) 131072 else 65536) or
                    (if (composer.changedInstance(content)) 1048576 else 524288)
            // 0x92493 with 599186 is the all-unchanged check for the seven parameters (2 + 16 +
            // 128 + 1024 + 8192 + 65536 + 524288).
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                var placement = composer.rememberedValue()
                val empty = EmptyMarker.value
                if (placement == empty) {
                    placement = FabPlacementHolder()
                    composer.updateRememberedValue(placement)
                }
                val placementHolder = placement as FabPlacementHolder
                val topChanged = if ((dirty and 0x70) == 32) 1 else 0
                var topSlot = composer.rememberedValue()
                if (topChanged != 0 || topSlot == empty) {
                    val slot = SlotContent(topBar, 2.toByte())
                    topSlot = ComposableBlock(605195056, true, slot)
                    composer.updateRememberedValue(topSlot)
                }
                val topBlock = topSlot as (Any?, Any?) -> Any?
                val snackbarChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
                var snackbarSlot = composer.rememberedValue()
                if (snackbarChanged != 0 || snackbarSlot == empty) {
                    val slot = SlotContent(snackbarHost, 1.toByte())
                    snackbarSlot = ComposableBlock(418899191, true, slot)
                    composer.updateRememberedValue(snackbarSlot)
                }
                val snackbarBlock = snackbarSlot as (Any?, Any?) -> Any?
                val bottomChanged = if ((0xe000 and dirty) == 16384) 1 else 0
                var bottomSlot = composer.rememberedValue()
                if (bottomChanged != 0 || bottomSlot == empty) {
                    val slot = SlotContent(bottomBar, 0.toByte())
                    bottomSlot = ComposableBlock(338600263, true, slot)
                    composer.updateRememberedValue(bottomSlot)
                }
                val bottomBlock = bottomSlot as (Any?, Any?) -> Any?
                val fabChanged = if ((dirty and 0x380) == 256) 1 else 0
                var fabSlot = composer.rememberedValue()
                if (fabChanged != 0 || fabSlot == empty) {
                    val slot = FabSlot(floatingButton, placementHolder)
                    fabSlot = ComposableBlock(-1776388365, true, slot)
                    composer.updateRememberedValue(fabSlot)
                }
                val fabBlock = fabSlot as (Any?, Any?) -> Any?
                val contentChanged = if ((dirty and 0x380000) == 1048576) 1 else 0
                var contentSlot = composer.rememberedValue()
                if (contentChanged != 0 || contentSlot == empty) {
                    val slot = ContentSlot(content, 1.toByte())
                    contentSlot = ComposableBlock(-1731662488, true, slot)
                    composer.updateRememberedValue(contentSlot)
                }
                val contentBlock = contentSlot as (Any?, Any?) -> Any?
                val measureChanged = ((dirty and 0x70000) == 131072) or composer.changed(topBlock) or composer.changed(snackbarBlock) or
                        composer.changed(bottomBlock) or ((dirty and 0xe) == 4) or composer.changed(contentBlock) or composer.changed(fabBlock)
                var measure = composer.rememberedValue()
                if (measureChanged || measure == empty) {
                    val measurePolicy = ScaffoldMeasure(insets, topBlock, snackbarBlock, bottomBlock, fabPosition, contentBlock, placementHolder, fabBlock)
                    composer.updateRememberedValue(measurePolicy)
                    measure = measurePolicy
                }
                Widgets.subcomposeLayout(null, measure as (Any?, Any?) -> Any?, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScaffoldLayoutRestart(fabPosition, topBar, floatingButton, snackbarHost, bottomBar, insets, content, changed)
            }
        }

        // Draws a selectable row: a label weighted to fill the width, plus a check mark when
        // selected. Bit 8 in defaults means no modifier was supplied; its field is then marked
        // 0xc00 and BaseModifier is used. trackPanel passes 6 in changed for the fixed "Off"
        // label, so that label's change check is skipped.
        @JvmStatic
        fun optionRow(
            label: String,
            selected: Boolean,
            onClick: () -> Any?,
            modifier: androidx.compose.ui.Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1793788077)
            val baseDirty = (if ((changed and 6) == 0) changed or (if (composer.changed(label)) 4 else 2) else changed) or
                    (if (composer.changed(selected)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
            val modifierDefault = defaults and 8
            val dirty: Int
            var mod: androidx.compose.ui.Modifier?
            if (modifierDefault != 0) {
                dirty = baseDirty or 0xc00
                mod = modifier
            } else {
                mod = modifier
                dirty = baseDirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The default is chosen only after the skip check, so a skipped run keeps the null
                // modifier, which the restart block passes on with defaults.
                if (modifierDefault != 0) {
                    mod = BaseModifier.instance
                }
                var focusHolder = composer.rememberedValue()
                val empty = EmptyMarker.value
                if (focusHolder == empty) {
                    focusHolder = ListHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(focusHolder)
                }
                val focused = focusHolder as androidx.compose.runtime.MutableState<Any?>
                val clipped = ModifierExtras.clip(
                    FocusScaleModifier.focusedScale(ModifierHelpers.fillMaxWidth(mod, 1.0f), focused.value as Boolean),
                    Shapes.rounded(12.0f)
                )
                val bordered = Extras.border(
                    Widgets.background(
                        if ((focused.value as Boolean)) Palette.focusedBackground else if (selected) Palette.selectedBackground else BaseColors.transparent,
                        clipped, ShapeDefaults.rectangle
                    ), 2.0f,
                    if ((focused.value as Boolean)) Palette.accent else BaseColors.transparent, Shapes.rounded(12.0f)
                )
                var focusUpdater = composer.rememberedValue()
                if (focusUpdater == empty) {
                    focusUpdater = FocusStateUpdater(focused, 16.toByte())
                    composer.updateRememberedValue(focusUpdater)
                }
                val rowModifier = FocusUtils.paddingHV(
                    FocusUtils.clickable(15, onClick, FocusUtils.onFocusChanged(bordered, focusUpdater as (Any?) -> Any?), null, false),
                    10.0f, 8.0f
                )
                val vertical = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(LayoutDefaults.horizontalStart, vertical, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposerKeys.materialize(composer, rowModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CommonHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                CommonHelpers.updateNode(NodeSetters.setLocalMap, composer, locals)
                CommonHelpers.setCompositeHash(composer, hash, NodeSetters.setCompositeKeyHash)
                CommonHelpers.applyOnReuse(composer, NodeSetters.applyOnReuse)
                CommonHelpers.updateNode(NodeSetters.setModifier, composer, materialized)
                val textColor = BaseColors.primaryText
                val style = TextStyleSpec(textColor, packInt(15), if (selected) FontWeights.bold else FontWeights.normal, 0L, null, 0, 0L, 16777208)
                // The label takes the remaining width and is bold when selected, so the check mark
                // sits at the row's end.
                Widgets.text(label, WeightModifier(1.0f, true), style, null, 2, false, 1, 0, composer, (dirty and 0xe) or 0x186000, 936)
                if (selected) {
                    composer.startReplaceGroup(-1468590411)
                    Widgets.text("\u2713", null, TextStyleSpec(textColor, packInt(15), FontWeights.bold, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer,
                        390, 1018)
                } else {
                    composer.startReplaceGroup(1702519891)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = OptionRowRestart(label, selected, onClick, mod, changed, defaults)
            }
        }

        // Draws the subtitle and sound menu. Supported groups are split by type: 3 is
        // C.TRACK_TYPE_TEXT and 1 is C.TRACK_TYPE_AUDIO. The subtitle section always shows, with
        // an "Off" row selected when no subtitle group is selected. The sound section shows only
        // when the audio groups hold more than one track in total, unsupported tracks included.
        @JvmStatic
        fun trackPanel(
            player: androidx.media3.common.Player,
            tracks: androidx.media3.common.Tracks,
            onDismiss: () -> Any?,
            modifier: androidx.compose.ui.Modifier,
            composer: Composer,
            changed: Int
        ) {
            val groups = tracks.groups
            composer.startRestartGroup(-543235182)
            val dirty = changed or (if (composer.changedInstance(player)) 4 else 2) or (if (composer.changedInstance(tracks)) 32 else 16) or
                    (if (composer.changedInstance(onDismiss)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val subtitleGroups = ArrayList<Any?>()
                for (index in 0 until groups.size) {
                    val entry = groups[index]
                    val group = entry as androidx.media3.common.Tracks.Group
                    if (group.group.type == 3 && group.isSupported()) {
                        subtitleGroups.add(entry)
                    }
                }
                val audioGroups = ArrayList<Any?>()
                for (index in 0 until groups.size) {
                    val entry = groups[index]
                    val group = entry as androidx.media3.common.Tracks.Group
                    if (group.group.type == 1 && group.isSupported()) {
                        audioGroups.add(entry)
                    }
                }
                val remembered = composer.rememberedValue()
                val empty = EmptyMarker.value
                val focusRequester = (if (remembered == empty) ComposeHelpers.rememberFocusRequester(composer) else remembered) as androidx.compose.ui.focus.FocusRequester
                var effect = composer.rememberedValue()
                if (effect == empty) {
                    effect = FocusRequestEffect(focusRequester, null, 2.toByte())
                    composer.updateRememberedValue(effect)
                }
                Effects.launched(effect as (Any?, Any?) -> Any?, composer, Unit)
                val panel = FocusUtils.padding(
                    SurfaceModifiers.background(
                        FocusUtils.paddingSides(
                            ModifierHelpers.width(ModifierHelpers.fillMaxHeight(modifier, 1.0f), 420.0f),
                            0.0f, 27.0f, 48.0f, 27.0f, 1
                        ), Shapes.rounded(20.0f), 0L, 2
                    ), 20.0f
                )
                var keyHandler = composer.rememberedValue()
                if ((dirty and 0x380) == 256 || keyHandler == empty) {
                    keyHandler = DismissKeyHandler(onDismiss, 1.toByte())
                    composer.updateRememberedValue(keyHandler)
                }
                val groupModifier = ModifierExtras.focusGroup(ModifierExtras.onKeyEvent(panel, keyHandler as (Any?) -> Any?))
                var propertiesBlock = composer.rememberedValue()
                if (propertiesBlock == empty) {
                    propertiesBlock = FocusPropertySetter(28.toByte())
                    composer.updateRememberedValue(propertiesBlock)
                }
                val listModifier = MiscHelpers.focusProperties(groupModifier, propertiesBlock as (Any?) -> Any?)
                val policy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(6.0f, true, PlainSpacingAlignment(1.toByte())), Alignments.start, composer, 6)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposerKeys.materialize(composer, listModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CommonHelpers.updateNode(NodeSetters.setMeasurePolicy, composer, policy)
                CommonHelpers.updateNode(NodeSetters.setLocalMap, composer, locals)
                CommonHelpers.setCompositeHash(composer, hash, NodeSetters.setCompositeKeyHash)
                CommonHelpers.applyOnReuse(composer, NodeSetters.applyOnReuse)
                CommonHelpers.updateNode(NodeSetters.setModifier, composer, materialized)
                Widgets.text("Subtitles", null, TextStyleSpec(Palette.sectionTitle, packInt(13), FontWeights.bold, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, composer,
                    390, 1018)
                val noSubtitles = subtitleGroups.isEmpty()
                val base = BaseModifier.instance
                if (noSubtitles) {
                    composer.startReplaceGroup(1121438853)
                    val style = TextStyleSpec(Palette.secondaryText, packInt(14), null, 0L, null, 0, 0L, 16777212)
                    Widgets.text("This channel has no subtitles.", FocusUtils.paddingSides(base, 10.0f, 0.0f, 0.0f, 8.0f, 6), style, null, 0, false, 0, 0,
                        composer, 438, 1016)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1121706166)
                    val offSelected = subtitleGroups.none { (it as androidx.media3.common.Tracks.Group).isSelected() }
                    val playerChanged = composer.changedInstance(player)
                    var offAction = composer.rememberedValue()
                    if (playerChanged || offAction == empty) {
                        offAction = SubtitlesOffAction(player, 0.toByte())
                        composer.updateRememberedValue(offAction)
                    }
                    optionRow("Off", offSelected, offAction as () -> Any?, ModifierHelpers.focusRequester(base, focusRequester), composer, 6, 0)
                    var subtitleNumber = 0
                    // subtitleNumber counts every track, supported or not, so fallback names can
                    // skip numbers. Example: a group with three tracks whose second is unsupported
                    // yields "Subtitles 1" and "Subtitles 3".
                    for (entry in subtitleGroups) {
                        val group = entry as androidx.media3.common.Tracks.Group
                        composer.startReplaceGroup(-1903472049)
                        val length = group.length
                        for (track in 0 until length) {
                            subtitleNumber++
                            if (group.isTrackSupported(track)) {
                                composer.startReplaceGroup(-1903468932)
                                val format = group.group.formats[track]
                                val label = getTrackLabel(format, "Subtitles $subtitleNumber")
                                val isSelected = group.selected[track]
                                val actionChanged = composer.changedInstance(player) or composer.changedInstance(group) or composer.changed(track)
                                var action = composer.rememberedValue()
                                if (actionChanged || action == empty) {
                                    action = TrackSelectAction(group, track, player, 0.toByte())
                                    composer.updateRememberedValue(action)
                                }
                                // The row passes a null modifier and defaults 8, so optionRow
                                // supplies BaseModifier itself.
                                optionRow(label, isSelected, action as () -> Any?, null, composer, 0, 8)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(1108349382)
                                composer.end(false)
                            }
                        }
                        composer.end(false)
                    }
                    composer.end(false)
                }
                var audioTrackCount = 0
                for (entry in audioGroups) {
                    audioTrackCount += (entry as androidx.media3.common.Tracks.Group).length
                }
                if (audioTrackCount > 1) {
                    composer.startReplaceGroup(1122267979)
                    val style = TextStyleSpec(Palette.sectionTitle, packInt(13), FontWeights.bold, 0L, null, 0, 0L, 16777208)
                    Widgets.text("Sound", FocusUtils.paddingSides(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), style, null, 0, false, 0, 0, composer, 438, 1016)
                    var soundNumber = 0
                    for (entry in audioGroups) {
                        val group = entry as androidx.media3.common.Tracks.Group
                        composer.startReplaceGroup(-1903453461)
                        val length = group.length
                        for (track in 0 until length) {
                            soundNumber++
                            if (group.isTrackSupported(track)) {
                                composer.startReplaceGroup(1122581482)
                                // Initial focus goes to "Off" when subtitles exist. Otherwise it
                                // goes to the first audio track, only when that track is
                                // supported.
                                val rowModifier = if (subtitleGroups.isEmpty() && soundNumber == 1) ModifierHelpers.focusRequester(base, focusRequester) else base
                                val format = group.group.formats[track]
                                val label = getTrackLabel(format, "Sound $soundNumber")
                                val isSelected = group.selected[track]
                                val actionChanged = composer.changedInstance(player) or composer.changedInstance(group) or composer.changed(track)
                                var action = composer.rememberedValue()
                                if (actionChanged || action == empty) {
                                    action = TrackSelectAction(group, track, player, 1.toByte())
                                    composer.updateRememberedValue(action)
                                }
                                optionRow(label, isSelected, action as () -> Any?, rowModifier, composer, 0, 0)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(1108349382)
                                composer.end(false)
                            }
                        }
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(1108349382)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TrackPanelRestart(player, tracks, onDismiss, modifier, changed, 4.toByte())
            }
        }

        // A null group turns the track type off: its overrides are cleared and the type is
        // disabled. Otherwise the type is enabled again and an override for trackIndex in that
        // group is added. The rebuilt parameters replace the player's current ones.
        @JvmStatic
        fun selectTrack(player: androidx.media3.common.Player, trackType: Int, group: androidx.media3.common.Tracks.Group?, trackIndex: Int) {
            val impl = player as PlayerImpl
            val params = impl.trackSelectionParameters() as TrackParams
            val builder = TrackParamsBuilder(params)
            if (group == null) {
                builder.clearOverridesOfType(trackType)
                builder.setTrackTypeDisabled(trackType, true)
            } else {
                builder.setTrackTypeDisabled(trackType, false)
                builder.addOverride(androidx.media3.common.TrackSelectionOverride(group.group, trackIndex))
            }
            impl.setTrackSelectionParameters(TrackParams(builder))
        }

        @JvmStatic
        fun activeServices(): ArrayList<Service> {
            // Filters with isServiceActive in list order into a new list; a null services gives an
            // empty one.
            val source = services ?: emptyList()
            val result = ArrayList<Service>()
            for (service in source) {
                if (isServiceActive(service)) {
                    result.add(service)
                }
            }
            return result
        }

        // Places the pinned sticky header of a lazy list. The pinned header is the last header
        // index at or below firstVisibleIndex. If it is visible, it is taken out of visibleItems;
        // otherwise it is measured through measureItem. It is pushed up by the next visible
        // header. The result holds at most one item, and is empty when there is no state, no items
        // or no headers.
        @JvmStatic
        fun stickyItems(
            pinnedState: PinnedItemsState?,
            firstVisibleIndex: Int,
            lastVisibleIndex: Int,
            visibleItems: ArrayList<Any?>,
            headerIndices: IntListValue,
            beforeContentPadding: Int,
            layoutWidth: Int,
            layoutHeight: Int,
            measureItem: (Int) -> Any?
        ): List<Any?> {
            if (pinnedState != null && !visibleItems.isEmpty()) {
                val headerCount = headerIndices.size
                if (headerCount != 0) {
                    val pinned: IntListValue
                    if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                        val range = 0 until headerCount
                        var k = range.first
                        val last = range.last
                        var headerIndex = -1
                        if (k <= last) {
                            // The scan stops at the first header above firstVisibleIndex, so
                            // headerIndices is read as ascending. When every header lies above it,
                            // headerIndex stays -1 and nothing is pinned.
                            while (headerIndices.get(k) <= firstVisibleIndex) {
                                headerIndex = headerIndices.get(k)
                                if (k == last) break
                                k++
                            }
                        }
                        if (headerIndex == -1) {
                            pinned = IntLists.empty
                        } else {
                            pinned = IntListValue(1)
                            pinned.add(headerIndex)
                        }
                    } else {
                        pinned = IntLists.empty
                    }
                    val placed = ArrayList<Any?>()
                    // Collected before the pinned header is removed, so it may include that
                    // header. The next-header search below skips it by index.
                    val visibleHeaders = ArrayList<Any?>(visibleItems.size)
                    for (i in 0 until visibleItems.size) {
                        val item = visibleItems[i]
                        val index = (item as MeasuredItem).getIndex()
                        val headers = headerIndices.content
                        val size = headerIndices.size
                        for (j in 0 until size) {
                            if (headers[j] == index) {
                                visibleHeaders.add(item)
                                break
                            }
                        }
                    }
                    val pinnedIndices = pinned.content
                    val pinnedCount = pinned.size
                    for (p in 0 until pinnedCount) {
                        val headerIndex = pinnedIndices[p]
                        var position = 0
                        var scan = 0
                        while (true) {
                            if (scan >= visibleItems.size) {
                                position = -1
                                break
                            }
                            val candidate = visibleItems[scan]
                            scan++
                            if ((candidate as MeasuredItem).getIndex() == headerIndex) break
                            position++
                        }
                        // A visible header is removed from visibleItems so it is not placed twice.
                        // A header that is not visible gets Int.MIN_VALUE as its offset, meaning
                        // it has no on-screen position.
                        val header: MeasuredItem = if (position == -1) {
                            measureItem(headerIndex) as MeasuredItem
                        } else {
                            visibleItems.removeAt(position) as MeasuredItem
                        }
                        val headerSize = header.mainAxisSize()
                        val headerOffset: Int = if (position == -1) {
                            Int.MIN_VALUE
                        } else {
                            val offset = header.offsetAt(0)
                            (if (header.isVertical()) offset and 0xffffffffL else offset shr 32).toInt()
                        }
                        var next: Any? = null
                        for (candidate in visibleHeaders) {
                            if ((candidate as MeasuredItem).getIndex() != headerIndex) {
                                next = candidate
                                break
                            }
                        }
                        val nextHeader = next as MeasuredItem?
                        val nextOffset: Int = if (nextHeader != null) {
                            val offset = nextHeader.offsetAt(0)
                            (if (nextHeader.isVertical()) offset and 0xffffffffL else offset shr 32).toInt()
                        } else {
                            Int.MIN_VALUE
                        }
                        // Example: padding 0, header size 40, header offset -15, next header at
                        // 25. max(0, -15) = 0, then min(0, 25 - 40) = -15, so the next header
                        // pushes the pinned one up by 15.
                        var mainAxisOffset = if (headerOffset == Int.MIN_VALUE) {
                            -beforeContentPadding
                        } else {
                            max(-beforeContentPadding, headerOffset)
                        }
                        if (nextOffset != Int.MIN_VALUE) {
                            mainAxisOffset = min(mainAxisOffset, nextOffset - headerSize)
                        }
                        // The header is marked non-scrollable before it is positioned at the
                        // computed offset with the layout size.
                        header.markNonScrollable()
                        header.position(mainAxisOffset, layoutWidth, layoutHeight)
                        placed.add(header)
                    }
                    return placed
                }
            }
            return emptyList<Any?>()
        }

        @JvmStatic
        fun collectAsState(flow: Flow<Any?>, initial: Any?, composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.MutableState<Any?> {
            val context = EmptyCoroutineContext
            // The context is always EmptyCoroutineContext, so in practice only a new flow instance
            // rebuilds the collect block. Only bits 0x380 of changed are forwarded.
            val contextChanged = composer.changedInstance(context) or composer.changedInstance(flow)
            var block = composer.rememberedValue()
            if (contextChanged || block == EmptyMarker.value) {
                block = CollectBlock(context, flow, null, 7.toByte())
                composer.updateRememberedValue(block)
            }
            return StateHelpers.collectAsState(initial, flow, context, block as (Any?, Any?) -> Any?, composer, changed and 0x380)
        }

        @JvmStatic
        fun lineEnd(text: CharSequence, start: Int): Int {
            var i = start
            val length = text.length
            while (i < length) {
                if (text[i] == '\n') {
                    return i
                }
                i++
            }
            return text.length
        }

        @JvmStatic
        fun lineStart(text: CharSequence, end: Int): Int {
            var i = end
            while (i > 0) {
                if (text[i - 1] == '\n') {
                    return i
                }
                i--
            }
            return 0
        }
    }
}
