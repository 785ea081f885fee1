/*
 * Adapts the Service and LineInfo records to the names AppUtils uses, and at start restores the
 * saved pairing and account from two SharedPreferences files. The two restores do not depend on
 * each other.
 */
package unnamed

import android.content.Context
import com.evbenex.app.LineInfo
import com.evbenex.app.Service

// The account records under the names AppUtils reads them by.

fun Service.credentials() = toCredentials()

/**
 * Every argument except status defaults to the receiver's current value, so each caller must at
 * least supply status.
 */
@Suppress("UNCHECKED_CAST")
fun Service.copy(
    expiresAt: Long = this.expiresAt,
    isTrial: Boolean = this.isTrial,
    status: String,
    maxConnections: Long = this.maxConnections,
    liveFormats: List<String> = this.liveFormats as List<String>,
): Service = Service.`copy$default`(this, expiresAt, isTrial, status, maxConnections, liveFormats, 0)

val LineInfo.result: Long get() = auth
val LineInfo.isFinal: Boolean get() = answered
val LineInfo.message: String get() = status
val LineInfo.trialFlag: Long get() = isTrial
val LineInfo.allowedFormats: List<*> get() = outputFormats

/** Reads back at start the pairing (AppUtils.savePairing) and the account (AppUtils.loginAndSave). */
fun restoreSavedAccount(context: Context) {
    val pairing = context.getSharedPreferences("pairing", 0)
    val deviceToken = pairing.getString("deviceToken", null)
    // Pairing is set only when a device token is stored; serviceId falls back to 0 and isTrial to
    // false.
    if (deviceToken != null) {
        AppUtils.pairingInfo = PairingInfo(deviceToken, pairing.getLong("serviceId", 0L),
            pairing.getString("serviceName", null), pairing.getBoolean("isTrial", false))
    }
    val account = context.getSharedPreferences("account", 0)
    // Without a saved server the account is left unset, but the pairing above is already restored.
    val server = account.getString("server", null) ?: return
    // Missing username or password become empty strings; liveFormats "ts,m3u8" gives [ts, m3u8],
    // and "" gives an empty list because the lone empty piece is filtered out.
    Session.account = Session(server, account.getString("username", "")!!, account.getString("password", "")!!,
        account.getLong("expiresAt", 0L), account.getLong("maxConnections", 0L),
        account.getString("liveFormats", "")!!.split(",").filter { it.isNotEmpty() })
}
