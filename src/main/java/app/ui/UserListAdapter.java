/*
 * Fills a RecyclerView with one plain text row for each NameValuePair loaded from SettingsStore
 * when the adapter is built. Each overridden adapter callback forwards to a private dispatcher
 * that picks a branch from a seed-derived modulus. Binding sets the row's name and attaches click
 * and long-click listeners that capture the bound position. A null item list is treated as zero
 * rows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sso.agent.dev.UserActivity;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter {
    public final UserActivity activity;
    public ArrayList<NameValuePair> items;
    public RecyclerView recyclerView;

    private Object dispatchCall(int opcode, Object... args) {
        Object result = null;
        // The remainder of the opcode modulo the seed-derived divisor selects the branch;
        // unmatched values return null.
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 3:
                // A list that is still null counts as 0 rows, so RecyclerView asks for no
                // bindings.
                if (this.items == null) {
                    return 0;
                }
                result = Integer.valueOf(this.items.size());
                break;
            case 4:
                int pos = ((Integer) args[0]).intValue();
                // The item id is the position itself, so position 4 has id 4 whatever item sits
                // there.
                result = Long.valueOf(pos);
                break;
            case 18:
                this.recyclerView = (RecyclerView) args[0];
                return null;
            case 19:
                TextViewHolder holder = (TextViewHolder) args[0];
                int pos2 = ((Integer) args[1]).intValue();
                dispatch(75595, holder, Integer.valueOf(pos2));
                return null;
            case 21:
                ViewGroup parent = (ViewGroup) args[0];
                int viewType = ((Integer) args[1]).intValue();
                result = (TextViewHolder) dispatch(38893, parent, Integer.valueOf(viewType));
                break;
            case 30:
                TextViewHolder holder2 = (TextViewHolder) args[0];
                // The listeners keep pos3 from bind time and index items with it when they fire.
                int pos3 = ((Integer) args[1]).intValue();
                ((TextView) TextViewHolder.dispatchStatic(82085, holder2)).setText(this.items.get(pos3).name);
                ((TextView) TextViewHolder.dispatchStatic(82085, holder2)).setOnClickListener(new ResultClickListener(this, pos3));
                ((TextView) TextViewHolder.dispatchStatic(82085, holder2)).setOnLongClickListener(new UserLongClickListener(this, pos3));
                return null;
            case 31:
                ViewGroup parent2 = (ViewGroup) args[0];
                // The view is inflated with attachToRoot false, because RecyclerView attaches
                // holder views itself.
                View view = LayoutInflater.from(parent2.getContext()).inflate(android.R.layout.simple_list_item_1, parent2, false);
                result = new TextViewHolder(view);
                break;
            case 32:
                // Replaces the list with whatever SettingsStore.loadAll returns; this branch does
                // not notify the adapter of the change.
                this.items = ((SettingsStore) SettingsStore.dispatchStatic(209429)).loadAll();
                return null;
            default:
                return null;
        }
        return result;
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchCall(opcode, args);
    }

    @Override
    public int getItemCount() {
        return ((Integer) dispatchCall(105794)).intValue();
    }

    @Override
    public long getItemId(int position) {
        return ((Long) dispatchCall(45343, Integer.valueOf(position))).longValue();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        dispatchCall(151148, recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        dispatchCall(32404, viewHolder, Integer.valueOf(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) dispatchCall(168423, parent, Integer.valueOf(viewType));
    }

    /**
     * The activity is stored before the dispatch call that loads the items, so the list is filled
     * before RecyclerView first asks for a count.
     */
    public UserListAdapter(UserActivity activity) {
        this.activity = activity;
        dispatch(192183);
    }
}
