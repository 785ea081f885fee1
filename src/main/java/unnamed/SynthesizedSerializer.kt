package unnamed

/** The marker the Java models put on their `$serializer` classes; no effect at run time. */
annotation class SynthesizedSerializer
