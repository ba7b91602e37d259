/*
 * After each edit, calls two InputFormFragment static dispatches on the form, in that order. Other
 * opcodes go to SimpleTextWatcher.dispatch.
 */
package app.ui;

import android.text.Editable;

public class ForwardingTextWatcher extends SimpleTextWatcher {
    public final InputFormFragment form;

    public ForwardingTextWatcher(InputFormFragment form) {
        this.form = form;
    }

    private Object handleEvent(int opcode, Object... args) {
        // The remainder, not the raw opcode, is what the fallback passes to the base class.
        int op = opcode % (0x1596_8043 ^ SeedSource.nextSeedInt());
        switch (op) {
            case 254: {
                InputFormFragment.dispatchStatic(0x32136, form);
                InputFormFragment.dispatchStatic(0x14080, form);
                return null;
            }
            default:
                return super.dispatch(op, args);
        }
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return handleEvent(opcode, args);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged is overridden, and the other TextWatcher callbacks are left to
        // SimpleTextWatcher.
        handleEvent(0xB219, s);
    }
}
