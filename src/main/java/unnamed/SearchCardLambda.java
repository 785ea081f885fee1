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
        // id 0 renders a search card for a list index. Any other id renders an action chip for a
        // channel.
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
                if ((flags & 48) == 0) {
                    flags |= composer.changed(intValue) ? 32 : 16;
                }
                if (composer.shouldExecute(flags & 1, (flags & 145) != 144)) {
                    Channel2 channel2 = (Channel2) channelMap.get(intValue);
                    // An index with no channel still opens and closes its own group, which keeps
                    // the group structure stable.
                    if (channel2 == null) {
                        composer.startReplaceableGroup(-1215568981);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1215568980);
                        boolean z = streamType == StreamType.LIVE;
                        // Key is unique per type and id, for example "search:LIVE:42".
                        String key = "search:" + streamType.name() + ":" + channel2.id;
                        float f = z ? 143.0f : 106.0f;
                        // Live items are passed 143 and get a filter built from the trimmed query.
                        // Other types are passed 106 and no filter.
                        card.render(key, channel2, new Dp(f), z ? new FilterKey(null, KotlinStrings.trim(channelState.currentQuery()).toString(), null, 4) : null, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Map map = (Map) this.arg1;
                ArgsSetter argsSetter = (ArgsSetter) this.arg2;
                MutableState mutableState = (MutableState) this.arg3;
                ComposableFunction2 onOpen = (ComposableFunction2) this.arg4;
                String str = (String) obj;
                Channel2 channel22 = (Channel2) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                str.getClass();
                channel22.getClass();
                int i;
                if ((intValue2 & 6) == 0) {
                    i = (composer2.changed(str) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer2.changed(channel22) ? 32 : 16;
                }
                if (composer2.shouldExecute(i & 1, (i & 147) != 146)) {
                    StreamType streamType2 = channel22.type;
                    StreamType streamType3 = StreamType.MOVIES;
                    float f = 0.0f;
                    // Watch progress is looked up only for movies. Every other type shows 0.
                    if (streamType2 == streamType3) {
                        ProgressEntry progressEntry = (ProgressEntry) map.get(PlayerScreens.buildCacheKey(channel22.id));
                        if (progressEntry != null) {
                            f = progressEntry.fraction();
                        }
                    }
                    Modifier modifier = AppUiKt.paddingTop(ModifierCompanion.Default, 240.0f);
                    int strFlags = i & 14;
                    Modifier resolved = (Modifier) argsSetter.resolve(str, composer2, strFlags);
                    // The click handler is rebuilt when the key, the state, the open callback or
                    // the channel changes.
                    boolean changed = strFlags == 4 | composer2.changed(mutableState) | composer2.changed(onOpen) | ((i & 112) == 32);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == ComposerDefaults.EMPTY) {
                        ChannelClickLambda channelClickLambda = new ChannelClickLambda(str, onOpen, channel22, mutableState, (byte) 0);
                        composer2.updateRememberedValue(channelClickLambda);
                        remembered = channelClickLambda;
                    }
                    // The shift moves the channel's change bits into the first-parameter position.
                    ScreenComponents.ActionChip(channel22, f, modifier, resolved, true, (Callback) remembered, composer2, ((i >> 3) & 14) | 24960, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
