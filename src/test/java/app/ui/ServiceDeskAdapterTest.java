package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.setting.ServiceDeskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceDeskAdapterTest {
    @Test
    public void listsTheSendLogHeaderThenEachArea() {
        ServiceDeskActivity activity = Robolectric.buildActivity(ServiceDeskActivity.class).get();
        ServiceDeskAdapter adapter = new ServiceDeskAdapter();
        adapter.invoke(77756, new SendLogClickListener(activity));
        String[] areas = activity.getResources().getStringArray(R.array.servicedesk_area);
        assertEquals(areas.length + 1, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));

        FrameLayout parent = new FrameLayout(activity);
        ServiceDeskViewHolder header = (ServiceDeskViewHolder) adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(header, 0);
        header.sendLogView.performClick();
        // the connectivity service's name is hidden (""): no manager, so the network check fails and the click stops
        assertEquals(activity.getString(R.string.error_login_network_disconnected), ShadowToast.getTextOfLatestToast());

        ServiceDeskViewHolder row = (ServiceDeskViewHolder) adapter.onCreateViewHolder(parent, 0);
        // binding sets the area, then stops at the number's separator: a non-empty hidden literal whose key table
        // (KeyTable.codeTable) is empty
        assertThrows(ArithmeticException.class, () -> adapter.onBindViewHolder(row, 2));
        assertEquals(areas[1], row.areaText.getText().toString());
    }

    @Test
    public void dialButtonStartsTheIntentWithTheNumber() {
        new UriIntentClickListener(new ServiceDeskAdapter(), new StringBuilder("82-2-555-0100")).onClick((View) null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the action and the uri's scheme are hidden strings, "" at run time
        assertEquals("82-2-555-0100", dial.getData().toString());
        assertTrue((dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
