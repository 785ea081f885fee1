package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.evbenex.app.App

object NetworkUtils {
    /** Whether the device has a connected network. */
    @JvmStatic
    fun isOnline(): Boolean =
        (App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
