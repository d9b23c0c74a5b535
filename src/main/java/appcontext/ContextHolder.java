package appcontext;

import android.content.Context;

/**
 * The application-context module of the component: the bindings read the application context here.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
