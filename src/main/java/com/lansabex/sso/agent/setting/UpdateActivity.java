/*
 * Runs an in-app update screen: it reads the package URL from the launching intent, steps the
 * display through connect, link and download titles, fetches the package with ApiAsyncTask
 * reporting back here, writes it to the external cache directory and launches an installer intent.
 * Each override, plus moveStep and finishUpdate, forwards to the private dispatchEvent with a
 * fixed key, and dispatchEvent picks a case from the key's remainder modulo a value mixed from
 * SeedSource.nextSeedInt(); dispatchStatic does the same for outside callers. Progress arrays of
 * total and done update the bar, text and tint while the progress layout is visible. Once
 * isInstallStart is true, both the step-2 display and a saved download call finishUpdate instead.
 * Two handlers are posted one and three seconds after creation.
 */
package com.lansabex.sso.agent.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.ExitActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import app.ui.RandomSource;
import app.ui.AnimationEndCallback;
import app.ui.AppLog;
import app.ui.DeviceHelper;
import app.ui.ResultCallback;
import app.ui.StringDecoder;
import app.ui.UpdateActivityRunnable;
import app.ui.ServerProtocol;
import app.ui.UpdateLauncher;
import app.ui.ResponseData;
import app.ui.HttpRequest;
import app.ui.ApiAsyncTask;
import app.ui.SeedSource;
import app.ui.MathSeedSource;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.PseudoRandom;
import app.ui.StringDecryptor;
import app.ui.SeedGenerator;

public class UpdateActivity extends FragmentActivity
        implements ResultCallback {
    /**
     * Request code used when the installer is launched; the request-code case acts only on this
     * value, starting ExitActivity.
     */
    public static final int INSTALL_REQUEST_CODE = 901;
    /**
     * Empty until onCreate reads it from the intent; new URL on an empty or malformed value
     * throws, which the download case catches and logs.
     */
    public String apkUrl = "";
    /**
     * Set once installation has started; afterwards both the step-2 display and a completed
     * download call finishUpdate instead of proceeding.
     */
    public boolean isInstallStart = false;
    public ViewGroup progressLayout;
    public ProgressBar progressBar;
    public TextView titleText;
    public ImageView waitingImage;
    /**
     * Progress layer of the bar's LayerDrawable, tinted by percentage as the download advances.
     */
    public Drawable progressDrawable;

    // Static entry point for other classes; key 24 moves to the given step.
    public static Object dispatchStatic(int key, Object... args) {
        switch (key % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 24:
                ((UpdateActivity) args[0]).moveStep((Integer) args[1]);
                return null;
            default:
                return null;
        }
    }

    // Routes each callback to its handler by key.
    private Object dispatchEvent(int key, Object... args) {
        switch (key % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1:
                // Result code 201 is set before finishing so that the activity that started this
                // one for a result receives it.
                setResult(201);
                finish();
                break;
            case 25:
                {
                    // Starts downloading the update from apkUrl.
                    try {
                        URL url = new URL(apkUrl);
                        String protocol = url.getProtocol();
                        // The URL's scheme is compared case-insensitively with a decoded string; a
                        // match selects HTTPS and anything else falls back to HTTP.
                        String expectedProtocol = StringDecryptor.decryptSimple("", (short) (PseudoRandom.getSeedInt() ^ 0xffffda2a));
                        ServerProtocol serverProtocol = protocol.equalsIgnoreCase(expectedProtocol)
                                ? ServerProtocol.HTTPS : ServerProtocol.HTTP;
                        String host = url.getHost();
                        String path = url.getPath();
                        // Only host and path go into the request, so a port or query string in
                        // apkUrl is not carried over.
                        HttpRequest request = new HttpRequest(serverProtocol, host, path);
                        ((ApiAsyncTask) new ApiAsyncTask().dispatch(153295, 4001, this)).execute(new HttpRequest[]{request});
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                    break;
                }
            case 26:
                {
                    int step = (Integer) args[0];
                    if (step == 0) {
                        waitingImage.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        titleText.setText(R.string.update_notice_title_connect_server);
                        // registerAnimationCallback on AnimatedVectorDrawable exists from API 23,
                        // so on older devices the waiting image is shown without its animation
                        // being started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) waitingImage.getDrawable();
                            drawable.registerAnimationCallback(new AnimationEndCallback(this, drawable));
                            drawable.start();
                        }
                    } else if (step == 1) {
                        waitingImage.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        titleText.setText(R.string.update_notice_title_link);
                    } else if (step == 2) {
                        // If installation already began, the download is not started again and the
                        // update is finished instead.
                        if (isInstallStart) {
                            finishUpdate();
                            break;
                        }
                        waitingImage.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        // The download title is filled with 1 and 1 as its two format arguments.
                        titleText.setText(getString(R.string.update_notice_title_download, Integer.valueOf(1),
                                Integer.valueOf(1)));
                        dispatchEvent(155473);
                    }
                    break;
                }
            case 27:
                {
                    // Tints the progress bar by the reached percentage.
                    int percent = (Integer) args[0];
                    // At exactly 100 the title switches to the completion text before the tint is
                    // chosen.
                    if (percent == 100) {
                        titleText.setText(getString(R.string.update_notice_title_download_complete, Integer.valueOf(1),
                                Integer.valueOf(1)));
                    }
                    // Thresholds are checked from highest down and stop at the first match: 95
                    // gives progress4, 75 progress3, 45 progress2, while 30 or less leaves the
                    // current tint.
                    if (percent > 90) {
                        progressDrawable.setColorFilter(getResources().getColor(R.color.progress4), PorterDuff.Mode.SRC_IN);
                        break;
                    }
                    if (percent > 60) {
                        progressDrawable.setColorFilter(getResources().getColor(R.color.progress3), PorterDuff.Mode.SRC_IN);
                        break;
                    }
                    if (percent > 30) {
                        progressDrawable.setColorFilter(getResources().getColor(R.color.progress2), PorterDuff.Mode.SRC_IN);
                    }
                    break;
                }
            case 28:
                {
                    int requestCode = (Integer) args[0];
                    if (requestCode == INSTALL_REQUEST_CODE) {
                        ExitActivity.startExit(this);
                    }
                    break;
                }
            case 29:
                isInstallStart = true;
                break;
            case 30:
                {
                    super.onCreate((Bundle) args[0]);
                    DeviceHelper.hideKeyboard(this);
                    setContentView(R.layout.activity_update);
                    waitingImage = (ImageView) findViewById(R.id.activity_update_waiting);
                    progressLayout = (ViewGroup) findViewById(R.id.activity_update_progress);
                    progressBar = (ProgressBar) findViewById(R.id.activity_update_progress_bar);
                    titleText = (TextView) findViewById(R.id.activity_update_title);
                    // The cast assumes the bar's progress drawable is a LayerDrawable; the
                    // android.R.id.progress layer is the filled part, so tinting it leaves the
                    // background layer alone.
                    progressDrawable = ((LayerDrawable) progressBar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
                    Intent intent = getIntent();
                    // Decodes the name of the intent extra.
                    short firstKey = (short) (RandomSource.nextKey() ^ 0x72b5);
                    short secondKey = (short) (RandomSource.nextKey() ^ 0x56d7);
                    // The array is sized by the source length because each input code point yields
                    // one output; length then counts the decoded ones.
                    int[] codePoints = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        codePoints[length] = strategy.decodeChar(strategy.shiftCode(ch) - (firstKey + length) - secondKey);
                        length++;
                    }
                    apkUrl = intent.getStringExtra(new String(codePoints, 0, length));
                    // Step 0 is shown at once, before the delayed tasks are posted for one and
                    // three seconds later.
                    moveStep(0);
                    new Handler().postDelayed(new UpdateLauncher(this), 1000L);
                    new Handler().postDelayed(new UpdateActivityRunnable(this), 3000L);
                    break;
                }
            case 199:
                {
                    // Saves the downloaded package and starts its installation.
                    ResponseData response = (ResponseData) args[0];
                    // Only a response whose dispatch(103642) value is 4001 is treated as the
                    // downloaded package; any other response is ignored.
                    if (((Integer) response.dispatch(103642)).intValue() == 4001) {
                        FileOutputStream stream = null;
                        try {
                            // The target directory is the external cache directory of the Context
                            // returned by AgentApplication.dispatchStatic.
                            File externalCacheDir = ((Context) AgentApplication.dispatchStatic(118748)).getExternalCacheDir();
                            String fileName = StringDecryptor.decryptSimple("", (short) (RandomSource.nextKey() ^ 0x2a7));
                            File file = new File(externalCacheDir, fileName);
                            if (!file.getParentFile().exists()) {
                                file.mkdirs();
                            }
                            if (file.exists()) {
                                // Any previous copy is deleted so that the new bytes go into a
                                // fresh file.
                                file.delete();
                            }
                            stream = new FileOutputStream(file);
                            // The body bytes come from response.dispatch(66934) and are written in
                            // a single call.
                            stream.write((byte[]) response.dispatch(66934));
                            stream.flush();
                            stream.close();
                            int sdkInt = Build.VERSION.SDK_INT;
                            String mimeType = StringDecryptor.decryptSimple("", (short) (RandomSource.nextKey() ^ 0x5306));
                            Intent intent;
                            // From Android N a file Uri handed to another app throws
                            // FileUriExposedException, so a FileProvider content Uri with a read
                            // grant is used; the provider authority is decoded like the extra
                            // name, with shiftKey plus position subtracted.
                            if (sdkInt >= Build.VERSION_CODES.N) {
                                Context context = (Context) AgentApplication.dispatchStatic(118748);
                                short shiftKey = (short) (MathSeedSource.nextSeedInt() ^ 0x1d00);
                                int[] codePoints = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int length = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextCodePoint();
                                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                    codePoints[length] = strategy.decodeChar(strategy.shiftCode(ch) - (shiftKey + length));
                                    length++;
                                }
                                String authority = new String(codePoints, 0, length);
                                Uri uriForFile = FileProvider.getUriForFile(context, authority, file);
                                String action = StringDecryptor.decryptSimple("", (short) (MathSeedSource.nextSeedInt() ^ 0x59cd));
                                intent = new Intent(action);
                                intent.setDataAndType(uriForFile, mimeType);
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else {
                                // Below N a plain file Uri is passed directly.
                                String action = StringDecryptor.decryptSimple("", (short) (SeedGenerator.getValue() ^ 0xffff90fc));
                                intent = new Intent(action);
                                intent.setDataAndType(Uri.fromFile(file), mimeType);
                            }
                            // If installation has already started by this point, finishUpdate runs
                            // instead of launching the installer.
                            if (isInstallStart) {
                                finishUpdate();
                            } else {
                                startActivityForResult(intent, INSTALL_REQUEST_CODE);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block closes the stream if an exception left it open;
                            // errors from that close are ignored.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                    break;
                }
            case 203:
                break;
            case 1579:
                {
                    Integer[] values = (Integer[]) args[0];
                    // Progress is applied only once step 2 has made the progress layout visible.
                    if (progressLayout.getVisibility() == View.VISIBLE) {
                        // values[0] is the total and values[1] the amount done; float division
                        // avoids truncation, so 500 of 2000 gives 25 where integer division would
                        // give 0.
                        int percent = (int) ((float) values[1].intValue() / values[0].intValue() * 100.0F);
                        progressBar.setProgress(percent);
                        ((TextView) findViewById(R.id.activity_update_progress_text))
                                .setText(percent
                                + StringDecoder.decodeText("", (short) (PseudoRandom.getSeedInt() ^ 0xfffff44a),
                                        (short) (PseudoRandom.getSeedInt() ^ 0xffff98f7)));
                        dispatchEvent(56161, percent);
                    }
                    break;
                }
            case 2158:
                {
                    break;
                }
            default:
                return null;
        }
        return null;
    }

    /**
     * Forwards the step through dispatchEvent; the key-24 case of dispatchStatic calls this for
     * outside callers.
     */
    private void moveStep(int step) {
        dispatchEvent(88545, step);
    }

    @Override
    public void onComplete(ResponseData response) {
        dispatchEvent(41220, response);
    }

    @Override
    public void onFinish() {
        dispatchEvent(73609);
    }

    public void finishUpdate() {
        dispatchEvent(161926);
    }

    @Override
    public Object dispatch(int key, Object... args) {
        return dispatchEvent(key, args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatchEvent(159794, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so the back key does only what the dispatched
        // case does.
        dispatchEvent(129569);
    }

    @Override
    public void onCreate(Bundle bundle) {
        dispatchEvent(194340, bundle);
    }

    @Override
    public void onProgress(Integer... values) {
        // Wrapping keeps the Integer array as one argument, which the progress case casts back
        // from args[0].
        dispatchEvent(131119, new Object[]{values});
    }

    @Override
    public void onError(Exception e) {
        dispatchEvent(45338, e);
    }
}
