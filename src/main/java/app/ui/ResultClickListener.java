/*
 * Click handler for one row of the user list. It returns that row's name to the activity that
 * asked for a result, then closes that activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class ResultClickListener implements View.OnClickListener {
    public final UserListAdapter list;
    public final int index;

    public ResultClickListener(UserListAdapter userListAdapter, int i) {
        this.list = userListAdapter;
        // The index is fixed at construction, so it must still be a valid position in the
        // adapter's items when the click arrives.
        this.index = i;
    }

    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                Intent intent = new Intent();
                String str = this.list.items.get(this.index).name;
                short nextSeedInt = (short) (SeedGenerator.getValue() ^ 0xffffc819);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i2 = 0;
                while (charCursor.hasNext()) {
                    int nextCodePoint = charCursor.nextCodePoint();
                    CharStrategy forCodePoint = CharStrategy.forCodePoint(nextCodePoint);
                    iArr[i2] = forCodePoint.decodeChar(forCodePoint.shiftCode(nextCodePoint) - (nextSeedInt + i2));
                    i2++;
                }
                // The same name is stored under two separately decoded extra keys, so a receiver
                // can read it under either key.
                intent.putExtra(new String(iArr, 0, i2), str);
                String str2 = this.list.items.get(this.index).name;
                short nextKey = (short) (RandomSource.nextKey() ^ 0x114c);
                int[] iArr2 = new int["".length()];
                CharCursor charCursor2 = new CharCursor("");
                int i3 = 0;
                while (charCursor2.hasNext()) {
                    int nextCodePoint2 = charCursor2.nextCodePoint();
                    CharStrategy forCodePoint2 = CharStrategy.forCodePoint(nextCodePoint2);
                    iArr2[i3] = forCodePoint2.decodeChar(forCodePoint2.shiftCode(nextCodePoint2) - (nextKey ^ i3));
                    i3++;
                }
                intent.putExtra(new String(iArr2, 0, i3), str2);
                // setResult comes before finish so that RESULT_OK and the intent are delivered to
                // the launching activity.
                this.list.activity.setResult(Activity.RESULT_OK, intent);
                this.list.activity.finish();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        dispatch(130753, view);
    }
}
