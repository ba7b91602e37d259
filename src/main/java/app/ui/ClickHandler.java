/*
 * Forwards a view click to the host InputFormFragment through an opcode switch. A matching
 * remainder calls InputFormFragment.dispatchStatic with the host.
 */
package app.ui;

import android.view.View;

// クリック時にホスト側の処理を呼び出す
public class ClickHandler implements View.OnClickListener {

    public final InputFormFragment host;

    public ClickHandler(InputFormFragment host) {
        this.host = host;
    }

    private Object handle(int op, Object... args) {
        // Which case runs depends on the remainder against a divisor mixed from
        // SeedSource.nextSeedInt(). Any other remainder returns null and does nothing.
        switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213: {
                InputFormFragment.dispatchStatic(41029, host);
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int op, Object... args) {
        return handle(op, args);
    }

    @Override
    public void onClick(View v) {
        handle(40075, v);
    }
}
