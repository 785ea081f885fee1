/*
 * The kind set in the constructor chooses both the MIME type of the delegate and the header check
 * that sniff runs. seek, read and init go straight to the delegate, so parsing state lives there
 * and not here. sniff wraps the input in a DefaultExtractorInput and only peeks into the four-byte
 * scratch buffer, which leaves the input ready for the read calls that follow. release does
 * nothing.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

// Sniffs AVIF (kind 0) or WebP (kind 1) files and hands them to an ImageExtractor
public final class ImageFormatExtractor implements Extractor {
    /**
     * This buffer is reused by every sniff call, and each check resets it to four bytes before it
     * peeks.
     */
    public final ScratchBuffer scratch;
    /**
     * The delegate receives every seek, read and init call unchanged.
     */
    public final ImageExtractor delegate;
    /**
     * Chooses the sniff branch: 0 runs the first header check and any other value runs the second.
     */
    public final byte kind;

    private final void clearState() {}

    private final void clearBuffers() {}

    /**
     * kind 1 gives the WebP delegate; any other value gives the AVIF one.
     */
    public ImageFormatExtractor(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1 -> {
                this.scratch = new ScratchBuffer(4);
                this.delegate = new ImageExtractor(-1, -1, "image/webp");
            }
            default -> {
                this.scratch = new ScratchBuffer(4);
                this.delegate = new ImageExtractor(-1, -1, "image/avif");
            }
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        byte kind = this.kind;
        ScratchBuffer scratch = this.scratch;
        switch (kind) {
            // Kind 0 peeks past the first four bytes, then compares two consecutively peeked words
            // with fixed values, and both must match. Sniffing only peeks, so nothing is consumed.
            case 0 -> {
                DefaultExtractorInput peekInput = new DefaultExtractorInput(input);
                // The peek skips bytes 0 to 3 without copying them. The comparisons then see bytes
                // 4 to 7 and then bytes 8 to 11.
                peekInput.advancePeekPosition(4, false);
                scratch.reset(4);
                peekInput.peekFully(scratch.data, 0, 4, false);
                // readUnsignedInt returns the four peeked bytes as an unsigned value held in a
                // long, and that value is compared with the constant.
                if (scratch.readUnsignedInt() == 1718909296L) {
                    scratch.reset(4);
                    peekInput.peekFully(scratch.data, 0, 4, false);
                    if (scratch.readUnsignedInt() == 1635150182L) {
                        return true;
                    }
                }
                return false;
            }
            // Every kind other than 0 checks the first word, peeks past four bytes, then compares
            // one more peeked word.
            default -> {
                scratch.reset(4);
                byte[] data = scratch.data;
                DefaultExtractorInput peekInput = new DefaultExtractorInput(input);
                // The first comparison uses bytes 0 to 3. The peek then skips bytes 4 to 7, and
                // the second comparison uses bytes 8 to 11.
                peekInput.peekFully(data, 0, 4, false);
                if (scratch.readUnsignedInt() == 1380533830L) {
                    peekInput.advancePeekPosition(4, false);
                    scratch.reset(4);
                    peekInput.peekFully(scratch.data, 0, 4, false);
                    if (scratch.readUnsignedInt() == 1464156752L) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void seek(long j, long j2) {
        // Both branches make the same call, so any kind passes the positions unchanged to the
        // delegate.
        byte n = this.kind;
        ImageExtractor delegate2 = this.delegate;
        switch (n) {
            case 0 -> {
                delegate2.seek(j, j2);
            }
            default -> {
                delegate2.seek(j, j2);
            }
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) {
        // The delegate's result code is returned as is, so end of input and seek requests come
        // from the delegate.
        byte n = this.kind;
        ImageExtractor delegate2 = this.delegate;
        switch (n) {
            case 0 -> {
                return delegate2.read(input, positionHolder);
            }
            default -> {
                return delegate2.read(input, positionHolder);
            }
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        // The output is given to the delegate, which then has both the output and the input from
        // later read calls.
        byte n = this.kind;
        ImageExtractor delegate2 = this.delegate;
        switch (n) {
            case 0 -> {
                delegate2.init(output);
            }
            default -> {
                delegate2.init(output);
            }
        }
    }
}
