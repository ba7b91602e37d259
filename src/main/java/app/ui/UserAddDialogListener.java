/*
 * Handles a click on the add-user dialog. It reads the two EditText fields, passes them as a
 * NameValuePair to the SettingsStore from dispatchStatic(209429) under opcode 17273, then
 * dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansabex.sso.agent.R;

// ユーザ追加ダイアログ決定ボタン処理
public class UserAddDialogListener implements DialogInterface.OnClickListener {

    public final AddUserDialogFragment dialog;

    public UserAddDialogListener(AddUserDialogFragment dialog) {
        this.dialog = dialog;
    }

    private Object handle(int op, Object... args) {
        switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1212: {
                DialogInterface dialogInterface = (DialogInterface) args[0];
                // ダイアログ内のEditText
                EditText edtDialogInfo = (EditText) dialog.getDialog().findViewById(R.id.layout_user_add_dialog_info);
                EditText edtDialogSubInfo = (EditText) dialog.getDialog().findViewById(R.id.layout_user_add_dialog_sub_info);

                ((SettingsStore) SettingsStore.dispatchStatic(209429)).invoke(17273, new NameValuePair(edtDialogInfo.getText().toString(), edtDialogSubInfo.getText().toString()));

                // Dismissal follows the save call, so an exception from SettingsStore leaves the
                // dialog open.
                dialogInterface.dismiss();
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int op, Object... a) {
        return handle(op, a);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        handle(63823, dialogInterface, which);
    }
}
