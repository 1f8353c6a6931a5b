/*
 * Receives the outcome of one font-provider request and keeps the arguments it was made with. On
 * success it stores the typeface in FontLoader's shared cache under the font name, with "italic"
 * appended for italic requests. It then sets the typeface on the view with the stored style when a
 * view was given. Only when setDefault is true does it make the typeface the default and run the
 * callback. On failure it logs the name and reason code and runs the callback if one exists.
 */
package font;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import androidx.core.provider.FontsContractCompat;

import kotlin.jvm.functions.Function0;

public final class FontCallback extends FontsContractCompat.FontRequestCallback
{
    public final Function0 callback;
    public final String name;
    public final boolean italic;
    public final boolean setDefault;
    public final int style;
    public final TextView view;
    
    public FontCallback(final String name, final boolean italic, final TextView view, final int style, final boolean setDefault, final Function0 callback) {
        this.name = name;
        this.italic = italic;
        this.view = view;
        this.style = style;
        this.setDefault = setDefault;
        this.callback = callback;
    }
    
    @Override
    public void onTypefaceRequestFailed(int i) {
        final StringBuilder sb = new StringBuilder();
        sb.append("get font ");
        sb.append(this.name);
        sb.append("  failed ");
        sb.append(i);
        Log.d("google font", sb.toString());
        // The reason code has been logged, so i is reused as a flag: 1 when a callback exists, and
        // only then is it invoked.
        i = 0;
        if (this.callback != null) {
            i = 1;
        }
        if (i != 0) {
            this.callback.invoke();
        }
    }
    
    @Override
    public void onTypefaceRetrieved(final Typeface typeface) {
        final String string = this.italic ? this.name + "italic" : this.name;
        final FontLoader instance = FontLoader.INSTANCE;
        instance.getTypefaceCache().put(string, typeface);
        final TextView view = this.view;
        if (view != null) {
            view.setTypeface(typeface, this.style);
        }
        if (this.setDefault) {
            instance.setDefaultTypeface(typeface);
            if (this.callback != null) {
                this.callback.invoke();
            }
        }
    }
}
