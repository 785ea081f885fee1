/*
 * Creates a Typeface from one font family by calling Typeface's createFromFamiliesWithDefault
 * through reflection. obtainCreateFromFamiliesWithDefaultMethod finds the method from an array of
 * the family class, a String and two ints. createFromFamiliesWithDefault wraps the single family
 * in a one-element array of the inherited mFontFamily type, invokes the inherited
 * mCreateFromFamiliesWithDefault with no receiver, and turns reflection failures into
 * RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;
import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionTypefaceLoader extends TypefaceCompatApi26Impl {
    @Override
    public final Typeface createFromFamiliesWithDefault(Object fontFamily) {
       try {
           // The argument list must match the types built in obtainCreateFromFamiliesWithDefaultMethod: a one-element array, a String and
           // two ints.
           Object[] args = new Object[]{Array.newInstance(this.mFontFamily, 1), "sans-serif", -1, -1};
           Array.set(args[0], 0, fontFamily);
           return (Typeface)this.mCreateFromFamiliesWithDefault.invoke(null, args);
       }
       catch(IllegalAccessException | InvocationTargetException e) {
          throw new RuntimeException(e);
       }
    }

    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(Class fontFamilyClass) throws NoSuchMethodException {
        Class[] paramTypes = new Class[]{Array.newInstance(fontFamilyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE};
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", paramTypes);
        // getDeclaredMethod also finds non-public methods, and setAccessible is needed before they
        // can be invoked.
        method.setAccessible(true);
        return method;
    }
}
