/*
 * Shows an about screen with the app's version, buttons that open store listings for a fixed set
 * of package names, and a feedback email action. onCreate binds the layout once, and the other
 * methods read the views through that binding. The public methods that take a View have the
 * signature of layout click handlers. Each store method passes its package name to openApp, which
 * tries the store app first and falls back to the web store page.
 */
package midevo.alexey.chinacategories;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import midevo.alexey.chinacategories.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseAppCompatActivity {

    private ActivityAboutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding returns the binding whose toolbar and version fields are read below, so
        // this must run before initActionBar and the version text.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initActionBar();
        // The version string resource is filled with the version name and then the code, e.g.
        // "1.15.0" and 67 from BuildConfig.
        mBinding.version.setText(getString(R.string.version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
    }

    private void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        // getSupportActionBar can return null, so the up button and title are set only when a bar
        // exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.activity_about_title);
        }
    }

    public void openApp(View view) {
        openApp("furniture.online.shopping");
    }

    public void openAppWomanClothing(View view) {
        openApp("china.womans.clothing");
    }

    public void openAppAutoParts(View view) {
        openApp("buy.auto.parts.for.cheap");
    }

    public void openAppPhones(View view) {
        openApp("cheap.phones");
    }

    public void openAppShoes(View view) {
        openApp("cheap.shoes.online");
    }

    public void openAppMakeup(View view) {
        openApp("cheap.makeup.brands");
    }

    public void openAppJewelry(View view) {
        openApp("jewelry.bijouterie.cheap");
    }

    public void openAppBags(View view) {
        openApp("bags.women.men.for.cheap");
    }

    public void openAppWatches(View view) {
        openApp("cheap.wrist.watches");
    }

    public void openAppComputerOffice(View view) {
        openApp("computer.office");
    }

    public void openAppFurniture(View view) {
        openApp("furniture.online.shopping");
    }

    public void openAppMotherKids(View view) {
        openApp("mother.kids.shopping");
    }

    public void openAppLights(View view) {
        openApp("lights.lightings.for.cheap");
    }

    public void sendEmail(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            // A non-empty tag on the clicked view becomes the only recipient. A null tag or an
            // empty tag string falls back to the two fixed addresses.
            if (v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{v.getTag().toString()});
            } else {
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact.one@mail.example", "contact.two@mail.example"});
            }
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The body starts with the same version line as the screen, followed by two blank
            // lines.
            i.putExtra(Intent.EXTRA_TEXT, getString(R.string.version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE) + "\n\n");
            // The chooser lets the user pick a mail app, and any exception while building or
            // starting it is logged to Crashlytics instead of being thrown.
            startActivity(Intent.createChooser(i, getString(R.string.send_email)));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void openApp(String packageName) {
        try {
            // The market: scheme opens the store app. If no activity handles it,
            // ActivityNotFoundException sends the same package id to the web store address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
