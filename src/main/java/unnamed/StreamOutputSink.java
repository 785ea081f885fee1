/*
 * SampleOutput that discards all data. Format and metadata are ignored, skippable sample data is
 * skipped, and readable data is read into a reused 4096-byte scratch buffer and then dropped.
 */
package unnamed;

import androidx.media3.common.DataReader;

import java.io.EOFException;

public final class StreamOutputSink implements SampleOutput {
    public final byte[] buffer = new byte[4096];

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata sampleMetadata) {
    }

    @Override
    public final void sampleData(SkipTarget skipTarget, int length, int part) {
        skipTarget.skip(length);
    }

    @Override
    public final void format(FormatFields format) {
    }

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput) {
        try {
            byte[] buffer = this.buffer;
            // Reads at most 4096 bytes per call, so a length of 10000 reads up to 4096 and the
            // caller must call again for the rest.
            int read = input.read(buffer, 0, Math.min(buffer.length, length));
            if (read == -1) {
                // End of input is an error unless the caller allows it, in which case -1 is
                // returned.
                if (!allowEndOfInput) {
                    throw new EOFException();
                }
                return -1;
            }
            return read;
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from read, is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
