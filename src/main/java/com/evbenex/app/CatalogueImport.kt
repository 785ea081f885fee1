package com.evbenex.app

import android.util.Xml
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import unnamed.ChannelLoader
import unnamed.Programme
import unnamed.StreamType
import unnamed.SyncRecord

/** Replaces [type]'s categories and streams with the downloaded list in [file] (ChannelLoader). */
suspend fun CatalogueDatabase.importStreams(
    type: StreamType, categories: List<Category>, file: File, onProgress: (Int) -> Unit, adultCategoryIds: Set<String?>,
) = ChannelLoader(type, ArrayList(categories), file, onProgress, adultCategoryIds.filterNotNull().toSet())()

/**
 * Replaces the guide with the XMLTV programmes in [file] that end after [validFrom], in batches of
 * 500 with the running count to [onProgress], and records it as valid until [validUntil].
 */
fun CatalogueDatabase.importGuide(file: File, validFrom: Long, validUntil: Long, onProgress: (Int) -> Unit) {
    val dao = dao()
    val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
    fun time(text: String?) = text?.let { format.parse(if (' ' in it) it else "$it +0000")?.time } ?: 0L
    dao.clearProgrammes()
    val batch = ArrayList<Programme>()
    var count = 0
    fun flush() {
        dao.insertProgrammes(batch)
        count += batch.size
        batch.clear()
        onProgress(count)
    }
    file.inputStream().buffered().use { input ->
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        var channel = ""
        var start = 0L
        var end = 0L
        var title = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "programme") {
                channel = parser.getAttributeValue(null, "channel") ?: ""
                start = time(parser.getAttributeValue(null, "start"))
                end = time(parser.getAttributeValue(null, "stop"))
                title = ""
            } else if (parser.eventType == XmlPullParser.START_TAG && parser.name == "title" && title.isEmpty()) {
                title = parser.nextText()
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "programme" && end > validFrom) {
                batch.add(Programme(channel, start, end, title))
                if (batch.size == 500) flush()
            }
        }
    }
    flush()
    dao.insertSyncRecord(SyncRecord(validUntil, "GUIDE"))
}
