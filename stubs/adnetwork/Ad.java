package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

/** Stand-in for the ad network's SDK, not rebuilt: an ad is a solid banner with the word "Ad". */
public class Ad {

    public static void load(int gender, Consumer<Ad> onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.accept(new Ad()));
    }

    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF00796B);
        view.setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

}
