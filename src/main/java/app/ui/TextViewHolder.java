/*
 * Holds a recycler item's TextView and gives it the platform list-selector background.
 * dispatchStatic returns that label for any code whose remainder is 43.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    // Static accessor selected by code; returns the holder's label.
    public static Object dispatchStatic(int i, Object... os) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 43:
                return ((TextViewHolder) os[0]).label;
            default:
                return null;
        }
    }

    public TextViewHolder(View itemView) {
        super(itemView);
        // The item layout must contain android.R.id.text1, otherwise label is null and the next
        // line throws.
        label = itemView.findViewById(android.R.id.text1);
        label.setBackgroundResource(android.R.drawable.list_selector_background);
    }

}
