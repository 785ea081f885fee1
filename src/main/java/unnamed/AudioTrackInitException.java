package unnamed;

public final class AudioTrackInitException extends Exception {
    public final boolean recoverable;
    public final FormatFields config;

    /**
     * The message carries state, sample rate, channel config, buffer size and the format. A
     * recoverable marker is appended when the flag is set.
     */
    public AudioTrackInitException(int state, int sampleRate, int channelConfig, int bufferSize, FormatFields format, boolean recoverable, ErrorCause errorCause) {
        super(StateHolder.joinToBuilder(state, sampleRate, "AudioTrack init failed 0 Config(", ", ", ", ").append(channelConfig).append(", ").append(bufferSize)
                .append(") ").append(format).append(recoverable ? " (recoverable)" : "").toString(), errorCause);
        this.recoverable = recoverable;
        this.config = format;
    }
}
