/*
 * Collects static helpers: an MD5 digest of a file, a family of countdown formatters and a
 * screenshot loader. Each formatter takes a target timestamp in milliseconds and adds
 * AppConfig.TIMEDIF to correct the local clock. It divides the result down to whole seconds, then
 * splits that into days, hours and minutes rendered with localized string resources. The
 * formatters differ in resources, spacing, minute rounding and expired text. glideLoad updates the
 * caller's InstancePhone fetch timestamp, error flag and bitmap, and blocks until Glide finishes.
 */
package com.smart.oem.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.manager.DeviceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.target.Target;

import config.AppConfig;

@Keep
public class Util {

    /**
     * Returns the MD5 of the file as lowercase hex, or null when the file can't be read. The
     * result is not zero-padded, so a digest whose first byte is 0x0f gives 31 digits instead of 32.
     */
    public static String getMD5(File file) {
        BigInteger bigInteger = null;
        try {
            // Reading in 8 KB chunks keeps memory flat for large files; only len bytes of each
            // read are fed to the digest.
            byte[] buffer = new byte[8192];
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The try-with-resources closes the stream even when read throws; the IOException is
            // then caught below and the method returns null.
            try (FileInputStream fis = new FileInputStream(file)) {
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    md.update(buffer, 0, len);
                }
            }
            byte[] b = md.digest();
            // Signum 1 reads the 16 digest bytes as a positive number; without it a first byte of
            // 0x80 or higher would print with a leading minus sign.
            bigInteger = new BigInteger(1, b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return bigInteger == null ? null : bigInteger.toString(16);
    }

    /**
     * 获取剩余秒数（不小于0）
     */
    public static long getRemainDay(long timesTamp){
        // TIMEDIF is added on the millisecond scale before dividing, and the division truncates
        // toward zero. With TIMEDIF 0, a target 90,500 ms ahead gives 90, and one 999 ms in the
        // past gives 0 before the clamp.
        long remainTime = (timesTamp - System.currentTimeMillis() + AppConfig.TIMEDIF)/1000;
        if (remainTime <= 0)
            remainTime = 0;
        return remainTime;
    }

    /**
     * 换算结束日期
     */
    @Keep
    public static String getRemainTime(Context context, long timesTamp, long addOneMin) {
        long remainTime = (timesTamp - System.currentTimeMillis() + AppConfig.TIMEDIF)/1000;
        String endTime;
        if (remainTime > 0){
            // Worked example: 93,780 s gives 26 hours, so day 1, hours 2 and minutes 1563 % 60 =
            // 3, rendered as 1, day label, 2, hours label, 3, minute label.
            long remianHours = remainTime/3600;
            long day = remianHours/24;
            long hours = remianHours%24;
            long minutes = (remainTime/60)%60;
            if (day > 0){
                endTime = day + context.getString(R.string.day) + hours + context.getString(R.string.hoursLabel) + minutes + context.getString(R.string.minuteLabel);
            }else {
                // Under one hour the minute count is rounded up so a partial minute still shows:
                // 125 s gives 2 then 3 minutes, 59 s gives 1, and 3599 s gives 60. Longer spans
                // are truncated instead.
                if (hours <= 0) {
                    minutes++;
                    endTime = minutes + context.getString(R.string.minuteLabel);
                }else {
                    endTime = hours + context.getString(R.string.hoursLabel) + minutes + context.getString(R.string.minuteLabel);
                }
            }
        }else {
            endTime = context.getString(R.string.timeLeftEnd);
        }
        return endTime;
    }
    /**
     * 换算结束日期中文版
     */
    public static String getRemainTimeChinese(Context context, long timesTamp, long addOneMin){
        long remainTime = (timesTamp - System.currentTimeMillis() + AppConfig.TIMEDIF)/1000;
        String endTime;
        if (remainTime > 0){
            long remianHours = remainTime/3600;
            long day = remianHours/24;
            long hours = remianHours%24;
            long minutes = (remainTime/60)%60;
            // Same arithmetic as getRemainTime, with a space between each number-and-label pair.
            if (day > 0){
                endTime = day + context.getString(R.string.day) + " " + hours + context.getString(R.string.hoursLabel) + " " + minutes + context.getString(R.string.minuteLabel) ;
            }else {
                if (hours > 0) {
                    endTime = hours + context.getString(R.string.hoursLabel) + " " + minutes + context.getString(R.string.minuteLabel);
                }else {
                    minutes++;
                    endTime = minutes + context.getString(R.string.minuteLabel);
                }
            }
        }else {
            endTime = context.getString(R.string.timeLeftEnd);
        }
        return endTime;
    }

    /**
     * Formats like getRemainTime without the minute rounding. It returns an empty string both when
     * the time has run out and when less than one full hour remains, such as 3599 s.
     */
    public static String getRemainTimeName(Context context, long timesTamp){
        long remainTime = (timesTamp - System.currentTimeMillis() + AppConfig.TIMEDIF)/1000;
        String endTime;
        if (remainTime > 0){
            long remianHours = remainTime/3600;
            long day = remianHours/24;
            long hours = remianHours%24;
            long minutes = (remainTime/60)%60;
            if (day > 0){
                endTime = day + context.getString(R.string.day) + hours + context.getString(R.string.hoursLabel) + minutes + context.getString(R.string.minuteLabel);
            }else {
                if (hours <= 0) {//小于一个小时
                    return "";
                }else {
                    endTime = hours + context.getString(R.string.hoursLabel) + minutes + context.getString(R.string.minuteLabel);
                }
            }
        }else {
            return "";
        }
        return endTime;
    }

    /**
     * Unlike getRemainDay, the result is not clamped, so a past timestamp gives a negative number
     * of seconds.
     */
    public static long getRemainTimeSecond(long timesTamp) {
        long remainTime = (timesTamp - System.currentTimeMillis() + AppConfig.TIMEDIF)/1000;
        return remainTime;
    }

    /**
     * Uses R.string.hours and R.string.minute rather than the Label variants. On expiry it returns
     * an all-zero day, hour and minute string instead of the timeLeftEnd text.
     */
    public static String getRemainTimeShort(Context context, long timesTamp, long addOneMin) {
        long remainTime = (timesTamp - System.currentTimeMillis() + AppConfig.TIMEDIF)/1000;
        String endTime;
        if (remainTime > 0){
            long remianHours = remainTime/3600;
            long day = remianHours/24;
            long hours = remianHours%24;
            long minutes = (remainTime/60)%60;
            if (day > 0){
                endTime = day + context.getString(R.string.day) + hours + context.getString(R.string.hours) + minutes + context.getString(R.string.minute);
            }else {
                if (hours <= 0) {
                    minutes++;
                    endTime = minutes + context.getString(R.string.minute);
                }else {
                    endTime = hours + context.getString(R.string.hours) + minutes + context.getString(R.string.minute);
                }
            }
        }else {
            endTime = "0" + context.getString(R.string.day) + "0" + context.getString(R.string.hours) + "0" + context.getString(R.string.minute);
        }
        return endTime;
    }

    /**
     * Spaced variant of getRemainTimeShort built from the Label strings; its expired form is
     * likewise zero days, zero hours and zero minutes.
     */
    public static String getRemainTimeShortChinese(Context context, long timesTamp, long addOneMin) {
        long remainTime = (timesTamp - System.currentTimeMillis() + AppConfig.TIMEDIF)/1000;
        String endTime;
        if (remainTime > 0){
            long remianHours = remainTime/3600;
            long day = remianHours/24;
            long hours = remianHours%24;
            long minutes = (remainTime/60)%60;
            if (day > 0){
                endTime = day + context.getString(R.string.day) + " " + hours + context.getString(R.string.hoursLabel) + " " + minutes + context.getString(R.string.minuteLabel);
            }else {
                if (hours <= 0) {
                    minutes++;
                    endTime = minutes + context.getString(R.string.minuteLabel);
                }else {
                    endTime = hours + context.getString(R.string.hoursLabel) + " " + minutes + context.getString(R.string.minuteLabel);
                }
            }
        }else {
            endTime = "0" + context.getString(R.string.day) + " 0" + context.getString(R.string.hoursLabel) + " 0" + context.getString(R.string.minuteLabel);
        }
        return endTime;
    }

    /**
     * Fetches the phone's screenshot through Glide, then posts it into imageView through handler.
     * submit().get() waits for the download, so this has to run off the main thread.
     */
    public static void glideLoad(Context context, Handler handler, InstancePhoneRes.InstancePhone phone, ImageView imageView) {
        if (!TextUtils.isEmpty(phone.getScreenShotUrl())) {
            long nowTs = System.currentTimeMillis();
            // Throttles to one fetch per phone per second. The timestamp is set before loading, so
            // a second call within that second skips even if this load later fails.
            if (nowTs - phone.getScreenShotgettTs() > 1000){
                try {
                    phone.setScreenShotgettTs(nowTs);
                    // After an earlier failure the placeholder is the launch icon; otherwise it is
                    // the view's current drawable. The time-based signature plus skipped memory
                    // and disk caches force a fresh download on every call.
                    Bitmap bitmap = Glide.with(context).asBitmap().load(phone.getScreenShotUrl())
                            .placeholder(phone.isResourceErr()? context.getResources().getDrawable(R.mipmap.icon_launch) : imageView.getDrawable())
                            .signature(new ObjectKey(System.currentTimeMillis()))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<Bitmap>() {
                                private void showDefaultIcon(ImageView imageView) {
                                    imageView.setImageResource(R.mipmap.icon_launch);
                                }

                                // Marks the error, and shows the launch icon only when the phone
                                // has no earlier bitmap, so an older good screenshot stays
                                // visible. Returning false leaves Glide's failure path in place,
                                // so get() throws and the catch below ends the call.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    phone.setResourceErr(true);
                                    if (phone.getResource() == null)
                                    handler.post(()->showDefaultIcon(imageView));
                                    return false;
                                }

                                // Stores the new bitmap in DeviceManager under the user phone id
                                // and on the phone object. It also clears the error flag, so the
                                // next placeholder is the current image.
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    DeviceManager.getInstance().setBitMapData(phone.getUserPhoneId(), resource);
                                    phone.setResource(resource);
                                    phone.setResourceErr(false);
                                    return false;
                                }
                            })
                            .submit().get();
                    // The view update is posted through handler so it runs on that handler's
                    // thread rather than the loading one.
                    handler.post(()->imageView.setImageBitmap(bitmap));
                } catch (ExecutionException | InterruptedException e) {
                    // load failures are handled by the listener
                }
            }
        }
    }

}
