/*
 * Creates Handlers whose messages are asynchronous for a given Looper, and wraps one built on the
 * main looper as a coroutine dispatcher. On API 28 and later it calls the static createAsync
 * factory through reflection. Earlier versions reflect the three-argument constructor instead, and
 * fall back to an ordinary Handler when it is missing.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    /**
     * Any exception while creating the handler leaves this null instead of failing initialization
     * of the object.
     */
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val declaredMethod: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)

            return declaredMethod.invoke(null, looper) as Handler
        }

        // Falls back to a plain handler when the async constructor is not available
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ex: NoSuchMethodException) {
            return Handler(looper)
        }

        // Passes a null callback, and true marks the handler's messages asynchronous.
        return constructor.newInstance(looper, null, true)
    }
}
