// Stand-in for ImagePicker's builder under its renamed name: a = the image provider, b = the gallery's MIME types,
// b(onResult) = createIntent; hands on to the ImagePicker stand-in.
package j4;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private final Activity activity;
    public k4.a_2 a;
    public String[] b = new String[0];

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void b(Function1<? super Intent, Unit> onResult) {
        ImagePicker.with(activity)
                .provider(a == null ? ImageProvider.BOTH : ImageProvider.valueOf(a.name()))
                .galleryMimeTypes(b)
                .createIntent(onResult);
    }
}
