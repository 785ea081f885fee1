package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.List;

public abstract class ContentSections {
    public static final k03 DefaultPadding = l03.b(4.0F);

    /**
     * Each parameter owns a field in changed. A zero field means the composer is asked and the
     * field is set to one of two values; otherwise the caller's bits are kept.
     */
    public static final void showUpdateBanner(boolean isActive, long accountId, o21 onSignOut, o21 onChangePassword, o21 onHardUpdate, o21 onBack, x31 composer, int changed) {
        try {
            composer.Y(10435353);
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (composer.g(isActive) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= composer.e(accountId) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
                dirty |= composer.h(onSignOut) ? 256 : 128;
            }
            if ((changed & 0xc00) == 0) {
                dirty |= composer.h(onChangePassword) ? 2048 : 1024;
            }
            if ((changed & 0x6000) == 0) {
                dirty |= composer.h(onHardUpdate) ? 16384 : 8192;
            }
            int flags = (0x30000 & changed) == 0 ? dirty | (composer.h(onBack) ? 131072 : 65536) : dirty;
            // The mask keeps bit 0 and the low bit of each parameter field. The body is skipped
            // only when all six fields hold their second values: 2+16+128+1024+8192+65536 = 74898.
            if (composer.P(flags & 1, (flags & 0x12493) != 74898)) {
                Session session = SessionHolder.session;
                // With no session, an UpdateBlock tagged 0 is registered and the method returns
                // before any state is read or any content is built.
                if (session == null) {
                    yu2 scope = composer.s();
                    if (scope != null) {
                        scope.d = new UpdateBlock(isActive, accountId, onSignOut, onChangePassword, onHardUpdate, onBack, changed, (byte) 0);
                        return;
                    }
                    return;
                }
                Context context = (Context) composer.j(m7.b);
                Object scopeValue = composer.M();
                // Every value below is created only on a pass where the read returns h50.a. The
                // result is stored right away with h0.
                mf empty = h50.a;
                if (scopeValue == empty) {
                    scopeValue = ho.Z(composer);
                    composer.h0(scopeValue);
                }
                pa0 coroutineScope = (pa0) scopeValue;
                tb handler = (tb) composer.j(g60.s);
                Object pageValue = composer.M();
                if (pageValue == empty) {
                    pageValue = vm1.Z(LivePrefs.preferredFormat);
                    composer.h0(pageValue);
                }
                MutableValue pageState = (MutableValue) pageValue;
                Object messageValue = composer.M();
                if (messageValue == empty) {
                    messageValue = vm1.Z(null);
                    composer.h0(messageValue);
                }
                MutableValue messageState = (MutableValue) messageValue;
                Object messageVisibleValue = composer.M();
                if (messageVisibleValue == empty) {
                    messageVisibleValue = vm1.Z(Boolean.FALSE);
                    composer.h0(messageVisibleValue);
                }
                MutableValue messageVisible = (MutableValue) messageVisibleValue;
                Object infoDialogValue = composer.M();
                if (infoDialogValue == empty) {
                    infoDialogValue = vm1.Z(Boolean.FALSE);
                    composer.h0(infoDialogValue);
                }
                MutableValue infoDialogVisible = (MutableValue) infoDialogValue;
                Object confirmDialogValue = composer.M();
                if (confirmDialogValue == empty) {
                    confirmDialogValue = vm1.Z(Boolean.FALSE);
                    composer.h0(confirmDialogValue);
                }
                MutableValue confirmDialogVisible = (MutableValue) confirmDialogValue;
                Object updateValue = composer.M();
                if (updateValue == empty) {
                    // This check runs only when the stored value is missing. getPackageInfo can
                    // throw a checked exception, which the outer catch rethrows unchanged.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // An update is required when the installed version is below the stored minimum.
                    updateValue = (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode)
                            < context.getSharedPreferences("app_update", 0).getLong("minVersionCode", 0L);
                    composer.h0(updateValue);
                }
                boolean updateRequired = (Boolean) updateValue;
                Object focusValue = composer.M();
                tz0 focusRequester = (tz0) (focusValue == empty ? lv0.d(composer) : focusValue);
                // A field value of 4 means composer.g(isActive) returned true, or the caller
                // passed 4. In that case the effect is rebuilt even though one is already stored.
                int activeBits = flags & 0xe;
                boolean activeChanged = activeBits == 4;
                Object effect = composer.M();
                if (activeChanged || effect == empty) {
                    effect = new ConditionalFocusEffect(isActive, focusRequester, null, (byte) 0);
                    composer.h0(effect);
                }
                ho.N((e31) effect, composer, rw3.a);
                cj0 dispatcher = pm1.b;
                i70.r(onBack, new oj0(3),
                        yk.P(932951344,
                        new AccountSettingsContent(isActive, Actions.of(onBack), dispatcher, session, context, accountId, updateRequired,
                        infoDialogVisible, Actions.of(onChangePassword), focusRequester, coroutineScope, handler, messageState,
                        messageVisible, pageState, Actions.of(onSignOut), confirmDialogVisible), composer), composer, flags >> 15 & 0xe | 0x1b0);
                // Each dialog branch opens with X and is closed by the p(false) after the if/else.
                // Both branches must call X so that the calls stay paired.
                if ((Boolean) infoDialogVisible.getValue()) {
                    composer.X(1438652391);
                    Object dismiss = composer.M();
                    if (dismiss == empty) {
                        dismiss = new StateReset(infoDialogVisible, (byte) 2);
                        composer.h0(dismiss);
                    }
                    df.c(false, (o21) dismiss, composer, 48, 1);
                } else {
                    composer.X(1638108937);
                }
                composer.p(false);
                if ((Boolean) confirmDialogVisible.getValue()) {
                    composer.X(1648625067);
                    Object dismissValue = composer.M();
                    if (dismissValue == empty) {
                        dismissValue = new StateReset(confirmDialogVisible, (byte) 3);
                        composer.h0(dismissValue);
                    }
                    o21 dismiss = (o21) dismissValue;
                    // 16384 in the 0xe000 field is the value set when composer.h(onHardUpdate)
                    // returned true.
                    boolean hardUpdateChanged = (flags & 0xe000) == 16384;
                    Object confirm = composer.M();
                    if (hardUpdateChanged || confirm == empty) {
                        confirm = new CallbackBlock(onHardUpdate, confirmDialogVisible, (byte) 0);
                        composer.h0(confirm);
                    }
                    mu3.A(isActive, dismiss, (o21) confirm, composer, activeBits | 0x30);
                } else {
                    composer.X(1638108937);
                }
                composer.p(false);
                if ((Boolean) messageVisible.getValue()) {
                    composer.X(1648782392);
                    String value = (String) messageState.getValue();
                    // The non-short-circuit | makes all four checks run on every pass. Switching
                    // to || would skip composer.h calls once an earlier check is true.
                    boolean invalid = composer.h(coroutineScope) | composer.h(context) | (flags & 0x70000) == 131072 | (flags & 0xe000) == 16384;
                    Object onClose = composer.M();
                    if (invalid || onClose == empty) {
                        ClickHandler clickHandler = new ClickHandler(coroutineScope, messageVisible, context, onBack, onHardUpdate);
                        composer.h0(clickHandler);
                        onClose = clickHandler;
                    }
                    mu3.C(value, (o21) onClose, composer, 0);
                } else {
                    composer.X(1638108937);
                }
                composer.p(false);
            } else {
                composer.S();
            }
            // The normal path registers the same block tagged 1. The early-return path above uses
            // tag 0.
            yu2 scope = composer.s();
            if (scope != null) {
                scope.d = new UpdateBlock(isActive, accountId, onSignOut, onChangePassword, onHardUpdate, onBack, changed, (byte) 1);
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones, leaves this method as is and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final void showAdultContentToggle(boolean enabled, q21 onToggle, x31 composer, int changed) {
        composer.Y(-1422407921);
        // Both fields are always computed from the composer, whatever the caller passed in
        // changed. 18 = 2 + 16 is the value for which the body is skipped.
        int dirty = (composer.g(enabled) ? 4 : 2) | changed | (composer.h(onToggle) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Object focusValue = composer.M();
            mf empty = h50.a;
            if (focusValue == empty) {
                focusValue = vm1.Z(Boolean.FALSE);
                composer.h0(focusValue);
            }
            MutableValue focused = (MutableValue) focusValue;
            // The subtitle text and its color both follow enabled, so the row text and color
            // change together.
            String subtitle = enabled ? "Shown in lists, search and Live TV" : "Hidden from lists, search and Live TV";
            long subtitleColor = enabled ? ColorScheme2.positive : ColorScheme2.mutedText;
            Object focusCallback = composer.M();
            if (focusCallback == empty) {
                focusCallback = new ToggleCallback(focused, (byte) 0);
                composer.h0(focusCallback);
            }
            q21 onFocusChanged = (q21) focusCallback;
            l12 scaled = ch1.s(jx1.P(i12.b, onFocusChanged), (Boolean) focused.getValue());
            k03 shape = ContentSections.DefaultPadding;
            l12 clipped = k7.j(scaled, shape);
            l12 bordered = ei.d(cc0.w(((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.focusedSurface : c10.f, clipped, e54.h), 2.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.accent : c10.f, shape);
            sz2 role = new sz2(2);
            showLabeledSection("Adult content", subtitle, subtitleColor, bordered.c(new hp3(enabled, role, onToggle)), yk.P(-600222646, new BadgeBlock(enabled), composer), composer, 24582, 0);
        } else {
            composer.S();
        }
        yu2 scope = composer.s();
        if (scope != null) {
            scope.d = new ToggleUpdate(enabled, onToggle, changed);
        }
    }

    public static final void showGradientCard(l12 modifier, x30 content, x31 composer, int changed, int defaults) {
        composer.Y(-347608649);
        // With bit 0 of defaults set, the modifier field is forced to 6 and the argument is
        // replaced by i12.b inside the body.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier = i12.b;
            }
            l12 filled = mu3.T(modifier, 1.0F);
            k03 shape = ContentSections.DefaultPadding;
            l12 clipped = k7.j(filled, shape);
            l12 background = cc0.w(ColorScheme2.surface, clipped, e54.h);
            c10[] stops = new c10[2];
            long white = c10.c;
            long top = c10.b(0.1F, white);
            stops[0] = new c10(top);
            long bottom = c10.b(0.02F, white);
            stops[1] = new c10(bottom);
            yr1 brush = mf.v(cc0.X(stops));
            l12 padded = jx1.S(background.c(new eo(1.0F, brush, shape)), 16.0F, 10.0F);
            nm alignment = e5.v;
            nf arrangement = new nf(14.0F, true, new ve((byte) 1));
            int rowFlags = dirty << 6 & 0x1c00 | 0x1b0;
            v03 measurePolicy = u03.a(arrangement, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            pj2 locals = composer.l();
            l12 materialized = dh1.N(composer, padded);
            e60 factory = a50.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            el1.K(a50.f, composer, measurePolicy);
            el1.K(a50.e, composer, locals);
            el1.v(composer, hashCode, a50.g);
            el1.C(composer, a50.h);
            el1.K(a50.d, composer, materialized);
            Integer integer = rowFlags >> 6 & 0x70 | 6;
            content.f(x03.a, composer, integer);
            // p(true) closes the group, matching the a0 call above.
            composer.p(true);
        } else {
            composer.S();
        }
        yu2 scope = composer.s();
        if (scope != null) {
            scope.d = new SectionUpdate(modifier, content, changed, defaults);
        }
    }

    /**
     * Nothing here sets the style field, so the body is skipped only if the caller's changed
     * already carries 16 there.
     */
    public static final void showActionButton(String label, ButtonStyle style, l12 modifier, o21 onClick, x31 composer, int changed, int defaults) {
        composer.Y(1088602204);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 4;
        int flags;
        l12 actualModifier;
        if (modifierDefault != 0) {
            flags = dirty | 0x180;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            flags = dirty | (composer.f(modifier) ? 256 : 128);
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.h(onClick) ? 2048 : 1024;
        }
        if (composer.P(flags & 1, (flags & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                actualModifier = i12.b;
            }
            Object focusValue = composer.M();
            mf empty = h50.a;
            if (focusValue == empty) {
                focusValue = vm1.Z(Boolean.FALSE);
                composer.h0(focusValue);
            }
            MutableValue focused = (MutableValue) focusValue;
            // Background and text colors for each style.
            og2 colors;
            // Colors depend only on the ordinal. An ordinal outside 0..4 returns before the update
            // block is registered.
            switch (style.ordinal()) {
                case 0: {
                    colors = new og2(new c10(ColorScheme2.accent), new c10(ColorScheme2.onAccent));
                    break;
                }
                case 1: {
                    colors = new og2(new c10(ColorScheme2.secondary), new c10(ColorScheme2.onSecondary));
                    break;
                }
                case 2: {
                    colors = new og2(new c10(c10.b(0.1F, c10.c)), new c10(c10.c));
                    break;
                }
                case 3: {
                    colors = new og2(new c10(c10.b(0.08F, c10.c)), new c10(c10.c));
                    break;
                }
                case 4: {
                    colors = new og2(new c10(c10.f), new c10(ColorScheme2.danger));
                    break;
                }
                default: {
                    ic0.b();
                    return;
                }
            }
            long backgroundColor = ((c10) colors.k).a;
            long textColor = ((c10) colors.l).a;
            ao3 textStyle = new ao3(textColor, pm1.G(14), j11.o, 0L, null, 0, 0L, 16777208);
            Object focusCallback = composer.M();
            if (focusCallback == empty) {
                focusCallback = new ToggleCallback(focused, (byte) 1);
                composer.h0(focusCallback);
            }
            l12 scaled = ch1.s(jx1.P(actualModifier, (q21) focusCallback), (Boolean) focused.getValue());
            k03 shape = ContentSections.DefaultPadding;
            l12 clipped = k7.j(scaled, shape);
            boolean isFocused = (Boolean) focused.getValue();
            ButtonStyle danger = ButtonStyle.Danger;
            // When focused, the Danger style replaces its background. Border when focused: Primary
            // and Premium use c10.c, Danger uses its own color, and all other styles use accent.
            // Unfocused buttons always get c10.f.
            cc0.b(label, jx1.S(jx1.r(15, onClick,
                    ei.d(cc0.w(isFocused && style == danger ? c10.b(0.14F, ColorScheme2.danger) : backgroundColor, clipped, e54.h), 2.0F,
                    !((Boolean) focused.getValue()).booleanValue() ? c10.f
                    : style != ButtonStyle.Primary && style != ButtonStyle.Premium ? style == danger ? ColorScheme2.danger : ColorScheme2.accent : c10.c, shape), null, false),
                    16.0F, 8.0F), textStyle, null, 0, false, 1, 0, composer, 0xe & flags | 0x180000, 952);
        } else {
            composer.S();
        }
        yu2 scope = composer.s();
        if (scope != null) {
            scope.d = new ButtonUpdate(label, style, actualModifier, onClick, changed, defaults);
        }
    }

    public static final void showChannelList(List items, String selectedKey, tz0 focusRequester, q21 onSelect, x31 composer, int changed) {
        c91 rectangle = e54.h;
        composer.Y(-1574414808);
        // items gets no field from the composer. Its bits come only from changed.
        int dirty = changed | (composer.f(selectedKey) ? 32 : 16) | (composer.f(focusRequester) ? 256 : 128) | (composer.h(onSelect) ? 2048 : 1024);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            Object focusValue = composer.M();
            mf empty = h50.a;
            tz0 listFocus = (tz0) (focusValue == empty ? lv0.d(composer) : focusValue);
            Object enterValue = composer.M();
            if (enterValue == empty) {
                enterValue = new StateBlock(listFocus, (byte) 1);
                composer.h0(enterValue);
            }
            q21 enterProperties = (q21) enterValue;
            i12 base = i12.b;
            l12 group = k7.r(a03.t(base, enterProperties));
            Object exitValue = composer.M();
            if (exitValue == empty) {
                exitValue = new FocusBlock((byte) 1);
                composer.h0(exitValue);
            }
            l12 withProperties = a03.t(group, (q21) exitValue);
            k03 shape = ContentSections.DefaultPadding;
            l12 clipped = k7.j(withProperties, shape);
            l12 container = jx1.R(ei.d(cc0.w(c10.b(0.35F, c10.b), clipped, rectangle), 1.0F, ColorScheme2.outline, shape), 3.0F);
            v03 measurePolicy = u03.a(new nf(2.0F, true, new ve((byte) 1)), e5.u, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            pj2 locals = composer.l();
            l12 materialized = dh1.N(composer, container);
            e60 factory = a50.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            el1.K(a50.f, composer, measurePolicy);
            el1.K(a50.e, composer, locals);
            el1.v(composer, hashCode, a50.g);
            el1.C(composer, a50.h);
            el1.K(a50.d, composer, materialized);
            composer.X(1213004782);
            // Each element must be an og2 holding a String key in k and a String title in l, or
            // the casts throw. An empty list still draws the outlined container with no rows.
            for (og2 item : (List<og2>) items) {
                String key = (String) item.k;
                String title = (String) item.l;
                boolean selected = dh1.l(key, selectedKey);
                // Each item reads its own focus state in turn, so rows keep their state only while
                // their position in the list stays the same.
                Object itemFocusValue = composer.M();
                if (itemFocusValue == empty) {
                    itemFocusValue = vm1.Z(Boolean.FALSE);
                    composer.h0(itemFocusValue);
                }
                MutableValue focused = (MutableValue) itemFocusValue;
                ao3 textStyle = new ao3(selected ? ColorScheme2.onAccent : ((Boolean) focused.getValue()).booleanValue() ? c10.c : ColorScheme2.mutedText, pm1.G(14),
                        selected ? j11.p : j11.n, 0L, null, 0, 0L, 16777208);
                l12 itemModifier;
                // Only the selected row takes listFocus. It also takes the caller's focusRequester
                // when that is non-null. If no key matches, no row takes either.
                if (selected) {
                    itemModifier = mu3.W(base, listFocus);
                } else {
                    itemModifier = base;
                }
                if (selected && focusRequester != null) {
                    itemModifier = mu3.W(itemModifier, focusRequester);
                }
                Object focusCallback = composer.M();
                if (focusCallback == empty) {
                    focusCallback = new ToggleCallback(focused, (byte) 2);
                    composer.h0(focusCallback);
                }
                l12 clippedItem = k7.j(ch1.s(jx1.P(itemModifier, (q21) focusCallback), (Boolean) focused.getValue()), shape);
                l12 borderedItem = ei.d(cc0.w(selected ? ColorScheme2.accent : ((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.highlight : c10.f, clippedItem, rectangle), 2.0F,
                        !((Boolean) focused.getValue()).booleanValue() ? c10.f : selected ? c10.c : ColorScheme2.accent, shape);
                // A new click handler is made when onSelect's field is 2048 or the key changes.
                // The | makes composer.f(key) run for every row.
                boolean invalid = (dirty & 0x1c00) == 2048 | composer.f(key);
                Object onClick = composer.M();
                if (invalid || onClick == empty) {
                    onClick = new ItemCallback(onSelect, key, (byte) 1);
                    composer.h0(onClick);
                }
                cc0.b(title, jx1.S(jx1.r(15, (o21) onClick, borderedItem, null, false), 14.0F, 7.0F), textStyle, null, 0, false, 0, 0, composer, 0,
                        1016);
            }
            // p(false) closes the X group opened before the loop, and p(true) closes the row
            // container.
            composer.p(false);
            composer.p(true);
        } else {
            composer.S();
        }
        yu2 scope = composer.s();
        if (scope != null) {
            scope.d = new ListUpdate(items, selectedKey, focusRequester, onSelect, changed);
        }
    }

    public static final void showLabeledSection(String title, String subtitle, long subtitleColor, l12 modifier, x30 trailing, x31 composer, int changed, int defaults) {
        composer.Y(1744728187);
        // title gets no field, so a change in title alone does not mark the section as changed.
        int dirty = changed | (composer.f(subtitle) ? 32 : 16);
        int colorDefault = defaults & 4;
        int withColor;
        // Bit 2 of defaults selects mutedText as the color, and bit 3 selects i12.b as the
        // modifier. The default is applied only inside the body.
        if (colorDefault != 0) {
            withColor = dirty | 0x180;
        } else {
            withColor = dirty | (composer.e(subtitleColor) ? 256 : 128);
        }
        int modifierDefault = defaults & 8;
        int flags;
        if (modifierDefault != 0) {
            flags = withColor | 0xc00;
        } else {
            flags = withColor | (composer.f(modifier) ? 2048 : 1024);
        }
        l12 actualModifier;
        if (composer.P(flags & 1, (flags & 0x2493) != 9362)) {
            if (colorDefault != 0) {
                subtitleColor = ColorScheme2.mutedText;
            }
            if (modifierDefault != 0) {
                actualModifier = i12.b;
            } else {
                actualModifier = modifier;
            }
            // Shifting the flags right by 9 moves modifier's field (bits 11-12) into the card's
            // first slot. For example, 2048 >> 9 & 0xe = 4.
            showGradientCard(actualModifier, yk.P(-33384505, new TextBlock(trailing, title, subtitle, subtitleColor, (byte) 1), composer), composer, flags >> 9 & 0xe | 0x30, 0);
        } else {
            composer.S();
            // When skipped, the argument is kept as is. The registered block carries defaults, so
            // any default is applied again on the next pass.
            actualModifier = modifier;
        }
        yu2 scope = composer.s();
        if (scope != null) {
            scope.d = new SectionUpdateWithLabel(title, subtitle, subtitleColor, actualModifier, trailing, changed, defaults);
        }
    }

    public static final void showContentRow(String title, hz value, long color, x30 trailing, x31 composer, int changed) {
        composer.Y(942494245);
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(value) ? 32 : 16) | (composer.e(color) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // A null modifier with defaults = 1 makes the card use i12.b. 48 sets content's field.
            // trailing gets no field of its own.
            showGradientCard(null, yk.P(-1486168975, new TextBlock(trailing, title, value, color, (byte) 0), composer), composer, 48, 1);
        } else {
            composer.S();
        }
        yu2 scope = composer.s();
        if (scope != null) {
            scope.d = new RowUpdate(title, value, color, trailing, changed);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The names AccountSettingsContent calls these under.

    public static final void actionButton(String label, ButtonStyle style, l12 modifier, Action onClick, UiComposer composer, int changed, int defaults) {
        showActionButton(label, style, modifier, () -> onClick.invoke(null), (x31) composer, changed, defaults);
    }

    public static final void settingsRow(String title, String subtitle, long subtitleColor, l12 modifier, x30 trailing, UiComposer composer, int changed,
            int defaults) {
        showLabeledSection(title, subtitle, subtitleColor, modifier, trailing, (x31) composer, changed, defaults);
    }

    public static final void switchRow(boolean enabled, ValueCallback onToggle, UiComposer composer, int changed) {
        showAdultContentToggle(enabled, onToggle, (x31) composer, changed);
    }

    /** The plan row: the plan's name with the expiry line (its text and colour) under it. */
    public static final void subscriptionBlock(String planLabel, Channel expiry, long accountInfo, x30 trailing, UiComposer composer, int changed) {
        showContentRow(planLabel, expiry, expiry.color, trailing, (x31) composer, changed);
    }
}
