/*
 * Stand-in for the Leanplum Android SDK 4.x (com.leanplum:*), which no registry reachable here
 * serves at 4.x (5.4.0 is served but lacks the 4.x push classes this app extends). Written from
 * this app's callers; only the members the app uses.
 */
package com.leanplum.annotations;

import com.leanplum.Leanplum;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Parser {

    /**
     * Records every static @Variable field of the given classes in Leanplum (name -> current
     * value). Instance fields are skipped: there is no instance to read them from.
     */
    public static void parseVariablesForClasses(Class<?>... classes) {
        if (classes == null) {
            return;
        }
        for (Class<?> cls : classes) {
            for (Field field : cls.getDeclaredFields()) {
                Variable annotation = field.getAnnotation(Variable.class);
                if (annotation == null || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String name = annotation.name().isEmpty() ? field.getName() : annotation.name();
                try {
                    field.setAccessible(true);
                    Leanplum.defineVariable(name, field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot read variable " + name, e);
                }
            }
        }
    }
}
