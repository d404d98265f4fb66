package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priraren.tv.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): launches the app as the launcher would, against the API server stand-in
 * (started by HostRunner), on a TV-sized screen; prints the main screen's visible texts and writes
 * target/main-screen.png. Named so that surefire's default includes leave it out of `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartApp extends HostTest {

    @Test
    public void start() throws Exception {
        // Resolved through the package manager, so the manifest's launcher entry decides which
        // activity starts.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View screen = activity.getWindow().getDecorView();

        // Covers' images come from Glide, which loads on its own threads and posts the result to the main looper.
        ViewGroup menu = activity.findViewById(R.id.vg_menu), covers = activity.findViewById(R.id.vg_content);
        // Waits until the menu and covers have children and every cover's image has a drawable.
        // Fails after ten seconds.
        idleUntil(() -> menu.getChildCount() > 0 && covers.getChildCount() > 0 && imagesShown(covers));

        // SharedServer sets health.api.url.
        System.out.println("Health TV, " + info.name + " at " + System.getProperty("health.api.url") + ":");
        for (String text : visibleTexts(screen, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        // NATIVE graphics mode makes draw render real pixels. The bitmap is the decor view's size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory. FileOutputStream throws FileNotFoundException if
        // "target" does not exist.
        File png = new File("target", "main-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") written to " + png.getAbsolutePath());
    }

    private static boolean imagesShown(ViewGroup covers) {
        for (int i = 0; i < covers.getChildCount(); i++) {
            // Every cover item must contain iv_img, or getDrawable throws NullPointerException.
            ImageView image = covers.getChildAt(i).findViewById(R.id.iv_img);
            if (image.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static List<String> visibleTexts(View view, List<String> texts) {
        // Only texts that are non-empty and shown, meaning the view and all its ancestors are
        // visible. Collected depth first, parents before children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the condition makes leaves run zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
