package com.garnorio.notepad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

import chat.ChatServiceStandIn;
import com.garnorio.notepad.service.AlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the manifest's launcher activity, through the package manager.
 * Writes target/start/screen.png and target/start/views.txt (the view tree on screen).
 * The AI sheet's chat service is the stand-in in stubs/chat, started on this machine's loopback address.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        File out = new File("target/start");
        out.mkdirs();
        // launch has laid the view out; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter views = new PrintWriter(new File(out, "views.txt"))) {
            dump(root, "", views);
        }
    }

    /** The launcher activity, created, started, resumed and laid out, with its first frames drawn. */
    public static Activity launch() throws ClassNotFoundException {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** The same, with the extras of the given intent (a notification or a share hands them on). */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // resolveActivity finds the launcher only by MAIN, LAUNCHER and this package; any action
        // the caller set is replaced.
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The class comes from the manifest, so the test follows whichever activity is declared as
        // launcher.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // Before the activity is built, since it binds the service while it starts.
        bindServicesAsAndroidWould();
        startChatService();
        // Gives getIntent() the component that a real launch carries.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Robolectric does not start a service that an activity binds: the host's part, done here. */
    public static void bindServicesAsAndroidWould() {
        AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), AlarmService.class);
        // Every bindService for this component gets this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent()));
    }

    /** The stand-in of the AI sheet's chat service (stubs/chat/ChatServiceStandIn); null once stopped. */
    public static ChatServiceStandIn chatService;

    /** Starts the chat service stand-in, if it is not running, and points the app's setting at it. */
    public static void startChatService() {
        try {
            // Kept in a static field and reused by later launches in the same run.
            if (chatService == null) {
                chatService = new ChatServiceStandIn();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The app reads this property for the chat server's address.
        System.setProperty("notepad.chat.server", chatService.address());
    }

    /** Lets the main looper run its posted work and a few frames, so Compose and the pager settle. */
    public static void settle() {
        // 20 rounds of 50 ms: one second of looper time.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids not made by resources have no entry name and throw, so the number is printed
                // instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getName() + id + " [" + view.getLeft() + "," + view.getTop() + " "
                + view.getWidth() + "x" + view.getHeight() + "]" + (view.isShown() ? "" : " hidden") + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
