/*
 * Click listener for the new-password toolbar's navigation control that hands the click to the
 * hosting activity's onBackPressed.
 */
package app.ui;

import android.view.View;

public class NavigationClickListener implements View.OnClickListener
{
    public final NewPasswordFragment fragment;

    public NavigationClickListener(NewPasswordFragment newPasswordFragment) {
        this.fragment = newPasswordFragment;
    }

    private Object dispatchInternal(int i, Object... args) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                // getActivity() is null once the fragment is detached, so this relies on the
                // fragment still being attached when the click arrives.
                this.fragment.getActivity().onBackPressed();
                return null;
            default:
                return null;
        }
    }


    @Override
    public void onClick(View view) {
        // The clicked view is passed along, but the matching case does not read it.
        dispatchInternal(191205, view);
    }



    public Object dispatch(int i, Object... args) {
        return dispatchInternal(i, args);
    }
}
