/*
 * Composable helpers built on the composer's restart-group protocol. Each entry point opens a
 * restart group and merges the caller's changed flags with its own per-argument checks into a
 * dirty mask. It then runs or skips its body through shouldExecute and keeps derived objects in
 * remembered slots. When endRestartGroup returns a scope, it attaches a block that captures the
 * arguments for a later rerun. The helpers render a context-backed panel, an image resolved from a
 * theme attribute, a surface driven by observed state, and a column with an enter spec, and small
 * static wrappers at the end forward key-hash setup, build a focus requester and concatenate
 * strings.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {
    /**
     * Options handed to ContentSurface.render by ObservedStateContent; the object is built once,
     * when the class loads.
     */
    public static final ContentOptions DefaultOptions = new ContentOptions(true, Inheritance.Inherit, true, 0);

    /**
     * Remembers a ContextLambda built from contentBlock, a Context (null below API 28) and
     * contentState, and passes it to Panel.render as its action.
     */
    public static final void ContextBackedContent(final ContentState contentState, final ContentBlock contentBlock, Composer composer, final int changed) {
        composer.startRestartGroup(1904307118);
        // Unlike the other helpers, both checks here run every time and are ORed onto changed.
        // Each argument has a 3-bit field: contentState sets 4 when changed and 2 when not, and
        // contentBlock sets 32 or 16. For example, a new contentState with the same block and
        // changed 0 gives 4 | 16 = 20.
        int dirty = (composer.changed(contentState) ? 4 : 2) | changed | (composer.changedInstance(contentBlock) ? 32 : 16);
        // The second flag is false only when dirty & 19 equals 18, meaning both arguments report
        // unchanged (2 and 16) and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Context context;
            // Each branch opens and closes a replace group under its own key. Below API 28 no
            // context is consumed, and null is captured instead.
            if (Build.VERSION.SDK_INT >= 28) {
                composer.startReplaceGroup(-1009482584);
                context = (Context) composer.consume(LocalContext.provider);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1009433480);
                composer.end(false);
                context = null;
            }
            // The remembered lambda is rebuilt when the block instance changes, when
            // contentState's field reads exactly 4, or when the context instance differs.
            boolean invalid = composer.changedInstance(contentBlock) | ((dirty & 14) == 4) | composer.changedInstance(context);
            Object value = composer.rememberedValue();
            if (invalid || value == ComposerKeys.EMPTY) {
                value = new ContextLambda(contentBlock, context, contentState, (byte) 7);
                composer.updateRememberedValue(value);
            }
            Panel.render(null, null, (Action) value, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. Otherwise the block captures the arguments with the
        // caller's original changed flags, not the dirty mask, so a rerun repeats the same checks.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new BlockLambda((byte) 5, changed, contentState, contentBlock);
        }
    }

    /**
     * Resolves attr in the current theme to a resource id, loads it as a painter and composes it
     * in a box. The image is tinted unless tint holds the unspecified marker.
     */
    public static final void ThemeResourceText(final int attr, final long tint, Composer composer, final int changed) {
        composer.startRestartGroup(-1240244237);
        int dirty = changed;
        // The composer is asked about an argument only when the caller left that argument's field
        // empty (6 for attr, 48 for tint); otherwise the caller's bits are kept.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(attr) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(tint) ? 32 : 16;
        }
        // Same skip rule as ContextBackedContent: 18 means both arguments are unchanged and bit 1
        // is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer.consume(LocalContext.provider);
            // The resolved id is cached and recomputed only when attr reports changed (field
            // equals 4) or the consumed Context differs.
            boolean invalid = ((dirty & 14) == 4) | composer.changed(context);
            Object resource = composer.rememberedValue();
            if (invalid || resource == ComposerKeys.EMPTY) {
                // A one-element styled array is read at index 0 and recycled right away.
                // getResourceId yields the default -1 when the attribute holds no resource.
                TypedArray styled = context.obtainStyledAttributes(new int[]{attr});
                resource = styled.getResourceId(0, -1);
                styled.recycle();
                composer.updateRememberedValue(resource);
            }
            int resourceId = ((Number) resource).intValue();
            // With no resource, the function ends its restart group here and returns without
            // drawing, registering a block tagged 1 instead of the 0 used at the normal end;
            // either path calls endRestartGroup once.
            if (resourceId == -1) {
                ScopeUpdate scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.block = new ScopeUpdateArgs(attr, tint, changed, (byte) 1);
                    return;
                }
                return;
            }
            ImageSource painter = ResourceKt.loadPainter(resourceId, composer, 0);
            // 112 masks tint's field, and 32 means tint was reported changed, which rebuilds the
            // remembered filter.
            boolean tintChanged = (dirty & 112) == 32;
            Object filter = composer.rememberedValue();
            if (tintChanged || filter == ComposerKeys.EMPTY) {
                // 16 marks an unspecified tint
                filter = tint == 16L ? null : new TintFilter(tint, 5);
                composer.updateRememberedValue(filter);
            }
            // The painter and the filter (null for an unspecified tint) go through Clip.paint onto
            // a modifier from AppUiKt.paddingAll with Dimens.imageSize, and the result is composed
            // as a box.
            BoxContainer.box(Clip.paint(AppUiKt.paddingAll(Modifier.Companion, Dimens.imageSize), painter, null, ScaleModes.defaultMode, 0.0f, (TintFilter) filter, 22), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate2 = composer.endRestartGroup();
        if (scopeUpdate2 == null) {
            return;
        }
        scopeUpdate2.block = new ScopeUpdateArgs(attr, tint, changed, (byte) 0);
    }

    /**
     * Remembers a DerivedHolder over observedState and composableSlot, a ValueLambda over
     * contentState, and a composable lambda over both states, then renders them through
     * ContentSurface.render with DefaultOptions.
     */
    public static final void ObservedStateContent(final ContentState contentState, final ObservedState observedState, final ComposableSlot composableSlot, Composer composer, final int changed) {
        composer.startRestartGroup(-2040393164);
        int dirty = changed;
        if ((dirty & 6) == 0) {
            int stateBits = 2;
            // Bit 8 in the caller's flags selects instance comparison for contentState; otherwise
            // changed() is used, and a change turns 2 into 4. observedState follows the same rule
            // with bit 64 and the values 32 or 16.
            if ((dirty & 8) == 0 ? composer.changed(contentState) : composer.changedInstance(contentState)) {
                stateBits = 4;
            }
            dirty |= stateBits;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(observedState) : composer.changedInstance(observedState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(composableSlot) ? 256 : 128;
        }
        // 147 covers bit 1 and the fields of all three arguments. The body may be skipped only at
        // 146, which means all three are unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The holder is rebuilt when observedState's field reads 32, or, with bit 64 set, when
            // its instance differs. The contentState callback below uses the matching 4 and 8
            // tests.
            boolean stateInvalid = (dirty & 112) == 32 || (dirty & 64) != 0 && composer.changedInstance(observedState);
            Object holderValue = composer.rememberedValue();
            if (stateInvalid || holderValue == ComposerKeys.EMPTY) {
                holderValue = new DerivedHolder(new CallbackWrapper(new ItemCallback(observedState, composableSlot, (byte) 10), (byte) 11));
                composer.updateRememberedValue(holderValue);
            }
            DerivedHolder holder = (DerivedHolder) holderValue;
            boolean contentInvalid = (dirty & 14) == 4 || (dirty & 8) != 0 && composer.changedInstance(contentState);
            Object slotValue = composer.rememberedValue();
            if (contentInvalid || slotValue == ComposerKeys.EMPTY) {
                slotValue = new ValueLambda(contentState, (byte) 14);
                composer.updateRememberedValue(slotValue);
            }
            ComposableSlot onDismiss = (ComposableSlot) slotValue;
            // The composable lambda is keyed by a fixed integer and captures observedState and
            // contentState.
            ComposableLambda composableLambda = ResponseCloser.rememberLambda(1315155414, new BlockLambda(observedState, contentState, (byte) 4), composer);
            ContentSurface.render(holder, onDismiss, ComposeHelpers.DefaultOptions, composableLambda, composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentUpdate(contentState, observedState, composableSlot, changed, (byte) 6);
        }
    }

    /**
     * Forwards modifier and composableLambda to ScrollAndInsets.column with
     * EnterExitSpecs.ENTER_SPEC, translating its dirty bits into the column's flag layout.
     */
    public static final void ScaffoldedContent(final Modifier modifier, final ComposableLambda composableLambda, Composer composer, final int changed) {
        composer.startRestartGroup(1392105195);
        int dirty = changed;
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.changedInstance(composableLambda) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            final int flags = dirty;
            // The modifier's field (mask 14) passes through as is. The lambda's field (mask 112)
            // shifts six bits into mask 7168, so a changed lambda's 32 becomes 2048. 432 is ORed
            // in as given.
            ScrollAndInsets.column(modifier, EnterExitSpecs.ENTER_SPEC, composableLambda, composer, (dirty & 14) | 432 | ((flags << 6) & 7168));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ModifierUpdate(modifier, composableLambda, changed, (byte) 2);
        }
    }

    /** remember { FocusRequester() }, once the caller's rememberedValue found nothing. */
    public static final FocusRequester rememberFocusRequester(Composer composer) {
        FocusRequester requester = new FocusRequester();
        // The new requester is written into the current slot and also returned, so the caller can
        // use it in this same composition.
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** The key hash setter and the node hook together, under ChannelUi's name. */
    public static final void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer composer2, Function1 hook) {
        // Passes every argument straight to NodeValueUpdates.setKeyHashAndInit; setHashAndApply
        // has the same body.
        NodeValueUpdates.setKeyHashAndInit(keyHash, composer, setter, composer2, hook);
    }

    /** String concatenation of a text and a number (the compiler's outlined concat). */
    public static final String concat(String text, int number) {
        // Uses Java string concatenation, so a null text gives "null" followed by the number; for
        // example, concat(null, 3) is "null3".
        return text + number;
    }

    /** The key hash setter and the node hook together. */
    public static final void setHashAndApply(int keyHash, Composer composer, Function2 setter, Composer composer2, Function1 hook) {
        NodeValueUpdates.setKeyHashAndInit(keyHash, composer, setter, composer2, hook);
    }
}
