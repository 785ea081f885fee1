/*
 * Resolves a host name to every address InetAddress.getAllByName returns, as a list. A
 * NullPointerException from the lookup becomes an UnknownHostException carrying it as cause; every
 * other throwable, including UnknownHostException, passes through sneakyThrow unchanged.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class DnsResolver implements Resolver {
    public static final DnsResolver INSTANCE = new DnsResolver();

    @Override
    public final List lookup(String str) {
        try {
            // A null host fails here, outside the inner try, so it stays a NullPointerException.
            str.getClass();
            try {
                InetAddress[] allByName = InetAddress.getAllByName(str);
                allByName.getClass();
                return ArrayUtils.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
