// Stand-in for the Kotlin stdlib, coroutines and AndroidX core-ktx functions merged under this renamed name:
// hands each call on to the served library.
package androidx.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class n_2 {

    private n_2() {
    }

    /** lastIndex */
    public static int G(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** launch, with the defaults for the arguments flagged in mask (1 = context, 2 = start) */
    public static Job P(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** listOf(element) */
    public static <T> List<T> S(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(elements) */
    public static <T> List<T> T(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableListOf(elements), an ArrayList */
    public static <T> ArrayList<T> X(T[] elements) {
        return (ArrayList<T>) CollectionsKt.mutableListOf(elements);
    }

    /** arrayListOf(elements) */
    public static <T> ArrayList<T> g(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** Drawable.toBitmap() at the drawable's own size */
    public static Bitmap p0(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
