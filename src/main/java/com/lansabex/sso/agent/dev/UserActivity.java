/*
 * Shows a vertical list of users with divider lines and an add control. Every lifecycle hook and
 * public action calls dispatchUi with an opcode. That opcode is reduced modulo a value built from
 * SeedSource.nextSeedInt(), and the remainder picks one case. The setup case assigns recyclerView
 * and adapter, so it has to run before the reload case, which calls into adapter.
 */
package com.lansabex.sso.agent.dev;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sso.agent.R;

import app.ui.AddUserDialogFragment;
import app.ui.SeedSource;
import app.ui.StringCipher;
import app.ui.UserActivityClickListener;
import app.ui.UserListAdapter;

public class UserActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public UserListAdapter adapter;

    /**
     * Each branch works only on the activity's fields and on args, and every branch returns null,
     * so callers get no result back.
     */
    private Object dispatchUi(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 61:
                super.onCreate((Bundle) args[0]);
                setContentView(R.layout.activity_user);

                TextView addButton = findViewById(R.id.user_add);
                // Both public fields are assigned here. The reload branch reads adapter, so it
                // would throw on a null adapter if this setup had not run first.
                recyclerView = findViewById(R.id.user_recycler);
                adapter = new UserListAdapter(this);
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                // The click listener holds a reference to this activity, so a click can come back
                // into it.
                addButton.setOnClickListener(new UserActivityClickListener(this));
                return null;
            case 5:
                new AddUserDialogFragment().show(getSupportFragmentManager(),
                        StringCipher.decodeSubtractChain("", (short) (SeedSource.nextSeedInt() ^ 0xffffea7b),
                                (short) (SeedSource.nextSeedInt() ^ 0xfffff408)));
                return null;
            case 1:
                // The adapter is sent a fixed opcode, and then the whole list is redrawn, because
                // no changed item range is reported.
                adapter.dispatch(97187);
                adapter.notifyDataSetChanged();
                return null;
            case 60:
                // The result is set to canceled before the default back handling runs, so a caller
                // that started this screen for a result receives a cancel.
                setResult(RESULT_CANCELED);
                super.onBackPressed();
                return null;
            default:
                return null;
        }
    }

    public void reloadUsers() {
        dispatchUi(21591);
    }

    public void showAddUserDialog() {
        dispatchUi(133863);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchUi(6538, savedInstanceState);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchUi(opcode, args);
    }

    @Override
    public void onBackPressed() {
        dispatchUi(84261);
    }
}
