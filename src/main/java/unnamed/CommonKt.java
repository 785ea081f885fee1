package unnamed;

/** kotlin.ResultKt under the outlined name. */
public final class CommonKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
