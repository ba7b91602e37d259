/*
 * Each click switches an UpdateInfoActivity info text between four lines and an unlimited line
 * count, and sets the show/hide button label to match. The activity's infoVisible flag holds the
 * current state. It is flipped only after the views are updated, so the branch reads the state
 * from before the click.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.setting.UpdateInfoActivity;

public class ExpandToggleClickListener implements View.OnClickListener {
    public final UpdateInfoActivity activity;

    public ExpandToggleClickListener(UpdateInfoActivity activity) {
        this.activity = activity;
    }

    private Object handleClick(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 1213: {
                // While the text is expanded, a click collapses it to four lines and writes the
                // label built just below.
                if (activity.infoVisible) {
                    activity.infoText.setMaxLines(4);
                    TextView button = activity.showHideButton;
                    // 0xFFFFC7D9 is an int, and the short cast keeps the low 16 bits of the XOR.
                    short key = (short) (SeedGenerator.getValue() ^ 0xFFFFC7D9);
                    int[] codePoints = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(c);
                        // Each char is its shifted code minus (key XOR index), so equal input
                        // chars at different positions decode differently.
                        codePoints[count] = strategy.decodeChar(strategy.shiftCode(c) - (key ^ count));
                        count++;
                    }
                    button.setText(new String(codePoints, 0, count));
                } else {
                    // Integer.MAX_VALUE lifts the line limit so the full text shows.
                    activity.infoText.setMaxLines(Integer.MAX_VALUE);
                    activity.showHideButton.setText(StringDecryptor.decryptSimple("", (short) (0x6C94 ^ MathSeedSource.nextSeedInt())));
                }
                activity.infoVisible = !activity.infoVisible;
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatchEvent(int opcode, Object... args) {
        return handleClick(opcode, args);
    }

    @Override
    public void onClick(View v) {
        this.handleClick(0x101BF, v);
    }
}
