/*
 * Exercises the account logic in AppUtils against the provider and backend servers: picking a
 * service, refreshing a service from the provider, saving a login and whether that wipes the
 * stored catalogue, and pairing followed by a restore as after a restart. pairAndLogin chains
 * PairingClient.create, an approval POST for the code, PairingClient.poll and
 * AppUtils.loadAndLogin in that order, so the poll is read only after the approval went through.
 */
package unnamed

import com.evbenex.app.CatalogueSync
import com.evbenex.app.PairingClient
import com.evbenex.app.Service
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account (AppUtils): pairing, service choice, line status, saving and restoring, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private val provider = "http://127.0.0.1:8092"
    private fun <T> io(block: suspend CoroutineScope.() -> T) = runBlocking(Dispatchers.IO, block)
    /**
     * Username and password are both [user]; the tests choose how the provider answers by that
     * name, as the refresh test shows with demo, expired, disabled and nobody. Every service built
     * here has the name "Plan <id>" and maxConnections 1.
     */
    private fun service(id: Long, user: String, trial: Boolean = false, status: String = "Active", expiresAt: Long = 0) =
        Service(id, "Plan $id", provider, user, user, expiresAt, trial, status, 1, LiveFormats.all)

    /**
     * Session.account, pairingInfo and services are shared static state, so they are reset before
     * each test or a login from one test would carry into the next.
     */
    @Before fun signedOut() {
        Session.account = null
        AppUtils.pairingInfo = null
        AppUtils.services = null
    }

    /** Pairs the device through the backend, approving the code for [account] as a person would. */
    private fun pairAndLogin(account: String) {
        val pairing = PairingClient.create()
        val form = FormBody.Builder().add("code", pairing.code).add("account", account).build()
        Session.httpClient.newCall(Request.Builder().url("https://catalog.example/activate").post(form).build()).execute().use { assertTrue(it.isSuccessful) }
        val answer = PairingClient.poll(pairing)
        assertEquals("approved", answer.status)
        io { AppUtils.loadAndLogin(app, answer) }
    }

    @Test fun selectServiceChoices() {
        val paid = service(1, "demo")
        val trial = service(2, "trial", trial = true)
        val off = service(3, "disabled", status = "Disabled")
        // Two usable services and no second argument give null rather than a guess; a trial next
        // to a disabled service gives the trial.
        assertNull(AppUtils.selectService(listOf(paid, trial), null))
        assertEquals(trial, AppUtils.selectService(listOf(trial, off), null))
        // The second argument 2 equals the trial's id, yet the paid service (id 1) is returned
        // when it is present, so the argument does not simply select by id; with only the trial
        // and the disabled service, the trial is returned for 2 and for 3.
        assertEquals(paid, AppUtils.selectService(listOf(trial, paid), 2))
        assertEquals(trial, AppUtils.selectService(listOf(trial, off), 2))
        assertEquals(trial, AppUtils.selectService(listOf(off, trial), 3))
        assertNull(AppUtils.selectService(listOf(off), null))
    }

    @Test fun refreshServiceTakesTheProvidersAnswer() {
        val demo = AppUtils.refreshService(service(1, "demo"))
        assertTrue(AppUtils.isServiceActive(demo))
        // The service was built with expiresAt 0 and maxConnections 1; both are replaced by the
        // provider's answer.
        assertEquals(listOf(4102444800L, 2L), listOf(demo.expiresAt, demo.maxConnections))
        val expired = AppUtils.refreshService(service(3, "expired", expiresAt = 1577836800))
        assertEquals("Expired", expired.status)
        assertFalse(AppUtils.isServiceActive(expired))
        val disabled = AppUtils.refreshService(service(4, "disabled"))
        assertEquals("Disabled", disabled.status)
        assertFalse(AppUtils.isServiceActive(disabled))
        // The user nobody ends up with a fourth status, Rejected, distinct from Expired and
        // Disabled.
        val rejected = AppUtils.refreshService(service(5, "nobody", expiresAt = 1577836800))
        assertEquals("Rejected", rejected.status)
        // The expired line's catalogue refresh gives the "plan ended" message.
        Session.account = expired.credentials()
        val message = assertThrows(IOException::class.java) { io { CatalogueSync.refresh(StreamType.LIVE, app.cacheDir) {} } }.message
        assertEquals("Your plan has ended. Renew it at iptvportal.example/panel to keep watching.", message)
    }

    @Test fun loginAndSaveClearsTheCatalogueOnlyWhenTheLoginChanges() {
        val dao = CatalogueSync.catalogue.dao()
        // fill stores a LIVE sync record valid until Long.MAX_VALUE, and stored checks for that
        // record, so stored tells whether loginAndSave wiped the catalogue.
        fun stored() = io { dao.validUntil("LIVE") } != null
        fun fill() = io { dao.insertSyncRecord(SyncRecord(Long.MAX_VALUE, "LIVE")) }
        AppUtils.savePairing(app, PairingInfo("token", 0, null, false))
        fill()
        // The saved pairing has service id 0, so logging in to service 1 counts as a change and
        // clears the catalogue.
        io { AppUtils.loginAndSave(app, service(1, "demo")) }
        assertFalse(stored())
        fill()
        // Same service and user with only a new expiresAt: the catalogue stays, yet the new expiry
        // still reaches Session.account.
        io { AppUtils.loginAndSave(app, service(1, "demo", expiresAt = 4102444800)) }
        assertTrue(stored())
        assertEquals(4102444800L, Session.account!!.expiresAt)
        // A different service clears the catalogue again and rewrites pairingInfo with that
        // service's id, name and trial flag while keeping the token.
        io { AppUtils.loginAndSave(app, service(2, "trial", trial = true)) }
        assertFalse(stored())
        assertEquals(PairingInfo("token", 2, "Plan 2", true), AppUtils.pairingInfo)
    }

    @Test fun pairingSignsInAndARestartRestoresIt() {
        pairAndLogin("demo")
        val account = Session.account!!
        assertEquals("demo", account.username)
        assertEquals(listOf(1L, true), listOf(AppUtils.pairingInfo!!.serviceId, AppUtils.isCurrentServiceActive()))
        val pairing = AppUtils.pairingInfo
        Session.account = null
        AppUtils.pairingInfo = null
        // restoreSavedAccount rebuilds both values from what pairing saved; comparing them with
        // equals shows nothing was lost on the way.
        restoreSavedAccount(app)
        assertEquals(account, Session.account)
        assertEquals(pairing, AppUtils.pairingInfo)
    }

    @Test fun twoActiveServicesAndNoChoiceLeaveNoLogin() {
        pairAndLogin("multi")
        assertNull(Session.account)
        // The multi account has two active services and no choice, so nobody is signed in and
        // serviceId stays 0, while both services remain listed for a later choice.
        assertEquals(0L, AppUtils.pairingInfo!!.serviceId)
        assertEquals(2, AppUtils.activeServices().size)
    }
}
