/*
 * Holds one shared spring animation spec, built once when the class loads.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final SpringSpec defaultSpec;

    static {
        SpringConfig springConfig = new SpringConfig((byte) 16);
        defaultSpec = new SpringSpec(springConfig, (byte) 1);
    }
}
