/*
 * start() launches the first activity through launch(), then polls the main looper, launching each
 * newly started activity in turn and saving each dialog the first time it shows; save() renders
 * any view to a numbered PNG. Every shot shares outDir and the shots counter, so file numbers
 * follow capture order. Only the latest activity is kept for the final shot.
 */
package com.brarimex.lifescript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a launcher would: the application from the manifest, then
 * the launcher activity, then every activity it starts, running the main looper for
 * -Dapp.start.seconds (default 10) seconds. Prints each activity and dialog that comes up and
 * saves a PNG of each window under target/app-start/. Run with the README's start command; the
 * name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File outDir = new File(System.getProperty("app.start.dir", "target/app-start"));
    private int shots = 0;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[app] application " + app.getClass().getName());
        outDir.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Dialog> seen = new ArrayList<>();
        Activity current = launch(intent);
        // Long.getLong reads a system property and falls back to 10 when it is absent or not a
        // number.
        long seconds = Long.getLong("app.start.seconds", 10);
        // Ten 100 ms ticks per second: the default 10 gives 100 ticks, 10 s of looper time.
        for (long i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Takes at most one started intent per tick; a second one started in the same tick is
            // launched on the next tick.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = launch(next);
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // seen keeps each dialog to one shot, taken only while it is showing.
                if (!seen.contains(dialog) && dialog.isShowing()) {
                    seen.add(dialog);
                    System.out.println("[app] dialog " + dialog.getClass().getName());
                    save(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
                }
            }
        }
        // The end shot is skipped when the last activity is already finishing.
        if (current != null && !current.isFinishing()) {
            save(current.getWindow().getDecorView(), current.getClass().getSimpleName() + "-end");
        }
    }

    private Activity launch(Intent intent) throws Exception {
        // The intent has to name its component class, and that class has to be an Activity; an
        // implicit intent has no component and fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[app] activity " + type.getName());
        save(activity.getWindow().getDecorView(), type.getSimpleName());
        return activity;
    }

    private void save(View view, String name) throws Exception {
        // A window not yet laid out has zero size, so it is measured within the screen size and
        // laid out at the size it asks for.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            int height = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Bitmap.createBitmap rejects a zero width or height, hence at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // %02d pads the counter: the third shot of a view named Main is saved as 03-Main.png.
        File file = new File(outDir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] saved " + file.getAbsolutePath());
    }
}
