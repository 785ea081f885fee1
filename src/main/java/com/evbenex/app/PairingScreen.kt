package com.evbenex.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.Request
import unnamed.Session

/** The backend's pairing service: a code is created, then polled with its pair token. */
object PairingClient {
    const val CREATE_URL = "https://catalog.example/api/pair/create"
    const val POLL_URL = "https://catalog.example/api/pair/poll"
    private val json = Json { ignoreUnknownKeys = true }

    private fun post(url: String, token: String?): String {
        val request = Request.Builder().url(url).header("Accept", "application/json")
            .post(FormBody.Builder().build())
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        return Session.httpClient.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            response.body.string()
        }
    }

    /** Asks for a new code; its expiry and poll interval become absolute times in ms. */
    fun create(now: Long = System.currentTimeMillis()): PairingSession {
        val created = json.decodeFromString<PairCreateResponse>(post(CREATE_URL, null))
        return PairingSession(now + created.expiresIn * 1000, created.pollInterval * 1000,
            created.pairCode, created.activateUrl, created.pairToken)
    }

    fun poll(session: PairingSession): PairPollResponse = json.decodeFromString(post(POLL_URL, session.pairToken))
}

/**
 * Shows a pairing code and the page where it is approved, polls until the code is approved or
 * expires (then takes a new one), and hands the approval on.
 */
@Composable
fun PairingScreen(isTv: Boolean, onApproved: suspend (PairPollResponse) -> Unit = {}) {
    var session by remember { mutableStateOf<PairingSession?>(null) }
    var status by remember { mutableStateOf("Getting a pairing code…") }
    LaunchedEffect(Unit) {
        while (true) {
            val current = session?.takeIf { it.expiresAt > System.currentTimeMillis() }
            try {
                if (current == null) {
                    session = withContext(Dispatchers.IO) { PairingClient.create() }
                    status = "Waiting for approval…"
                    continue
                }
                delay(current.pollIntervalMs)
                val answer = withContext(Dispatchers.IO) { PairingClient.poll(current) }
                when {
                    answer.status == "approved" && answer.deviceToken != null -> {
                        status = "Approved"
                        onApproved(answer)
                        return@LaunchedEffect
                    }
                    answer.status == "expired" -> session = null
                }
            } catch (e: Exception) {
                status = "Can't reach the pairing service (${e.message}). Retrying…"
                delay(3000)
            }
        }
    }
    Column(
        Modifier.fillMaxSize().padding(if (isTv) 48.dp else 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Pair this device", style = MaterialTheme.typography.headlineMedium)
        session?.let {
            Text("Open ${it.activateUrl} and enter the code")
            Text(it.code, style = MaterialTheme.typography.displayMedium)
        }
        Text(status)
    }
}
