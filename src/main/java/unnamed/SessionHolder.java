package unnamed;

/**
 * Where the saved account is kept; Session.account reads and writes this field.
 */
public final class SessionHolder {
    public static Session session;
}
