package app.talvelor.bike.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

public final class ViewModelFactoryKT extends ViewModelProvider.NewInstanceFactory {
    public final int argument = 0;

    @Override
    public final ViewModel create(Class modelClass) {
        try {
            // Create and return an instance of the specified ViewModel class with the provided argument
            Constructor constructor = modelClass.getConstructor(new Class[]{int.class});
            Object instance = constructor.newInstance(new Object[]{argument});
            return (ViewModel) instance;
        } catch (NoSuchMethodException e) {
            // A view model without the int constructor (the profile's) is made with its no-argument one.
            return super.create(modelClass);
        } catch (Throwable throwable) {
            // Reflection failures are rethrown unwrapped, so callers see the original exception
            // type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
