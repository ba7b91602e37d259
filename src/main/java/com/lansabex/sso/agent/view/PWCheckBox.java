/*
 * Builds a checkable row made of a check image and a label, inflated from a layout with the label
 * text taken from XML attributes. Its state lives in the checked field. Setting that field
 * refreshes the drawable state, and onCreateDrawableState adds state_checked while checked, so
 * state-list drawables on this view can follow it. Like the other views, each Checkable override
 * forwards an id to a private dispatch that picks a case from the id modulo a seed-derived value.
 */
package com.lansabex.sso.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.sso.agent.R;

import app.ui.BitUtil;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.MathSeedSource;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.StringDecoder;

public class PWCheckBox extends LinearLayout implements Checkable {

    public ImageView checkImage;
	public TextView labelText;

    /**
     * The only checked state; cases 1774 and 2056 change it, and case 979 reads it.
     */
    public boolean checked = false;

    public PWCheckBox(Context context) {
        this(context, null);
    }

    public PWCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PWCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Setup reads args[1] as the AttributeSet for the label attribute.
        dispatch(174884, context, attrs);
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Inflates into this view, caches the image and label, then sets the label from an
            // attribute whose name is built by adding three times the seed and the position to
            // each shifted code point.
            case 5: {
                LayoutInflater inflater = (LayoutInflater)(this.getContext().getSystemService(
                        StringDecoder.decodeText("", (short) (MathSeedSource.nextSeedInt() ^ 0x41cb),
                                (short) (MathSeedSource.nextSeedInt() ^ 0x5ebe))));
                inflater.inflate(R.layout.layout_view_pw_checkbox, this);
                this.checkImage = ((ImageView)(this.findViewById(R.id.layout_view_pw_checkbox_image)));
                this.labelText = ((TextView)(this.findViewById(R.id.layout_view_pw_checkbox_text)));
                final String attrNamespace = StringDecoder.decodeText("",
                        (short) (SeedGenerator.getValue() ^ 0xffffd830), (short) (SeedGenerator.getValue() ^ 0xffff8295));
                // Decode the attribute name.
                short textSeed = (short) (BitUtil.seed() ^ 0x3bc8);
                int[] textCodes = new int["".length()];
                CharCursor textCursor = new CharCursor("");
                int textLength = 0;
                while (textCursor.hasNext()) {
                    int c = textCursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(c);
                    textCodes[textLength] = strategy.decodeChar(textSeed + textSeed + textSeed + textLength + strategy.shiftCode(c));
                    textLength++;
                }
                final String attrText = new String(textCodes, 0, textLength);
                final int textResId = ((AttributeSet)(args[1])).getAttributeResourceValue(attrNamespace, attrText,
                        -1);
                // A positive resource id wins; otherwise the raw attribute string is used, and it
                // is null when the attribute is absent.
                if (textResId > 0) {
                    this.labelText.setText(textResId);
                } else {
                    final String textRes = ((AttributeSet)(args[1])).getAttributeValue(attrNamespace,
                            attrText);
                    this.labelText.setText(textRes);
                }
                break;
            }
            case 6: {
                // Asks the parent for one extra slot so mergeDrawableStates has room for
                // state_checked; for example, extraSpace 0 requests 1.
                final int[] drawableState = super.onCreateDrawableState(((Integer) args[0]).intValue() + 1);
                // isChecked goes back through dispatch, so this case depends on the isChecked id
                // reaching case 979.
                if(isChecked())
                    mergeDrawableStates(drawableState, checkedState);
                return drawableState;
            }
            case 979:
                return this.checked;
            case 1774:
                // refreshDrawableState makes the view call onCreateDrawableState again, so
                // drawables pick up the new value immediately.
                this.checked = (Boolean)args[0];
                this.refreshDrawableState();
                break;
            case 2056:
                // Goes through setChecked rather than flipping the field, so the drawable refresh
                // happens on toggle too.
                this.setChecked(!this.checked);
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * One-entry state array merged into the drawable state while checked.
     */
    public static final int[] checkedState;

    static {
        checkedState = new int[] { android.R.attr.state_checked };
    }

    @Override
    public boolean isChecked() {
        return (Boolean) dispatch(100293);
    }

    @Override
    public void setChecked(boolean checked) {
        dispatch(176653, checked);
    }

    @Override
    public void toggle() {
        dispatch(140232);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // extraSpace is boxed into the varargs and unboxed by case 6 before it is passed to the
        // parent.
        return (int[]) dispatch(79889, extraSpace);
    }

    public Object invoke(int id, Object... args) {
        // Exposes every dispatch case by id, including the raw state cases, to outside callers.
        return dispatch(id, args);
    }

}
