/*
 * Shows the app's update screen and drives one version check against a remote service. A single
 * private process method holds all the behaviour, and every lifecycle override, every callback and
 * both dispatch entry points forward to it with an integer code; the case it runs is picked from
 * the remainder of that code against a divisor computed at runtime. One case builds the views and
 * starts an ApiAsyncTask with this activity as its ResultCallback, and another parses the returned
 * JSON, compares two version numbers against 240306 and, when newer, fills the latest-version and
 * info views. Other cases launch the update activity, show a confirmation popup or fire an
 * external intent.
 */
package com.lansabex.sso.agent.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.ToolBarView;

import java.net.HttpURLConnection;
import java.util.Locale;

import app.ui.ApiAsyncTask;
import app.ui.UpdateInfoBackListener;
import app.ui.Channel;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.AppLog;
import app.ui.DeviceHelper;
import app.ui.ExpandToggleClickListener;
import app.ui.HttpRequest;
import app.ui.KeyTable;
import app.ui.PseudoRandom;
import app.ui.RandomGenerator;
import app.ui.RandomSource;
import app.ui.ResponseData;
import app.ui.ResultCallback;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.SeedState;
import app.ui.StringCipher;
import app.ui.StringDecoder;
import app.ui.StringDecryptor;
import app.ui.UpdateClickListener;
import app.ui.UpdateDialogListener;
import app.ui.UpdateInfoClickListener;
import app.ui.UpdateInfoDialogListener;
import app.ui.UpdateInfoRefresher;
import app.ui.UpdatePopupFragment;
import app.ui.MathSeedSource;

import org.json.JSONObject;

public class UpdateInfoActivity extends FragmentActivity implements ResultCallback {

    /**
     * Set during screen setup and given a navigation listener that receives this activity.
     */
    public ToolBarView toolBar;

    public TextView currentVersionText;
    public TextView latestVersionText;
    public ViewGroup informationLayout;

    public TextView updateButton;
    public TextView infoText;
    public TextView showHideButton;

    public String updateUrl = "";
    public boolean updateNeeded = false;
    public boolean infoVisible = false;

    public static final int UPDATE_REQUEST_CODE = 901;



    /**
     * Forwards the saved state as the single argument, so the case that calls super.onCreate reads
     * it back as args[0].
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        process(127412, savedInstanceState);
    }

    /**
     * The Integer[] is wrapped in a new Object[] so it arrives in process as one argument; passed
     * bare it would be spread across args, since Integer[] is already an Object[].
     */
    @Override
    public void onProgress(Integer... values) {
        process(215320, new Object[]{values});
    }

    /**
     * Hands the task's response to process as args[0], which the response-parsing case casts back
     * to ResponseData.
     */
    @Override
    public void onComplete(ResponseData responseData) {
        process(13153, responseData);
    }

    /**
     * Passes no arguments, so any case reached from here must not read args.
     */
    @Override
    public void onFinish() {
        process(45542);
    }

    /**
     * The exception becomes args[0] of process.
     */
    @Override
    public void onError(Exception e) {
        process(209422, e);
    }

    /**
     * The two ints are boxed to Integer, so any case reading them must cast args[0] and args[1]
     * back to Integer and args[2] to Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        process(45369, requestCode, resultCode, data);
    }

    // every entry point is routed here by its call code
    private Object process(int code, Object... args) {
        // The divisor is 0x15968043 XORed with a runtime seed, so which case a code reaches cannot
        // be read from the code alone. Every code passed in is positive, and Java's remainder
        // takes the dividend's sign, so the result is never negative whatever the divisor's sign;
        // a zero divisor would throw ArithmeticException.
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Builds an intent action, a category and a data URI from keyed character transforms,
            // then hands the intent to the system to start whatever activity matches.
            case 26: {
                short key1 = (short) (RandomGenerator.getSeed() ^ 0x52ee);
                int[] chars1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int code1 = cursor1.nextCodePoint();
                    CharStrategy strategy1 = CharStrategy.forCodePoint(code1);
                    chars1[pos1] = strategy1.decodeChar(key1 + pos1 + strategy1.shiftCode(code1));
                    pos1 = pos1 + 1;
                }

                // The string is cut to pos1, the number of code points actually written, not the
                // array's full capacity.
                Intent intent = new Intent(new String(chars1, 0, pos1));
                intent.addCategory(StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0x63f3)));
                short key3 = (short) (SeedGenerator.getValue() ^ 0xffff91ae);
                int[] chars3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int pos3 = 0;
                while (cursor3.hasNext()) {
                    int code3 = cursor3.nextCodePoint();
                    CharStrategy strategy3 = CharStrategy.forCodePoint(code3);
                    chars3[pos3] = strategy3.decodeChar(strategy3.shiftCode(code3) - (key3 ^ pos3));
                    pos3 = pos3 + 1;
                }
                // The URI is parsed from the second transformed string; the intent is started
                // straight away with no check that any activity can handle it.
                intent.setData(Uri.parse(new String(chars3, 0, pos3)));
                startActivity(intent);
                return null;
            }
            // Expects args[0] to be the update target string and passes it to UpdateActivity as an
            // extra under a computed key.
            case 27: {
                String updateTarget = (String) args[0];
                Intent intent2 = new Intent(this, UpdateActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra(StringDecryptor.decryptShifted("", (short) (RandomGenerator.getSeed() ^ 0x8e2)), updateTarget);
                startActivity(intent2);
                return null;
            }
            // Expects args[0] to be the update target; the popup gets a confirm listener that
            // carries the target and a cancel listener that only holds this activity.
            case 28: {
                String updateTarget = (String) args[0];
                // Both listeners are registered through the fragment's dispatch before show, so
                // they are attached when the dialog first appears.
                UpdatePopupFragment popupFragment = UpdatePopupFragment.newInstance(3);
                UpdateDialogListener confirmListener = new UpdateDialogListener(this, updateTarget);
                popupFragment.dispatch(8644, confirmListener);
                UpdateInfoDialogListener cancelListener = new UpdateInfoDialogListener(this);
                popupFragment.dispatch(99321, cancelListener);
                if (getSupportFragmentManager() != null) {
                    try {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        short key5 = (short) (SeedState.loadCode() ^ 0xffff8c66);
                        int[] chars5 = new int["".length()];
                        CharCursor cursor5 = new CharCursor("");
                        int pos5 = 0;
                        while (cursor5.hasNext()) {
                            int code5 = cursor5.nextCodePoint();
                            CharStrategy strategy5 = CharStrategy.forCodePoint(code5);
                            chars5[pos5] = strategy5.decodeChar(
                                    strategy5.shiftCode(code5) - (key5 + key5 + pos5)
                            );
                            pos5 = pos5 + 1;
                        }
                        // The computed string becomes the fragment tag; show commits a
                        // transaction, which can throw if state is already saved, and the catch
                        // below logs that instead of crashing.
                        popupFragment.show(fragmentManager, new String(chars5, 0, pos5));
                        return null;
                    } catch (Exception e4) {
                        AppLog.dispatch(86373, e4);
                        return null;
                    }
                }
                return null;
            }
            // Expects args in the order latest-version label, info text, update target, the same
            // order the response case passes them.
            case 29: {
                String latestVersion = (String) args[0];
                String updateInfo = (String) args[1];
                String updateTarget = (String) args[2];
                // Reveals the latest-version line and the information block that setup hid with
                // GONE.
                updateButton.setEnabled(true);
                latestVersionText.setText(latestVersion);
                latestVersionText.setVisibility(View.VISIBLE);
                informationLayout.setVisibility(View.VISIBLE);
                int shift = (short) (RandomSource.nextKey() ^ 0x5d34);
                int mask = (short) (RandomSource.nextKey() ^ 0x1f3c);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int n5 = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(n5);
                    chars[pos] = strategy.decodeChar(
                            strategy.shiftCode(n5) - (KeyTable.codeTable[pos % KeyTable.codeTable.length] ^ (pos * mask + shift))
                    );
                    pos = pos + 1;
                }
                String property = System.getProperty(new String(chars, 0, pos));
                // replaceAll treats its first argument as a regular expression; each match in the
                // server text is replaced with the value of a system property whose name is
                // computed above.
                String replacedInfo = updateInfo.replaceAll(
                        StringDecryptor.decryptSimple("", (short) (MathSeedSource.nextSeedInt() ^ 0x3365)),
                        property
                );
                infoText.setText(replacedInfo);
                // A Handler built with no Looper binds to the calling thread's looper, so
                // UpdateInfoRefresher runs on that thread about 150 ms later, after the new text
                // has been laid out.
                Handler handler2 = new Handler();
                handler2.postDelayed(new UpdateInfoRefresher(this), 150L);
                updateButton.setText(R.string.update_notice_update);
                updateButton.setTextColor(getResources().getColor(R.color.primary_blue));
                // Replaces the click listener set during setup, so from here a tap acts on this
                // specific update target.
                updateButton.setOnClickListener(new UpdateInfoClickListener(this, updateTarget));
                return null;
            }
            case 30: {
                return null;
            }
            // Screen setup: super.onCreate must run first, before any view work, as Android
            // requires of every activity.
            case 31: {
                super.onCreate((Bundle) args[0]);

                // Called before setContentView, so it acts on the window before the layout is
                // inflated.
                DeviceHelper.dispatch(51836, this);
                setContentView(R.layout.activity_update_info);

                toolBar = (ToolBarView) findViewById(R.id.activity_update_toolbar);
                toolBar.setTitleRes(R.string.setting_update_title);
                toolBar.setNavigationClickListener(new UpdateInfoBackListener(this));
                currentVersionText = findViewById(R.id.activity_update_info_current_version);
                latestVersionText = findViewById(R.id.activity_update_info_latest_version);
                short keyS = (short) (SeedSource.nextSeedInt() ^ 0x5d2b);
                short keyT = (short) (SeedSource.nextSeedInt() ^ 0x3a6);
                int[] charsS = new int["".length()];
                CharCursor cursorS = new CharCursor("");
                int posS = 0;
                while (cursorS.hasNext()) {
                    int codeS = cursorS.nextCodePoint();
                    CharStrategy strategyS = CharStrategy.forCodePoint(codeS);
                    charsS[posS] = strategyS.decodeChar(strategyS.shiftCode(codeS) - (keyS + posS) + keyT);
                    posS = posS + 1;
                }
                // The current-version line is the localized label followed by two computed
                // strings, joined in that order.
                currentVersionText.setText(
                        getApplication().getString(R.string.update_notice_current_version) +
                                new String(charsS, 0, posS) +
                                StringDecoder.decodeText("",
                                        (short) (SeedState.loadCode() ^ 0xfffffb8c),
                                        (short) (SeedState.loadCode() ^ 0xffffda31))
                );
                latestVersionText.setVisibility(View.GONE);
                informationLayout = findViewById(R.id.activity_update_info_information);
                informationLayout.setVisibility(View.GONE);

                // update button
                updateButton = (TextView) findViewById(R.id.activity_update_info_button);
                // The button starts disabled and grey, but the lines below enable it again, turn
                // it blue and set UpdateClickListener before the request is sent, so it can be
                // tapped while the check is still running.
                updateButton.setEnabled(false);
                updateButton.setTextColor(getResources().getColor(R.color.subtext_grey));
                infoText = (TextView) findViewById(R.id.activity_update_info_infotext);
                showHideButton = (TextView) findViewById(R.id.activity_update_info_showhide);
                showHideButton.setOnClickListener(new ExpandToggleClickListener(this));

                updateButton.setEnabled(true);
                updateButton.setText(R.string.update_notice_update);
                updateButton.setTextColor(getResources().getColor(R.color.primary_blue));
                // The task is configured through dispatch with this activity as its callback and
                // then run on one HttpRequest on the default channel; its results come back later
                // through onComplete, onError, onProgress and onFinish.
                updateButton.setOnClickListener(new UpdateClickListener(this));
                ((ApiAsyncTask) new ApiAsyncTask().dispatch(153295, 4000, this)).execute(new HttpRequest[]{new HttpRequest("", Channel.DEFAULT)});
                return null;
            }
            // Handles a ResponseData in args[0]; the separator is computed first because both the
            // success path and the version display use it.
            case 199: {
                ResponseData responseData = (ResponseData) args[0];
                short key6 = (short) (SeedState.loadCode() ^ 0xffffe618);
                int[] chars6 = new int["".length()];
                CharCursor cursor6 = new CharCursor("");
                int pos6 = 0;
                while (cursor6.hasNext()) {
                    int code6 = cursor6.nextCodePoint();
                    CharStrategy strategy6 = CharStrategy.forCodePoint(code6);
                    chars6[pos6] = strategy6.decodeChar(
                            (key6 ^ pos6) + strategy6.shiftCode(code6)
                    );
                    pos6 = pos6 + 1;
                }
                String separator = new String(chars6, 0, pos6);
                // Only an integer equal to HTTP_OK (200) takes the parse path; any other value
                // falls through to the failure logging below.
                if (((Integer) responseData.dispatch(64779)).intValue() == HttpURLConnection.HTTP_OK) {
                    try {
                        JSONObject json = (JSONObject) responseData.dispatch(99318);
                        short key7 = (short) (SeedState.loadCode() ^ 0xffffebc8);
                        short key8 = (short) (SeedState.loadCode() ^ 0xffffa838);
                        int[] chars7 = new int["".length()];
                        CharCursor cursor7 = new CharCursor("");
                        int pos7 = 0;
                        while (cursor7.hasNext()) {
                            int code7 = cursor7.nextCodePoint();
                            CharStrategy strategy7 = CharStrategy.forCodePoint(code7);
                            chars7[pos7] = strategy7.decodeChar(
                                    key7 + pos7 + strategy7.shiftCode(code7) - key8
                            );
                            pos7 = pos7 + 1;
                        }
                        String sectionKey = new String(chars7, 0, pos7);
                        // optJSONObject returns null when the key is missing; the next optString
                        // call then throws, which the catch logs.
                        JSONObject section = json.optJSONObject(sectionKey);
                        String versionKey = StringCipher.decodeOffset(
                                "",
                                (short) (PseudoRandom.getSeedInt() ^ 0xfffffa5f),
                                (short) (PseudoRandom.getSeedInt() ^ 0xffffb4a7)
                        );
                        String rawVersion = section.optString(versionKey);
                        // split takes a regex; the second piece is the version number, so a value
                        // holding no separator leaves parts of length 1 and parts[1] throws, which
                        // is caught and logged.
                        String[] parts = rawVersion.split(separator);
                        String firstVersion = parts[1];

                        short key9 = (short) (RandomGenerator.getSeed() ^ 0x2214);
                        short key10 = (short) (RandomGenerator.getSeed() ^ 0x782d);
                        int[] chars8 = new int["".length()];
                        CharCursor cursor8 = new CharCursor("");
                        int pos8 = 0;
                        while (cursor8.hasNext()) {
                            int code8 = cursor8.nextCodePoint();
                            CharStrategy strategy8 = CharStrategy.forCodePoint(code8);
                            chars8[pos8] = strategy8.decodeChar(
                                    strategy8.shiftCode(code8) - ((pos8 * key10) ^ key9)
                            );
                            pos8 = pos8 + 1;
                        }
                        String secondKey = new String(chars8, 0, pos8);
                        // The second version comes from another key in the same section and is
                        // split the same way.
                        String secondVersion = section.optString(secondKey).split(separator)[1];
                        // parseInt throws NumberFormatException on non-numeric pieces; the catch
                        // logs it and nothing on screen changes.
                        int version0 = Integer.parseInt(firstVersion);
                        int version1 = Integer.parseInt(secondVersion);

                        String language = Locale.getDefault().getLanguage();
                        String languageCode = StringDecryptor.decryptIndexed("", (short) (SeedGenerator.getValue() ^ 0xffffef17));
                        String updateMsg;
                        // The device's default language is compared case-insensitively with a
                        // computed code; a match reads the message from a localized key, anything
                        // else reads a default key.
                        if (language.equalsIgnoreCase(languageCode)) {
                            short rand1 = (short) (MathSeedSource.nextSeedInt() ^ 0x461e);
                            int[] chars9 = new int["".length()];
                            CharCursor cursor9 = new CharCursor("");
                            int pos9 = 0;
                            while (cursor9.hasNext()) {
                                int code9 = cursor9.nextCodePoint();
                                CharStrategy strategy9 = CharStrategy.forCodePoint(code9);
                                chars9[pos9] = strategy9.decodeChar(
                                        strategy9.shiftCode(code9) - (rand1 + rand1 + rand1 + pos9)
                                );
                                pos9 = pos9 + 1;
                            }
                            String localizedKey = new String(chars9, 0, pos9);
                            updateMsg = section.optString(localizedKey);
                        } else {
                            String defaultMsgKey = StringDecoder.decodeText(
                                    "",
                                    (short) (SeedState.loadCode() ^ 0xffffe381),
                                    (short) (SeedState.loadCode() ^ 0xffffc09b)
                            );
                            updateMsg = section.optString(defaultMsgKey);
                        }

                        String targetKey = StringCipher.decodeAddMask(
                                "",
                                (short) (PseudoRandom.getSeedInt() ^ 0xffff8761),
                                (short) (PseudoRandom.getSeedInt() ^ 0xffffaa07)
                        );
                        String updateTarget = section.optString(targetKey);
                        // When the Boolean returned from DeviceHelper is true, the target read
                        // just above is replaced by the value under another key, so only one of
                        // the two targets is ever shown.
                        boolean useAlternate = (Boolean) DeviceHelper.dispatch(15127);
                        if (useAlternate) {
                            String alternateKey = StringDecryptor.decryptAdded("", (short) (SeedState.loadCode() ^ 0xffffafa5));
                            updateTarget = section.optString(alternateKey);
                        }

                        // The label is built from the whole raw version string, not just the
                        // numeric part used in the comparison.
                        String displayVersion = getApplication().getString(R.string.update_notice_latest_version)
                                + StringDecryptor.decryptSimple("", (short) (RandomSource.nextKey() ^ 0x1df3))
                                + rawVersion;

                        // If version1 is above 240306 the screen is updated; for example version1
                        // = 240400 qualifies at once. With version1 = 240300 the next branch still
                        // fires when version0 = 240310, but with both at or below 240306 nothing
                        // changes and the button keeps its setup state.
                        if (version1 > 240306) {
                            process(179226, displayVersion, updateMsg, updateTarget);
                        } else if (version0 > 240306 && 240306 >= version1) {
                            process(179226, displayVersion, updateMsg, updateTarget);
                        }
                        return null;
                    } catch (Exception e5) {
                        AppLog.dispatch(86373, e5);
                        return null;
                    }
                }

                // Failure path: the JSON comes from a different dispatch code than on success, and
                // one field of it is logged; if it is null, the call inside the try throws and is
                // logged too.
                JSONObject json2 = (JSONObject) responseData.dispatch(177042);
                short keyA = (short) (RandomSource.nextKey() ^ 0x74ed);
                int[] charsA = new int["".length()];
                CharCursor cursorA = new CharCursor("");
                int posA = 0;
                while (cursorA.hasNext()) {
                    int codeA = cursorA.nextCodePoint();
                    CharStrategy strategyA = CharStrategy.forCodePoint(codeA);
                    charsA[posA] = strategyA.decodeChar(
                            strategyA.shiftCode(codeA) - (keyA + posA)
                    );
                    posA = posA + 1;
                }
                String failureKey = new String(charsA, 0, posA);
                try {
                    AppLog.dispatch(95006, json2.optString(failureKey));
                } catch (Exception e6) {
                    AppLog.dispatch(86373, e6);
                }
                return null;
            }
            // This case and the two after it do nothing and return null.
            case 203: {
                return null;
            }
            case 1579: {
                return null;
            }
            case 2158: {
                return null;
            }
            // Any remainder with no case is ignored and returns null.
            default:
                return null;
        }
    }

    /**
     * Static entry for callers holding no reference to process: args[0] must be an
     * UpdateInfoActivity, and the string cases also need a String in args[1]; each case forwards a
     * fixed code through the same remainder selector.
     */
    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 5:
                ((UpdateInfoActivity) args[0]).process(69114);
                return null;
            case 24:
                ((UpdateInfoActivity) args[0]).process(185702, (String) args[1]);
                return null;
            case 25:
                ((UpdateInfoActivity) args[0]).process(166270, (String) args[1]);
                return null;
            default:
                return null;
        }
    }

    /**
     * args is already an Object[], so Java passes it to process as the array itself rather than
     * wrapping it, and callers' arguments arrive unchanged.
     */
    @Override
    public Object dispatch(int code, Object... args) {
        return process(code, args);
    }
}
