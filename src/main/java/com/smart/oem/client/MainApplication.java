/*
 * Sets process-wide state at startup: logging flags, the version name, the client number from
 * resources and the shot interval, and tracks every live activity through lifecycle callbacks.
 * That list drives finishAllActivity, toLogin, which clears login and token data, finishes
 * everything and starts the login screen in a new task, and toMainActivity, which finishes all but
 * MainActivity. Glide's loader for GlideUrl is swapped for an OkHttp-based one, and AutoSize is
 * told to skip three image screens. instance is set in onCreate, so getMainApplication returns
 * null before that.
 */
package com.smart.oem.client;

import sdk.SdkInitializer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.imageselector.ClipImageActivity;
import com.smart.oem.basemodule.imageselector.ImageSelectorActivity;
import com.smart.oem.basemodule.imageselector.PreviewActivity;
import com.smart.oem.client.login.LoginActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.InputStream;
import java.util.ArrayList;

import app.base.App;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

import config.AppConfig;

import utils.PreferencesHelper;

public class MainApplication extends App {


    private IWXAPI wxApi;
    /**
     * Filled on create and emptied on destroy by the callbacks registered in onCreate; finish() in
     * the loops below does not remove entries while iterating, because onActivityDestroyed runs
     * later.
     */
    private ArrayList<Activity> activities;



    public static MainApplication instance;

    public static MainApplication getMainApplication(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.netLog = false;
        AppConfig.isLog = false;

        AppConfig.APP_VERSIONNAME = "2.6.2003";
        SdkInitializer.initSDKGranted(this);
        AppConfig.clientNo = getString(R.string.clientno);
        activities = new ArrayList<>();
        int shootInterval = PreferencesHelper.getInstance(App.getApplication()).getInt("shoot_interval");
        // Values of 0 or below fall back to 5000; a stored 3000 is kept as is.
        Constant.SHOOT_TIME_INTERVAL = shootInterval<=0?5000:shootInterval;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
        // A failure while building the client or touching Glide's registry is only printed,
        // leaving Glide's default loader in place.
        try {
            OkHttpClient httpClient = createHttpClient();
            Glide.get(this)
                    .getRegistry()
                    .replace(GlideUrl.class, InputStream.class,
                            new OkHttpUrlLoader.Factory(httpClient));
        } catch (Exception e) {
            e.printStackTrace();
        }

        configureAutoSize();
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void toLogin() {
        Constant.clearLoginData();
        AppConfig.clearTokenData();
        finishAllActivity();
        Intent intent = new Intent(MainApplication.this, LoginActivity.class);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void toMainActivity() {
        for (Activity activity : activities) {
            String className = MainActivity.class.getSimpleName();
            // Matching is by simple name, so any class named MainActivity in another package is
            // kept as well.
            if (activity.getClass().getSimpleName().equals(className)) continue;
            activity.finish();
        }
    }


    // Exclude some activities from AutoSize adaptation.
    private void configureAutoSize() {
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addCancelAdaptOfActivity(ClipImageActivity.class)
                .addCancelAdaptOfActivity(ImageSelectorActivity.class)
                .addCancelAdaptOfActivity(PreviewActivity.class);
    }

    //   gets WeChat Api
    public IWXAPI getWxApi() {
        return wxApi;
    }
    //   sets WeChat Api
    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }
    /**
     * A builder with no options, so the client uses OkHttp's defaults.
     */
    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .build();
    }



}
