/*
 * A toolbar layout that inflates its own child views into itself and exposes a navigation icon and
 * a title. Every constructor funnels into the three-argument one, which calls init. init inflates
 * the layout and looks up both children. When attributes are given, it then sets the title from an
 * XML attribute, preferring a resource reference and falling back to literal text.
 */
package com.lansabex.sso.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.sso.agent.R;

import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.SeedSource;
import app.ui.StringDecoder;
import app.ui.StringDecryptor;

public class ToolBarView extends LinearLayout {
    public ImageView navigationIconView;
    public TextView titleView;
    
    public ToolBarView (Context context) {
        // Passing null attributes makes init return before reading any title attribute.
        this(context, null);
    }

    public ToolBarView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ToolBarView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // inflate view & components
        ((LayoutInflater)getContext().getSystemService(StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0x3f0)))).inflate(R.layout.layout_view_toolbarview, this);
        
        // These lookups must follow inflation, since the children exist only after inflate.
        navigationIconView = (ImageView)findViewById(R.id.layout_view_toolbar_navigation_icon);
        titleView = (TextView)findViewById(R.id.layout_view_toolbar_title);
        
        // parse attrs
        String namespace = StringDecoder.decodeText("",
                (short) (SeedSource.nextSeedInt() ^ 0x6c21), (short) (SeedSource.nextSeedInt() ^ 0x135));
        short nameSeed = (short) (SeedSource.nextSeedInt() ^ 0xffff8c81);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(ch);
            // Each code point of the attribute name moves by twice the seed plus its position, so
            // 2 * nameSeed at position 0.
            codes[length] = strategy.decodeChar(nameSeed + nameSeed + length + strategy.shiftCode(ch));
            length++;
        }
        String nameAttr = new String(codes, 0, length);

        // Namespace and name are built even when attrs is null, so the seed source is consulted on
        // every construction.
        if (attrs == null) {
            return;
        }
        
        // getAttributeResourceValue returns the -1 default when the attribute is not a resource
        // reference, so only a positive id is used as a string resource. Anything else is read as
        // literal text.
        Object titleObject = attrs.getAttributeResourceValue(namespace, nameAttr, -1);
        if((Integer)titleObject > 0) {
            titleView.setText((Integer)titleObject);
        } else {
            titleObject = attrs.getAttributeValue(namespace, nameAttr);
            titleView.setText((String)titleObject);
        }
    }

    // Routes an operation id to the matching member.
    public Object dispatch(int id, Object... args) {
        // The remainder maps to a setter or to init; every path returns null.
        switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1:
                setNavigationIconRes((Integer) args[0]);
                break;
            case 2:
                setNavigationClickListener((View.OnClickListener) args[0]);
                break;
            case 3:
                setTitleRes((Integer) args[0]);
                break;
            case 4:
                setTitleText((CharSequence) args[0]);
                break;
            case 8:
                init((Context) args[0], (AttributeSet) args[1]);
                break;
            default:
                return null;
        }
        return null;
    }

    public void setTitleText(CharSequence cs) {
        titleView.setText(cs);
    }
    
    public void setTitleRes(int id) {
        titleView.setText(id);
    }
    
    public void setNavigationIconRes(int res) {
        navigationIconView.setImageResource(res);
    }
    public void setNavigationClickListener(OnClickListener listener) {
        navigationIconView.setOnClickListener(listener);
    }
    
}
