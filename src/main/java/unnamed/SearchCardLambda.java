/*
 * One composable lambda class serves two call sites, chosen by id. Id 0 renders a search-result
 * row by looking up a channel by index and passing it to a card renderer. Any other id renders
 * that card itself, with watch progress for movies and a remembered click handler. Both branches
 * read Compose changed flags, compute dirty bits and skip their body when their inputs are known
 * unchanged and skipping is allowed. The four captured args hold different types per id, so the
 * casts hold only for a matching construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;

public final class SearchCardLambda implements ComposableFunction4 {
    public final byte id;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public SearchCardLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.id = b;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
    }

    @Override // unnamed.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.id) {
            case 0: {
                ChannelMap channelMap = (ChannelMap) this.arg1;
                StreamType streamType = (StreamType) this.arg2;
                ComposableLambda card = (ComposableLambda) this.arg3;
                ChannelState channelState = (ChannelState) this.arg4;
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int flags = (Integer) obj4;
                lazyItemScope.getClass();
                // Bits 16/32 record whether the index changed; when both are clear the caller
                // didn't know, so the composer is asked.
                if ((flags & 48) == 0) {
                    flags |= composer.changed(intValue) ? 32 : 16;
                }
                // Skipping happens only when the index is known unchanged (16), bit 128 is set and
                // bit 1 is clear; in every other case the body runs.
                if (composer.shouldExecute(flags & 1, (flags & 145) != 144)) {
                    CatalogueStream channel = (CatalogueStream) channelMap.get(intValue);
                    // A missing channel still opens and closes a group, with a key different from
                    // the filled branch, so both outcomes keep a consistent group structure.
                    if (channel == null) {
                        composer.startReplaceableGroup(-1215568981);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1215568980);
                        boolean isLive = streamType == StreamType.LIVE;
                        // Example: a live channel with id 42 gets the key "search:LIVE:42".
                        String key = "search:" + streamType.name() + ":" + channel.id;
                        // Live channels get width 143 and a filter key carrying the trimmed search
                        // query; all other types get 106 and no key.
                        float width = isLive ? 143.0f : 106.0f;
                        card.render(key, channel, new Dp(width), isLive ? new FilterKey(null, KotlinStrings.trim(channelState.query()).toString(), null, 4) : null, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Map positions = (Map) this.arg1;
                ItemModifierResolver itemModifier = (ItemModifierResolver) this.arg2;
                MutableState selectedKey = (MutableState) this.arg3;
                ComposableFunction2 onOpen = (ComposableFunction2) this.arg4;
                String key = (String) obj;
                CatalogueStream channel = (CatalogueStream) obj2;
                Composer composer2 = (Composer) obj3;
                int changedFlags = (Integer) obj4;
                key.getClass();
                channel.getClass();
                int dirty;
                // Bits 2/4 record whether key changed and bits 16/32 whether channel changed; the
                // composer is asked only when the caller left both bits of a pair clear.
                if ((changedFlags & 6) == 0) {
                    dirty = (composer2.changed(key) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= composer2.changed(channel) ? 32 : 16;
                }
                if (composer2.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    StreamType streamType2 = channel.type;
                    StreamType streamType3 = StreamType.MOVIES;
                    float progress = 0.0f;
                    // Only movies show progress, read from positions under the cache key built
                    // from the channel id; a missing entry leaves progress at 0.
                    if (streamType2 == streamType3) {
                        ProgressEntry progressEntry = (ProgressEntry) positions.get(PlayerScreens.buildCacheKey(channel.id));
                        if (progressEntry != null) {
                            progress = progressEntry.fraction();
                        }
                    }
                    Modifier modifier = AppUiKt.paddingTop(Modifier.Companion, 240.0f);
                    // dirty & 14 keeps only the key's change bits, which are passed on as the
                    // flags for resolving the key's modifier.
                    int keyFlags = dirty & 14;
                    Modifier resolved = itemModifier.resolve(key, composer2, keyFlags);
                    // The click handler is rebuilt when key or channel is known changed (4 or 32),
                    // or when selectedKey or onOpen changed, and is otherwise reused from the
                    // composer's memory.
                    boolean changed = keyFlags == 4 | composer2.changed(selectedKey) | composer2.changed(onOpen) | ((dirty & 112) == 32);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == ComposerKeys.EMPTY) {
                        ChannelClickLambda channelClickLambda = new ChannelClickLambda(key, onOpen, channel, selectedKey, (byte) 0);
                        composer2.updateRememberedValue(channelClickLambda);
                        remembered = channelClickLambda;
                    }
                    // (dirty >> 3) & 14 moves the channel's 16/32 bits down to the 2/4 slot of
                    // itemCard's first argument.
                    ScreenComponents.itemCard(channel, progress, modifier, resolved, true, (CardClickCallback) remembered, composer2, ((dirty >> 3) & 14) | 24960, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
