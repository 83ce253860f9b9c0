package com.lw.commonsdk.base;

import com.lw.commonsdk.contracts.RequestContract;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Desc: Creates a screen's presenter from the type argument the screen gives its base class.
 */
final class RequestPresenters {
    private RequestPresenters() {
    }

    /**
     * A new presenter of the class the screen names as its base's type argument, with its mView set to
     * the screen when the screen is the presenter's View; null when the type argument is no class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static RequestContract.Presenter create(Object screen, Class<?> baseClass) {
        Class<?> presenterClass = rawClass(typeArgument(screen.getClass(), baseClass));
        if (presenterClass == null) {
            return null;
        }
        RequestContract.Presenter presenter;
        try {
            presenter = (RequestContract.Presenter) presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the presenter " + presenterClass.getName(), e);
        }
        Class<?> viewClass = rawClass(typeArgument(presenterClass, RequestContract.Presenter.class));
        boolean isView = viewClass != null ? viewClass.isInstance(screen) : screen instanceof RequestContract.View;
        if (isView) {
            presenter.mView = (RequestContract.View) screen;
        }
        return presenter;
    }

    /** The first type argument that a subclass of {@code baseClass} gives it. */
    private static Type typeArgument(Class<?> cls, Class<?> baseClass) {
        Class<?> c = cls;
        while (c != null && c.getSuperclass() != baseClass) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type superType = c.getGenericSuperclass();
        return superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }
}
