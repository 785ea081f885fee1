/*
 * Concrete ChannelBase; the constructor only forwards owner and config upward.
 */
package unnamed;

public final class ChannelImpl extends ChannelBase {
    public ChannelImpl(ChannelOwner channelOwner, ChannelConfig channelConfig) {
        super(channelOwner, channelConfig);
    }
}
