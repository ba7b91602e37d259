/*
 * Opens the UserActivity add-user dialog on click. onClick and dispatchEvent both go through
 * handleClick, which picks the action by opcode remainder and always returns null.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.dev.UserActivity;

public class UserActivityClickListener implements View.OnClickListener {
    public final UserActivity activity;

    public UserActivityClickListener(UserActivity activity) {
        this.activity = activity;
    }

    private Object handleClick(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 1213: {
                activity.showAddUserDialog();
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
        this.handleClick(0x25317, v);
    }
}
