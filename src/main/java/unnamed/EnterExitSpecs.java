/*
 * Holds the shared enter and exit transition specs, each built from its own provider.
 */
package unnamed;

public abstract class EnterExitSpecs {

    public static final TransitionSpec ENTER_SPEC = new TransitionSpec(new SpecProvider((byte) 21), (byte) 0);
    public static final TransitionSpec EXIT_SPEC = new TransitionSpec(new SpecProvider((byte) 22), (byte) 0);
}
