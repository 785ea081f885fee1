/*
 * Looks up the channel at the item index and composes nothing inside its group when that lookup
 * gives null. In live mode it remembers one status action, keyed on the context, channel, content
 * and player. In other modes it reads a level from levelProvider on every composition and
 * remembers an item callback keyed on content and channel. Each remembered object is reused until
 * one of its inputs reports a change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

// List item content: the live channel status or a level bar, depending on the player mode
public final class LiveStatusContent implements ComposableFunction4 {
    public final ChannelSource source;
    public final PlayerMode mode;
    public final Context context;
    public final ComposableFunction2 content;
    public final ChannelState player;
    public final Action levelProvider;
    public LiveStatusContent(ChannelState player, Action levelProvider, ComposableFunction2 content, ChannelSource source, PlayerMode mode, Context context) { this.source = source; this.mode = mode; this.context = context; this.content = content; this.player = player; this.levelProvider = levelProvider; }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Integer) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int dirty = ((Integer) obj4).intValue();
        itemScope.getClass();
        // When the caller has not set the index bits (0x30), they are filled in here: 32 if the
        // index changed, 16 if it did not.
        if ((dirty & 0x30) == 0) {
            dirty |= $composer.changed(index) ? 32 : 16;
        }
        // Example: a dirty value of 16 gives 16 & 0x91 = 16, which is not 144, so the second
        // argument is true. shouldExecute weighs that result together with bit 1.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
            CatalogueStream channelObj = (CatalogueStream) this.source.get(index);
            if (channelObj == null) {
                // The null and non-null cases use different group keys, so Compose keeps their
                // slot layouts apart.
                $composer.startReplaceableGroup(-614888402);
            } else {
                $composer.startReplaceableGroup(-614888401);
                if (this.mode == PlayerMode.LIVE) {
                    $composer.startReplaceableGroup(-624486616);
                    // The non-short-circuit | runs every changed check. Each input is therefore
                    // recorded in the composer even after an earlier one has already reported a
                    // change.
                    boolean changed = $composer.changedInstance(this.context) | $composer.changed(channelObj) | $composer.changed(this.content);
                    boolean changedAll = changed | $composer.changedInstance(this.player);
                    Object rememberedValue2 = $composer.rememberedValue();
                    // A new action is built only when an input changed or nothing has been
                    // remembered yet. Otherwise the stored instance is passed on.
                    if (changedAll || rememberedValue2 == ComposerKeys.EMPTY) {
                        LiveStatusAction liveAction = new LiveStatusAction(this.context, channelObj, this.content, this.player);
                        $composer.updateRememberedValue(liveAction);
                        rememberedValue2 = liveAction;
                    }
                    Alignment.ChannelStatus(channelObj, (ComposableSlot) rememberedValue2, $composer, 0);
                    $composer.end(false);
                } else {
                    $composer.startReplaceableGroup(-624166076);
                    // The level is not remembered. It is computed again from the channel each time
                    // this branch runs.
                    float level = ((Number) this.levelProvider.invoke(channelObj)).floatValue();
                    Modifier barModifier = AppUiKt.paddingTop(Modifier.Companion, 104.0f);
                    boolean changed2 = $composer.changed(this.content) | $composer.changed(channelObj);
                    Object rememberedValue4 = $composer.rememberedValue();
                    // The item callback is rebuilt only when content or the channel changed, or
                    // when no value has been stored yet.
                    if (changed2 || rememberedValue4 == ComposerKeys.EMPTY) {
                        rememberedValue4 = new ItemCallback(this.content, channelObj, (byte)0x1b);
                        $composer.updateRememberedValue(rememberedValue4);
                    }
                    Alignment.LevelBar(channelObj, level, barModifier, (ComposableSlot)rememberedValue4, $composer, 0x180, 0);
                    $composer.end(false);
                }
            }
            // Closes whichever group was opened above, for the null case or for the non-null case.
            $composer.end(false);
        } else {
            // When the flags allow a skip, the previous output of this item is kept as is.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
