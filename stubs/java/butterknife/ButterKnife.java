// Stand-in for ButterKnife, giving both APIs the app uses: ButterKnife 8 (X_ViewBinding, Unbinder) and
// ButterKnife 7 (X$$ViewBinder with ViewBinder and Finder). bind() looks up X_ViewBinding, then
// X$$ViewBinder, walking up the target's superclasses.
package butterknife;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {

    private static final String TAG = "ButterKnife";
    private static boolean debug = false;
    private static final Map<Class<?>, Binding> BINDINGS = new LinkedHashMap<>();

    private ButterKnife() {
    }

    /** ButterKnife 7 binder, generated as X$$ViewBinder. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** ButterKnife 7 view finder: looks views up in a View or an Activity source. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view '" + getResourceName(getContext(source), id)
                        + "' with ID " + id + " for " + who + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static void setDebug(boolean debug) {
        ButterKnife.debug = debug;
    }

    /**
     * Only activity, view and (object, view) targets are offered here; ButterKnife itself also has
     * bind overloads for a Dialog and for an object bound against an Activity or a Dialog.
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    private static Unbinder bind(Object target, View source, Finder finder, Object finderSource) {
        Binding binding = findBinding(target.getClass());
        if (binding == null) {
            if (debug) Log.d(TAG, "No binder found for " + target.getClass().getName());
            return Unbinder.EMPTY;
        }
        return binding.bind(target, source, finder, finderSource);
    }

    private static synchronized Binding findBinding(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        Binding binding = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.")) {
            ClassLoader loader = cls.getClassLoader();
            try {
                Class<?> bindingClass = Class.forName(name + "_ViewBinding", true, loader);
                binding = new Binding(bindingClass.getConstructor(cls, View.class), null);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                try {
                    Class<?> binderClass = Class.forName(name + "$$ViewBinder", true, loader);
                    binding = new Binding(null, binderClass.getConstructor());
                } catch (ClassNotFoundException | NoSuchMethodException e2) {
                    binding = findBinding(cls.getSuperclass());
                }
            }
        }
        BINDINGS.put(cls, binding);
        return binding;
    }

    private static String getResourceName(Context context, int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    /** One looked-up binder: the constructor of an X_ViewBinding or of an X$$ViewBinder. */
    private static final class Binding {
        final Constructor<?> viewBinding;
        final Constructor<?> viewBinder;

        Binding(Constructor<?> viewBinding, Constructor<?> viewBinder) {
            this.viewBinding = viewBinding;
            this.viewBinder = viewBinder;
        }

        @SuppressWarnings("unchecked")
        Unbinder bind(final Object target, View source, Finder finder, Object finderSource) {
            try {
                if (viewBinding != null) {
                    return (Unbinder) viewBinding.newInstance(target, source);
                }
                final ViewBinder<Object> binder = (ViewBinder<Object>) viewBinder.newInstance();
                binder.bind(finder, target, finderSource);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        binder.unbind(target);
                    }
                };
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to invoke binder for " + target.getClass().getName(), e);
            }
        }
    }
}
