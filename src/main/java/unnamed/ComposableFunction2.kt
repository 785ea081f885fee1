package unnamed

/** Function2, under the name the decompiled lambdas implement. */
interface ComposableFunction2 : (Any?, Any?) -> Any?
