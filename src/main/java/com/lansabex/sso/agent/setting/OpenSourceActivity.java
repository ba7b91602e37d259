/*
 * Shows a screen with a toolbar and a text view, filling the text view with text rebuilt at
 * creation time. onCreate hides the keyboard, inflates the layout, wires the toolbar's navigation
 * button to OpenSourceBackListener, then builds the text from code points produced by CharStrategy
 * using KeyTable and a seed from SeedSource.
 */
package com.lansabex.sso.agent.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.ToolBarView;

import app.ui.OpenSourceBackListener;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.DeviceHelper;
import app.ui.KeyTable;
import app.ui.SeedSource;

public class OpenSourceActivity extends FragmentActivity {

    /**
     * Both view fields are null until onCreate assigns them.
     */
    public ToolBarView toolBar;
    public TextView sourceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceHelper.hideKeyboard(this);
        setContentView(R.layout.activity_open_source);

        // The findViewById lookups must come after setContentView, or they find no views.
        this.toolBar = findViewById(R.id.activity_open_source_toolbar);
        this.toolBar.setTitleRes(R.string.setting_opensource_title);
        this.toolBar.setNavigationClickListener(new OpenSourceBackListener(this));

        this.sourceText = findViewById(R.id.activity_open_source_text);

        // Decode the embedded text character by character with the shared key
        short seed = (short) (SeedSource.nextSeedInt() ^ 0x553c);
        // The array is sized from the source string's length, and count indexes it, so count must
        // stay below that length.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int current = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(current);
            int value = strategy.shiftCode(current);
            short[] key = KeyTable.codeTable;
            // In Java, + binds tighter than ^, so this is key XOR (seed + seed + count); the key
            // index wraps, so count 5 with a three-entry key uses key[2].
            codePoints[count] = strategy.decodeChar((key[count % key.length] ^ seed + seed + count) + value);
            count++;
        }
        // Only the first count entries become the displayed string.
        this.sourceText.setText(new String(codePoints, 0, count));
    }
}
