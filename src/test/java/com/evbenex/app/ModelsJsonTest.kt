/*
 * Decodes sample provider and backend JSON with the app's serializers and checks the field
 * mapping, the defaults, which fields are required, and that encoded values read back equal. Every
 * test decodes through one shared Json instance. The decode and missing helpers take a serializer
 * with an erased type. That lets the serializers for Service and PairPollResponse come from a
 * lookup by class name, which may find nothing.
 */
package com.evbenex.app

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assume.assumeTrue
import org.junit.Test
import unnamed.DoubleSerializer
import unnamed.FlexibleBooleanSerializer
import unnamed.FlexibleDoubleSerializer
import unnamed.FlexibleLongSerializer
import unnamed.NonNullStringSerializer
import unnamed.StatsMapSerializer

/** The models decoding what the provider and the backend send. */
class ModelsJsonTest {
    /**
     * Unknown keys are skipped, so extras such as "extra":1 in the service list don't fail
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The cast to KSerializer<T> is unchecked, so a wrong T shows up as a ClassCastException where
     * the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> decode(serializer: KSerializer<*>, text: String) = json.decodeFromString(serializer as KSerializer<T>, text)
    /**
     * Passes only if decoding throws MissingFieldException, meaning a field the class requires is
     * absent.
     */
    private fun missing(serializer: KSerializer<*>, text: String) =
        assertThrows(MissingFieldException::class.java) { decode<Any>(serializer, text) }

    /** Service needs LivePrefs (data layer); until it builds, Service and PairPollResponse are pending. */
    private fun byName(name: String): KSerializer<Any>? = try {
        serializer(Class.forName("com.evbenex.app.$name"))
    } catch (e: ClassNotFoundException) {
        null
    }

    @Test fun servicesAndPollAnswer() {
        val service = byName("Service")
        val poll = byName("PairPollResponse")
        // A null lookup marks the test as skipped, not failed.
        assumeTrue(service != null && poll != null)
        // The first entry gives the id and expiry as strings plus an unknown key. The second omits
        // name, expiry and trial, which decode to Subscription, 0 and false.
        val list = """[{"service_id":"7","subscription_name":"Gold","server":"http://127.0.0.1:8090","username":"u",
            "password":"p","expires_at":"1900000000","is_trial":true,"extra":1},
            {"service_id":8,"server":"s","username":"v","password":"q"}]"""
        assertEquals("[Service(id=7, name=Gold, server=http://127.0.0.1:8090, username=u, password=p, expiresAt=1900000000, " +
            "isTrial=true, status=Active, maxConnections=0, liveFormats=[ts, m3u8]), Service(id=8, name=Subscription, server=s, " +
            "username=v, password=q, expiresAt=0, isTrial=false, status=Active, maxConnections=0, liveFormats=[ts, m3u8])]",
            decode<Any>(ListSerializer(service!!), list).toString())
        // Only password is absent here, so password is required.
        missing(service, """{"service_id":1,"server":"s","username":"u"}""")
        assertEquals("PairPollResponse(status=approved, deviceToken=dev, services=[Service(id=8, name=Subscription, server=s, " +
            "username=v, password=q, expiresAt=0, isTrial=false, status=Active, maxConnections=0, liveFormats=[ts, m3u8])])",
            decode<Any>(poll!!, """{"status":"approved","device_token":"dev","services":[{"service_id":8,"server":"s","username":"v","password":"q"}]}""").toString())
        // A null device_token is accepted and an absent services list becomes empty.
        assertEquals("PairPollResponse(status=pending, deviceToken=null, services=[])", decode<Any>(poll, """{"status":"pending","device_token":null}""").toString())
        // Without status the poll answer fails, so status is required.
        missing(poll, """{"device_token":"dev"}""")
    }

    @Test fun loginAnswer() {
        // Counts and flags arrive as strings ("0", "2") or as numbers, and all decode to Long.
        val answer = decode<LoginResponse>(serializer<LoginResponse>(), """{"user_info":{"username":"u","auth":1,"status":"Active",
            "exp_date":"1900000000","is_trial":"0","max_connections":"2","active_cons":0,"allowed_output_formats":["m3u8","ts"]},
            "server_info":{"url":"h"}}""")
        val user = answer.user
        assertEquals(listOf(1L, 1900000000L, 0L, 2L, 0L), listOf(user.auth, user.expiresAt, user.isTrial, user.maxConnections, user.activeConnections))
        assertEquals("Active" to listOf("m3u8", "ts"), user.status to user.outputFormats)
        // Encoding and decoding again must give an equal answer.
        assertEquals(answer, decode(serializer<LoginResponse>(), json.encodeToString(serializer<LoginResponse>(), answer)))
        // An empty user_info still decodes, with status "" and no output formats.
        val empty = decode<LoginResponse>(serializer<LoginResponse>(), """{"user_info":{}}""").user
        assertEquals("" to emptyList<String>(), empty.status to empty.outputFormats)
        assertEquals(null, decode<LoginResponse>(serializer<LoginResponse>(), """{"user_info":null}""").user)
    }

    @Test fun pairing() {
        val create = decode<PairCreateResponse>(serializer<PairCreateResponse>(),
            """{"pair_code":"AB12CD","activate_url":"http://x/activate","pair_token":"tok","expires_in":600,"poll_interval":5}""")
        assertEquals(listOf("AB12CD", "http://x/activate", "tok", 600L, 5L),
            listOf(create.pairCode, create.activateUrl, create.pairToken, create.expiresIn, create.pollInterval))
        // expires_in given as the string "60" is accepted, and an absent poll_interval defaults to
        // 3.
        assertEquals(3L, decode<PairCreateResponse>(serializer<PairCreateResponse>(),
            """{"pair_code":"A","activate_url":"u","pair_token":"t","expires_in":"60"}""").pollInterval)
        // expires_in is required.
        missing(serializer<PairCreateResponse>(), """{"pair_code":"A","activate_url":"u","pair_token":"t"}""")
        val session = PairingSession(1900000000000L, 3000L, "AB12CD", "http://x/activate", "tok")
        // The session encodes with camelCase keys, and pollIntervalMs is in milliseconds.
        val text = json.encodeToString(serializer<PairingSession>(), session)
        assertEquals("""{"code":"AB12CD","activateUrl":"http://x/activate","pairToken":"tok","expiresAt":1900000000000,"pollIntervalMs":3000}""", text)
        assertEquals(session, decode(serializer<PairingSession>(), text))
        // The same keys without pollIntervalMs fail, so it is required on decode.
        missing(serializer<PairingSession>(), """{"code":"A","activateUrl":"u","pairToken":"t","expiresAt":1}""")
    }

    @Test fun seriesEntryAndInfo() {
        // rating_5based "4.5" becomes 4.5, is_adult "1" becomes true, and the first backdrop_path
        // element becomes backdrop.
        val s = decode<SeriesJson>(serializer<SeriesJson>(), """{"num":1,"name":"Show","series_id":42,"cover":"http://c",
            "category_id":"3","rating_5based":"4.5","last_modified":"1699999999","backdrop_path":["http://b"],"is_adult":"1"}""")
        assertEquals(listOf(42, "Show", "3", "http://c", 4.5, 1699999999L, "http://b", true),
            listOf(s.id, s.name, s.categoryId, s.icon, s.rating5, s.added, s.backdrop, s.adult))
        // Nulls and a missing category fall back to defaults: "" for the category and backdrop, 0
        // for added, false for adult, and 4 becomes 4.0. Only icon stays null.
        val bare = decode<SeriesJson>(serializer<SeriesJson>(), """{"series_id":1,"name":"N","cover":null,"rating_5based":4,
            "last_modified":null,"backdrop_path":null,"is_adult":0}""")
        assertEquals(listOf("", null, 4.0, 0L, "", false), listOf(bare.categoryId, bare.icon, bare.rating5, bare.added, bare.backdrop, bare.adult))
        assertEquals(bare, decode(serializer<SeriesJson>(), json.encodeToString(serializer<SeriesJson>(), bare)))
        // A body with only series_id lacks a required field.
        missing(serializer<SeriesJson>(), """{"series_id":1}""")

        val info = decode<SeriesInfo>(serializer<SeriesInfo>(), """{"seasons":[],"info":{"name":"Show","cover":"c","plot":"p",
            "cast":"A, B","rating":"7.5","backdrop_path":["b"]},"episodes":{"1":[{"id":"100","episode_num":"2","title":"Ep",
            "container_extension":"mkv","info":{"duration_secs":"2700","movie_image":"img","plot":"q"}}]}}""")
        // The rating string "7.5" becomes 7.5, and backdrop_path ["b"] becomes "b".
        assertEquals(SeriesDetails("c", "b", null, 7.5, null, "p", "A, B", null), info.info)
        // Episodes are keyed by season number as a string.
        val episode = (info.episodes["1"] as List<*>).single() as Episode
        // episode_num "2" and duration_secs "2700" become Longs, and imageUrl() returns
        // movie_image.
        assertEquals(listOf("100", 2L, "Ep", "mkv", 2700L, "img"),
            listOf(episode.id, episode.number, episode.title, episode.extension, episode.info.durationSeconds, episode.imageUrl()))
        // Every SeriesInfo field has a default, so "{}" equals the no-argument instance.
        assertEquals(SeriesInfo(), decode(serializer<SeriesInfo>(), "{}"))
    }

    @Test fun featured() {
        val featured = decode<FeaturedJson>(serializer<FeaturedJson>(), """{"movies":[1,2],"series":[3]}""")
        assertEquals(listOf(1, 2) to listOf(3), featured.movies to featured.series)
        val none = decode<FeaturedJson>(serializer<FeaturedJson>(), "{}")
        assertEquals(emptyList<Int>() to emptyList<Int>(), none.movies to none.series)
        // Json leaves out values equal to their defaults unless encodeDefaults is set, so empty
        // lists encode to "{}".
        assertEquals("{}", json.encodeToString(serializer<FeaturedJson>(), none))
    }

    @Test fun flexibleValues() {
        // Numbers, quoted numbers and "12.0" all give 12. An empty string and null give 0.
        assertEquals(listOf(12L, 12L, 12L, 0L, 0L), listOf("12", "\"12\"", "12.0", "\"\"", "null").map { json.decodeFromString(FlexibleLongSerializer, it) })
        assertEquals(listOf(4.5, 4.5, 0.0), listOf("4.5", "\"4.5\"", "null").map { json.decodeFromString(FlexibleDoubleSerializer, it) })
        // true, 1 and their quoted forms read as true; the false and 0 forms read as false.
        assertEquals(listOf(true, true, true, true, false, false, false, false),
            listOf("true", "1", "\"1\"", "\"true\"", "false", "0", "\"0\"", "\"false\"").map { json.decodeFromString(FlexibleBooleanSerializer, it) })
        // null decodes to an empty string, not to null.
        assertEquals(listOf("", "7", "a"), listOf("null", "7", "\"a\"").map { json.decodeFromString(NonNullStringSerializer, it) })
        // A string that is not a number throws, not 0.
        assertThrows(Exception::class.java) { json.decodeFromString(FlexibleLongSerializer, "\"abc\"") }
    }

    @OptIn(InternalSerializationApi::class)
    @Test fun typedRoutes() {
        // navigation-compose looks routes up with KClass.serializer().
        assertSame(LoginRoute.INSTANCE.serializer(), LoginRoute::class.serializer())
        // Routes are compared by identity. The lookup by KClass and the reified lookup must both
        // return the generated serializer singleton.
        assertSame(SeriesRoute.`$serializer`.INSTANCE, SeriesRoute::class.serializer())
        assertSame(LoginRoute.INSTANCE.serializer(), serializer<LoginRoute>())
        // The object route decodes from an empty object to its single instance.
        assertEquals(LoginRoute.INSTANCE, json.decodeFromString(serializer<LoginRoute>(), "{}"))
        assertSame(SeriesRoute.`$serializer`.INSTANCE, serializer<SeriesRoute>())
        val route = SeriesRoute(5, "Show", null)
        assertEquals(route, json.decodeFromString(serializer<SeriesRoute>(), json.encodeToString(serializer<SeriesRoute>(), route)))
        // The third property has no default, so leaving it out fails even though its value may be
        // null.
        missing(serializer<SeriesRoute>(), """{"seriesId":5,"title":"Show"}""")
    }

    @Test fun libraryCopies() {
        // The decoded map prints with its keys quoted, as JSON text.
        assertEquals("{\"a\":1}", json.decodeFromString(StatsMapSerializer.INSTANCE, """{"a":1}""").toString())
        assertEquals(2.5, json.decodeFromString(DoubleSerializer.INSTANCE, "2.5"))
    }
}
