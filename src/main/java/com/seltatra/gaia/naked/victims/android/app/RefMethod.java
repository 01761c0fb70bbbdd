package com.seltatra.gaia.naked.victims.android.app;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Reflective handle on a hidden framework method, looked up on first call. A static method is
 * called with its arguments; an instance method takes its receiver as the first argument.
 */
public class RefMethod {

    private final String className;
    private final String name;
    private final Class<?>[] parameterTypes;
    private Method method;

    RefMethod(String className, String name, Class<?>... parameterTypes) {
        this.className = className;
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    public Object call(Object... args) throws Exception {
        if (method == null) {
            method = Class.forName(className).getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
        }
        if (Modifier.isStatic(method.getModifiers())) {
            return method.invoke(null, args);
        }
        return method.invoke(args[0], Arrays.copyOfRange(args, 1, args.length));
    }
}
