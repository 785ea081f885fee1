package unnamed;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Method;

/**
 * androidx.core's TypefaceCompatApi26Impl under the names its API 28 subclass uses: f is the font
 * family class, l the factory method, n0 and q0 the two steps it overrides.
 */
public abstract class su3 extends TypefaceCompatApi26Impl {
    protected final Class f = mFontFamily;
    protected final Method l = mCreateFromFamiliesWithDefault;

    public abstract Typeface n0(Object fontFamily);

    public abstract Method q0(Class fontFamilyClass) throws NoSuchMethodException;

    @Override
    protected Typeface createFromFamiliesWithDefault(Object fontFamily) {
        return n0(fontFamily);
    }

    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return q0(fontFamilyClass);
    }
}
