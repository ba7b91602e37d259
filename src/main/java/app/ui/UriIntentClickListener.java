/*
 * On each click, builds an Intent whose action string and URI prefix are decoded at that moment.
 * It appends the current contents of the shared StringBuilder to the prefix and starts the
 * activity from the application context. uriBuilder is read at click time, so any change made to
 * it before the click is included.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lansabex.sso.agent.AgentApplication;

public class UriIntentClickListener implements View.OnClickListener {
    public final StringBuilder uriBuilder;
    public final ServiceDeskAdapter owner;

    public UriIntentClickListener(ServiceDeskAdapter owner, StringBuilder uriBuilder) {
        this.owner = owner;
        this.uriBuilder = uriBuilder;
    }

    private Object handleClick(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 1213: {
                short key = (short) (MathSeedSource.nextSeedInt() ^ 0x3F65);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(c);
                    // Each action char is key + index + shifted code, so its position affects the
                    // result.
                    codePoints[count] = strategy.decodeChar(key + count + strategy.shiftCode(c));
                    count++;
                }
                Intent intent = new Intent(new String(codePoints, 0, count));
                // uriBuilder.toString() takes a snapshot, so later changes to the builder do not
                // affect this intent.
                intent.setData(Uri.parse(StringCipher.decodeSubtract("", (short) (0x6B04 ^ MathSeedSource.nextSeedInt())) + uriBuilder.toString()));

                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // non-Activity context. Without it Android throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) AgentApplication.dispatchStatic(0xE3B7)).startActivity(intent);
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
        this.handleClick(0x1CC27, v);
    }
}
