/*
 * Creates a worker by reflection from a class name, which must name a ListenableWorker subclass
 * with a (Context, WorkerParameters) constructor. Any lookup or construction failure is logged and
 * yields null.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

public abstract class WorkerFactory {

    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    public final ListenableWorker instantiateWorker(Context context, String className, WorkerParameters workerParameters) {
        ListenableWorker worker;
        Class workerClass = null;
        try {
            // asSubclass throws if the class is not a ListenableWorker; catching Throwable also
            // covers class-loading errors.
            workerClass = Class.forName(className).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            Logger.get().error(TAG, "Invalid class: " + className, throwable);
        }

        worker = null;
        if (workerClass != null) {
            try {
                Constructor declaredConstructor = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = (ListenableWorker) declaredConstructor.newInstance(context, workerParameters);
            } catch (Throwable throwable2) {
                Logger.get().error(TAG, "Could not instantiate " + className, throwable2);
            }
        }
        // Null passes through to the caller. A worker that reports isUsed is rejected because each
        // call must hand out a fresh instance.
        if (worker == null || !worker.isUsed()) return worker;

        throw new IllegalStateException(
                String.format(
                        "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. "
                                + "createWorker() must always return a new instance of a ListenableWorker.",
                        getClass().getName(), className));

    }
}
