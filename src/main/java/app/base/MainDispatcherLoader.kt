/*
 * Builds a main-thread coroutine dispatcher from a Handler that posts asynchronous messages where
 * the platform allows it. The loader object creates the dispatcher once, on first access.
 * createHandler picks the Handler factory by API level and falls back to a plain Handler.
 */
package app.base

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

object MainDispatcherLoader {
    /**
     * runCatching turns any failure from the reflective calls into a null dispatcher, so
     * initializing the object does not throw.
     */
    val dispatcher: MainCoroutineDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()
}

fun createHandler(looper: Looper, async: Boolean): Handler {
    var invokeAsyncMethod = false
    if (async) {
        invokeAsyncMethod = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        if (invokeAsyncMethod){
            // On API 28 and later the static factory is called through reflection with a null
            // receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
        }
        // Older platforms: use the hidden async constructor when it exists
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        // The last argument true asks the hidden constructor for an asynchronous Handler with no
        // callback.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}
