/*
 * Shows a service desk screen with a titled toolbar and a list whose adapter gets a send-log click
 * listener, and reports the outcome of a request in a result dialog. Each lifecycle and
 * ResultCallback override forwards to the private dispatchEvent with a fixed key, and
 * dispatchEvent picks its case from the key's remainder modulo a value mixed from
 * SeedSource.nextSeedInt(); dispatchStatic routes outside callers the same way. The progressDialog
 * field is only set through dispatchStatic and is hidden when a response or failure arrives, so it
 * has to be assigned before those callbacks run.
 */
package com.lansabex.sso.agent.setting;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.ToolBarView;

import app.ui.DeviceHelper;
import app.ui.ResultCallback;
import app.ui.ServiceDeskBackListener;
import app.ui.ResponseData;
import app.ui.SeedSource;
import app.ui.SendLogResultDialogFragment;
import app.ui.SendLogClickListener;
import app.ui.ServiceDeskAdapter;

import java.net.HttpURLConnection;

public class ServiceDeskActivity extends FragmentActivity implements ResultCallback {
    public RecyclerView recyclerView;
    public ToolBarView toolBar;
    public ProgressDialog progressDialog;
    /**
     * Holds the last result dialog added, so that a visible one can be dismissed before the next
     * one is shown.
     */
    public SendLogResultDialogFragment resultDialog;

    // Static entry point for other classes; key 5 stores the progress dialog.
    public static Object dispatchStatic(int key, Object... args) {
        // The divisor is recomputed from the seed on every call, so a case is reached only when
        // the key's remainder matches its label.
        switch (key % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 5:
                // The assignment expression also returns the dialog to the caller; args[0] must be
                // the activity and args[1] a ProgressDialog, or the casts throw.
                return ((ServiceDeskActivity) args[0]).progressDialog = (ProgressDialog) args[1];
            default:
                return null;
        }
    }

    // Routes each callback to its handler by key.
    private Object dispatchEvent(int key, Object... args) {
        switch (key % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 24:
                {
                    // Shows the result dialog, replacing a visible one.
                    boolean success = (Boolean) args[0];
                    // A dialog that is added but not resumed is not dismissed; its reference is
                    // simply overwritten below.
                    if (resultDialog != null && resultDialog.isAdded() && resultDialog.isResumed()) {
                        resultDialog.dismiss();
                        resultDialog = null;
                    }
                    resultDialog = (SendLogResultDialogFragment) SendLogResultDialogFragment.newInstance(8836, success);
                    // commitAllowingStateLoss lets the dialog be added even when the result
                    // arrives after the activity saved its state, where a plain commit would
                    // throw.
                    getSupportFragmentManager().beginTransaction().add(resultDialog, "").commitAllowingStateLoss();
                    break;
                }
            case 25:
                {
                    // The superclass onCreate runs first, as FragmentActivity requires, before the
                    // layout is set and the views are looked up.
                    super.onCreate((Bundle) args[0]);
                    DeviceHelper.hideKeyboard(this);
                    setContentView(R.layout.activity_servicedesk);
                    (toolBar = (ToolBarView) findViewById(R.id.activity_servicedesk_toolbar)).setTitleRes(R.string.service_desk);
                    toolBar.setNavigationClickListener(new ServiceDeskBackListener(this));
                    recyclerView = (RecyclerView) findViewById(R.id.service_desk_recycler);
                    ServiceDeskAdapter adapter = new ServiceDeskAdapter();
                    adapter.invoke(77756, new SendLogClickListener(this));
                    recyclerView.setAdapter(adapter);
                    break;
                }
            case 199:
                {
                    ResponseData response = (ResponseData) args[0];
                    progressDialog.hide();
                    // The status code comes from response.dispatch(194319); only 200 reports
                    // success, and any other code, such as 404 or 500, reports failure.
                    if (((Integer) response.dispatch(194319)).intValue() == HttpURLConnection.HTTP_OK) {
                        dispatchEvent(120928, true);
                        break;
                    }
                    dispatchEvent(120928, false);
                    break;
                }
            case 203:
                break;
            case 1579:
                {
                    break;
                }
            case 2158:
                {
                    progressDialog.hide();
                    dispatchEvent(120928, false);
                    break;
                }
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onComplete(ResponseData response) {
        dispatchEvent(159965, response);
    }

    @Override
    public void onFinish() {
        dispatchEvent(52019);
    }

    @Override
    public Object dispatch(int key, Object... args) {
        return dispatchEvent(key, args);
    }

    @Override
    public void onCreate(Bundle bundle) {
        dispatchEvent(58318, bundle);
    }

    @Override
    public void onProgress(Integer... values) {
        // Wrapping in an Object array keeps the Integer array as the single first argument instead
        // of spreading it into the varargs.
        dispatchEvent(180776, new Object[]{values});
    }

    @Override
    public void onError(Exception e) {
        dispatchEvent(82041, e);
    }
}
