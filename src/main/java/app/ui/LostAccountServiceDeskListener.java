/*
 * Opens the service desk screen from an input form fragment, waiting for its result under request
 * code 201.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lansabex.sso.agent.setting.ServiceDeskActivity;

public class LostAccountServiceDeskListener implements View.OnClickListener {
	public final InputFormFragment owner;

	public LostAccountServiceDeskListener(InputFormFragment owner) {
		this.owner = owner;
	}

	private Object handleClick(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1213: {
			// getActivity() is null while the fragment is detached; the click is then ignored
			// instead of building an intent without a context.
			if (owner.getActivity() != null) {
				Intent intent = new Intent(owner.getActivity(), ServiceDeskActivity.class);
				owner.startActivityForResult(intent, 201);
			}
			return null;
		}
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleClick(op, args);
	}
	@Override
	public void onClick(View view) {
		handleClick(0x239CA, view);
	}
}
