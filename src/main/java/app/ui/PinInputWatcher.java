/*
 * Watches a PIN field in a NewPasswordFragment, with all three TextWatcher callbacks going through
 * one private handler. One branch stores the incoming text in lastText. Another compares incoming
 * text against lastText and, if the two differ, clears the input box error and hides a message
 * view. A third enables a view only when the Editable is non-empty. The fragment's views are
 * fetched through NewPasswordFragment.dispatchStatic.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.view.InputBoxView;

public class PinInputWatcher extends SimpleTextWatcher {
    public final NewPasswordFragment fragment;
    /**
     * Holds the text stored by the recording branch. It is null until that branch runs, and
     * TextUtils.equals treats null compared with any non-null text as different.
     */
    public String lastText;

    public PinInputWatcher(NewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleEvent(int eventType, Object... args) {
        int eventCode = eventType % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (eventCode) {
            case 1463:
                CharSequence current = (CharSequence) args[0];
                // The comparison is by content, so text with the same characters leaves the error
                // and the message untouched.
                if (!TextUtils.equals(lastText, current)) {
                    ((InputBoxView) NewPasswordFragment.dispatchStatic(17278, fragment)).setError(false);
                    ((TextView) NewPasswordFragment.dispatchStatic(209431, fragment)).setVisibility(View.GONE);
                }
                return null;
            case 293:
                CharSequence text = (CharSequence) args[0];
                lastText = text.toString();
                return null;
            case 254:
                Editable editable = (Editable) args[0];
                ((TextView) NewPasswordFragment.dispatchStatic(66931, fragment)).setEnabled(editable.length() > 0);
                return null;
            default:
                return super.dispatch(eventCode, args);
        }
    }

    @Override
    public Object dispatch(int eventType, Object... args) {
        return handleEvent(eventType, args);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handleEvent(191455, s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        handleEvent(121197, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        handleEvent(185928, s);
    }
}
