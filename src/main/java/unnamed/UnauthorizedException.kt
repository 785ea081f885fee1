package unnamed

import java.io.IOException

/** A 401 from the backend: the device token is no longer accepted. */
class UnauthorizedException : IOException("Unauthorized")
