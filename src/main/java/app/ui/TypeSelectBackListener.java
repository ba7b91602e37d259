/*
 * Click listener whose onClick and public dispatch both reach dispatchInternal. It calls
 * onBackPressed on the fragment's activity only when the code, reduced modulo 0x15968043 ^
 * SeedSource.nextSeedInt(), leaves the remainder 1213.
 */
package app.ui;

import android.view.View;

public class TypeSelectBackListener implements View.OnClickListener
{
    public final TypeSelectFragment fragment;

    public TypeSelectBackListener(TypeSelectFragment typeSelectFragment) {
        this.fragment = typeSelectFragment;
    }

    private Object dispatchInternal(int i, Object... args) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                this.fragment.getActivity().onBackPressed();
                return null;
            // Every other remainder does nothing and returns null.
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... args) {
        return dispatchInternal(i, args);
    }


    @Override
    public void onClick(View view) {
        dispatchInternal(104845, view);
    }

}
