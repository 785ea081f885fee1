/*
 * Abstract Runnable that carries a mutable timeUs value and an enabled flag, both set by the
 * constructor.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public boolean enabled;
    public long timeUs;
    public TimedRunnable(long timeUs, boolean enabled) {
        this.timeUs = timeUs;
        this.enabled = enabled;
    }
}
